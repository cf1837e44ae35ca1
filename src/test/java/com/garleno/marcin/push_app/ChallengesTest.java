/*
 * Drives the three challenges as a user would, from the splash screen through the challenges menu,
 * and checks the counters and high scores each one leaves in the "stats" preferences. Each test
 * starts with App.start, moves between screens with App.tap or App.next, and advances the
 * countdowns with App.pass, so the order of presses and passed time follows the timing the screens
 * need. RecordPage1 and ResultPage2 are also built directly from an Intent extra to check that a
 * stored record beats a lower score.
 */
package com.garleno.marcin.push_app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ChallengesTest {

    /**
     * Walks through the splash screen, the main menu and the challenges menu.
     */
    private static Challanges challenges() throws InterruptedException {
        return App.tap(App.start(), R.id.btnChallenges, Challanges.class);
    }

    @Test
    public void challengesMenuOpensEachChallenge() throws Exception {
        // The same menu is tapped three times, since App.next takes the next started Intent each
        // time.
        Challanges menu = challenges();
        App.tap(menu, R.id.btnCh1, BreakYaArms.class);
        App.tap(menu, R.id.btnCh2, HoldDownOrDieTryin.class);
        App.tap(menu, R.id.btnCh3, Seconds30.class);
    }

    @Test
    public void breakYaArmsCountsTapsUntilFinishThenRecordPageKeepsTheBest() throws Exception {
        BreakYaArms challenge = App.tap(challenges(), R.id.btnCh1, BreakYaArms.class);
        // challengesStarted is already 1 as soon as the screen opens, before any countdown.
        assertEquals(1, App.stat(challenge, "challengesStarted"));
        App.pass(1000);
        // One second in, the tap button is still disabled, so pressing would fail; after 3.2 s in
        // total the label reads Go! and taps count.
        assertFalse(challenge.findViewById(R.id.btnStart).isEnabled());
        App.pass(2200);
        assertEquals("Go!", App.text(challenge, R.id.tvNumberLeft));
        App.press(challenge, R.id.btnStart, 7);
        assertEquals("7", App.text(challenge, R.id.tvNumberLeft));
        // With no earlier record, the 7 taps become HIGH_SCORE, are added to pushups, and count
        // one finished challenge.
        RecordPage1 record = App.tap(challenge, R.id.btnFinish, RecordPage1.class);
        assertEquals("Your score: 7", App.text(record, R.id.tvScore));
        assertEquals("High score: 7", App.text(record, R.id.tvRecord));
        assertEquals(7, App.stat(record, "HIGH_SCORE"));
        assertEquals(7, App.stat(record, "pushups"));
        assertEquals(1, App.stat(record, "challengesFinished"));
        // Both buttons are tapped on the same record page: Again opens MainActivity, Main menu
        // opens the challenges list.
        App.tap(record, R.id.btnAgain, MainActivity.class);
        App.tap(record, R.id.btnMainMenu, Challanges.class);
    }

    @Test
    public void recordPagesKeepAHigherRecordOverALowerScore() {
        // commit writes synchronously, so the record of 10 is stored before either page reads it.
        RuntimeEnvironment.getApplication().getSharedPreferences("stats", 0).edit()
                .putInt("HIGH_SCORE", 10).putInt("HIGH_SCORE2", 10).commit();
        // Each page gets its score under its own extra key: repscounter for RecordPage1,
        // pushupcounter for ResultPage2.
        RecordPage1 record = Robolectric.buildActivity(RecordPage1.class,
                new Intent().putExtra("repscounter", 9)).setup().get();
        ResultPage2 result = Robolectric.buildActivity(ResultPage2.class,
                new Intent().putExtra("pushupcounter", 9)).setup().get();
        // A score of 9 under a record of 10 leaves 10 shown and stored on both pages.
        assertEquals("High score: 10", App.text(record, R.id.tvRecord));
        assertEquals("High score: 10", App.text(result, R.id.tvRecord));
        assertEquals(10, App.stat(record, "HIGH_SCORE"));
        assertEquals(10, App.stat(result, "HIGH_SCORE2"));
    }

    @Test
    public void holdDownOrDieTryinTakesTenHoldsThenItsResultScreenLeadsOn() throws Exception {
        HoldDownOrDieTryin challenge = App.tap(challenges(), R.id.btnCh2, HoldDownOrDieTryin.class);
        App.pass(4000);
        for (int hold = 0; hold < 10; hold++) {
            // Each hold is one press and 4 s: after 1 s the instruction reads Hold down! and the
            // button is disabled; the last 3 s let the button come back.
            App.press(challenge, R.id.btnStartScore, 1);
            App.pass(1000);
            assertEquals("Hold down!", App.text(challenge, R.id.tvInstruction));
            assertFalse(challenge.findViewById(R.id.btnStartScore).isEnabled());
            App.pass(3000);
        }
        // After the tenth hold the result screen opens without a tap, so App.next is used rather
        // than App.tap.
        HoldDownOrDieTryin2 result = App.next(challenge, HoldDownOrDieTryin2.class);
        assertEquals(10, App.stat(result, "pushups"));
        assertEquals(1, App.stat(result, "challengesFinished"));
        App.tap(result, R.id.btnAgain, MainActivity.class);
        // Here Main menu opens NewTrainingSession rather than the challenges list.
        App.tap(result, R.id.btnMainMenu, NewTrainingSession.class);
    }

    @Test
    public void seconds30CountsTapsOnlyInItsWindowThenResultPageKeepsTheBest() throws Exception {
        Seconds30 challenge = App.tap(challenges(), R.id.btnCh3, Seconds30.class);
        // At 3 s the label reads GO!!! but the button stays disabled until one more second passes.
        App.pass(3000);
        assertEquals("GO!!!", App.text(challenge, R.id.tvTimeLeft));
        assertFalse(challenge.findViewById(R.id.btnScore).isEnabled());
        App.pass(1000);
        App.press(challenge, R.id.btnScore, 12);
        assertEquals("12", App.text(challenge, R.id.tvScore));
        // 20.2 s more lets the tapping window run out, after which ResultPage2 opens by itself.
        App.pass(20200);
        ResultPage2 result = App.next(challenge, ResultPage2.class);
        assertEquals("Your score: 12", App.text(result, R.id.tvScore));
        assertEquals("High score: 12", App.text(result, R.id.tvRecord));
        assertEquals(12, App.stat(result, "HIGH_SCORE2"));
        assertEquals(12, App.stat(result, "pushups"));
        App.tap(result, R.id.btnAgain, MainActivity.class);
        App.tap(result, R.id.btnMainMenu, Challanges.class);
    }

    @Test
    public void seconds30KeepsItsRunThroughARotationAndRecordsNothingWhenLeft() throws Exception {
        Challanges menu = challenges();
        Seconds30 challenge = App.tap(menu, R.id.btnCh3, Seconds30.class);
        App.pass(2000);
        // Rotated mid-countdown; the same instance still takes taps afterwards, and
        // challengesStarted stays 1, so the rotation counts no second start.
        App.rotate(challenge);
        App.pass(2000);
        App.press(challenge, R.id.btnScore, 5);
        App.pass(20200);
        ResultPage2 result = App.next(challenge, ResultPage2.class);
        assertEquals("Your score: 5", App.text(result, R.id.tvScore));
        assertEquals(1, App.stat(result, "challengesStarted"));
        assertEquals(1, App.stat(result, "challengesFinished"));

        // A second run from the same menu, left with Back 6 s in, while taps are being counted.
        Seconds30 left = App.tap(menu, R.id.btnCh3, Seconds30.class);
        App.pass(6000);
        App.back(left);
        // After its whole window has passed, the left screen opens nothing and challengesFinished
        // keeps the 1 from the first run.
        App.pass(20200);
        assertNull(shadowOf(left).getNextStartedActivity());
        assertEquals(1, App.stat(left, "challengesFinished"));
    }
}
