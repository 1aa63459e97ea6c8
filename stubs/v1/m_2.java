// Stand-in for a Glide resource (R8 name v1.m_2).
package v1;

public class m_2 {
    public m_2(f3.i_2 a, j0.b_2 b) {}
}
