// Stand-in for Firebase Auth's API call base (R8 name m_2): a the response type, h the token
// response, i whether a result was set; d sets the app, c the callback; a() runs the call.
package com.google.android.gms.internal.firebase_auth_api;

public class m_2 {
    public final int a;
    public Object app;
    public Object callback;
    public a0_2 h;
    public boolean i;

    public m_2(int responseType) {
        this.a = responseType;
    }

    public m_2 d(Object app) {
        this.app = app;
        return this;
    }

    public m_2 c(Object callback) {
        this.callback = callback;
        return this;
    }

    public void a() {
        this.i = true;
    }
}
