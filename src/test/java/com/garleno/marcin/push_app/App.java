package com.garleno.marcin.push_app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

/**
 * Runs the app as a user does: from SplashScreen, with real taps, and the screens' timers
 * advanced on the main looper.
 */
class App {

    /** The controller of each screen that next() opened, through which the system drives it. */
    private static final Map<Activity, ActivityController<?>> controllers = new HashMap<>();

    /** Launches SplashScreen, which shows a quote, and waits out its real 2.8 s for the main menu. */
    static MainActivity start() throws InterruptedException {
        controllers.clear();
        SplashScreen splash = Robolectric.setupActivity(SplashScreen.class);
        assertTrue("SplashScreen shows a quote", text(splash, R.id.tvQuote).contains("\n– "));
        long deadline = System.currentTimeMillis() + 10_000;
        while (!splash.isFinishing() && System.currentTimeMillis() < deadline) {
            Thread.sleep(50);
        }
        assertTrue("SplashScreen finishes", splash.isFinishing());
        return next(splash, MainActivity.class);
    }

    /** Taps the view as a user can: it fails on a view that is hidden or disabled. */
    static void press(Activity activity, int id, int times) {
        for (int i = 0; i < times; i++) {
            shadowOf((View) activity.findViewById(id)).checkedPerformClick();
        }
    }

    /** Taps the button and opens the screen that the tap started. */
    static <T extends Activity> T tap(Activity from, int buttonId, Class<T> expected) {
        press(from, buttonId, 1);
        return next(from, expected);
    }

    /** Opens the screen that the activity started last, which must be of the expected class. */
    static <T extends Activity> T next(Activity from, Class<T> expected) {
        shadowOf(Looper.getMainLooper()).idle();
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull(from.getClass().getSimpleName() + " opens a screen", intent);
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        ActivityController<T> controller = Robolectric.buildActivity(expected, intent).setup();
        controllers.put(controller.get(), controller);
        return controller.get();
    }

    /** Presses Back, then stops and destroys the screen as the system does once it finishes. */
    static void back(Activity activity) {
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
        controllers.get(activity).pause().stop().destroy();
    }

    /** Turns the device to landscape, which the system reports to the screen that shows. */
    static void rotate(Activity activity) {
        RuntimeEnvironment.setQualifiers("+land");
        controllers.get(activity).configurationChange();
    }

    /** Lets the given time pass on the main looper, so timers tick and finish. */
    static void pass(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The text of every TextView that the screen's layout holds at its top level. */
    static String shownText(Activity activity) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        ViewGroup layout = (ViewGroup) content.getChildAt(0);
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < layout.getChildCount(); i++) {
            text.append(((TextView) layout.getChildAt(i)).getText());
        }
        return text.toString();
    }

    static int stat(Activity activity, String key) {
        return activity.getSharedPreferences("stats", 0).getInt(key, 0);
    }
}
