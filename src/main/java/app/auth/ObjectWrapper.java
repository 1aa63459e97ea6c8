/*
 * One adapter class serves many interfaces. The constructor sets kind, which decides the role, and
 * value holds the object that role needs. Most methods ignore kind and cast value straight to the
 * type they expect, so a wrapper must only be used through the methods that match the object it
 * was built with; any mismatch ends in ClassCastException. The roles shown include content-info
 * access, an HPKE-style key derivation, a scheduler configuration factory, fingerprint icon
 * updates, requests to the "/token" and "/emailLinkSignin" endpoints, a one-way binder call and
 * response posting.
 */
package app.auth;

import com.android.volley.Request;
import com.android.volley.Response;
import android.content.ClipData;
import android.content.ClipDescription;
import android.content.ContentResolver;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Handler;
import android.os.Parcel;
import android.os.RemoteException;
import android.util.Log;
import android.view.ContentInfo;
import android.view.inputmethod.InputContentInfo;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.q_2;
import androidx.appcompat.widget.x1_2;
import androidx.biometric.g0_2;
import androidx.lifecycle.z_2;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.x_2;
import com.google.android.gms.internal.firebase_auth_api.d7_2;
import com.google.android.gms.internal.firebase_auth_api.e7_2;
import com.google.android.gms.internal.firebase_auth_api.g7_2;
import com.google.android.gms.internal.firebase_auth_api.gd;
import com.google.android.gms.internal.firebase_auth_api.h7_2;
import com.google.android.gms.internal.firebase_auth_api.i8_2;
import com.google.android.gms.internal.firebase_auth_api.id_2;
import com.google.android.gms.internal.firebase_auth_api.rd;
import com.google.android.gms.internal.firebase_auth_api.t0_2;
import com.google.android.gms.internal.firebase_auth_api.u3_2;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;

import e.h0_2;

import analytics.s4_2;

import g3.p_2;
import g3.r;

import id.co.ixvonex.mdgo.R;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicReference;

import javax.crypto.NoSuchPaddingException;

import app.data.model.b2_2;
import app.data.model.r1_2;

import z1.a0_2;
import z1.e0_2;
import z1.f0_2;
import z1.u_2;
import z1.v_2;
import z1.y_2;

import app.scan.bb;

public class ObjectWrapper implements x1_2, q_2, z_2, c0.l_2, k0.f_2, p0.c_2, t1.g_2, o2.a_2, z1.c_2, v_2, e0_2, g2.i_2, u2.b_2, com.google.android.gms.common.api.internal.m_2, SuccessContinuation, d7_2, gd, com.google.android.gms.internal.firebase_auth_api.o_2 {
    /**
     * Set by the constructor. Only A, E, toString and h branch on it, testing the values 13, 17,
     * 7, 20 and 12.
     */
    public final int kind;
    /**
     * Kind-specific payload that each method casts to its own expected type, for example
     * ContentInfo, InputContentInfo, ByteBuffer or a u3_2 callback.
     */
    public Object value;

    @Override
    public final Object zza_2(String alg) throws NoSuchAlgorithmException, NoSuchPaddingException {
        // Forwards the algorithm name to the stored t0_2 factory, with null as the second
        // argument.
        return ((t0_2) ((id_2) value)).a(alg, null);
    }

    /**
     * Passes this to x1.e_2 while the constructor is still running; kind is assigned first, so it
     * is already 16 at that point.
     */
    public ObjectWrapper() {
        this.kind = 16;
        this.value = new x1.e_2(this);
    }

    @Override
    public final void zza(String str) {
        // Turns the message into a Status through s4_2.H and passes it to the stored u3_2
        // callback's l.
        Status status = s4_2.H(str);
        ((u3_2) this.value).l(status);
    }

    public ObjectWrapper(t0_2 instanceFactory) {
        // None of the branching methods tests 27, 28 or 29, so these wrappers always take the
        // default branches.
        this.kind = 27;
        this.value = instanceFactory;
    }

    public ObjectWrapper(u3_2 callback) {
        this.kind = 28;
        this.value = callback;
    }

    public ObjectWrapper(com.google.android.gms.internal.firebase_auth_api.k_2 client) {
        this.kind = 29;
        this.value = client;
    }

