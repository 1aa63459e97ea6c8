// Stand-in for CameraView's Frame (R8 name l8.c_2): b = data class, c = data, g = size.
package l8;

public final class c_2 {
    public final Class<?> b;
    public final Object c;
    public final Size g;

    public c_2(Object data, int width, int height) {
        this.b = data.getClass() == byte[].class ? byte[].class : android.media.Image.class;
        this.c = data;
        this.g = new Size(width, height);
    }

    /** ensureHasContent(): a frame handed by the stand-in always has content. */
    public final void a() {
    }

    public static final class Size {
        public final int a;
        public final int b;

        public Size(int width, int height) {
            this.a = width;
            this.b = height;
        }
    }
}
