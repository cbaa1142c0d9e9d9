package widget;

import theme.ThemeUtils;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.w_2;

import com.bumptech.glide.h_2;
import com.obrarel.wallpaperspro.R;

import overlay.ThemeOverlay;

import res.ColorStateUtils;

import styleable.Styleables;

import tint.ButtonTintHelper;

/**
 * Radio button that can use a tint built from theme colors instead of an explicit button tint. The
 * built list is cached in materialTintList.
 */
public class MaterialRadioButton extends w_2 {
    private static final int DEF_STYLE_RES = R.style.Widget_MaterialComponents_CompoundButton_RadioButton;
    public static final int[][] STATE_SETS = {new int[]{16842910, 16842912}, new int[]{16842910, -16842912}, new int[]{-16842910, 16842912}, new int[]{-16842910, -16842912}};
    public ColorStateList materialTintList;
    public boolean useMaterialThemeColors;

    public MaterialRadioButton(Context context, AttributeSet attrs) {
        // The context is wrapped before super runs, so getContext() below returns the wrapped
        // context, not the argument.
        super(ThemeOverlay.wrap(context, attrs, R.attr.radioButtonStyle, DEF_STYLE_RES), attrs, R.attr.radioButtonStyle);
        Context context2 = getContext();
        TypedArray array = ThemeUtils.obtainStyledAttributes(context2, attrs, Styleables.RADIO_BUTTON, R.attr.radioButtonStyle, DEF_STYLE_RES);
        // Index 0 is read only when present, so without it the button keeps the tint that super
        // set.
        if (array.hasValue(0)) {
            ButtonTintHelper.setButtonTintList(this, ColorStateUtils.getColorStateList(context2, array, 0));
        }
        // This is only recorded here; the theme tint itself is applied on attach.
        this.useMaterialThemeColors = array.getBoolean(1, false);
        array.recycle();
    }

    private ColorStateList getMaterialThemeColorsTintList() {
        // Built once on first use, so later theme changes are not picked up.
        if (this.materialTintList == null) {
            int colorControlActivated = h_2.c(this, R.attr.colorControlActivated);
            int colorOnSurface = h_2.c(this, R.attr.colorOnSurface);
            int colorSurface = h_2.c(this, R.attr.colorSurface);
            int[][] states = STATE_SETS;
            // colors[n] goes with STATE_SETS[n]. Both arrays must keep the same length and order,
            // because ColorStateList uses the first row that matches.
            int[] colors = new int[states.length];
            colors[0] = h_2.d(colorSurface, colorControlActivated, 1.0f);
            colors[1] = h_2.d(colorSurface, colorOnSurface, 0.54f);
            colors[2] = h_2.d(colorSurface, colorOnSurface, 0.38f);
            colors[3] = h_2.d(colorSurface, colorOnSurface, 0.38f);
            this.materialTintList = new ColorStateList(states, colors);
        }
        return this.materialTintList;
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // An explicit button tint takes priority over the theme colors.
        if (this.useMaterialThemeColors && ButtonTintHelper.getButtonTintList(this) == null) {
            setUseMaterialThemeColors(true);
        }
    }

    public void setUseMaterialThemeColors(boolean useMaterialThemeColors) {
        this.useMaterialThemeColors = useMaterialThemeColors;
        if (useMaterialThemeColors) {
            ButtonTintHelper.setButtonTintList(this, getMaterialThemeColorsTintList());
        } else {
            ButtonTintHelper.setButtonTintList(this, null);
        }
    }
}
