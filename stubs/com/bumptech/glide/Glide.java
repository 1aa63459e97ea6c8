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

    public static RequestManager with(Context context) { return c(context).c(context); }

    /** getRetriever (R8 name c). */
    public static Retriever c(Context context) { return new Retriever(get(context)); }

    /** RequestManagerRetriever: c(context) = get(context). */
    public static class Retriever {
        public final Glide glide;

        public Retriever(Glide glide) { this.glide = glide; }

        public RequestManager c(Context context) { return new RequestManager(glide, context); }
    }
}
