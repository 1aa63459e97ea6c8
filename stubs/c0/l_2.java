// Stand-in for AndroidX core's font style extractor (R8 name c0.l_2): s = weight, t = italic.
package c0;

public interface l_2 {
    int s(Object font);

    boolean t(Object font);
}
