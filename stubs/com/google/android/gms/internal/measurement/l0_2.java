// Stand-in for Firebase Analytics' measurement result callback l0 (R8 name): no members are called.
package com.google.android.gms.internal.measurement;

public interface l0_2 {
}
