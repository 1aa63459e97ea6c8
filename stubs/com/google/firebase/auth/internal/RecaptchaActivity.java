// Stand-in for Firebase Auth RecaptchaActivity: only the member this app reads.
package com.google.firebase.auth.internal;

import android.app.Activity;

import logging.ActivityLogger;

public class RecaptchaActivity extends Activity {
    public static ActivityLogger T;
}
