// Stand-in for Firebase Messaging's FirebaseMessaging (push token): only the members this app calls.
package com.google.firebase.messaging;

import java.util.UUID;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import app.callbacks.a_2;
import k5.i_2;

public class FirebaseMessaging {
    /** The token store (R8 name k). */
    public static a_2 k = new a_2();
    /** This device's push token; a push service hands out a new one by setting it. */
    public static volatile String token = UUID.randomUUID().toString().replace("-", "");
    public static FirebaseMessaging instance;

    /** The executor that fetches the token (R8 name f). */
    public final Executor f = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "Firebase-Messaging-Init");
        t.setDaemon(true);
        return t;
    });

    public static synchronized FirebaseMessaging getInstance(i_2 app) {
        if (instance == null) instance = new FirebaseMessaging();
        return instance;
    }

    public static FirebaseMessaging getInstance() { return getInstance(i_2.e()); }

    /** blockingGetToken (R8 name a). */
    public final String a() throws java.io.IOException { return token; }
}
