// Stand-in for AppCompat CompoundButtonCompat: only the members this app calls.
package compat;

import android.content.res.ColorStateList;
import android.widget.CompoundButton;

public class CompoundButtonTints {
    public static void setTint(CompoundButton button, ColorStateList tint) {
        button.setButtonTintList(tint);
    }

    public static ColorStateList getTint(CompoundButton button) {
        return button.getButtonTintList();
    }
}
