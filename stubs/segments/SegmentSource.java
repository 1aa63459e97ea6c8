// Stand-in for ZXing-style minimal text encoder internals (the input text): compile-only.
package segments;

public class SegmentSource {
    public Object data;
    public int excluded;

    public boolean isEscape(int index) {
        return false;
    }

    public char charAt(int index) {
        return 0;
    }

    public boolean hasChars(int from, int count) {
        return false;
    }
}
