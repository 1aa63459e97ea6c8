// Stand-in for AndroidX ResourcesCompat (R8 name a0.e_2): its lock.
package a0;

public final class e_2 {
    public static final Object a = new Object();
}
