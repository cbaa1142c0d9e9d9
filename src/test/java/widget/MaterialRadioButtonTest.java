/*
 * Checks that MaterialRadioButton, with useMaterialThemeColors on, builds its button tint from the
 * theme once it is in an activity's content. It also checks that switching the option off clears
 * the tint and that an explicit buttonTint overrides the theme colours.
 */
package widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.util.AttributeSet;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.widget.CompoundButtonCompat;

import com.google.android.material.color.MaterialColors;
import com.obrarel.wallpaperspro.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MaterialRadioButtonTest {
    /**
     * The button is set as the content of a started AppCompatActivity, so it is attached to a
     * window and resolves that activity's theme attributes.
     */
    private MaterialRadioButton attach(AttributeSet attrs) {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        MaterialRadioButton button = new MaterialRadioButton(activity, attrs);
        activity.setContentView(button);
        return button;
    }

    @Test
    public void themeColorsTintTheButtonOnceAttached() {
        MaterialRadioButton button = attach(Robolectric.buildAttributeSet().addAttribute(R.attr.useMaterialThemeColors, "true").build());
        int activated = MaterialColors.getColor(button, R.attr.colorControlActivated);
        int onSurface = MaterialColors.getColor(button, R.attr.colorOnSurface);
        int surface = MaterialColors.getColor(button, R.attr.colorSurface);
        // Alphas pair with STATE_SETS by index. State 0 layers colorControlActivated at full
        // strength over colorSurface, state 1 layers colorOnSurface at 0.54, and states 2 and 3
        // layer it at 0.38.
        float[] alphas = {1f, 0.54f, 0.38f, 0.38f};
        ColorStateList tint = CompoundButtonCompat.getButtonTintList(button);
        for (int i = 0; i < MaterialRadioButton.STATE_SETS.length; i++) {
            int expected = MaterialColors.layer(surface, i == 0 ? activated : onSurface, alphas[i]);
            assertEquals(expected, tint.getColorForState(MaterialRadioButton.STATE_SETS[i], 0));
        }
        button.setUseMaterialThemeColors(false);
        // Turning the option off must leave no tint list at all.
        assertNull(CompoundButtonCompat.getButtonTintList(button));
    }

    @Test
    public void explicitTintWins() {
        MaterialRadioButton button = attach(Robolectric.buildAttributeSet().addAttribute(R.attr.useMaterialThemeColors, "true")
                .addAttribute(R.attr.buttonTint, "#FF0000").build());
        // With buttonTint #FF0000 given, the default colour is pure red even though theme colours
        // were requested.
        assertEquals(Color.RED, CompoundButtonCompat.getButtonTintList(button).getDefaultColor());
    }
}
