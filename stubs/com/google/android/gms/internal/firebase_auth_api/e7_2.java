// Stand-in for Tink's HPKE recipient key (R8 name e7_2).
package com.google.android.gms.internal.firebase_auth_api;

public interface e7_2 {
}
