// Stand-in for a library interface (R8 name x1_2) that ObjectWrapper is declared with.
package androidx.appcompat.widget;

public interface x1_2 {
}