    @Override
    public final Object A() {
        // Kind 13 builds a v1.m_2 from the c and d fields of a b0.c_2 holder. Every other kind
        // returns a fresh SHA-256 MessageDigest wrapped in x1.h_2, and the checked
        // NoSuchAlgorithmException is rethrown as a RuntimeException.
        switch (this.kind) {
            default:
                try {
                    return new x1.h_2(MessageDigest.getInstance("SHA-256"));
                } catch (NoSuchAlgorithmException e) {
                    throw new RuntimeException(e);
                }
            case 13:
                b0.c_2 holder = (b0.c_2) this.value;
                return new v1.m_2((f3.i_2) holder.c, (j0.b_2) holder.d);
        }
    }

    @Override
    public final u_2 E(a0_2 multiModelLoaderFactory) {
        // Kind 17 needs value to be Resources and asks the factory for a Uri-to-InputStream loader
        // to build y_2. Every other kind returns an f0_2 around this wrapper.
        switch (this.kind) {
            default:
                return new f0_2(this);
            case 17:
                return new y_2((Resources) this.value, multiModelLoaderFactory.b(Uri.class, InputStream.class));
        }
    }

    @Override
    public final Class a() {
        // Always InputStream, matching the ByteArrayInputStream that f builds.
        return InputStream.class;
    }

    public ObjectWrapper(Object object) {
        this.kind = 8;
        // The cast fails with ClassCastException unless the argument is an InputContentInfo. Kind
        // 8 serves c, p, m, g and r.
        this.value = (InputContentInfo) object;
    }

    public ObjectWrapper(Handler handler) {
        this.kind = 11;
        // The handler is wrapped in n1.e_2 right away, so value never holds the raw Handler.
        this.value = new n1.e_2(handler);
    }

    public ObjectWrapper(ContentInfo contentInfo) {
        this.kind = 7;
        // getClass throws NullPointerException on a null ContentInfo before anything is stored.
        // Kind 7 serves k, e, l, i and toString.
        contentInfo.getClass();
        this.value = (ContentInfo) contentInfo;
    }

    public ObjectWrapper(TextView textView) {
        this.kind = 10;
        // A null TextView is rejected with an explicit message before w0.i_2 wraps it.
        if (textView == null) {
            throw new NullPointerException("textView cannot be null");
        }
        this.value = new w0.i_2(textView);
    }

    public ObjectWrapper(Object obj, int kind) {
        // The caller must pair kind with a value of the type that kind's methods cast to.
        this.kind = kind;
        this.value = obj;
    }

    @Override
    public final byte[] b(byte[] peerPublic, e7_2 recipientKey) throws GeneralSecurityException {
        // First combines copies of the recipient's private key and the peer key through b2_2.e. It
        // then builds a context from the peer key followed by its own public key. Last, it runs
        // the stored r's two steps with the "eae_prk" and "shared_secret" labels.
        h7_2 keyPair = (h7_2) recipientKey;
        byte[] privateBytes = keyPair.a.a;
        // A copy is passed, so b2_2.e never receives the key pair's own array.
        byte[] privateCopy = new byte[privateBytes.length];
        System.arraycopy(privateBytes, 0, privateCopy, 0, privateBytes.length);
        byte[] sk = b2_2.e(privateCopy, peerPublic);
        byte[] publicBytes = keyPair.b.a;
        byte[] publicCopy = new byte[publicBytes.length];
        System.arraycopy(publicBytes, 0, publicCopy, 0, publicBytes.length);
        // Order matters here: the peer key comes first and the own public key second, and swapping
        // them gives a different result.
        byte[] kemContext = r1_2.f(peerPublic, publicCopy);
        byte[] kemId = g7_2.b;
        // The suite id joins g7_2.m with the same KEM id that zzb returns.
        byte[] kemSuiteId = r1_2.f(g7_2.m, kemId);
        r hkdf = (r) this.value;
        // This length is used twice: inside the info block and as the final output length.
        int macLength = hkdf.b();
        byte[] prkLabel = "eae_prk".getBytes(i8_2.a);
        byte[] labeledIkm = r1_2.f(g7_2.o, kemSuiteId, prkLabel, sk);
        // Runs with a null second argument over g7_2.o, the suite id, the label and the combined
        // key bytes, concatenated in that order.
        byte[] eprk = hkdf.e(labeledIkm, null);
        byte[] info = g7_2.c("shared_secret", kemContext, kemSuiteId, macLength);
        return hkdf.d(eprk, info, macLength);
    }

    @Override
    public final void d() {
    }

    @Override
    public final void c() {
        ((InputContentInfo) this.value).requestPermission();
    }

