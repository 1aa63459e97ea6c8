/*
 * Turns each camera frame into a Bitmap and passes it to the static scanBitmap of one scan screen,
 * chosen by mode: 0 info_scan, 1 login_scan, 2 pinjaman_scan, 3 simpanan_scan, any other
 * tamu_scan. The scanner must be of that screen's type, or the cast throws on the first frame.
 * Each branch does nothing while the screen's scanned flag is true. Frames holding a byte array
 * are treated as NV21 and re-encoded as JPEG before decoding. Frames holding an Image have their
 * first plane decoded directly, and any other data type is dropped.
 */
package app.liveness;

import com.otaliastudios.cameraview.frame.Frame;
import com.otaliastudios.cameraview.frame.FrameProcessor;
import androidx.appcompat.app.AppCompatActivity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ImageFormat;
import android.graphics.Rect;
import android.graphics.YuvImage;
import android.media.Image;

import id.co.ixvonex.mdgo.info_scan;
import id.co.ixvonex.mdgo.login_scan;
import id.co.ixvonex.mdgo.pinjaman_scan;
import id.co.ixvonex.mdgo.simpanan_scan;
import id.co.ixvonex.mdgo.tamu_scan;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;

/**
 * Mengubah frame kamera (NV21 atau Image) menjadi bitmap lalu meneruskannya ke layar scan sesuai mode.
 */
public final class ScanFrameAnalyzer implements FrameProcessor {

    /**
     * The screen that receives bitmaps; its runtime type must match mode.
     */
    public final AppCompatActivity scanner;
    /**
     * Fixed at construction, so one analyzer always feeds the same screen.
     */
    public final int mode;

    public ScanFrameAnalyzer(AppCompatActivity scanner, int mode) {
        this.scanner = scanner;
        this.mode = mode;
    }

