// Stand-in for an ML Kit internal option kind (R8 name vc): compile-only.
package app.data.model;

public enum vc {
    TYPE_THIN, TYPE_THICK
}
