// Stand-in for AndroidX WindowInsetsCompat (R8 name k0.d2_2): compile-only.
package k0;

public class d2_2 {
    public final d2_2 a = this;

    /** consumeSystemWindowInsets. */
    public d2_2 c() {
        return this;
    }
}
