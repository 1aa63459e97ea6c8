// Stand-in for ML Kit's face detector engine (a service: no served package finds faces with eye, smile and head-turn
// values). Like the fingerprint stand-in with the finger presented to it, it reports the faces presented in front of
// the camera (presented: a Face, a Face[] or a collection of Faces; anything else has none) in every picture it is given.
package faceinternal;

import com.google.mlkit.vision.face.Face;

import com.google.mlkit.vision.face.FaceDetectorOptions;

import com.google.mlkit.vision.common.InputImage;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

public class FaceDetectorTask {
    /** The faces in front of the camera now. */
    public static Object presented;

    public final FaceDetectorOptions options;

    public FaceDetectorTask(FaceDetectorOptions options) {
        this.options = options;
    }

    /** An image without a picture has no faces. */
    public List<Face> detect(InputImage image) {
        List<Face> faces = new ArrayList<>();
        if (image == null || image.bitmap == null) return faces;
        Object scene = presented;
        Collection<?> items = scene instanceof Collection ? (Collection<?>) scene
                : scene instanceof Object[] ? Arrays.asList((Object[]) scene) : Arrays.asList(scene);
        for (Object item : items) {
            if (item instanceof Face) faces.add((Face) item);
        }
        return faces;
    }
}
