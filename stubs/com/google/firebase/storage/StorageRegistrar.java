// Stand-in for Firebase's StorageRegistrar: its component factory (a); no job runs it.
package com.google.firebase.storage;

import androidx.appcompat.widget.c4_2;

public class StorageRegistrar {
    public static Object a(c4_2 container) {
        return null;
    }
}
