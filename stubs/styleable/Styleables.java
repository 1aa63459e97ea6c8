// Stand-in for Material's R.styleable.MaterialRadioButton: buttonTint, useMaterialThemeColors.
package styleable;

public class Styleables {
    public static final int[] MATERIAL_RADIO_BUTTON = {android.R.attr.buttonTint, 0}; // useMaterialThemeColors has no framework attr
}
