// Stand-in for Firebase Messaging's FirebaseMessaging (push token): only the members this app calls.
package com.google.firebase.messaging;

import java.util.UUID;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import com.google.firebase.FirebaseApp;

public class FirebaseMessaging {
    /** This device's push token; a push service hands out a new one by setting it. */
    public static volatile String token = UUID.randomUUID().toString().replace("-", "");
    public static FirebaseMessaging instance;

    /** The executor that fetches the token. */
    public final Executor initExecutor = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "Firebase-Messaging-Init");
        t.setDaemon(true);
        return t;
    });

    public static synchronized FirebaseMessaging getInstance(FirebaseApp app) {
        if (instance == null) instance = new FirebaseMessaging();
        return instance;
    }

    public static FirebaseMessaging getInstance() { return getInstance(FirebaseApp.getInstance()); }

    public final String blockingGetToken() throws java.io.IOException { return token; }
}
