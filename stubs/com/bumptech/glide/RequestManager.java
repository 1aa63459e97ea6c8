// Stand-in for Glide's RequestManager (a = glide, b = context): only the members this app calls.
package com.bumptech.glide;

import android.content.Context;
import android.graphics.drawable.Drawable;

public class RequestManager {
    public final Glide a;
    public final Context b;

    public RequestManager(Glide glide, Context context) {
        this.a = glide;
        this.b = context;
    }

    public RequestBuilder<Drawable> load(String path) {
        RequestBuilder<Drawable> builder = new RequestBuilder<>(a, this, Drawable.class, b);
        builder.X = path;
        builder.Y = true;
        return builder;
    }
}
