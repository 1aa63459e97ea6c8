// Stand-in for ML Kit's FaceDetector factory component: a detector cache per options and the executor.
package faceinternal;

import com.google.mlkit.vision.face.FaceDetectorOptions;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;

public class FaceDetectorFactory {
    public final Cache detectorCache = new Cache();
    public final Executor executorSelector = Runnable::run;

    public static final class Cache {
        public final Map<Object, FaceDetectorTask> tasks = new HashMap<>();

        public synchronized Object get(Object options) {
            return tasks.computeIfAbsent(options, o -> new FaceDetectorTask((FaceDetectorOptions) o));
        }
    }
}
