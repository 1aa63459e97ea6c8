// Stand-in for Firebase's DatabaseRegistrar: its component factory (a); no job runs it.
package com.google.firebase.database;

import androidx.appcompat.widget.c4_2;

public class DatabaseRegistrar {
    public static Object a(c4_2 container) {
        return null;
    }
}
