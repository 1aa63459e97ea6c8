// Stand-in for AndroidX lifecycle Observer (R8 name z_2): q = onChanged.
package androidx.lifecycle;

public interface z_2 {
    void q(Object value);
}
