/*
 * Runs the custom workout set up in NewTrainingSession: sets of repsnumber button-press push-ups
 * with breaks of breaksnumber seconds between them. A get-ready countdown precedes the first set;
 * each completed set increments setscounter and calls breakx, which either ends the workout or
 * runs a break whose onFinish calls workout again. Opening the screen adds one to
 * "workoutsStarted"; after the last set reps times sets push-ups and one finished workout are
 * added to the "stats" preferences and NewTrainingSession3 replaces this screen.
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

public class NewTrainingSession2 extends AppCompatActivity {
    int timercounter = 4, pushupcounter , timercounter2,
            repsnumber, setsnumber, breaksnumber, checked,
            pushups, started, finished, pushupstogether, repsfinal;
    public int setscounter = 0;
    private Button start;
    private TextView numberleft, pushupsleft, middle;
    /** The countdown that runs now; onDestroy cancels it once the screen is left. */
    private CountDownTimer countDownTimer;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_training_session2);
        Intent workout = getIntent();
        repsnumber = workout.getIntExtra("reps", 1); // how many reps per set
        repsfinal = workout.getIntExtra("reps", 1); // how many reps per set
        setsnumber = workout.getIntExtra("sets", 1);
        // Missing extras fall back to one rep, one set and a 60-second break.
        breaksnumber = workout.getIntExtra("breaks", 60);
        // Total push-ups credited on completion, e.g. 12 reps × 3 sets gives 36.
        pushupstogether = repsnumber * setsnumber;
        SharedPreferences stats = getSharedPreferences("stats", MODE_PRIVATE);
        pushups = stats.getInt("pushups", 0);
        started = stats.getInt("workoutsStarted", 0);
        finished = stats.getInt("workoutsFinished", 0);
        SharedPreferences.Editor editor = stats.edit();
        editor.putInt("workoutsStarted", started + 1);
        editor.apply();

        start = findViewById(R.id.btnPress);
        numberleft = findViewById(R.id.tvPushups);
        pushupsleft = findViewById(R.id.tvPushupsleft);
        middle = findViewById(R.id.tvMiddle);
        workout();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        countDownTimer.cancel();
    }
    public void timer(){

        countDownTimer = new CountDownTimer(3200, 1000) {
            /*
              onTick runs every 1000 milliseconds and counts the "get ready" timer down.
             */
            @Override
            public void onTick(long l){
                // Decremented before the display is posted, so the first tick shows 3 from the
                // starting 4.
                timercounter--;
                updateGUI();
                start.setEnabled(false);
            }

            /*
               Runs when the countdown ends: enables the button and shows the reps left.
             */
            @Override
            public void onFinish(){
                start.setEnabled(true);
                pushupsleft.setText("push-ups left");
                numberleft.setText(String.valueOf(repsnumber - pushupcounter));
            }
        }.start();
        //This field (.start) actually make timer work, without it nothing would happen
    }
    public void workout(){
        // Only the first set gets the get-ready countdown; later calls come from a break's
        // onFinish.
        if(setscounter == 0) {
            timer();
        }
        start.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pushupcounter++;
                numberleft.setText(String.valueOf(repsnumber - pushupcounter));
                // setscounter counts completed sets, so it is incremented before breakx compares
                // it with setsnumber.
                if(pushupcounter == repsnumber) {
                    start.setEnabled(false);
                    setscounter++;
                breakx();
                }
            }
        });
    }
    public void updateGUI(){
        Runnable updateTask = new Runnable() {
            @Override
            public void run() {
                numberleft.setText(String.valueOf(timercounter));
            }
        };
        Handler handler = new Handler();
        handler.post(updateTask);
    }
    // After the last set the stats are saved and the summary screen opens; otherwise a break starts.
    public void breakx(){
        // With 3 sets, sets 1 and 2 are each followed by a break and finishing the third ends the
        // workout here, so there are setsnumber − 1 breaks.
        if(setscounter == setsnumber){
            Intent workoutFinished = new Intent(this, NewTrainingSession3.class);
            SharedPreferences stats = getSharedPreferences("stats", MODE_PRIVATE);
            SharedPreferences.Editor editor = stats.edit();
            editor.putInt("pushups", (pushups + pushupstogether));
            editor.putInt("workoutsFinished", (finished + 1));
            editor.apply();
            startActivity(workoutFinished);
            // finish() removes this screen, so going back from the summary does not return to a
            // completed workout.
            finish();
            return;
        }
        // Each tick posts the display update before decrementing, and the Runnable runs after the
        // decrement, so a 60-second break shows 60 first, not 61.
        timercounter2 = breaksnumber + 1;
        // 1010 ms per break second: 60 seconds become 60600 ms, ticking once a second.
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
                pushupsleft.setText("push-ups left");
                numberleft.setText(String.valueOf(repsnumber - pushupcounter));
                // pushupcounter was reset above and setscounter is above 0, so workout only
                // re-registers the click handler for the next set.
                workout();
            }
        }.start();

    }
    public void updateGUI2(){
        Runnable updateTask = new Runnable() {
            @Override
            public void run() {
                numberleft.setText(String.valueOf(timercounter2));
                pushupsleft.setText("seconds of break left");
            }
        };
        Handler handler = new Handler();
        handler.post(updateTask);
    }

}
