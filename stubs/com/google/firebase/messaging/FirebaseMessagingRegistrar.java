// Stand-in for Firebase's FirebaseMessagingRegistrar: its component factory (a); no job runs it.
package com.google.firebase.messaging;

import androidx.appcompat.widget.c4_2;

public class FirebaseMessagingRegistrar {
    public static Object a(c4_2 container) {
        return null;
    }
}
