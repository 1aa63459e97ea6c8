// Stand-in for Firebase Analytics' measurement long flags i7 (R8 name): only the members this app calls.
package com.google.android.gms.internal.measurement;

public class i7_2 {
    public static final i7_2 c = new i7_2(), y = new i7_2();

    public Object b() { return Long.valueOf(0L); }
}
