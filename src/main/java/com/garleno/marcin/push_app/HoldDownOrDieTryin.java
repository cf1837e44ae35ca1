/*
 * Runs a ten-rep push-up hold challenge: a get-ready countdown, then one button press per rep,
 * each press starting a four-second hold countdown. The countDownTimer field holds whichever of
 * the two timers runs now. The button is disabled from each timer's first tick until its onFinish.
 * onCreate bumps the challenges-started count in the "stats" preferences; when the hold after the
 * tenth press ends, the push-up total grows by 10, challenges finished grows by one and
 * HoldDownOrDieTryin2 opens.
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

public class HoldDownOrDieTryin extends AppCompatActivity {
    /**
     * timercounter drives the get-ready display and timercounter2 the hold display; both start at
     * 4 because each tick decrements before showing, so the first tick shows 3. repscounter counts
     * presses, and the last three hold values read from preferences in onCreate.
     */
    int timercounter = 4, timercounter2 = 4, repscounter = 0, pushups, started, finished;
    private TextView timeLeft, instructions;
    private Button start;
    /** The countdown that runs now; onDestroy cancels it once the screen is left. */
    private CountDownTimer countDownTimer;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hold_down_or_die_tryin);
        start = findViewById(R.id.btnStartScore);
        timeLeft = findViewById(R.id.tvTimeLeft2);
        instructions = findViewById(R.id.tvInstruction);
        // The start count is written as soon as the screen opens, so it
        // includes challenges that are abandoned.
        SharedPreferences stats = getSharedPreferences("stats", MODE_PRIVATE);
        pushups = stats.getInt("pushups", 0);
        started = stats.getInt("challengesStarted", 0);
        finished = stats.getInt("challengesFinished", 0);
        SharedPreferences.Editor editor = stats.edit();
        editor.putInt("challengesStarted", started + 1);
        editor.apply();
        instructions.setText("Get ready");
        workout();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        countDownTimer.cancel();
    }
    public void timer(){
        /*
          Initial countdown. The button stays disabled while it runs,
          then it is enabled and the timer's text is updated.
         */
        countDownTimer = new CountDownTimer(4000, 1000) {
            @Override
            public void onTick(long l){
                timercounter--;
                updateGUI();
                start.setEnabled(false);
            }
            @Override
            public void onFinish(){
                start.setEnabled(true);
                instructions.setText("Go down!");
                timeLeft.setText("0");
            }
        }.start();
    }
    public void updateGUI(){
        // Posted to the main looper, so the text shows timercounter as it is when the Runnable
        // runs; "GO!!!" appears only once the count has reached 0.
        Runnable updateTask = new Runnable() {
            @Override
            public void run() {
                if(timercounter == 0){
                    timeLeft.setText("GO!!!");
                }else{
                    timeLeft.setText(String.valueOf(timercounter));
                }
            }
        };
        Handler handler = new Handler();
        handler.post(updateTask);
    }
    public void workout(){
        timer();
        start.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // start() posts the first tick rather than running it, so the "Go up and down" set
                // next is replaced by "Hold down!" from updateGUI2 once that tick runs;
                // repscounter counts this press as one rep.
                timer2();
                instructions.setText("Go up and down");
                repscounter++;
            }
        });
    }
    public void timer2(){
        countDownTimer = new CountDownTimer(4000, 1000) {
            @Override
            public void onTick(long l){
                timercounter2--;
                updateGUI2();
                start.setEnabled(false);
            }
            @Override
            public void onFinish(){
                start.setEnabled(true);
                // Reset so the next press's hold again counts down from 3.
                timercounter2 = 4;
                timeLeft.setText("0");
                // Each press adds one rep, so the end of the tenth hold takes this branch: the
                // values read in onCreate plus 10 push-ups and one finished challenge are written
                // before the result screen opens.
                if(repscounter == 10){
                    Intent newGoal = new Intent(HoldDownOrDieTryin.this, HoldDownOrDieTryin2.class);
                    SharedPreferences stats = getSharedPreferences("stats", MODE_PRIVATE);
                    SharedPreferences.Editor editor = stats.edit();
                    editor.putInt("pushups", pushups + 10);
                    editor.putInt("challengesFinished", finished + 1);
                    editor.apply();
                    startActivity(newGoal);
                    finish();
                }
                instructions.setText("Go up and down");
            }
        }.start();
    }
    public void updateGUI2(){
        Runnable updateTask = new Runnable() {
            @Override
            public void run() {
                if(timercounter == -1000){
                    timeLeft.setText("GO!!!");
                }else{
                    timeLeft.setText(String.valueOf(timercounter2));
                }
                // Every hold tick sets the instruction, overriding the text set in the click
                // handler until onFinish restores it.
                instructions.setText("Hold down!");
            }
        };
        Handler handler = new Handler();
        handler.post(updateTask);
    }
}
