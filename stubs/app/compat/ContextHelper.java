// Stand-in for AndroidX ContextCompat (renamed): only its lock.
package app.compat;

public final class ContextHelper {
    public static final Object lock = new Object();
}
