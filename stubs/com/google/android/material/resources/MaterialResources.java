// Stand-in for Material MaterialResources: only the members this app calls.
package com.google.android.material.resources;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;

public class MaterialResources {
    public static ColorStateList getColorStateList(Context context, TypedArray attrs, int index) {
        return attrs.getColorStateList(index);
    }
}
