/*
 * Covers the history screens, the daily reminder and the two text pages. Stats are seeded straight
 * into the "stats" preferences before a screen opens, because HistoryAndStats shows them as soon
 * as it is created. Reminder checks read the alarm, notification and toast that Robolectric's
 * shadows record, rather than real system services.
 */
package com.garleno.marcin.push_app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.widget.TimePicker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class StatsAndReminderTest {

    /**
     * commit writes synchronously, so the value is stored before the screen under test is created.
     */
    private static void save(String key, int value) {
        RuntimeEnvironment.getApplication().getSharedPreferences("stats", 0).edit()
                .putInt(key, value).commit();
    }

    /**
     * The notifications recorded by the shadow NotificationManager of the test application.
     */
    private static List<Notification> notifications() {
        return shadowOf((NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
    }

    @Test
    public void historyShowsPointsLevelAndStarsThenAllCounters() throws Exception {
        save("pushups", 150);
        save("workoutsStarted", 3);
        save("workoutsFinished", 2);
        save("challengesStarted", 2);
        save("challengesFinished", 1);
        save("HIGH_SCORE", 7);
        save("HIGH_SCORE2", 12);
        save("setsx", 2);
        save("repsx", 3);
        HistoryAndStats history =
                App.tap(App.start(), R.id.btnHistoryAndStats, HistoryAndStats.class);
        // Points, level and stars follow from the seeded values; 150 push-ups lies between the
        // Rookie and Beast bounds tested below.
        assertEquals("Push-App points: 195", App.text(history, R.id.tvText5));
        assertEquals("Rookie", App.text(history, R.id.tvText8));
        assertEquals("\u2606\u2606", App.text(history, R.id.tvText9));
        assertEquals("2/10 Stars", App.text(history, R.id.tvStars));
        // shownText joins the top-level TextViews of the layout with no separator, so the expected
        // string is one run of text in layout order.
        HistoryAndStats2 all = App.tap(history, R.id.btnStats, HistoryAndStats2.class);
        assertEquals("Reps: 3     Sets: 2"
                + "\u2023 Number of workouts started: 3\u2023 Number of workouts finished: 2"
                + "\u2023 Number of challenges started: 2\u2023 Number of challenges finished: 1"
                + "\u2023 Break Ya Arms record: 7\u2023 20 Seconds record: 12"
                + "\u2023 Total push-ups performed: 150\u2023 Push-App points: 195", App.shownText(all));
    }

    @Test
    public void levelsChangeAtTheirLowerBounds() {
        // Each pair is a push-up total and the level it must show: 99 and 100 straddle the
        // Beginner and Rookie bound, 9999 and 10000 the Beast and Master bound.
        Object[][] levels = {{99, "Beginner"}, {100, "Rookie"}, {9999, "Beast"},
                {10000, "The Push-App Master"}};
        for (Object[] level : levels) {
            save("pushups", (Integer) level[0]);
            // A fresh screen per value, built directly, since the level is read when the screen is
            // created.
            HistoryAndStats history = Robolectric.setupActivity(HistoryAndStats.class);
            assertEquals(level[1], App.text(history, R.id.tvText8));
        }
    }

    @Test
    public void reminderIsSetForThePickedTimeThenPostsItsNotification() throws Exception {
        NotificationPage page = App.tap(App.start(), R.id.btnNotificationPage, NotificationPage.class);
        TimePicker picker = page.findViewById(R.id.tpTimePicker);
        Calendar picked = Calendar.getInstance();
        // One minute in the past, so the picked time has already gone today and the alarm has to
        // fall on the next day.
        picked.add(Calendar.MINUTE, -1);
        picker.setCurrentHour(picked.get(Calendar.HOUR_OF_DAY));
        picker.setCurrentMinute(picked.get(Calendar.MINUTE));
        // Set schedules the alarm and confirms it with a toast.
        App.press(page, R.id.btnSet, 1);
        assertEquals("Your reminder has been set!", ShadowToast.getTextOfLatestToast());
        AlarmManager alarms = (AlarmManager) page.getSystemService(Context.ALARM_SERVICE);
        ScheduledAlarm alarm = shadowOf(alarms).getNextScheduledAlarm();
        assertEquals(AlarmManager.RTC_WAKEUP, alarm.getType());
        Calendar time = Calendar.getInstance();
        time.setTimeInMillis(alarm.getTriggerAtMs());
        assertEquals(picked.get(Calendar.HOUR_OF_DAY), time.get(Calendar.HOUR_OF_DAY));
        assertEquals(picked.get(Calendar.MINUTE), time.get(Calendar.MINUTE));
        // The wait must be above zero and under 24 h (86,400,000 ms); for a time one minute past
        // it comes out at about 23 h 59 min.
        long wait = alarm.getTriggerAtMs() - System.currentTimeMillis();
        assertTrue("a time already past today is set for tomorrow", wait > 0 && wait < 86_400_000);

        // Sending the alarm's PendingIntent delivers it as the system would at the trigger time;
        // App.pass(0) runs what it queued on the main looper so the notification is posted.
        alarm.operation.send();
        App.pass(0);
        Notification notification = notifications().get(0);
        assertEquals("It's time!", notification.extras.getString(Notification.EXTRA_TITLE));
        // A tap on the notification opens NotificationPage, read from the Intent saved in its
        // PendingIntent.
        Intent opens = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(NotificationPage.class.getName(), opens.getComponent().getClassName());

        // Cancel removes the alarm, so nothing is scheduled afterwards.
        App.press(page, R.id.btnCancel, 1);
        assertEquals("You current reminder has been deleted!", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(alarms).getNextScheduledAlarm());
    }

    @Test
    public void alarmReceiverPostsNothingForAnotherAction() {
        Context context = RuntimeEnvironment.getApplication();
        // onReceive is called directly with the action "other", and must post no notification.
        new AlarmReceiver().onReceive(context,
                new Intent(context, AlarmReceiver.class).setAction("other"));
        assertTrue(notifications().isEmpty());
    }

    @Test
    public void infoAndInstructionsShowTheirText() throws Exception {
        MainActivity menu = App.start();
        Info info = App.tap(menu, R.id.btnInfo, Info.class);
        // Only fragments of each page's text are checked.
        assertTrue(App.shownText(info).contains("push-up trainer"));
        Instructions instructions = App.tap(menu, R.id.btnInstructions, Instructions.class);
        assertTrue(App.shownText(instructions).contains("Reminder"));
    }
}
