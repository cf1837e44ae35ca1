/*
 * Runs the three fixed workouts and the custom training session end to end, pressing their rep
 * buttons with App.press and stepping their countdowns with App.pass, then checks the
 * workoutsStarted, workoutsFinished and pushups counters in the "stats" preferences. A timed phase
 * of n seconds is passed as n × 1010 ms, 10 ms of slack per second, so it ends within the passed
 * time. Other tests check that leaving a workout keeps its pending timers from finishing it, that
 * a rotation does not restart one, and that the custom form rejects out-of-range fields but takes
 * their limits.
 */
package com.garleno.marcin.push_app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class WorkoutsTest {

    /**
     * Opens the workouts menu from a fresh start.
     */
    private static WorkoutsX workouts() throws InterruptedException {
        return App.tap(App.start(), R.id.btnWorkouts, WorkoutsX.class);
    }

    @Test
    public void workoutsMenuOpensEachWorkout() throws Exception {
        WorkoutsX menu = workouts();
        App.tap(menu, R.id.btnWorkout1, ArmsAndAbs.class);
        App.tap(menu, R.id.btnWorkout2, MoreRepsLongerBreaks.class);
        App.tap(menu, R.id.btnWorkout3, StrengthBuilder.class);
    }

    /** ArmsAndAbs' last rest of 60 s and last plank of 61 s, with a second to spare. */
    private static final int LAST_REST_AND_PLANK = (60 + 61) * 1010 + 1000;

    /** Runs ArmsAndAbs' first three planks and push-up sets, up to the start of its last rest. */
    private static ArmsAndAbs armsAndAbsToItsLastRest() throws InterruptedException {
        // workoutsStarted is 1 as soon as ArmsAndAbs opens.
        ArmsAndAbs workout = App.tap(workouts(), R.id.btnWorkout1, ArmsAndAbs.class);
        assertEquals(1, App.stat(workout, "workoutsStarted"));
        // 5.2 s for the opening countdown before the first plank.
        App.pass(5200);
        // Per set: plank length in seconds, push-ups pressed, and the rest before the next set;
        // rests has one entry fewer because the first set follows the countdown directly.
        int[] planks = {21, 31, 46}, reps = {5, 5, 10}, rests = {30, 45};
        for (int set = 0; set < 3; set++) {
            if (set > 0) {
                App.pass(rests[set - 1] * 1010);
            }
            assertEquals("Plank!", App.text(workout, R.id.tvInstructionsss));
            // During a plank the button is disabled, so pressing early would fail.
            assertFalse(workout.findViewById(R.id.btnPlank).isEnabled());
            App.pass(planks[set] * 1010);
            assertEquals("Push-ups!", App.text(workout, R.id.tvInstructionsss));
            // Pressing the set's reps moves straight to Rest!, so the count, not a timer, ends the
            // push-ups.
            App.press(workout, R.id.btnPlank, reps[set]);
            assertEquals("Rest!", App.text(workout, R.id.tvInstructionsss));
        }
        return workout;
    }

    @Test
    public void armsAndAbsRunsPlanksPushUpsAndRestsThenFinishes() throws Exception {
        ArmsAndAbs workout = armsAndAbsToItsLastRest();
        // The last rest and plank take (60 + 61) × 1010 + 1000 = 123,210 ms, after which
        // WorkoutFinished opens without a tap.
        App.pass(LAST_REST_AND_PLANK);
        WorkoutFinished finished = App.next(workout, WorkoutFinished.class);
        assertEquals("Workout finished! Well done.", App.shownText(finished));
        // 20 push-ups is 5 + 5 + 10 from the three sets; none are pressed after the last plank.
        assertEquals(20, App.stat(workout, "pushups"));
        assertEquals(1, App.stat(workout, "workoutsFinished"));
    }

    @Test
    public void armsAndAbsLeftDuringARestFinishesNothing() throws Exception {
        ArmsAndAbs workout = armsAndAbsToItsLastRest();
        // Left during the last rest, the pending rest and plank timers must neither open
        // WorkoutFinished nor count a finish.
        App.back(workout);
        App.pass(LAST_REST_AND_PLANK);
        assertNull(shadowOf(workout).getNextStartedActivity());
        assertEquals(0, App.stat(workout, "workoutsFinished"));
    }

    @Test
    public void moreRepsLongerBreaksRunsFiveSetsAndEndsOnce() throws Exception {
        MoreRepsLongerBreaks workout = App.tap(workouts(), R.id.btnWorkout2, MoreRepsLongerBreaks.class);
        // 3.2 s of countdown before the first set.
        App.pass(3200);
        int[] rests = {30, 45, 60, 75};
        for (int set = 0; set < 4; set++) {
            // Set n takes 5n presses: 5, 10, 15, 20, then 25 after the loop, 75 in all.
            App.press(workout, R.id.btnPushUp2, 5 * (set + 1));
            // 1 ms short of the break, its hint is still shown; the last 1 ms ends it.
            App.pass(rests[set] * 1010 - 1);
            assertEquals("seconds of break left", App.text(workout, R.id.tvHintt));
            App.pass(1);
        }
        App.press(workout, R.id.btnPushUp2, 25);
        // The 25th press of the fifth set opens WorkoutFinished at once.
        App.next(workout, WorkoutFinished.class);
        // Two more minutes must not open a second WorkoutFinished from a timer still pending.
        App.pass(120_000);
        assertNull("WorkoutFinished opens once", shadowOf(workout).getNextStartedActivity());
        assertEquals(75, App.stat(workout, "pushups"));
        assertEquals(1, App.stat(workout, "workoutsFinished"));
    }

    @Test
    public void strengthBuilderRunsHoldsAndRestsThenFinishes() throws Exception {
        StrengthBuilder workout = App.tap(workouts(), R.id.btnWorkout3, StrengthBuilder.class);
        // 4 s of countdown before the first push-up.
        App.pass(4000);
        int[] reps = {2, 3, 4, 5, 5}, rests = {30, 45, 60, 60};
        for (int set = 0; set < 5; set++) {
            for (int rep = 0; rep < reps[set]; rep++) {
                // Each push-up is one press, then 4 s before the button can be pressed again.
                App.press(workout, R.id.btnPushUp, 1);
                App.pass(4000);
            }
            if (set < 4) {
                // Between sets the button stays disabled for the whole rest.
                assertFalse(workout.findViewById(R.id.btnPushUp).isEnabled());
                App.pass(rests[set] * 1010);
            }
            if (set == 1) {
                // Rotated after the second rest; the same instance keeps running, and
                // workoutsStarted is still 1 at the end.
                App.rotate(workout);
            }
        }
        App.next(workout, WorkoutFinished.class);
        assertEquals(1, App.stat(workout, "workoutsStarted"));
        // 19 push-ups is 2 + 3 + 4 + 5 + 5.
        assertEquals(19, App.stat(workout, "pushups"));
        assertEquals(1, App.stat(workout, "workoutsFinished"));
    }

    private static NewTrainingSession form() throws InterruptedException {
        return App.tap(App.start(), R.id.btnNewTrainingSession, NewTrainingSession.class);
    }

    /**
     * Takes the values as strings so empty and out-of-range input can be entered.
     */
    private static void fill(NewTrainingSession form, String sets, String reps, String breaks) {
        ((EditText) form.findViewById(R.id.etSets)).setText(sets);
        ((EditText) form.findViewById(R.id.etReps)).setText(reps);
        ((EditText) form.findViewById(R.id.etBreakes)).setText(breaks);
        App.press(form, R.id.btnStart, 1);
    }

    @Test
    public void customWorkoutRunsItsSetsAndBreaksThenSummaryLeadsOn() throws Exception {
        NewTrainingSession form = form();
        fill(form, "2", "3", "5");
        // Sets and reps are stored as setsx and repsx when Start is pressed, while breaks reaches
        // NewTrainingSession2 as an Intent extra.
        assertEquals(2, App.stat(form, "setsx"));
        assertEquals(3, App.stat(form, "repsx"));
        NewTrainingSession2 run = App.next(form, NewTrainingSession2.class);
        assertEquals(5, run.getIntent().getIntExtra("breaks", 0));
        App.pass(3200);
        // After the 3.2 s countdown the screen shows the reps per set, 3.
        assertEquals("3", App.text(run, R.id.tvPushups));
        App.press(run, R.id.btnPress, 3);
        // The 5 s break, passed as 5 × 1010 ms, before the second set.
        App.pass(5 * 1010);
        App.press(run, R.id.btnPress, 3);
        // Finishing the second set opens the summary: 2 sets × 3 reps = 6 push-ups, and one
        // workout both started and finished.
        NewTrainingSession3 summary = App.next(run, NewTrainingSession3.class);
        assertEquals(6, App.stat(run, "pushups"));
        assertEquals(1, App.stat(run, "workoutsStarted"));
        assertEquals(1, App.stat(run, "workoutsFinished"));
        // Again opens MainActivity, Main menu goes back to the form.
        App.tap(summary, R.id.btnAgain, MainActivity.class);
        App.tap(summary, R.id.btnMainMenu, NewTrainingSession.class);
    }

    @Test
    public void customWorkoutFormRejectsEachFieldOutOfRangeAndTakesItsLimits() throws Exception {
        NewTrainingSession form = form();
        // Every row must fail all three fields at once: empty, zero, and one above each limit of
        // 10 sets, 100 reps and 500 s of break.
        String[][] rejected = {{"", "", ""}, {"0", "0", "0"}, {"11", "101", "501"}};
        for (String[] values : rejected) {
            // Reset per row so the count of 3 toasts belongs to that row alone.
            ShadowToast.reset();
            fill(form, values[0], values[1], values[2]);
            // One toast per rejected field, every field is emptied, and no screen opens.
            assertEquals(3, shadowOf(form.getApplication()).getShownToasts().size());
            assertEquals("", App.text(form, R.id.etSets) + App.text(form, R.id.etReps)
                    + App.text(form, R.id.etBreakes));
            assertNull(shadowOf(form).getNextStartedActivity());
        }
        // The upper limits are accepted, then the lower limit of 1 in each field; both open
        // NewTrainingSession2 from the same form.
        fill(form, "10", "100", "500");
        App.next(form, NewTrainingSession2.class);
        fill(form, "1", "1", "1");
        App.next(form, NewTrainingSession2.class);
    }
}
