// Stand-in for ZXing-style minimal text encoder internals (one edge of the encoding graph): compile-only.
package segments;

public class EncodedSegment {
    public final int position;
    public final int length;
    public int cost;

    public EncodedSegment(SegmentSource message, int mode, int position, int length, EncodedSegment previous) {
        this.position = position;
        this.length = length;
    }

    public int mode() {
        return 0;
    }
}
