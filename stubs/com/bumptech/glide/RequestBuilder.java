// Stand-in for Glide's RequestBuilder: into() fetches the image on a
// background thread (HttpURLConnection, or a file path) and sets the decoded bitmap on the main thread.
package com.bumptech.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class RequestBuilder<T> {
    public final Glide glide;
    public final RequestManager requestManager;
    public final Class<T> transcodeClass;
    public final Context context;
    public Object model;
    public boolean isModelSet;

    public RequestBuilder(Glide glide, RequestManager requestManager, Class<T> transcodeClass, Context context) {
        this.glide = glide;
        this.requestManager = requestManager;
        this.transcodeClass = transcodeClass;
        this.context = context;
    }

    /** The request options step before into() (R8 name i): nothing to change here. */
    public RequestBuilder<T> i() { return this; }

    /**
     * Unlike Glide, there is no memory or disk cache, no downsampling to the view's size, no
     * placeholder or error drawable, and a failed load leaves the view as it was; it returns the
     * view, not a target.
     */
    public ImageView into(ImageView view) {
        final String path = isModelSet && model != null ? model.toString() : null;
        // Overwrites the view's plain tag, so any other use of it is lost.
        view.setTag(path);
        if (path == null || path.isEmpty()) return view;
        final Handler main = new Handler(Looper.getMainLooper());
        Thread fetch = new Thread(() -> {
            Bitmap bitmap = null;
            try {
                if (path.startsWith("http://") || path.startsWith("https://")) {
                    HttpURLConnection connection = (HttpURLConnection) new URL(path).openConnection();
                    connection.setConnectTimeout(15000);
                    connection.setReadTimeout(30000);
                    try (InputStream in = connection.getInputStream()) {
                        bitmap = BitmapFactory.decodeStream(in);
                    } finally {
                        connection.disconnect();
                    }
                } else {
                    bitmap = BitmapFactory.decodeFile(path.startsWith("file://") ? path.substring(7) : path);
                }
            } catch (Exception ignored) {
            }
            final Bitmap result = bitmap;
            if (result != null) {
                main.post(() -> {
                    if (path.equals(view.getTag())) view.setImageBitmap(result);
                });
            }
        }, "glide-fetch");
        fetch.setDaemon(true);
        fetch.start();
        return view;
    }
}
