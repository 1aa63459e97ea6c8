package app.ui.radio;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatRadioButton;

import common.ThemeColors;

import id.co.ixvonex.mdgo.R;

import compat.CompoundButtonTints;

import app.data.model.ResourceColors;
import app.data.model.StyledAttrs;
import app.data.model.ThemedContexts;

public final class MaterialRadioButton extends AppCompatRadioButton {
    public static final int[][] TINT_STATES = {new int[]{android.R.attr.state_enabled, android.R.attr.state_checked}, new int[]{android.R.attr.state_enabled, -android.R.attr.state_checked}, new int[]{-android.R.attr.state_enabled, android.R.attr.state_checked}, new int[]{-android.R.attr.state_enabled, -android.R.attr.state_checked}};
    public ColorStateList tintList;
    public boolean useMaterialThemeColors;

    public MaterialRadioButton(Context context, AttributeSet set) {
        super(ThemedContexts.wrap(context, set, R.attr.radioButtonStyle, R.style.Widget_MaterialComponents_CompoundButton_RadioButton), set);
        Context themedContext = getContext();
        TypedArray obtainStyledAttributes = StyledAttrs.obtain(themedContext, set, styleable.Styleables.MATERIAL_RADIO_BUTTON, R.attr.radioButtonStyle, R.style.Widget_MaterialComponents_CompoundButton_RadioButton);
        if (obtainStyledAttributes.hasValue(0)) {
            CompoundButtonTints.setTint(this, ResourceColors.getColorStateList(themedContext, obtainStyledAttributes, 0));
        }
        this.useMaterialThemeColors = obtainStyledAttributes.getBoolean(1, false);
        obtainStyledAttributes.recycle();
    }

    private ColorStateList getMaterialThemeColorsTintList() {
        if (this.tintList == null) {
            int[] colors = new int[TINT_STATES.length];
            int activated = ThemeColors.resolve(this, R.attr.colorControlActivated);
            int onSurface = ThemeColors.resolve(this, R.attr.colorOnSurface);
            int surface = ThemeColors.resolve(this, R.attr.colorSurface);
            colors[0] = ThemeColors.blend(surface, activated, 1.0f);
            colors[1] = ThemeColors.blend(surface, onSurface, 0.54f);
            colors[2] = ThemeColors.blend(surface, onSurface, 0.38f);
            colors[3] = ThemeColors.blend(surface, onSurface, 0.38f);
            this.tintList = new ColorStateList(TINT_STATES, colors);
        }
        return this.tintList;
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (this.useMaterialThemeColors && CompoundButtonTints.getTint(this) == null) {
            setUseMaterialThemeColors(true);
        }
    }

    public void setUseMaterialThemeColors(boolean useMaterialThemeColors) {
        this.useMaterialThemeColors = useMaterialThemeColors;
        CompoundButtonTints.setTint(this, useMaterialThemeColors ? getMaterialThemeColorsTintList() : null);
    }
}