    /**
     * Yields the stored value when one is present. Otherwise the task fails with Status.RESULT_INTERNAL_ERROR.
     */
    @Override
    public final Task then(Object obj) {
        Void ignored = (Void) obj;
        e.c_2 sharedInstance = l3.i_2.i;
        // The argument is only cast to Void; the outcome depends solely on the AtomicReference
        // held in value.
        AtomicReference atomicReference = (AtomicReference) this.value;
        if (atomicReference.get() != null) {
            return Tasks.forResult((k3.c_2) atomicReference.get());
        }
        return Tasks.forException(new com.google.android.gms.common.api.d_2(Status.RESULT_INTERNAL_ERROR));
    }

    @Override
    public final ContentInfo k() {
        return (ContentInfo) this.value;
    }

    @Override
    public final t1.e_2 o(Uri uri) {
        // Requires value to be a ContentResolver; each call builds a new t1.a_2 for the given uri.
        return new t1.a_2((ContentResolver) this.value, uri, 1);
    }

    @Override
    public final int s(Object obj) {
        return ((h0.g_2) obj).c;
    }

    @Override
    public final boolean t(Object obj) {
        return ((h0.g_2) obj).d;
    }

    @Override
    public final String toString() {
        // Kind 7 prints the ContentInfo inside "ContentInfoCompat{...}", kind 20 appends the
        // g2.g_2 fragment to the default text, and other kinds use Object.toString.
        switch (this.kind) {
            case 7:
                return "ContentInfoCompat{" + ((ContentInfo) this.value) + "}";
            case 20:
                return super.toString() + "{fragment=" + ((g2.g_2) this.value) + "}";
            default:
                return super.toString();
        }
    }

    @Override
    public final ClipData e() {
        return ((ContentInfo) this.value).getClip();
    }

    @Override
    public final Object get() {
        // Builds a new x2.b_2 on each call, from a clock taken from the stored e9.a_2 and a map
        // keyed by p2.c_2 priority.
        a3.a_2 clock = (a3.a_2) ((e9.a_2) this.value).get();
        // DEFAULT gets b=30000 and c=86400000, HIGHEST gets b=1000 and c=86400000, and VERY_LOW
        // gets 86400000 for both plus a flag set holding only DEVICE_IDLE.
        HashMap configs = new HashMap();
        p2.c_2 defaultPriority = p2.c_2.DEFAULT;
        e.c_2 defaultConfig = new e.c_2(14);
        Set defaultFlags = Collections.emptySet();
        if (defaultFlags == null) {
            throw new NullPointerException("Null flags");
        }
        defaultConfig.d = defaultFlags;
        defaultConfig.b = 30000L;
        defaultConfig.c = 86400000L;
        configs.put(defaultPriority, defaultConfig.h());
        p2.c_2 highestPriority = p2.c_2.HIGHEST;
        e.c_2 highestConfig = new e.c_2(14);
        Set highestFlags = Collections.emptySet();
        if (highestFlags == null) {
            throw new NullPointerException("Null flags");
        }
        highestConfig.d = highestFlags;
        highestConfig.b = 1000L;
        highestConfig.c = 86400000L;
        configs.put(highestPriority, highestConfig.h());
        p2.c_2 veryLowPriority = p2.c_2.VERY_LOW;
        e.c_2 veryLowConfig = new e.c_2(14);
        Set emptyFlags = Collections.emptySet();
        if (emptyFlags == null) {
            throw new NullPointerException("Null flags");
        }
        veryLowConfig.d = emptyFlags;
        veryLowConfig.b = 86400000L;
        veryLowConfig.c = 86400000L;
        // VERY_LOW's empty flag set is replaced here by an unmodifiable set containing
        // DEVICE_IDLE, before h() is called on that config.
        x2.e_2[] requiredFlags = {x2.e_2.DEVICE_IDLE};
        Set veryLowFlags = Collections.unmodifiableSet(new HashSet(Arrays.asList(requiredFlags)));
        if (veryLowFlags == null) {
            throw new NullPointerException("Null flags");
        }
        veryLowConfig.d = veryLowFlags;
        configs.put(veryLowPriority, veryLowConfig.h());
        // The clock is checked only after all three configs are built.
        if (clock == null) {
            throw new NullPointerException("missing required property: clock");
        }
        // Exactly three entries are put, so this passes only when p2.c_2 declares at most three
        // constants. Adding a priority without a matching config here makes every call throw.
        if (configs.keySet().size() < p2.c_2.values().length) {
            throw new IllegalStateException("Not all priorities have been configured");
        }
        new HashMap();
        return new x2.b_2(clock, configs);
    }

    @Override
    public final Object h() {
        // Kind 12 returns value untouched. Every other kind treats value as a ByteBuffer and
        // rewinds it to position 0, so each caller reads from the start.
        switch (this.kind) {
            default:
                ((Buffer) (ByteBuffer) this.value).position(0);
                return (ByteBuffer) this.value;
            case 12:
                return this.value;
        }
    }

