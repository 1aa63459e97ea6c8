// Stand-in for Firebase Auth's endpoint helper (R8 name e.h0_2): o builds an address; b the client's transport.
package e;

public class h0_2 {
    public Object b;

    public String o(String path, String apiKey) {
        return path;
    }
}
