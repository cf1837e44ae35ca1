/*
 * Shows the user's level. It reads the counters that the workout and challenge screens keep in the
 * "stats" preferences, folds them into a points total, and maps the total to a level from 1 to 10.
 * It then shows that level's title, a row of stars and an "n/10 Stars" label. The stats button
 * opens HistoryAndStats2 for the per-counter details.
 */
package com.garleno.marcin.push_app;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

public class HistoryAndStats extends AppCompatActivity {

    private TextView text1, text2, text3, text4, text5,
            text6, text7, text8, text9,text10,text11,stars,papoints;

    int challengesStarted, challengesFinished, workoutsStarted,
            workoutsFinished,pushups, pushAppPoints,pushup,reps,sets;
    /**
     * Overwritten by the threshold chain below before it is read.
     */
    int level = 1;

    private Button stats;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_history_and_stats);

        text8 = findViewById(R.id.tvText8);
        text9 = findViewById(R.id.tvText9);
        stars = findViewById(R.id.tvStars);
        stats = findViewById(R.id.btnStats);
        papoints = findViewById(R.id.tvText5);

        // Keys that were never written read as 0, so a fresh install shows 0 points and level 1.
        SharedPreferences savedValues = getSharedPreferences("stats", MODE_PRIVATE);

        pushups = savedValues.getInt("pushups",0);

        workoutsStarted = savedValues.getInt("workoutsStarted",0);

        workoutsFinished = savedValues.getInt("workoutsFinished",0);

        challengesStarted = savedValues.getInt("challengesStarted",0);
        challengesFinished = savedValues.getInt("challengesFinished",0);

        // Worked example: 60 push-ups, 3 workouts and 2 challenges started, and 2 workouts and 1
        // challenge finished give 60 + 3 + 2 + 20 + 20 = 105 points. HistoryAndStats2 computes the
        // same formula, so both must change together for the two screens to agree.
        pushAppPoints = pushups + workoutsStarted + challengesStarted
                + (workoutsFinished * 10) + (challengesFinished * 20);

        papoints.setText("Push-App points: "+ pushAppPoints);

        // Opens the detail screen on top; this screen stays in the back stack.
        stats.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(HistoryAndStats.this,HistoryAndStats2.class);

                startActivity(i);
            }
        });




        // Each bound is exclusive, so exactly 100 points is level 2, the 105 points above fall in
        // level 2 because 100 <= 105 < 300, and 10000 or more is level 10.
        if (pushAppPoints < 100){
            level = 1;

        }
        else if (pushAppPoints < 300){
            level = 2;

        }
        else if (pushAppPoints < 500){
            level = 3;

        }
        else if (pushAppPoints < 800){
            level = 4;

        }
        else if (pushAppPoints < 1100){
            level = 5;

        }
        else if (pushAppPoints < 1500){
            level = 6;

        }
        else if (pushAppPoints < 2750){
            level = 7;

        }
        else if (pushAppPoints < 5000){
            level = 8;

        }
        else if (pushAppPoints < 10000){
            level = 9;

        }
        else {
            level = 10;


        }



        // text9 gets one star character per level; adding a level means extending both the chain
        // above and this switch.
        switch (level){

            case 1:
                text8.setText("Beginner");
                text9.setText("\u2606");
                stars.setText("1/10 Stars");
                break;
            case 2:
                text8.setText("Rookie");
                text9.setText("\u2606" + "\u2606" );
                stars.setText("2/10 Stars");
                break;
            case 3:
                text8.setText("Average user");
                text9.setText("\u2606" + "\u2606" + "\u2606");
                stars.setText("3/10 Stars");
                break;
            case 4:
                text8.setText("Advanced user");
                text9.setText("\u2606" + "\u2606" + "\u2606" + "\u2606");
                stars.setText("4/10 Stars");
                break;
            case 5:
                text8.setText("Expert");
                text9.setText("\u2606" + "\u2606" + "\u2606" + "\u2606" + "\u2606");
                stars.setText("5/10 Stars");
                break;
            case 6:
                text8.setText("Extreme user");
                text9.setText("\u2606" + "\u2606" + "\u2606" + "\u2606" + "\u2606" + "\u2606");
                stars.setText("6/10 Stars");
                break;
            case 7:
                text8.setText("Push=up machine");
                text9.setText("\u2606" + "\u2606" + "\u2606" + "\u2606" + "\u2606" + "\u2606" + "\u2606");
                stars.setText("7/10 Stars");
                break;
            case 8:
                text8.setText("Hardcore user");
                text9.setText("\u2606" + "\u2606" + "\u2606" + "\u2606" + "\u2606" + "\u2606" + "\u2606"+ "\u2606");
                stars.setText("8/10 Stars");
                break;
            case 9:
                text8.setText("Beast");
                text9.setText("\u2606" + "\u2606" + "\u2606" + "\u2606" + "\u2606" + "\u2606" + "\u2606"+ "\u2606" + "\u2606");
                stars.setText("9/10 Stars");
                break;
            case 10:
                text8.setText("The Push-App Master");
                text9.setText("\u2606" + "\u2606" + "\u2606" + "\u2606" + "\u2606" + "\u2606" + "\u2606"+ "\u2606" + "\u2606" + "\u2606");
                stars.setText("10/10 Stars");
                break;
            default:
                break;
        }
    }
}
