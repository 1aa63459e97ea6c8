// Stand-in for ML Kit's face module logger (R8 name fg): only the members this app uses.
package com.google.android.gms.internal.mlkit_vision_face_bundled;

import android.content.Context;

import app.auth.ModuleContext;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.HashMap;

public class fg {
    public final Task e = Tasks.forResult("");
    public final String g = "face-detection";
    public final HashMap i = new HashMap();

    public fg(Context context, ModuleContext moduleContext, eg options) {}
}
