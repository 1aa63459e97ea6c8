// Stand-in for ML Kit's face detector options builder (R8 name w_2).
package androidx.appcompat.widget;

import com.google.android.gms.internal.mlkit_vision_face_bundled.wa;
import com.google.android.gms.internal.mlkit_vision_face_bundled.xa;
import com.google.android.gms.internal.mlkit_vision_face_bundled.ya;
import com.google.android.gms.internal.mlkit_vision_face_bundled.za;

public class w_2 {
    public ya a;
    public wa b;
    public za c;
    public xa d;
    public float e;
    public boolean x;
}
