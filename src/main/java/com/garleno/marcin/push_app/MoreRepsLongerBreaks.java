/*
 * Runs a fixed five-set workout of 5, 10, 15, 20 and 25 push-ups, 75 in total, counted by button
 * presses. A get-ready countdown precedes the first set; after each of the first four sets breakx
 * runs a break of 30, 45, 60 or 75 seconds whose onFinish advances setscounter and calls workout
 * again for the next set. Opening the screen adds one to "workoutsStarted"; after the fifth set
 * result adds 75 push-ups and one finished workout to the "stats" preferences.
 */
package com.garleno.marcin.push_app;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

public class MoreRepsLongerBreaks extends AppCompatActivity {
    /**
     * setscounter is the 0-based index of the current set and selects both repsnumber and the
     * following break; pushupcounter counts presses within a set and is reset after each break.
     */
    int timercounter = 4, pushupcounter, timercounter2 = 0, repsnumber, timercounter3, breaksnumber, setscounter = 0, pushups, started, finished;
    private Button start;
    private TextView numberleft, pushUps;
    /** The countdown that runs now; onDestroy cancels it once the screen is left. */
    private CountDownTimer countDownTimer;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_more_reps_longer_breaks);
        start = findViewById(R.id.btnPushUp2);
        numberleft = findViewById(R.id.tvTimeleft);
        pushUps = findViewById(R.id.tvHintt);
        SharedPreferences stats = getSharedPreferences("stats", MODE_PRIVATE);
        pushups = stats.getInt("pushups", 0);
        started = stats.getInt("workoutsStarted", 0);
        finished = stats.getInt("workoutsFinished", 0);
        SharedPreferences.Editor editor = stats.edit();
        editor.putInt("workoutsStarted", started + 1);
        editor.apply();
        workout();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        countDownTimer.cancel();
    }
    public void timer(){
        countDownTimer = new CountDownTimer(3200, 1000) {
            @Override
            public void onTick(long l){
                timercounter--;
                updateGUI();
                start.setEnabled(false);
            }
            @Override
            public void onFinish(){
                start.setEnabled(true);
                pushUps.setText("push-ups left");
                numberleft.setText(String.valueOf(repsnumber - pushupcounter));
            }
        }.start();
    }
    public void updateGUI(){
        Runnable updateTask = new Runnable() {
            @Override
            public void run() {
                numberleft.setText(String.valueOf(timercounter));
                pushUps.setText("Get Ready!");
            }
        };
        Handler handler = new Handler();
        handler.post(updateTask);
    }
    public void workout(){
        // Only the first set gets the get-ready countdown; later sets start right after their
        // break.
        if(setscounter == 0){
            timer();
        }
        switch(setscounter){
            case 0:
                repsnumber = 5;
                break;
            case 1:
                repsnumber = 10;
                break;
            case 2:
                repsnumber = 15;
                break;
            case 3:
                repsnumber = 20;
                break;
            case 4:
                repsnumber = 25;
                break;
            case 5:
                result();
                break;
        }
        pushUps.setText("push-ups left");
        numberleft.setText(String.valueOf(repsnumber - pushupcounter));
        // setOnClickListener replaces the previous listener, so calling workout once per set
        // leaves a single handler, which reads the current repsnumber.
        start.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pushupcounter++;
                numberleft.setText(String.valueOf(repsnumber - pushupcounter));
                // Disabling the button on the last rep keeps further presses from moving
                // pushupcounter past repsnumber while the break runs.
                if(pushupcounter == repsnumber){
                    start.setEnabled(false);
                    breakx();
                }
            }
        });
    }
    public void breakx(){
        /*
          Break durations after each set are specified below.
         */
        switch(setscounter){
            case 0:
                breaksnumber = 30;
                break;
            case 1:
                breaksnumber = 45;
                break;
            case 2:
                breaksnumber = 60;
                break;
            case 3:
                breaksnumber = 75;
                break;
            // After the fifth set (index 4) there is no break: the workout ends at once.
            case 4:
                result();
                return;
        }
        // Each tick posts the display update and then decrements, and the posted Runnable runs
        // afterwards, so for a 30-second break timercounter2 starts at 31 and the first shown
        // value is 30.
        timercounter2 = breaksnumber + 1;
        // 1010 ms per break second, so a 30-second break lasts 30300 ms with a tick each second.
        countDownTimer = new CountDownTimer(breaksnumber*1010, 1000) {
            @Override
            public void onTick(long l){
                updateGUI2();
                timercounter2--;
            }
            @Override
            public void onFinish(){
                pushupcounter = 0;
                start.setEnabled(true);
                setscounter++;
                workout();
            }
        }.start();

    }
    public void updateGUI2(){
        Runnable updateTask = new Runnable() {
            @Override
            public void run() {
                numberleft.setText(String.valueOf(timercounter2));
                pushUps.setText("seconds of break left");
            }
        };
        Handler handler = new Handler();
        handler.post(updateTask);
    }
    public void result(){
        Intent workoutFinished = new Intent(this, WorkoutFinished.class);
        SharedPreferences stats = getSharedPreferences("stats", MODE_PRIVATE);
        SharedPreferences.Editor editor = stats.edit();
        // 75 is the sum of the five set sizes; it is added to the push-up total read when the
        // screen opened.
        editor.putInt("pushups", (pushups + 75));
        editor.putInt("workoutsFinished", (finished + 1));
        editor.apply();
        startActivity(workoutFinished);
    }
}
