// Stand-in for ML Kit's FaceDetectorOptions (classification mode 2 = all, performance mode 1 = fast).
package faceapi;

public class FaceDetectorOptions {
    public final int classificationMode, performanceMode;

    public FaceDetectorOptions(int classificationMode, int performanceMode) {
        this.classificationMode = classificationMode;
        this.performanceMode = performanceMode;
    }
}
