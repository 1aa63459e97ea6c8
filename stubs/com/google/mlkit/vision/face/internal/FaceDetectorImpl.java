// Stand-in for ML Kit's FaceDetectorImpl: process(image) reports the faces the engine stand-in finds in the input image.
package com.google.mlkit.vision.face.internal;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.mlkit.vision.face.Face;

import com.google.mlkit.vision.face.FaceDetectorOptions;
import faceinternal.FaceDetectorTask;

import com.google.mlkit.vision.common.InputImage;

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

    public Task<List<Face>> process(InputImage image) {
        if (closed) return Tasks.forException(new IllegalStateException("detector closed"));
        // Detection runs on the calling thread and the executor is ignored; ML Kit detects on its
        // background executor.
        return Tasks.forResult(task.detect(image));
    }

    public void close() {
        closed = true;
    }
}
