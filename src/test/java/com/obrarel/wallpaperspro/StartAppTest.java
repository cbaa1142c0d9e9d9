/*
 * Reaches the first screen without naming it: the launcher intent from the package manager decides
 * which activity class starts. After two seconds of main-looper time, follow() is expected to
 * reach MainActivity. Native graphics mode makes the drawn screenshot hold real pixels.
 * collectTexts skips invisible or off-screen subtrees, so only texts a user could see are printed.
 */
package com.obrarel.wallpaperspro;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * Starts the app from its launcher entry, lets the splash open the main screen, writes a screenshot
 * of it to target/screenshot.png and prints its visible texts.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartAppTest extends AppTest {
    @Test
    public void startsFromTheLauncherAndShowsThePages() throws Exception {
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // asSubclass throws ClassCastException if the launcher component is not an Activity.
        Class<? extends Activity> type = Class.forName(launcher.getComponent().getClassName()).asSubclass(Activity.class);
        Activity splash = launch(type, launcher);
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2));
        MainActivity main = follow(splash, MainActivity.class);
        assertTrue(splash.isFinishing());

        assertEquals(3, main.viewPager.getAdapter().getCount());
        RecyclerView grid = main.findViewById(R.id.wallList);
        assertEquals(6, grid.getAdapter().getItemCount());

        View screen = main.getWindow().getDecorView();
        // createBitmap throws on a zero width or height, so the decor view must already be laid
        // out. The output path is relative to the working directory, and its target folder must
        // exist.
        Bitmap shot = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(shot));
        try (FileOutputStream out = new FileOutputStream("target/screenshot.png")) {
            shot.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        List<String> texts = new ArrayList<>();
        collectTexts(screen, texts);
        System.out.println("Screen " + main.getClass().getSimpleName() + ", texts: " + texts);
    }

    private static void collectTexts(View view, List<String> texts) {
        // A view that is not VISIBLE, or has no visible rectangle on screen, is skipped together
        // with all its children. Otherwise, non-empty TextView texts are added in depth-first
        // child order.
        if (view.getVisibility() != View.VISIBLE || !view.getGlobalVisibleRect(new Rect())) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
