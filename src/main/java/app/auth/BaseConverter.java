/*
 * Abstract base that passes the value 4 to the i.d_2 superclass and leaves result wrapping and
 * list parsing to subclasses.
 */
package app.auth;

import com.google.mlkit.vision.common.InputImage;
import com.google.android.gms.internal.firebase_auth_api.k0_2;

import java.util.List;

public abstract class BaseConverter extends i.d_2 {
    public BaseConverter() {
        super(4);
    }

    public abstract k0_2 wrapResult(k0_2 result);

    public abstract List parseList(InputImage sink) throws z6.a_2;
}
