// Stand-in for Firebase Analytics' measurement flag class q7 (R8 name): only the members this app calls.
package com.google.android.gms.internal.measurement;

public class q7_2 {
    public Object zza() { return this; }
}
