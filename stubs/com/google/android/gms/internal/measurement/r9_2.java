// Stand-in for Firebase Analytics' measurement boolean flags r9 (R8 name): only the members this app calls.
package com.google.android.gms.internal.measurement;

public class r9_2 {
    public static final r9_2 a = new r9_2(), d = new r9_2();

    public Object b() { return Boolean.FALSE; }
}
