// Stand-in for ML Kit's FaceDetectorOptions: the classification and performance modes.
package com.google.mlkit.vision.face;

public class FaceDetectorOptions {
    public static final int CLASSIFICATION_MODE_ALL = 2;
    public static final int PERFORMANCE_MODE_FAST = 1;

    public final int classificationMode, performanceMode;

    private FaceDetectorOptions(int classificationMode, int performanceMode) {
        this.classificationMode = classificationMode;
        this.performanceMode = performanceMode;
    }

    /**
     * Only these two modes can be set; ML Kit's builder also sets landmarks, contours, minimum
     * face size and tracking.
     */
    public static class Builder {
        private int classificationMode = 1;
        private int performanceMode = PERFORMANCE_MODE_FAST;

        public Builder setClassificationMode(int classificationMode) {
            this.classificationMode = classificationMode;
            return this;
        }

        public Builder setPerformanceMode(int performanceMode) {
            this.performanceMode = performanceMode;
            return this;
        }

        public FaceDetectorOptions build() {
            return new FaceDetectorOptions(classificationMode, performanceMode);
        }
    }
}
