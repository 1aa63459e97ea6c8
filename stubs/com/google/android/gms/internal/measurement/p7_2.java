// Stand-in for Firebase Analytics' measurement flag class p7 (R8 name): only the members this app calls.
package com.google.android.gms.internal.measurement;

public class p7_2 {
    public static final p7_2 b = new p7_2();
    public final q7_2 a = new q7_2();
}
