// Stand-in for Firebase's TransportRegistrar: its component factory (a); no job runs it.
package com.google.firebase.datatransport;

import androidx.appcompat.widget.c4_2;

public class TransportRegistrar {
    public static Object a(c4_2 container) {
        return null;
    }
}
