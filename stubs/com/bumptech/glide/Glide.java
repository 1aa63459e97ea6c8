// Stand-in for Glide: only the members this app calls; RequestBuilder.into fetches and decodes the image.
package com.bumptech.glide;

import android.content.Context;

public class Glide {
    public static Glide glide;
    public final Context context;

    public Glide(Context context) { this.context = context; }

    public static synchronized Glide get(Context context) {
        if (glide == null) glide = new Glide(context.getApplicationContext() != null ? context.getApplicationContext() : context);
        return glide;
    }

    /**
     * Each call builds a new RequestManager tied to no lifecycle, unlike Glide, which follows the
     * activity or application lifecycle.
     */
    public static RequestManager with(Context context) { return getRetriever(context).get(context); }

    public static RequestManagerRetriever getRetriever(Context context) { return new RequestManagerRetriever(get(context)); }

    public static class RequestManagerRetriever {
        public final Glide glide;

        public RequestManagerRetriever(Glide glide) { this.glide = glide; }

        public RequestManager get(Context context) { return new RequestManager(glide, context); }
    }
}
