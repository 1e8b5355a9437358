/*
 * Builds the splash activity and advances the main looper two seconds of virtual time so that its
 * delayed start fires. It then builds whichever activity the splash started, looked up by class
 * name. The screen's text is printed by a depth-first walk of the views, and the decor view is
 * drawn into a bitmap and written as a PNG under target, relative to the working directory.
 */
package com.example.dell.buisness_card_reader;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.dell.buisness_card_reader.Activity.Splash_activity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.io.FileOutputStream;
import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start, not a test that `mvn test` runs: it plays the host's part for the launcher under
 * Robolectric against the stand-in server, and prints and pictures the screen after the splash.
 */
public class AppLauncher extends AppTestBase {
    @Test
    public void start() throws Exception {
        System.out.println("Server: " + server.url());
        Splash_activity splash = Robolectric.buildActivity(Splash_activity.class).setup().get();
        // If the splash has not started an activity within these two seconds,
        // getNextStartedActivity returns null and the next statement throws.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Activity screen = Robolectric.buildActivity(
                Class.forName(shadowOf(splash).getNextStartedActivity().getComponent().getClassName()).asSubclass(Activity.class)).setup().get();
        System.out.println("Screen: " + screen.getClass().getSimpleName());
        View window = screen.getWindow().getDecorView();
        printTexts(window);
        // Bitmap.createBitmap throws if the window has not been laid out to a width and height
        // above zero.
        Bitmap picture = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
        window.draw(new Canvas(picture));
        try (FileOutputStream out = new FileOutputStream("target/start.png")) {
            // PNG is lossless, so the quality value 100 has no effect.
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Saved target/start.png");
    }

    /**
     * TextView is tested before ViewGroup, so EditText fields are printed too. An empty field
     * prints its hint in brackets, or "[null]" if it has no hint.
     */
    private static void printTexts(View view) {
        if (view instanceof TextView && view.isShown()) {
            TextView text = (TextView) view;
            System.out.println("  " + (text.getText().length() > 0 ? text.getText() : "[" + text.getHint() + "]"));
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
