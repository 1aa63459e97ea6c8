// Stand-in for a Glide DataRewinder (R8 name o2.a_2): h = rewindAndGet.
package o2;

public interface a_2 {
    Object h();
}
