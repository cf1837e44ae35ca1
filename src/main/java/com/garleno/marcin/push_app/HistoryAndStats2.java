/*
 * Lists the stored counters on one screen. onCreate reads each value from the "stats" preferences,
 * including the repsx/setsx pair and the two high scores, and writes one labelled line per value
 * into the text views. The points total uses the same formula as HistoryAndStats so both screens
 * show the same number.
 */
package com.garleno.marcin.push_app;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

public class HistoryAndStats2 extends AppCompatActivity {
    private TextView text1, text2, text3, text4, text5,
            text6, text7, text8, text9,text10;

    int challengesStarted, challengesFinished, workoutsStarted,
            workoutsFinished,pushups, pushAppPoints,reps,sets,
            highScore2,highScore;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_history_and_stats2);

        text1 = findViewById(R.id.tvTekst2);
        text2 = findViewById(R.id.tvTekst3);
        text3 = findViewById(R.id.tvTekst4);
        text4 = findViewById(R.id.tvTekst5);
        text5 = findViewById(R.id.tvTekst6);
        text6 = findViewById(R.id.tvTekst7);
        text7 = findViewById(R.id.tvTekst8);
        text8 = findViewById(R.id.tvTekst9);
        text9 = findViewById(R.id.tvTekst10);

        SharedPreferences savedValues = getSharedPreferences("stats", MODE_PRIVATE);
        // Like every key read here, these read as 0 until some screen stores them.
        reps = savedValues.getInt("repsx",0);
        sets = savedValues.getInt("setsx",0);
        text1.setText("Reps: " + reps + "     Sets: " + sets );
        pushups = savedValues.getInt("pushups",0);
        workoutsStarted = savedValues.getInt("workoutsStarted",0);
        workoutsFinished = savedValues.getInt("workoutsFinished",0);
        challengesStarted = savedValues.getInt("challengesStarted",0);
        challengesFinished = savedValues.getInt("challengesFinished",0);
        // HIGH_SCORE2 is shown as the "20 Seconds" record and HIGH_SCORE as the "Break Ya Arms"
        // record below; this pairing must match the screens that write these keys.
        highScore2 = savedValues.getInt("HIGH_SCORE2",0);
        highScore = savedValues.getInt("HIGH_SCORE",0);
        // For example, 40 push-ups with 1 workout started and finished and no challenges give 40 +
        // 1 + 0 + 10 + 0 = 51.
        pushAppPoints = pushups + workoutsStarted + challengesStarted
                + (workoutsFinished * 10) + (challengesFinished * 20);


        // Each line starts with the same leading character, followed by its label and the stored
        // value.
        text2.setText("\u2023" + " Number of workouts started: " + workoutsStarted);
        text3.setText("\u2023" + " Number of workouts finished: " + workoutsFinished);
        text4.setText("\u2023" + " Number of challenges started: " + challengesStarted);
        text5.setText("\u2023" + " Number of challenges finished: " + challengesFinished);
        text6.setText("\u2023" + " Break Ya Arms record: " + highScore);
        text7.setText("\u2023" + " 20 Seconds record: " + highScore2);
        text8.setText("\u2023" + " Total push-ups performed: " + pushups);
        text9.setText("\u2023" + " Push-App points: "+ pushAppPoints);

    }

}