    /**
     * Called for each camera frame; the conversion is repeated on every frame until the screen's
     * scanned flag turns true.
     */
    @Override
    public final void process(Frame frame) {
        switch (this.mode) {
            case 0: {
                info_scan activity = (info_scan) this.scanner;
                // The flag is read on each frame; login_scan's barcode failure listener sets it
                // back to false, which lets frames through again.
                if (!activity.scanned) {
                    // Compared by identity with byte[].class and Image.class; a frame of any other
                    // data class returns without a bitmap.
                    Class<?> dataClass = frame.getDataClass();
                    Bitmap bitmap;
                    // BitmapFactory cannot decode raw YUV (NV21), so the
                    // whole frame is first compressed to JPEG at quality 100.
                    if (dataClass == byte[].class) {
                        byte[] data = frame.getData();
                        // For a 640 × 480 frame the NV21 array holds 640 × 480 × 1.5 = 460800
                        // bytes: a full-size luma plane followed by a quarter-size interleaved
                        // chroma plane.
                        int width = frame.getSize().getWidth();
                        int height = frame.getSize().getHeight();
                        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                        // The crop Rect covers the whole frame, and the null strides let YuvImage
                        // derive them from the width.
                        new YuvImage(data, ImageFormat.NV21, width, height, null).compressToJpeg(new Rect(0, 0, width, height), 100, byteArrayOutputStream);
                        byte[] jpeg = byteArrayOutputStream.toByteArray();
                        // decodeByteArray returns null when the bytes are not a decodable image;
                        // that null is passed on to scanBitmap as is.
                        bitmap = BitmapFactory.decodeByteArray(jpeg, 0, jpeg.length);
                    } else if (dataClass == Image.class) {
                        // Only plane 0 is read, and its bytes go straight to BitmapFactory without
                        // any YUV conversion.
                        ByteBuffer buffer = ((Image) frame.getData()).getPlanes()[0].getBuffer();
                        // remaining() counts from the buffer's current position to its limit, so
                        // the array is sized to exactly the unread bytes.
                        byte[] bytes = new byte[buffer.remaining()];
                        // This relative get advances the buffer's position to its limit.
                        buffer.get(bytes);
                        bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
                    } else {
                        // Unsupported data: the frame is skipped and scanBitmap is not called.
                        return;
                    }
                    // The bitmap is handed to the screen's static method together with the screen
                    // itself.
                    info_scan.scanBitmap(activity, bitmap);
                }
                return;
            }
            case 1: {
                // Same guard and conversion as mode 0, feeding login_scan.
                login_scan activity = (login_scan) this.scanner;
                if (!activity.scanned) {
                    Class<?> dataClass = frame.getDataClass();
                    Bitmap bitmap;
                    if (dataClass == byte[].class) {
                        byte[] data = frame.getData();
                        int width = frame.getSize().getWidth();
                        int height = frame.getSize().getHeight();
                        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                        new YuvImage(data, ImageFormat.NV21, width, height, null).compressToJpeg(new Rect(0, 0, width, height), 100, byteArrayOutputStream);
                        byte[] jpeg = byteArrayOutputStream.toByteArray();
                        bitmap = BitmapFactory.decodeByteArray(jpeg, 0, jpeg.length);
                    } else if (dataClass == Image.class) {
                        ByteBuffer buffer = ((Image) frame.getData()).getPlanes()[0].getBuffer();
                        byte[] bytes = new byte[buffer.remaining()];
                        buffer.get(bytes);
                        bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
                    } else {
                        return;
                    }
                    login_scan.scanBitmap(activity, bitmap);
                }
                return;
            }
            case 2: {
                // Mode 2 repeats the conversion for pinjaman_scan.
                pinjaman_scan activity = (pinjaman_scan) this.scanner;
                if (!activity.scanned) {
                    Class<?> dataClass = frame.getDataClass();
                    Bitmap bitmap;
                    if (dataClass == byte[].class) {
                        byte[] data = frame.getData();
                        int width = frame.getSize().getWidth();
                        int height = frame.getSize().getHeight();
                        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                        new YuvImage(data, ImageFormat.NV21, width, height, null).compressToJpeg(new Rect(0, 0, width, height), 100, byteArrayOutputStream);
                        byte[] jpeg = byteArrayOutputStream.toByteArray();
                        bitmap = BitmapFactory.decodeByteArray(jpeg, 0, jpeg.length);
                    } else if (dataClass == Image.class) {
                        ByteBuffer buffer = ((Image) frame.getData()).getPlanes()[0].getBuffer();
                        byte[] bytes = new byte[buffer.remaining()];
                        buffer.get(bytes);
                        bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
                    } else {
                        return;
                    }
                    pinjaman_scan.scanBitmap(activity, bitmap);
                }
                return;
            }
            case 3: {
                // Mode 3 does the same for simpanan_scan.
                simpanan_scan activity = (simpanan_scan) this.scanner;
                if (!activity.scanned) {
                    Class<?> dataClass = frame.getDataClass();
                    Bitmap bitmap;
                    if (dataClass == byte[].class) {
                        byte[] data = frame.getData();
                        int width = frame.getSize().getWidth();
                        int height = frame.getSize().getHeight();
                        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                        new YuvImage(data, ImageFormat.NV21, width, height, null).compressToJpeg(new Rect(0, 0, width, height), 100, byteArrayOutputStream);
                        byte[] jpeg = byteArrayOutputStream.toByteArray();
                        bitmap = BitmapFactory.decodeByteArray(jpeg, 0, jpeg.length);
                    } else if (dataClass == Image.class) {
                        ByteBuffer buffer = ((Image) frame.getData()).getPlanes()[0].getBuffer();
                        byte[] bytes = new byte[buffer.remaining()];
                        buffer.get(bytes);
                        bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
                    } else {
                        return;
                    }
                    simpanan_scan.scanBitmap(activity, bitmap);
                }
                return;
            }
            default: {
                // Every mode other than 0 to 3, negative values included, lands here, so its
                // scanner must be a tamu_scan.
                tamu_scan activity = (tamu_scan) this.scanner;
                if (!activity.scanned) {
                    Class<?> dataClass = frame.getDataClass();
                    Bitmap bitmap;
                    if (dataClass == byte[].class) {
                        byte[] data = frame.getData();
                        int width = frame.getSize().getWidth();
                        int height = frame.getSize().getHeight();
                        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                        new YuvImage(data, ImageFormat.NV21, width, height, null).compressToJpeg(new Rect(0, 0, width, height), 100, byteArrayOutputStream);
                        byte[] jpeg = byteArrayOutputStream.toByteArray();
                        bitmap = BitmapFactory.decodeByteArray(jpeg, 0, jpeg.length);
                    } else if (dataClass == Image.class) {
                        ByteBuffer buffer = ((Image) frame.getData()).getPlanes()[0].getBuffer();
                        byte[] bytes = new byte[buffer.remaining()];
                        buffer.get(bytes);
                        bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
                    } else {
                        return;
                    }
                    tamu_scan.scanBitmap(activity, bitmap);
                }
                return;
            }
        }
    }
}
