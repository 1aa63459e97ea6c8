// Stand-in for CameraView's CameraEngine (renamed): only the member this app calls.
package camera;

public class CameraEngine {
    public static void reportFailure(CameraEngine engine, Throwable error, boolean fatal) {}
}