    @Override
    public final Object f(byte[] keyMaterial) {
        // The stream wraps the array without copying it, so later changes to the array show
        // through.
        return new ByteArrayInputStream(keyMaterial);
    }

    @Override
    public final Object p() {
        return (InputContentInfo) this.value;
    }

    @Override
    public final int l() {
        return ((ContentInfo) this.value).getSource();
    }

    @Override
    public final int i() {
        return ((ContentInfo) this.value).getFlags();
    }

    @Override
    public final ClipDescription m() {
        return ((InputContentInfo) this.value).getDescription();
    }

    @Override
    public final Uri g() {
        return ((InputContentInfo) this.value).getLinkUri();
    }

    @Override
    public final void q(Object obj) {
        // Cancels the pending D0 callback first and reposts it 2000 ms later at the very end, so
        // it fires only after the latest state update.
        Integer state = (Integer) obj;
        g0_2 fragment = (g0_2) this.value;
        fragment.C0.removeCallbacks(fragment.D0);
        g0_2 iconFragment = (g0_2) this.value;
        int newState = state.intValue();
        ImageView imageView = iconFragment.H0;
        Drawable drawable = null;
        if (imageView != null) {
            // The transitions 0 to 1, 2 to 1 and 1 to 3 load fingerprint_dialog_fp_icon, and 1 to
            // 2 loads fingerprint_dialog_error. Any other pair loads nothing.
            int previousState = iconFragment.E0.y;
            Context context = iconFragment.m();
            if (context == null) {
                Log.w("FingerprintFragment", "Unable to get asset. Context is null.");
            } else {
                if (previousState == 0 && newState == 1) {
                    Object lock = a0.e_2.a;
                    drawable = a0.a_2.b(context, R.drawable.fingerprint_dialog_fp_icon);
                } else if ((previousState == 2 && newState == 1) || (previousState == 1 && newState == 3)) {
                    Object lock = a0.e_2.a;
                    drawable = a0.a_2.b(context, R.drawable.fingerprint_dialog_fp_icon);
                } else if (previousState == 1 && newState == 2) {
                    Object lock = a0.e_2.a;
                    drawable = a0.a_2.b(context, R.drawable.fingerprint_dialog_error);
                }
            }
            if (drawable != null) {
                iconFragment.H0.setImageDrawable(drawable);
                // Only 1 to 2 and 2 to 1 animate; 0 to 1 and 1 to 3 show a static icon.
                boolean animate = (previousState == 0 && newState == 1) ? false : (previousState == 1 && newState == 2) || (previousState == 2 && newState == 1);
                if (animate) {
                    androidx.biometric.e0_2.a(drawable);
                }
                // The stored state advances only when a drawable was set, so an unmatched pair or
                // a null context leaves E0.y unchanged. For example, previous 1 and new 2 sets the
                // error icon, animates it and stores 2.
                iconFragment.E0.y = newState;
            }
        }
        g0_2 textFragment = (g0_2) this.value;
        int textState = state.intValue();
        TextView textView = textFragment.I0;
        if (textView != null) {
            // The text uses F0 for state 2 and G0 otherwise, even when the icon was left
            // unchanged.
            boolean isError = textState == 2;
            textView.setTextColor(isError ? textFragment.F0 : textFragment.G0);
        }
        g0_2 delayFragment = (g0_2) this.value;
        delayFragment.C0.postDelayed(delayFragment.D0, 2000L);
    }

    @Override
    public final void j(com.google.android.gms.internal.firebase_auth_api.j_2 result) {
        // Passes a token response to the method call inside the stored callback.
        com.google.android.gms.internal.firebase_auth_api.a0_2 tokenResponse = (com.google.android.gms.internal.firebase_auth_api.a0_2) result;
        u3_2 callback = (u3_2) this.value;
        // getClass rejects a null callback with NullPointerException before any work is done.
        callback.getClass();
        try {
            // Keeps the RemoteException handler below reachable for the compiler.
            if (false) {
                throw (RemoteException) null;
            }
            com.google.android.gms.internal.firebase_auth_api.m_2 call = ((com.google.android.gms.internal.firebase_auth_api.l_2) (com.google.android.gms.internal.firebase_auth_api.c_2) callback.b).a;
            int responseType = call.a;
            // The response type must be 1; the condition and a message go to b7.a_2.l.
            b7.a_2.l(responseType == 1, "Unexpected response type: " + responseType);
            // h is set before call.a() is invoked, and call.i is examined only after that
            // invocation.
            call.h = tokenResponse;
            call.a();
            b7.a_2.l(call.i, "no success or failure set on method implementation");
        } catch (RemoteException e) {
            ((j3.a_2) callback.c).a("RemoteException when sending token result.", e);
        }
    }

