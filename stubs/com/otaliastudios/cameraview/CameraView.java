// Stand-in for CameraView (com.otaliastudios.cameraview): a device. It shows the frames and pictures
// handed to it (handFrame, handPicture) and passes them to its frame processors and camera listeners.
package com.otaliastudios.cameraview;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.Image;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.otaliastudios.cameraview.controls.Engine;
import com.otaliastudios.cameraview.controls.Facing;
import com.otaliastudios.cameraview.frame.Frame;
import com.otaliastudios.cameraview.frame.FrameProcessor;
import com.otaliastudios.cameraview.gesture.Gesture;
import com.otaliastudios.cameraview.gesture.GestureAction;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.EnumMap;

public class CameraView extends FrameLayout {
    /** UI handler. */
    public final Handler B = new Handler(Looper.getMainLooper());
    public final ImageView screen;
    public final ArrayList<FrameProcessor> processors = new ArrayList<>();
    public final ArrayList<CameraListener> listeners = new ArrayList<>();
    public final EnumMap<Gesture, GestureAction> gestures = new EnumMap<>(Gesture.class);
    public Facing facing = Facing.BACK;
    public Engine engine = Engine.CAMERA2;
    public int frameProcessingFormat;
    public boolean opened;
    public boolean destroyed;
    /** JPEG of what the lens sees now: the last frame or picture handed. */
    public byte[] lens;

    public CameraView(Context context) {
        this(context, null);
    }

    public CameraView(Context context, AttributeSet attrs) {
        super(context, attrs);
        screen = new ImageView(context);
        screen.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(screen, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        setClickable(true);
    }

    /** Opens with the owner's resume, closes with its pause, is destroyed with it. */
    public void setLifecycleOwner(Activity owner) {
        owner.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            public void onActivityCreated(Activity a, Bundle b) {}
            public void onActivityStarted(Activity a) {}
            public void onActivityResumed(Activity a) { open(); }
            public void onActivityPaused(Activity a) { close(); }
            public void onActivityStopped(Activity a) {}
            public void onActivitySaveInstanceState(Activity a, Bundle b) {}
            public void onActivityDestroyed(Activity a) { destroy(); }
        });
    }

    public void setFacing(Facing facing) {
        this.facing = facing;
    }

    public Facing getFacing() {
        return facing;
    }

    public void setEngine(Engine engine) {
        this.engine = engine;
    }

    public void setFrameProcessingFormat(int format) {
        this.frameProcessingFormat = format;
    }

    public boolean mapGesture(Gesture gesture, GestureAction action) {
        gestures.put(gesture, action);
        return true;
    }

    public void addFrameProcessor(FrameProcessor processor) {
        if (processor != null) processors.add(processor);
    }

    public void addCameraListener(CameraListener listener) {
        listeners.add(listener);
    }

    public void open() {
        if (!destroyed) opened = true;
    }

    public void close() {
        opened = false;
    }

    public void destroy() {
        opened = false;
        destroyed = true;
        processors.clear();
        listeners.clear();
    }

    /** The lens picture goes to the camera listeners on the UI thread. */
    public void takePicture() {
        if (!opened || lens == null) return;
        final PictureResult result = new PictureResult(lens);
        B.post(new Runnable() {
            public void run() {
                for (CameraListener listener : new ArrayList<>(listeners)) listener.onPictureTaken(result);
            }
        });
    }

    /** A tap runs the action mapped to TAP. */
    @Override
    public boolean performClick() {
        boolean handled = super.performClick();
        GestureAction action = gestures.get(Gesture.TAP);
        if (action == GestureAction.TAKE_PICTURE || action == GestureAction.TAKE_PICTURE_SNAPSHOT) takePicture();
        return handled;
    }

    /** Test hook: the lens now sees this JPEG picture; it is shown, and a tap or takePicture() takes it. */
    public void handPicture(byte[] jpeg) {
        lens = jpeg;
        show(jpeg);
    }

    /** Test hook: one preview frame (android.media.Image with the JPEG in plane 0) goes to every frame processor. */
    public void handFrame(byte[] jpeg) {
        lens = jpeg;
        Bitmap shown = show(jpeg);
        if (!opened) return;
        int width = shown == null ? 0 : shown.getWidth();
        int height = shown == null ? 0 : shown.getHeight();
        Frame frame = new Frame(new JpegImage(jpeg, width, height), width, height);
        for (FrameProcessor processor : new ArrayList<>(processors)) processor.process(frame);
    }

    private Bitmap show(byte[] jpeg) {
        Bitmap bitmap = BitmapFactory.decodeByteArray(jpeg, 0, jpeg.length);
        screen.setImageBitmap(bitmap);
        return bitmap;
    }

    /** A frame image whose plane 0 holds the JPEG bytes. */
    static final class JpegImage extends Image {
        final byte[] jpeg;
        final int width;
        final int height;

        JpegImage(byte[] jpeg, int width, int height) {
            this.jpeg = jpeg;
            this.width = width;
            this.height = height;
        }

        public int getFormat() { return android.graphics.ImageFormat.JPEG; }
        public int getWidth() { return width; }
        public int getHeight() { return height; }
        public long getTimestamp() { return 0L; }
        public int getTransform() { return 0; }
        public int getScalingMode() { return 0; }
        public void close() {}

        public Plane[] getPlanes() {
            return new Plane[]{new Plane() {
                public int getRowStride() { return 0; }
                public int getPixelStride() { return 0; }
                public ByteBuffer getBuffer() { return ByteBuffer.wrap(jpeg); }
            }};
        }
    }
}
