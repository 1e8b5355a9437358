/*
 * Checks the splash timing: nothing starts before two seconds, and once two seconds pass the login
 * screen starts and the splash finishes.
 */
package com.example.dell.buisness_card_reader;

import android.os.Looper;

import com.example.dell.buisness_card_reader.Activity.MainActivity;
import com.example.dell.buisness_card_reader.Activity.Splash_activity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class StartTest extends AppTestBase {
    @Test
    public void splashOpensLoginAfterTwoSeconds() {
        Splash_activity splash = Robolectric.buildActivity(Splash_activity.class).setup().get();
        // 1900 ms and then 100 more put the clock just under, then exactly on, a 2000 ms delay.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1900));
        assertNull(shadowOf(splash).peekNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }
}
