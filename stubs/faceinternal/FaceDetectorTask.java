// Stand-in for ML Kit's face detector engine: it reports the faces of the scene the camera stand-in
// was handed (CameraView.handFrame(jpeg, scene)): a Face, a Face[] or a collection of Faces; anything else has none.
package faceinternal;

import com.google.mlkit.vision.face.Face;

import faceapi.FaceDetectorOptions;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

public class FaceDetectorTask {
    public final FaceDetectorOptions options;

    public FaceDetectorTask(FaceDetectorOptions options) {
        this.options = options;
    }

    public List<Face> detect(Object scene) {
        List<Face> faces = new ArrayList<>();
        Collection<?> items = scene instanceof Collection ? (Collection<?>) scene
                : scene instanceof Object[] ? Arrays.asList((Object[]) scene) : Arrays.asList(scene);
        for (Object item : items) {
            if (item instanceof Face) faces.add((Face) item);
        }
        return faces;
    }
}
