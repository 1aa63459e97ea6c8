// Stand-in for an ML Kit internal option source (R8 name wc): compile-only.
package app.data.model;

public class wc {
}
