// Stand-in for an ML Kit internal option holder (R8 name jd): compile-only.
package app.data.model;

public class jd {
    public jd(e.x_2 factory) {
    }
}
