// Stand-in for Firebase Analytics' measurement flag class c8 (R8 name): only the members this app calls.
package com.google.android.gms.internal.measurement;

public class c8_2 {
    public static final c8_2 b = new c8_2();
    public final c8_2 a = this;

    public void zza() {}
}
