// Stand-in for Firebase Analytics' measurement flag class g7 (R8 name): only the members this app calls.
package com.google.android.gms.internal.measurement;

public class g7_2 {
    public static final g7_2 b = new g7_2();

    public void zza() {}
}
