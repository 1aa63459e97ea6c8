// Stand-in for Firebase Analytics' measurement flag class p9 (R8 name): only the members this app calls.
package com.google.android.gms.internal.measurement;

public class p9_2 {
    public static final p9_2 b = new p9_2();

    public static void b() {}

    public void zza() {}
}
