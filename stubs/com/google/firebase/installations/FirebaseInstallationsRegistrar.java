// Stand-in for Firebase's FirebaseInstallationsRegistrar: its component factory (a); no job runs it.
package com.google.firebase.installations;

import androidx.appcompat.widget.c4_2;

public class FirebaseInstallationsRegistrar {
    public static Object a(c4_2 container) {
        return null;
    }
}
