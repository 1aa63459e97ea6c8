/*
 * Uploads a JPEG photo with a branch, client id and kode_simpanan as one multipart/form-data POST
 * through Volley. The body follows the same layout as FacePhotoUploadRequest with one extra text
 * part. The parts are cab, clientid, kode_simpanan, then a file part named foto.jpg, each opened
 * by the boundary that getBodyContentType declares.
 */
package app.liveness;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import id.co.ixvonex.mdgo.ServerAddress;

import android.util.Log;

import id.co.ixvonex.mdgo.LivenessCheckActivity;

import java.io.ByteArrayOutputStream;

public final class PhotoUploadRequest extends StringRequest {
    public final LivenessCheckActivity activity;
    public final byte[] photo;
    public final String cabang;
    public final String clientId;
    public final String kodeSimpanan;

    public PhotoUploadRequest(LivenessCheckActivity activity, UrlResponseCallback listener, UploadResultCallback errorListener, byte[] photo, String cabang, String clientId, String kodeSimpanan) {
        super(Request.Method.POST, ServerAddress.of("http://203.0.113.10:8585/api/uploadfoto"), listener, errorListener);
        this.activity = activity;
        this.photo = photo;
        this.cabang = cabang;
        this.clientId = clientId;
        this.kodeSimpanan = kodeSimpanan;
    }

    @Override
    public final String getBodyContentType() {
        // Must name the same boundary that getBody writes between parts.
        return "multipart/form-data; boundary=boundary123";
    }

    @Override
    public final byte[] getBody() {
        byte[] photo = this.photo;
        String cabang = this.cabang;
        String clientId = this.clientId;
        String kodeSimpanan = this.kodeSimpanan;
        // The stream grows in memory to hold the whole body, so the photo is copied once into it
        // and again by toByteArray.
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        try {
            stream.write("--boundary123\r\n".getBytes());
            stream.write("Content-Disposition: form-data; name=\"cab\"\r\n\r\n".getBytes());
            stream.write((cabang + "\r\n").getBytes());
            stream.write("--boundary123\r\n".getBytes());
            stream.write("Content-Disposition: form-data; name=\"clientid\"\r\n\r\n".getBytes());
            stream.write((clientId + "\r\n").getBytes());
            stream.write("--boundary123\r\n".getBytes());
            stream.write("Content-Disposition: form-data; name=\"kode_simpanan\"\r\n\r\n".getBytes());
            // A null kodeSimpanan is sent as the text "null" because of string concatenation.
            stream.write((kodeSimpanan + "\r\n").getBytes());
            stream.write("--boundary123\r\n".getBytes());
            stream.write("Content-Disposition: form-data; name=\"file\"; filename=\"foto.jpg\"\r\n".getBytes());
            stream.write("Content-Type: image/jpeg\r\n\r\n".getBytes());
            stream.write(photo);
            stream.write("\r\n".getBytes());
            stream.write("--boundary123--\r\n".getBytes());
        }
        catch (Exception exception) {
            Log.e("LivenessCheck", "buildMultipart error: " + exception.getMessage());
        }
        return stream.toByteArray();
    }
}
