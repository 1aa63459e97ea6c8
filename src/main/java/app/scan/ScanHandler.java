/*
 * Serves as one callback object for many unrelated listeners, plus a codeword encoder run from one
 * constructor. Each callback casts the shared `target` field to the type it expects, so a single
 * instance is only valid for the callbacks that match what was stored there. The `kind` field
 * chooses the branch in `onSuccess`: 11 posts a camera-closed dispatch, and any other value treats
 * the result as a barcode list. The segment constructor walks a linked chain of segments, builds a
 * byte list from the front, adds length prefixes, scrambles and pads it, then leaves the finished
 * array in `target`.
 */
package app.scan;

import com.google.mlkit.vision.barcode.common.Barcode;
import com.otaliastudios.cameraview.BitmapCallback;
import com.android.volley.Response;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.firebase.auth.internal.GenericIdpActivity;
import com.otaliastudios.cameraview.CameraView;

import id.co.ixvonex.mdgo.R;
import id.co.ixvonex.mdgo.daftar_simpanan;
import id.co.ixvonex.mdgo.hasilscansimpanan;
import id.co.ixvonex.mdgo.info_scan;
import id.co.ixvonex.mdgo.pinjaman_scan;
import id.co.ixvonex.mdgo.simpanan_scan;

import app.model.SavingsItem;
import app.liveness.PictureTakenListener;
import app.liveness.MutasiAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.WeakHashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.data.model.jd;
import app.data.model.qh;
import app.data.model.vc;
import app.data.model.wc;
import app.data.model.zb;

