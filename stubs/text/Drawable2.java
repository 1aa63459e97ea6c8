// Stand-in for Material's TextDrawableHelper delegate interface: no members are called.
package text;

public interface Drawable2 {
}
