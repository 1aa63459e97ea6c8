// Stand-in for Firebase's FirebaseApp: only the members this app calls.
package com.google.firebase;

public class FirebaseApp {
    public static final FirebaseApp DEFAULT = new FirebaseApp();

    public static FirebaseApp getInstance() { return DEFAULT; }
}
