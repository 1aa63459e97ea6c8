// Stand-in for Glide's RequestManager only the members this app calls.
package com.bumptech.glide;

import android.content.Context;
import android.graphics.drawable.Drawable;

public class RequestManager {
    public final Glide glide;
    public final Context context;

    public RequestManager(Glide glide, Context context) {
        this.glide = glide;
        this.context = context;
    }

    /**
     * Sets the model fields directly instead of calling RequestBuilder.load(path), which is what
     * Glide's asDrawable().load(path) does.
     */
    public RequestBuilder<Drawable> load(String path) {
        RequestBuilder<Drawable> builder = new RequestBuilder<>(glide, this, Drawable.class, context);
        builder.model = path;
        builder.isModelSet = true;
        return builder;
    }
}
