// Stand-in for Glide's ByteArrayLoader.Converter (R8 name z1.c_2).
package z1;

public interface c_2 {
    Class a();

    Object f(byte[] bytes);
}
