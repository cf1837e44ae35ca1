/*
 * Checks the path from launch to the main menu and that each of the menu's seven buttons opens its
 * section, with every tap made on a shown, enabled button.
 */
package com.garleno.marcin.push_app;

import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void splashShowsAQuoteThenOpensTheMainMenu() throws Exception {
        // App.start already asserts the splash quote and waits for the splash screen to finish.
        MainActivity menu = App.start();
        assertTrue(menu.findViewById(R.id.btnWorkouts).isShown());
    }

    @Test
    public void mainMenuOpensEverySection() throws Exception {
        MainActivity menu = App.start();
        App.tap(menu, R.id.btnWorkouts, WorkoutsX.class);
        App.tap(menu, R.id.btnChallenges, Challanges.class);
        App.tap(menu, R.id.btnNewTrainingSession, NewTrainingSession.class);
        App.tap(menu, R.id.btnHistoryAndStats, HistoryAndStats.class);
        App.tap(menu, R.id.btnNotificationPage, NotificationPage.class);
        App.tap(menu, R.id.btnInfo, Info.class);
        App.tap(menu, R.id.btnInstructions, Instructions.class);
    }
}
