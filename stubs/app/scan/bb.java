// Stand-in for Firebase Auth's network call helper (R8 name bb): u posts a request, here nothing is sent.
package app.scan;

public final class bb {
    public static void u(String url, Object request, Object handler, Class responseClass, Object transport) {}
}
