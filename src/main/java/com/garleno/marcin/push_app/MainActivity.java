/*
 * Shows the main menu and links each of its seven buttons to one section. Every click builds an
 * explicit Intent for one screen class and starts it without finishing this activity, so the menu
 * stays open below the new screen. The buttons can only be looked up after setContentView has
 * inflated activity_main.
 */
package com.garleno.marcin.push_app;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;

/**
 * Main menu opened by SplashScreen. Each button opens one section of the app.
 */
public class MainActivity extends AppCompatActivity {

    /**
     * Filled in onCreate and used only to attach the listeners; they are null before that.
     */
    private Button workouts, challenges, newTrainingSession, historyAndStats,
            notificationPage, info, instructions;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before the findViewById calls: without the inflated layout each lookup returns
        // null and setOnClickListener would throw.
        setContentView(R.layout.activity_main);

        // The generic findViewById is cast to Button on assignment, so a view of another type
        // under this id fails with a ClassCastException.
        workouts = findViewById(R.id.btnWorkouts);
        challenges = findViewById(R.id.btnChallenges);
        newTrainingSession = findViewById(R.id.btnNewTrainingSession);
        historyAndStats = findViewById(R.id.btnHistoryAndStats);
        notificationPage = findViewById(R.id.btnNotificationPage);
        info = findViewById(R.id.btnInfo);
        instructions = findViewById(R.id.btnInstructions);

        workouts.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Inside the anonymous listener plain this is the listener, not a Context, hence
                // MainActivity.this.
                Intent intent = new Intent(MainActivity.this, WorkoutsX.class);
                startActivity(intent);
            }
        });

        challenges.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(MainActivity.this, Challanges.class);
                startActivity(intent);
            }
        });

        newTrainingSession.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(MainActivity.this, NewTrainingSession.class);
                startActivity(intent);
            }
        });

        historyAndStats.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(MainActivity.this, HistoryAndStats.class);
                startActivity(intent);
            }
        });

        notificationPage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(MainActivity.this, NotificationPage.class);
                startActivity(intent);
            }
        });

        info.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(MainActivity.this, Info.class);
                startActivity(intent);
            }
        });

        instructions.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(MainActivity.this, Instructions.class);
                startActivity(intent);
            }
        });
    }
}
