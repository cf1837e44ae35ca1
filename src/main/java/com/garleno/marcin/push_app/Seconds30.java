/*
 * Runs a timed push-up challenge: a short lead-in countdown, then about twenty seconds in which
 * each tap on the button counts one push-up. onCreate bumps "challengesStarted" and calls
 * workout(), which starts timer() and installs the tap counter. timer()'s onFinish chains into
 * timer2(). timer2()'s onFinish adds the taps to the stored "pushups" total, bumps
 * "challengesFinished" and opens ResultPage2. Both phases store their timer in countDownTimer, so
 * onDestroy stops whichever phase is running.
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

public class Seconds30 extends AppCompatActivity {

    private Button start;
    private TextView timeLeft;
    private TextView score;
    /**
     * Decremented on each lead-in tick before it is shown, so the first tick shows 3; "GO!!!"
     * appears only if a tick brings it to 0.
     */
    int timercounter = 4;
    int pushupcounter = 0;
    /**
     * Starts one above 20 because each timer2 tick decrements before display, so the first tick
     * shows 20.
     */
    int timercounter2 = 21;
    int pushups, finished, started;
    /** The countdown that runs now; onDestroy cancels it once the screen is left. */
    private CountDownTimer countDownTimer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_seconds30);

        start = findViewById(R.id.btnScore);
        timeLeft = findViewById(R.id.tvTimeLeft);
        score = findViewById(R.id.tvScore);

        //Saving score to the device
        SharedPreferences settings = getSharedPreferences("stats", MODE_PRIVATE);
        // Read once here; timer2's onFinish writes back these snapshots plus this run's values.
        pushups = settings.getInt("pushups", 0);
        started = settings.getInt("challengesStarted", 0);
        finished = settings.getInt("challengesFinished", 0);

        SharedPreferences.Editor editor = settings.edit();
        // The start is recorded before any countdown runs, so it stays counted even when the
        // screen is left early.
        editor.putInt("challengesStarted", started + 1);
        editor.apply();

        score.setText("Score");
        workout();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        countDownTimer.cancel();
    }

    public void timer() {
        countDownTimer = new CountDownTimer(4000, 1000) {
            @Override
            public void onTick(long l) {
                timercounter = timercounter - 1;
                updateGUI();

                // The button stays disabled through the lead-in, so taps before "Go!" are not
                // counted.
                start.setEnabled(false);
            }

            @Override
            public void onFinish() {
                start.setEnabled(false);
                score.setText("Go!");
                timer2();
            }
        };
        countDownTimer.start();
    }

    public void updateGUI() {
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                if (timercounter == 0) {
                    timeLeft.setText("GO!!!");
                } else {
                    timeLeft.setText(String.valueOf(timercounter));
                }
            }
        };
        // The Handler is bound to the calling thread's looper. The timer callbacks already run on
        // the main thread, so posting only defers the text update to the next message.
        Handler handler = new Handler();
        handler.post(runnable);
    }


    public void workout() {
        timer();

        // Set once per screen; taps only register while timer2's ticks keep the button enabled.
        start.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                pushupcounter = pushupcounter + 1;
                score.setText(String.valueOf(pushupcounter));

            }
        });
    }

    public void timer2() {
        // Runs 20200 ms with 1000 ms ticks; each tick shows the decremented counter and re-enables
        // the button.
        countDownTimer = new CountDownTimer(20200, 1000) {
            @Override
            public void onTick(long l) {
                timercounter2 = timercounter2 - 1;
                updateGUI2();
                start.setEnabled(true);

            }

            @Override
            public void onFinish() {
                start.setEnabled(false);

                // The score travels as "pushupcounter", the key ResultPage2 reads.
                Intent win = new Intent(getApplicationContext(), ResultPage2.class);
                win.putExtra("pushupcounter", pushupcounter);

                SharedPreferences settings = getSharedPreferences("stats", MODE_PRIVATE);
                SharedPreferences.Editor editor = settings.edit();
                // Adds this round's taps to the total read in onCreate, so a total saved by
                // another screen in between would be overwritten.
                editor.putInt("pushups", pushups + pushupcounter);
                editor.putInt("challengesFinished", finished + 1);
                editor.apply();

                startActivity(win);
                // finish() removes the ended round, so Back from the results does not return to
                // it.
                finish();

            }

        };
        countDownTimer.start();
    }

    public void updateGUI2() {
        Runnable runnable2 = new Runnable() {
            @Override
            public void run() {
                timeLeft.setText(String.valueOf(timercounter2));
            }
        };
        Handler handler2 = new Handler();
        handler2.post(runnable2);
    }

}
