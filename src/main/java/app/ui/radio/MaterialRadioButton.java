/*
 * A radio button that applies a Material theme overlay to its context and reads an optional button
 * tint and a flag from its styled attributes. It can also tint itself from theme colors. When the
 * flag is set and no tint exists by the time the view attaches, onAttachedToWindow applies a tint
 * list. That list is built lazily from three theme colors for four combinations of the enabled and
 * checked states.
 */
package app.ui.radio;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatRadioButton;

import com.google.android.material.color.MaterialColors;

import id.co.ixvonex.mdgo.R;

import androidx.core.widget.CompoundButtonCompat;

import com.google.android.material.internal.ThemeEnforcement;
import com.google.android.material.resources.MaterialResources;
import com.google.android.material.theme.overlay.MaterialThemeOverlay;

public final class MaterialRadioButton extends AppCompatRadioButton {
    /**
     * Rows pair with the colors array by index. A negative attribute means the state must be
     * absent, and a ColorStateList uses the first row that matches.
     */
    public static final int[][] TINT_STATES = {new int[]{android.R.attr.state_enabled, android.R.attr.state_checked}, new int[]{android.R.attr.state_enabled, -android.R.attr.state_checked}, new int[]{-android.R.attr.state_enabled, android.R.attr.state_checked}, new int[]{-android.R.attr.state_enabled, -android.R.attr.state_checked}};
    public ColorStateList tintList;
    public boolean useMaterialThemeColors;

    public MaterialRadioButton(Context context, AttributeSet set) {
        super(MaterialThemeOverlay.wrap(context, set, R.attr.radioButtonStyle, R.style.Widget_MaterialComponents_CompoundButton_RadioButton), set);
        // getContext returns the overlay-wrapped context, so the attributes below resolve against
        // the Material theme rather than the raw one.
        Context themedContext = getContext();
        TypedArray obtainStyledAttributes = ThemeEnforcement.obtainStyledAttributes(themedContext, set, styleable.Styleables.MATERIAL_RADIO_BUTTON, R.attr.radioButtonStyle, R.style.Widget_MaterialComponents_CompoundButton_RadioButton);
        if (obtainStyledAttributes.hasValue(0)) {
            CompoundButtonCompat.setButtonTintList(this, MaterialResources.getColorStateList(themedContext, obtainStyledAttributes, 0));
        }
        // The flag is only stored here, and applying it waits until the view is attached.
        this.useMaterialThemeColors = obtainStyledAttributes.getBoolean(1, false);
        obtainStyledAttributes.recycle();
    }

    private ColorStateList getMaterialThemeColorsTintList() {
        // The list is built once and cached, so later theme changes do not rebuild it. Enabled and
        // checked uses the activated color at full strength over surface. Enabled and unchecked
        // blends on-surface at 0.54, and both disabled states use 0.38.
        if (this.tintList == null) {
            int[] colors = new int[TINT_STATES.length];
            int activated = MaterialColors.getColor(this, R.attr.colorControlActivated);
            int onSurface = MaterialColors.getColor(this, R.attr.colorOnSurface);
            int surface = MaterialColors.getColor(this, R.attr.colorSurface);
            colors[0] = MaterialColors.layer(surface, activated, 1.0f);
            colors[1] = MaterialColors.layer(surface, onSurface, 0.54f);
            colors[2] = MaterialColors.layer(surface, onSurface, 0.38f);
            colors[3] = MaterialColors.layer(surface, onSurface, 0.38f);
            this.tintList = new ColorStateList(TINT_STATES, colors);
        }
        return this.tintList;
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        // A tint set from the attribute or in code wins, because theme colors apply only while no
        // button tint exists.
        if (this.useMaterialThemeColors && CompoundButtonCompat.getButtonTintList(this) == null) {
            setUseMaterialThemeColors(true);
        }
    }

    public void setUseMaterialThemeColors(boolean useMaterialThemeColors) {
        this.useMaterialThemeColors = useMaterialThemeColors;
        // Passing false clears the tint entirely, including one set from the attribute, rather
        // than restoring it.
        CompoundButtonCompat.setButtonTintList(this, useMaterialThemeColors ? getMaterialThemeColorsTintList() : null);
    }
}
