// Stand-in for CameraView's CameraListener under its R8 name (app.base.BaseEntry).
package app.base;

import com.otaliastudios.cameraview.CameraListener;

public abstract class BaseEntry extends CameraListener {
}
