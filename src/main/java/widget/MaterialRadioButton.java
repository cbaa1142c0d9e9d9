/*
 * Radio button that can tint its button with colors from the Material theme. The constructor wraps
 * the context in the theme overlay, applies buttonTint if the XML gives one and records the
 * useMaterialThemeColors flag. When the view is attached with that flag set and no tint list, it
 * builds a four-state tint once from colorControlActivated, colorOnSurface and colorSurface,
 * caches it and applies it. setUseMaterialThemeColors switches between that tint and none.
 */
package widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.core.widget.CompoundButtonCompat;

import com.google.android.material.color.MaterialColors;
import com.google.android.material.internal.ThemeEnforcement;
import com.google.android.material.resources.MaterialResources;
import com.google.android.material.theme.overlay.MaterialThemeOverlay;
import com.obrarel.wallpaperspro.R;

public class MaterialRadioButton extends AppCompatRadioButton {
    private static final int DEF_STYLE_RES = R.style.Widget_MaterialComponents_CompoundButton_RadioButton;
    /**
     * A negative entry means the state is absent. The order matches the colors array built below,
     * and ColorStateList uses the first set that matches.
     */
    public static final int[][] STATE_SETS = {new int[]{android.R.attr.state_enabled, android.R.attr.state_checked}, new int[]{android.R.attr.state_enabled, -android.R.attr.state_checked}, new int[]{-android.R.attr.state_enabled, android.R.attr.state_checked}, new int[]{-android.R.attr.state_enabled, -android.R.attr.state_checked}};
    public ColorStateList materialTintList;
    public boolean useMaterialThemeColors;

    public MaterialRadioButton(Context context, AttributeSet attrs) {
        super(MaterialThemeOverlay.wrap(context, attrs, R.attr.radioButtonStyle, DEF_STYLE_RES), attrs, R.attr.radioButtonStyle);
        // getContext() returns the overlay-wrapped context that was passed to super, so the
        // attributes below resolve against the overlay theme.
        Context themedContext = getContext();
        TypedArray array = ThemeEnforcement.obtainStyledAttributes(themedContext, attrs, R.styleable.MaterialRadioButton, R.attr.radioButtonStyle, DEF_STYLE_RES);
        // buttonTint is read only when present, so without it the button keeps the tint that super
        // set.
        if (array.hasValue(R.styleable.MaterialRadioButton_buttonTint)) {
            CompoundButtonCompat.setButtonTintList(this, MaterialResources.getColorStateList(themedContext, array, R.styleable.MaterialRadioButton_buttonTint));
        }
        this.useMaterialThemeColors = array.getBoolean(R.styleable.MaterialRadioButton_useMaterialThemeColors, false);
        array.recycle();
    }

    private ColorStateList getMaterialThemeColorsTintList() {
        // The tint is built once and cached, so later theme changes are not picked up by this
        // instance.
        if (this.materialTintList == null) {
            int colorControlActivated = MaterialColors.getColor(this, R.attr.colorControlActivated);
            int colorOnSurface = MaterialColors.getColor(this, R.attr.colorOnSurface);
            int colorSurface = MaterialColors.getColor(this, R.attr.colorSurface);
            int[][] states = STATE_SETS;
            int[] colors = new int[states.length];
            colors[0] = MaterialColors.layer(colorSurface, colorControlActivated, 1.0f);
            // layer blends the second color over the first at the given alpha. With a white
            // surface and a black onSurface, 0.54 gives about 255*0.46 = 117 per channel.
            colors[1] = MaterialColors.layer(colorSurface, colorOnSurface, 0.54f);
            // Disabled buttons get the same 0.38 color whether or not they are checked.
            colors[2] = MaterialColors.layer(colorSurface, colorOnSurface, 0.38f);
            colors[3] = MaterialColors.layer(colorSurface, colorOnSurface, 0.38f);
            this.materialTintList = new ColorStateList(states, colors);
        }
        return this.materialTintList;
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The theme tint is applied only when no tint list is set yet, so a tint from buttonTint
        // is kept.
        if (this.useMaterialThemeColors && CompoundButtonCompat.getButtonTintList(this) == null) {
            setUseMaterialThemeColors(true);
        }
    }

    public void setUseMaterialThemeColors(boolean useMaterialThemeColors) {
        this.useMaterialThemeColors = useMaterialThemeColors;
        if (useMaterialThemeColors) {
            CompoundButtonCompat.setButtonTintList(this, getMaterialThemeColorsTintList());
        } else {
            // Passing false clears the tint list entirely, including one that came from
            // buttonTint.
            CompoundButtonCompat.setButtonTintList(this, null);
        }
    }
}
