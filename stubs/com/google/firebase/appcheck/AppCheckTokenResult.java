// Stand-in for Firebase App Check's token result: only the member this app calls.
package com.google.firebase.appcheck;

public abstract class AppCheckTokenResult {
    public abstract String getToken();
}
