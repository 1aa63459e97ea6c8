// Stand-in for ML Kit's FaceDetectorImpl: process(scene) reports the faces of the scene the camera stand-in was handed.
package com.google.mlkit.vision.face.internal;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.mlkit.vision.face.Face;

import faceapi.FaceDetectorOptions;
import faceinternal.FaceDetectorTask;

import java.util.List;
import java.util.concurrent.Executor;

public class FaceDetectorImpl {
    public final FaceDetectorTask task;
    public final Executor executor;
    public final FaceDetectorOptions options;
    public boolean closed;

    public FaceDetectorImpl(FaceDetectorTask task, Executor executor, FaceDetectorOptions options) {
        this.task = task;
        this.executor = executor;
        this.options = options;
    }

    public Task<List<Face>> process(Object scene) {
        if (closed) return Tasks.forException(new IllegalStateException("detector closed"));
        return Tasks.forResult(task.detect(scene));
    }

    public void close() {
        closed = true;
    }
}
