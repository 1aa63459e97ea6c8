// Stand-in for CameraView's Frame: the data (byte[] or android.media.Image), its class and its size.
package com.otaliastudios.cameraview.frame;

import com.otaliastudios.cameraview.size.Size;

/**
 * Has no format, rotation or timestamp, unlike CameraView's Frame.
 */
public final class Frame {
    private final Class<?> dataClass;
    private final Object data;
    private final Size size;

    public Frame(Object data, int width, int height) {
        this.dataClass = data.getClass() == byte[].class ? byte[].class : android.media.Image.class;
        this.data = data;
        this.size = new Size(width, height);
    }

    public Class<?> getDataClass() {
        return dataClass;
    }

    @SuppressWarnings("unchecked")
    public <T> T getData() {
        return (T) data;
    }

    public Size getSize() {
        return size;
    }
}