public final class ScanHandler
implements k0.t_2,
y4.a_2,
Continuation,
qh,
OnSuccessListener,
Response.Listener<String>,
BitmapCallback,
OnFailureListener {
    /**
     * Branch selector read by `onSuccess` (11 means the camera-close path). The constructors set
     * it to 0 by default, 7 when given only a class, and 10 for the encoder.
     */
    public int kind;
    /**
     * Each method casts this to its own expected type, so a mismatched target fails with
     * ClassCastException at the first cast.
     */
    public Object target;

    public ScanHandler() {
        this.kind = 0;
    }

    public ScanHandler(Class clazz) {
        this(clazz, 7);
    }

    public ScanHandler(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    // Encodes the segment chain into codewords; the result is stored in target as byte[].
    public ScanHandler(t7.e_2 segment) {
        this.kind = 10;
        t7.f_2 input = segment.a;
        ArrayList<Byte> bytes = new ArrayList<Byte>();
        ArrayList<Integer> base256Positions = new ArrayList<Integer>();
        ArrayList<Integer> base256Lengths = new ArrayList<Integer>();
        int firstMode = segment.b;
        // Only when the first segment's mode is 2, 3 or 4 and `segment.e()` is not 1 does the
        // single codeword 254 go in first, counted in `size`; otherwise `size` starts at 0.
        int size = firstMode != 2 && firstMode != 3 && firstMode != 4 || segment.e() == 1 ? 0 : ScanHandler.prependBytes(t7.e_2.a(254), bytes);
        t7.e_2 previous;
        // Every chunk is inserted at index 0, so the finished list holds the last visited segment
        // first and the starting segment last.
        for (t7.e_2 current = segment; current != null; current = previous) {
            int mode = current.b;
            // The index from `q.h_2.d` picks the encoding branch; any index outside 0 to 5 yields
            // an empty array.
            int modeIndex = q.h_2.d(mode);
            int length = current.d;
            int position = current.c;
            t7.f_2 text = current.a;
            byte[] encoded;
            if (modeIndex != 0) {
                if (modeIndex != 1) {
                    if (modeIndex != 2) {
                        if (modeIndex != 3) {
                            if (modeIndex != 4) {
                                encoded = modeIndex != 5 ? new byte[0] : t7.e_2.a(text.charAt(position));
                            } else {
                                // Four 6-bit values pack into three bytes, so length 5 gives
                                // ceil(5/4) = 2 groups and a 6-byte array.
                                int groups = (int) Math.ceil(length / 4.0);
                                encoded = new byte[groups * 3];
                                // Clamps the last readable position to the end of the `text.c` int
                                // array.
                                int end = Math.min(length + position - 1, ((int[]) text.c).length - 1);
                                for (int i = 0; i < groups; i += 3) {
                                    int[] values = new int[4];
                                    for (int j = 0; j < 4; j++) {
                                        if (position <= end) {
                                            values[j] = text.charAt(position) & 0x3F;
                                            position++;
                                        } else {
                                            // The first slot past the end gets 31 and any later
                                            // slots get 0.
                                            values[j] = position++ == end + 1 ? 31 : 0;
                                        }
                                    }
                                    // Four 6-bit values fill 24 bits that split high to low;
                                    // values 1,2,3,4 give 0x0420C4, which becomes bytes 0x04, 0x20
                                    // and 0xC4.
                                    int packed = values[0] << 18 | values[1] << 12 | values[2] << 6 | values[3];
                                    encoded[i] = (byte) (packed >> 16 & 0xFF);
                                    encoded[i + 1] = (byte) (packed >> 8 & 0xFF);
                                    encoded[i + 2] = (byte) (packed & 0xFF);
                                }
                            }
                        } else {
                            // Three characters become two bytes, and integer division drops a
                            // remainder, so length 7 gives 4 bytes covering 6 characters.
                            int count = length / 3 * 2;
                            encoded = new byte[count];
                            for (int i = 0; i < count; i += 2) {
                                // Pair i starts at character i/2*3 past `position`, so i = 2 reads
                                // characters position+3 to position+5.
                                int charIndex = i / 2 * 3 + position;
                                t7.e_2.k(encoded, i, t7.e_2.j(text.charAt(charIndex)), t7.e_2.j(text.charAt(charIndex + 1)), t7.e_2.j(text.charAt(charIndex + 2)));
                            }
                        }
                    } else {
                        // Branches 1 and 2 both call `current.d` on `text.b` and differ only in
                        // the boolean flag.
                        encoded = current.d(text.b, false);
                    }
                } else {
                    encoded = current.d(text.b, true);
                }
            } else if (text.c(position)) {
                // When `text.c` holds at this position, emits 241 followed by `text.d(position) +
                // 1`.
                encoded = t7.e_2.b(241, text.d(position) + 1);
            } else if (zb.d(text.charAt(position), text.b)) {
                // Emits 235 followed by the character minus 127.
                encoded = t7.e_2.b(235, text.charAt(position) - 127);
            } else if (length == 2) {
                // Two digit characters pack into one codeword: "47" gives (52-48)*10 + (55-48) +
                // 130 = 177.
                encoded = t7.e_2.a((text.charAt(position) - 48) * 10 + text.charAt(position + 1) - 48 + 130);
            } else if (text.j(position)) {
                encoded = t7.e_2.a(232);
            } else {
                // Fallback is the character code plus one, so 'A' (65) becomes 66.
                encoded = t7.e_2.a(text.charAt(position) + 1);
            }
            // `size` keeps adding across consecutive segments of the same mode, and the `continue`
            // below skips the prefix and latch until the mode changes or the chain ends.
            size += ScanHandler.prependBytes(encoded, bytes);
            previous = current.e;
            if (previous != null && previous.b == mode) continue;
            // Runs in mode 6 get a length prefix. Up to 249 it is one byte; above that it is two
            // bytes, size/250+249 then size%250. For example, 300 gives 250 then 50, which land in
            // that order because the second insert goes in front.
            if (mode == 6) {
                if (size <= 249) {
                    bytes.add(0, Byte.valueOf((byte) size));
                    size++;
                } else {
                    bytes.add(0, Byte.valueOf((byte) (size % 250)));
                    bytes.add(0, Byte.valueOf((byte) (size / 250 + 249)));
                    size += 2;
                }
                // Stores the list size at this point, which is the run's distance from the end.
                // Later front insertions shift indexes but keep that distance.
                base256Positions.add(bytes.size());
                base256Lengths.add(size);
            }
            // codewords that switch between the current mode and the neighbouring one
            int endModeIndex = q.h_2.d(current.h());
            byte[] latch;
            if (endModeIndex == 1 || endModeIndex == 2 || endModeIndex == 3) {
                if (mode != current.h()) {
                    int latchIndex = q.h_2.d(mode);
                    // When the ending mode index is 1 to 3 and differs from `mode`, emits 254 and
                    // then a codeword that depends on `mode`. Mode index 0 emits only 254, and an
                    // equal mode emits nothing.
                    latch = latchIndex != 0 ? (latchIndex != 1 ? (latchIndex != 2 ? (latchIndex != 3 ? (latchIndex != 4 ? (latchIndex != 5 ? new byte[]{} : t7.e_2.b(254, 231)) : t7.e_2.b(254, 240)) : t7.e_2.b(254, 238)) : t7.e_2.b(254, 239)) : t7.e_2.b(254, 230)) : t7.e_2.a(254);
                } else {
                    latch = new byte[]{};
                }
            } else if (endModeIndex == 0 || endModeIndex == 5) {
                // For ending mode index 0 or 5, a single codeword chosen by `mode` is emitted, and
                // none for mode index 0.
                int latchIndex = q.h_2.d(mode);
                latch = latchIndex != 1 ? (latchIndex != 2 ? (latchIndex != 3 ? (latchIndex != 4 ? (latchIndex != 5 ? new byte[]{} : t7.e_2.a(231)) : t7.e_2.a(240)) : t7.e_2.a(238)) : t7.e_2.a(239)) : t7.e_2.a(230);
            } else {
                latch = new byte[]{};
            }
            ScanHandler.prependBytes(latch, bytes);
            // Resets the running count so the next run of the same mode starts its own length.
            size = 0;
        }
        // These are prepended after the walk, so they sit at the very front. The 232 added last
        // comes before 236 or 237.
        int macro = input.e;
        if (macro == 5) {
            ScanHandler.prependBytes(t7.e_2.a(236), bytes);
        } else if (macro == 6) {
            ScanHandler.prependBytes(t7.e_2.a(237), bytes);
        }
        if (input.b > 0) {
            ScanHandler.prependBytes(t7.e_2.a(232), bytes);
        }
        for (int i = 0; i < base256Positions.size(); ++i) {
            // Converts the stored distance-from-end back into a start index counted from the
            // front.
            int start = bytes.size() - base256Positions.get(i);
            int count = base256Lengths.get(i);
            for (int j = 0; j < count; ++j) {
                int index = start + j;
                // Adds ((index+1)*149 mod 255) + 1 to each byte of a mode-6 run, wrapping above
                // 255. A byte 10 at index 0 becomes 149 + 1 + 10 = 160.
                int randomized = (index + 1) * 149 % 255 + 1 + (bytes.get(index).byteValue() & 0xFF);
                if (randomized > 255) {
                    randomized -= 256;
                }
                bytes.set(index, (byte) randomized);
            }
        }
        // `segment.g` gives the capacity for the current length, and every byte below that is
        // filled with padding.
        int capacity = segment.g(bytes.size());
        if (bytes.size() < capacity) {
            // The first pad byte is (byte) -127, which is unsigned 129.
            bytes.add(Byte.valueOf((byte) -127));
        }
        while (bytes.size() < capacity) {
            // Later pads depend on position. At size 5: 6*149 = 894, 894 % 253 = 135, 135 + 1 +
            // 129 = 265, and since that is over 254 the pad becomes 11.
            int pad = (bytes.size() + 1) * 149 % 253 + 1 + 129;
            if (pad > 254) {
                pad -= 254;
            }
            bytes.add(Byte.valueOf((byte) pad));
        }
        byte[] result = new byte[bytes.size()];
        this.target = result;
        for (int i = 0; i < result.length; ++i) {
            result[i] = bytes.get(i);
        }
    }

    /**
     * Walks `source` backwards and inserts each byte at index 0, so the bytes keep their order at
     * the front of the list; returns how many were added.
     */
    public static int prependBytes(byte[] source, ArrayList list) {
        int index = source.length;
        while (--index >= 0) {
            list.add(0, Byte.valueOf(source[index]));
        }
        return source.length;
    }

    /**
     * Expects the target to be a PictureTakenListener whose payload is an info_scan. A bitmap is
     * scanned before its toast shows, and null only shows the failure toast.
     */
    @Override
    public final void onBitmapReady(Bitmap bitmap) {
        info_scan activity;
        String message;
        if (bitmap != null) {
            info_scan.scanBitmap((info_scan) ((PictureTakenListener) this.target).payload, bitmap);
            activity = (info_scan) ((PictureTakenListener) this.target).payload;
            message = "ambil gambar";
        } else {
            activity = (info_scan) ((PictureTakenListener) this.target).payload;
            message = "Gagal mendeteksi QR code";
        }
        Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * Hides the view only while it is attached to a parent; `a(0)` on the target runs either way.
     */
    public final void hideViewAndReset(View view) {
        if (view.getParent() != null) {
            view.setVisibility(View.GONE);
        }
        ((d5.k_2) this.target).a(0);
    }

    @Override
    public final void c(Typeface typeface) {
        // Calls `i(false)` only when `m` accepts the typeface.
        w4.b_2 helper = (w4.b_2) this.target;
        if (helper.m(typeface)) {
            helper.i(false);
        }
    }

    /**
     * Uses `priority - 1` to pick the dispatcher: 1, 2, 4 and 5 map to their own fields, and every
     * other value, including 3, falls to `D`. For priorities 2 and 5, `primary` wins over
     * `secondary`.
     */
    public final void dispatchMessage(int priority, String message, List args, boolean primary, boolean secondary) {
        int level = priority - 1;
        f4.z2_2 dispatcher;
        if (level == 0) {
            f4.b3_2 log = ((f4.w3_2) ((f4.r3_2) this.target).a).A;
            f4.w3_2.l(log);
            dispatcher = log.E;
        } else if (level == 1) {
            f4.b3_2 log = ((f4.w3_2) ((f4.r3_2) this.target).a).A;
            f4.w3_2.l(log);
            dispatcher = primary ? log.y : (!secondary ? log.z : log.x);
        } else if (level == 3) {
            f4.b3_2 log = ((f4.w3_2) ((f4.r3_2) this.target).a).A;
            f4.w3_2.l(log);
            dispatcher = log.F;
        } else if (level == 4) {
            f4.b3_2 log = ((f4.w3_2) ((f4.r3_2) this.target).a).A;
            f4.w3_2.l(log);
            dispatcher = primary ? log.B : (!secondary ? log.C : log.A);
        } else {
            f4.b3_2 log = ((f4.w3_2) ((f4.r3_2) this.target).a).A;
            f4.w3_2.l(log);
            dispatcher = log.D;
        }
        // Argument order differs per overload. Zero or more than three args send only the message.
        switch (args.size()) {
            case 3: {
                dispatcher.d(message, args.get(0), args.get(1), args.get(2));
                break;
            }
            case 2: {
                dispatcher.c(args.get(0), args.get(1), message);
                break;
            }
            case 1: {
                dispatcher.b(args.get(0), message);
                break;
            }
            default: {
                dispatcher.a(message);
            }
        }
    }

    /**
     * Appends one SavingsItem per row to the activity's list and adds one to `pageIndex` per row.
     * It then builds a new adapter over the whole list, shows the load-more button and displays
     * the count. An empty array still rebuilds the adapter.
     */
    @Override
    public final void onResponse(String response) {
        Log.e("cek", "jalan c");
        try {
            // A missing field throws JSONException partway through, and rows already added stay in
            // `items`.
            JSONArray data = new JSONObject(response).getJSONArray("data");
            int index = 0;
            while (index < data.length()) {
                JSONObject row = data.getJSONObject(index);
                String accountNumber = row.getString("akuno").trim();
                String code = row.getString("thc").trim();
                // the field must be present even though its value is not shown
                row.getString("tgltrx");
                String inputDate = row.getString("tglinput").trim();
                String amount = row.getString("jumlah").trim();
                String type = row.getString("jenis").trim();
                String total = row.getString("total").trim();
                daftar_simpanan activity = (daftar_simpanan) this.target;
                // Amount and total have any minus sign removed before `formatAmount` formats them.
                SavingsItem savingsItem = new SavingsItem(accountNumber, code, inputDate, daftar_simpanan.formatAmount(daftar_simpanan.removeMinusSign(amount)), type, daftar_simpanan.formatAmount(daftar_simpanan.removeMinusSign(total)));
                activity.items.add(savingsItem);
                Log.e("cek", total);
                activity = (daftar_simpanan) this.target;
                activity.pageIndex = activity.pageIndex + 1;
                ++index;
            }
            ((ProgressBar) ((daftar_simpanan) this.target).findViewById(R.id.loadingProgressBar)).setVisibility(View.GONE);
            daftar_simpanan activity = (daftar_simpanan) this.target;
            activity.adapter = new MutasiAdapter(activity.items, 1);
            activity.recyclerView.setAdapter(activity.adapter);
            activity.loadMoreButton.setVisibility(View.VISIBLE);
            activity.totalTrxText.setText(String.valueOf(activity.pageIndex));
        }
        catch (JSONException exception) {
            exception.printStackTrace();
            ((ProgressBar) ((daftar_simpanan) this.target).findViewById(R.id.loadingProgressBar)).setVisibility(View.GONE);
            Toast.makeText((daftar_simpanan) this.target, "Gagal ambil data simpanan", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Runs `scheduler.n()` first and stops when the target's `h()` returns true. An empty bundle
     * produces no link, so nothing is stored. An empty path becomes "auto". The link is saved to
     * `M` and the current time to `N`.
     */
    public final void recordNavigation(String path, Bundle bundle) {
        f4.v3_2 scheduler = ((f4.w3_2) this.target).B;
        f4.w3_2.l(scheduler);
        scheduler.n();
        if (((f4.w3_2) this.target).h()) {
            return;
        }
        String link;
        if (bundle.isEmpty()) {
            link = null;
        } else {
            Uri.Builder builder = new Uri.Builder();
            builder.path(path.isEmpty() ? "auto" : path);
            for (String key : bundle.keySet()) {
                builder.appendQueryParameter(key, bundle.getString(key));
            }
            link = builder.build().toString();
        }
        if (!TextUtils.isEmpty(link)) {
            f4.l3_2 store = ((f4.w3_2) this.target).z;
            f4.w3_2.j(store);
            store.M.j(link);
            f4.l3_2 timeStore = ((f4.w3_2) this.target).z;
            f4.w3_2.j(timeStore);
            long now = System.currentTimeMillis();
            timeStore.N.b(now);
        }
    }

    /**
     * Treats any stored time above zero as present; zero means none was recorded.
     */
    public final boolean hasTimestamp() {
        f4.l3_2 store = ((f4.w3_2) this.target).z;
        f4.w3_2.j(store);
        return store.N.a() > 0L;
    }

    /**
     * With no timestamp it returns false. Otherwise it compares elapsed time to the limit from
     * `y.s`: stored 1000, now 5000 and limit 3000 gives 4000 > 3000, which is true.
     */
    public final boolean isSessionExpired() {
        if (!this.hasTimestamp()) {
            return false;
        }
        long now = System.currentTimeMillis();
        f4.l3_2 store = ((f4.w3_2) this.target).z;
        f4.w3_2.j(store);
        return now - store.N.a() > ((f4.w3_2) this.target).y.s(null, f4.s2_2.S);
    }

    /**
     * Keeps the insets only while the layout fits system windows, and requests a new layout only
     * when they change; always returns `insets.a.c()`.
     */
    @Override
    public final k0.d2_2 l(View view, k0.d2_2 insets) {
        CollapsingToolbarLayout layout = (CollapsingToolbarLayout) this.target;
        WeakHashMap viewPropertyMap = k0.u0_2.a;
        k0.d2_2 newInsets = layout.getFitsSystemWindows() ? insets : null;
        if (!Objects.equals(layout.S, newInsets)) {
            layout.S = newInsets;
            layout.requestLayout();
        }
        return insets.a.c();
    }

    /**
     * Clears the `scanned` flag on the pinjaman_scan target and logs the failure.
     */
    @Override
    public final void onFailure(Exception exception) {
        ((pinjaman_scan) this.target).scanned = false;
        Log.e("frame", "gagal cek barcode");
    }

    @Override
    public final void onSuccess(Object result) {
        switch (this.kind) {
            case 11: {
                // Kind 11 ignores the result, logs a dispatch through `session.c`, and posts a
                // `z7.k_2` task to the CameraView's `B`.
                e.c_2 session = (e.c_2) ((b8.x_2) this.target).c;
                ((z7.e_2) session.c).a(1, "dispatchOnCameraClosed");
                ((CameraView) session.d).B.post(new z7.k_2(session, 2));
                return;
            }
            default: {
                List barcodes = (List) result;
                Log.e("frame", "cek barcode");
                // The first barcode in the list opens the result screen; an empty list leaves the
                // camera running.
                for (Barcode barcode : (List<Barcode>) barcodes) {
                    String rawValue = barcode.getRawValue();
                    simpanan_scan activity = (simpanan_scan) this.target;
                    Intent intent = new Intent(activity, hasilscansimpanan.class);
                    intent.putExtra("HasilScan", rawValue);
                    activity.startActivity(intent);
                    // The camera is destroyed before `finish()` so it is released as this screen
                    // closes.
                    activity.cameraView.destroy();
                    activity.finish();
                    // typed payload is read but not used
                    int valueType = barcode.getValueType();
                    if (valueType == Barcode.TYPE_URL) {
                        barcode.getUrl();
                    } else if (valueType == Barcode.TYPE_WIFI) {
                        barcode.getWifi();
                    }
                    return;
                }
                return;
            }
        }
    }

    /**
     * Starts a builder from the target Uri. When the task fails, it logs the exception message and
     * returns the Uri rebuilt unchanged.
     */
    @Override
    public final Object then(Task task) {
        Uri uri = (Uri) this.target;
        r5.r activityState = GenericIdpActivity.T;
        Uri.Builder builder = uri.buildUpon();
        if (task.isSuccessful()) {
            a6.d_2.x(task.getResult());
            throw null;
        }
        Log.e("GenericIdpActivity", "Unexpected error getting App Check token: " + task.getException().getMessage());
        return builder.build();
    }

    /**
     * Uses the thick type when `i7.a_2.c()` is true and the thin type otherwise. It wraps the
     * target in `e.x_2(29)` and `jd`, and returns the options inside a `b0.c_2` with 0.
     */
    @Override
    public final b0.c_2 zza() {
        androidx.appcompat.widget.c4_2 options = new androidx.appcompat.widget.c4_2();
        vc type = i7.a_2.c() ? vc.TYPE_THICK : vc.TYPE_THIN;
        wc source = (wc) this.target;
        options.c = type;
        e.x_2 factory = new e.x_2(29);
        factory.b = source;
        options.e = new jd(factory);
        return new b0.c_2(options, 0);
    }
}
