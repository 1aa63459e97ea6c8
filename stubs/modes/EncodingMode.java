// Stand-in for ZXing-style minimal text encoder internals (encoding mode table): compile-only.
package modes;

public final class EncodingMode {
    public static int columnOf(int mode) {
        return 0;
    }
}
