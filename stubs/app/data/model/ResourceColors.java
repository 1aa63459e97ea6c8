// Stand-in for Material MaterialResources: only the members this app calls.
package app.data.model;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;

public class ResourceColors {
    public static ColorStateList getColorStateList(Context context, TypedArray attrs, int index) {
        return attrs.getColorStateList(index);
    }
}
