// Stand-in for a library factory interface (R8 name q_2): A creates the value.
package androidx.appcompat.widget;

public interface q_2 {
    Object A();
}