    @Override
    public final void n(g3.j_2 client, Object obj) {
        // Sends the stored p_2 request over the client's binder service as a transaction with code
        // 1, then completes the TaskCompletionSource with null.
        try {
            i3.c_2 apiClient = (i3.c_2) ((g3.e_2) client);
            TaskCompletionSource source = (TaskCompletionSource) obj;
            s3.a_2 service = (i3.a_2) apiClient.p();
            p_2 request = (p_2) this.value;
            Parcel data = Parcel.obtain();
            data.writeInterfaceToken(service.c);
            s3.c_2.c(data, request);
            try {
                // Flag 1 is IBinder.FLAG_ONEWAY and the reply parcel is null, so setResult runs
                // once the call is dispatched, not when the remote side finishes.
                service.b.transact(1, data, null, 1);
            } finally {
                // The parcel is recycled even when transact throws.
                data.recycle();
            }
            source.setResult(null);
        } catch (Throwable thrown) {
            // Any throwable, including RemoteException, leaves unchanged through sneakyThrow, and
            // the TaskCompletionSource is left incomplete.
            throw sneakyThrow(thrown);
        }
    }

    public final void postResponse(Request request, Response response, androidx.appcompat.widget.k_2 callback) {
        // The request is marked delivered and tagged before the response is posted, so both are
        // already in place when the executor runs h0.a_2.
        request.markDelivered();
        request.addMarker("post-response");
        ((Executor) this.value).execute(new h0.a_2(request, response, callback, 5, 0));
    }

    public final void requestToken(String jwt, com.google.android.gms.internal.firebase_auth_api.o_2 callback) {
        b7.a_2.e(jwt);
        // Parses the JWT. When token.m() is true, the callback gets the parsed token at once and
        // no request is sent.
        com.google.android.gms.internal.firebase_auth_api.a0_2 token = com.google.android.gms.internal.firebase_auth_api.a0_2.e(jwt);
        if (token.m()) {
            callback.j(token);
            return;
        }
        String tokenValue = token.a;
        // Otherwise only token.a is sent, to the "/token" path built from client.f on client.c's
        // transport, with a0_2 as the response type and an i.h_2 wrapping the callback.
        com.google.android.gms.internal.firebase_auth_api.p_2 request = new com.google.android.gms.internal.firebase_auth_api.p_2(tokenValue);
        com.google.android.gms.internal.firebase_auth_api.k_2 client = (com.google.android.gms.internal.firebase_auth_api.k_2) this.value;
        i.h_2 responseHandler = new i.h_2(21, callback);
        h0_2 transport = client.c;
        bb.u(transport.o("/token", client.f), request, responseHandler, com.google.android.gms.internal.firebase_auth_api.a0_2.class, (x_2) transport.b);
    }

    public final void sendEmailLink(final com.google.android.gms.internal.firebase_auth_api.u_2 request, final u3_2 callback) {
        b7.a_2.i(callback);
        // Posts to "/emailLinkSignin" on client.a's transport, unlike requestToken, which uses
        // client.c. The rd handler receives this wrapper and the callback.
        final com.google.android.gms.internal.firebase_auth_api.k_2 client = (com.google.android.gms.internal.firebase_auth_api.k_2) this.value;
        rd responseHandler = new rd(this, callback, 1);
        client.getClass();
        h0_2 transport = client.a;
        bb.u(transport.o("/emailLinkSignin", client.f), request, responseHandler, com.google.android.gms.internal.firebase_auth_api.v_2.class, (x_2) transport.b);
    }

    @Override
    public final byte[] zzb() throws GeneralSecurityException {
        // Succeeds only when the stored r's c() bytes equal g7_2.f exactly. The returned g7_2.b is
        // the same KEM id that b() puts into its suite id.
        if (!Arrays.equals(((r) this.value).c(), g7_2.f)) {
            throw new GeneralSecurityException("Could not determine HPKE KEM ID");
        }
        return g7_2.b;
    }

    @Override
    public final Uri r() {
        return ((InputContentInfo) this.value).getContentUri();
    }

    // Rethrows any throwable, checked or not, without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call site, so checked exceptions pass
        // undeclared; the return type only lets callers write throw.
        throw (T) thrown;
    }
}
