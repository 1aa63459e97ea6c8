// Stand-in for Tink's engine factory marker (R8 name id_2).
package com.google.android.gms.internal.firebase_auth_api;

public interface id_2 {
}
