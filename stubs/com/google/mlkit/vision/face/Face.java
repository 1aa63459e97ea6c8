// Stand-in for ML Kit's Face: one face of the scene in front of the camera, as the stand-in detector reports it.
package com.google.mlkit.vision.face;

import android.graphics.Rect;

public class Face {
    /** In the pixels of the frame. */
    public final Rect boundingBox;
    public final Float smilingProbability, leftEyeOpenProbability, rightEyeOpenProbability;
    /** Positive: the head turned to the person's left (the app's KEPALA_KIRI), negative: to the right. */
    public final float headEulerAngleY;

    public Face(Rect boundingBox, Float smiling, Float leftEyeOpen, Float rightEyeOpen, float headEulerAngleY) {
        this.boundingBox = boundingBox;
        this.smilingProbability = smiling;
        this.leftEyeOpenProbability = leftEyeOpen;
        this.rightEyeOpenProbability = rightEyeOpen;
        this.headEulerAngleY = headEulerAngleY;
    }

    public Rect getBoundingBox() { return boundingBox; }
    public Float getSmilingProbability() { return smilingProbability; }
    public Float getLeftEyeOpenProbability() { return leftEyeOpenProbability; }
    public Float getRightEyeOpenProbability() { return rightEyeOpenProbability; }
    public float getHeadEulerAngleY() { return headEulerAngleY; }
}
