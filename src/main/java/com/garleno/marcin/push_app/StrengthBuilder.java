/*
 * Drives a five-set push-up workout in which each tap marks one rep and starts a 4 s hold. A 4 s
 * lead-in from timer() enables the button first. After that, every tap runs timer2(), whose
 * onFinish compares the set's rep count with its target. When the target is reached it calls
 * breakx() for a rest of 30, 45 or 60 s, and the rest's end calls workout() again. After the fifth
 * set it adds 19 to the stored push-up total, bumps "workoutsFinished" and opens WorkoutFinished.
 * Every phase stores its timer in countDownTimer, so onDestroy stops the running one.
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

public class StrengthBuilder extends AppCompatActivity {

    private Button start;
    private TextView timeLeft, instruction;
    int timercounter = 4;
    /**
     * Reset to 4 at the end of every hold, so each hold counts 3, 2, 1 again.
     */
    int timercounter2 = 4;
    /**
     * timercounter3 holds the rest seconds shown; breaksnumber is the rest length in seconds that
     * breakx chooses.
     */
    int timercounter3, breaksnumber;
    /**
     * Reps tapped in the current set; zeroed when each rest ends, so the next set's target is
     * compared from 0.
     */
    int repscounter = 0;
    /**
     * Index of the current set, 0 to 4; timer2 advances it once the set's target rep count is
     * reached.
     */
    int setscounter = 0;
    int pushups, finished, started;
    /** The countdown that runs now; onDestroy cancels it once the screen is left. */
    private CountDownTimer countDownTimer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_strength_builder);

        start = findViewById(R.id.btnPushUp);
        instruction = findViewById(R.id.tvInstructionsxxx);
        timeLeft = findViewById(R.id.tvTimeLeftxxx);

        //Saving score to the device
        SharedPreferences settings = getSharedPreferences("stats", MODE_PRIVATE);
        pushups = settings.getInt("pushups", 0);
        started = settings.getInt("workoutsStarted", 0);
        finished = settings.getInt("workoutsFinished", 0);

        SharedPreferences.Editor editor = settings.edit();
        // The start is recorded before the lead-in runs, so leaving early still counts as a
        // started workout.
        editor.putInt("workoutsStarted", started + 1);
        editor.apply();

        instruction.setText("Get ready!");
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

                start.setEnabled(false);
            }

            @Override
            public void onFinish() {
                // The button only comes on after the lead-in, which opens the first set.
                start.setEnabled(true);
                instruction.setText("Go down!");
                timeLeft.setText("0");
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
        Handler handler = new Handler();
        handler.post(runnable);
    }

    public void workout() {

        // Only the first call runs the lead-in. After a rest, setscounter is above 0, so workout()
        // goes straight to taps.
        if (setscounter == 0) {
            timer();
        }


        // Each workout() call replaces the previous listener, so a single listener is active at a
        // time.
        start.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Starts a new hold. Its ticks keep the button disabled, so the next rep can only
                // be tapped after the hold finishes.
                timer2();

                instruction.setText("Go up and down");

                repscounter = repscounter + 1;
            }
        });
    }

    public void timer2() {
        countDownTimer = new CountDownTimer(4000, 1000) {
            @Override
            public void onTick(long l) {
                timercounter2 = timercounter2 - 1;
                updateGUI2();
                start.setEnabled(false);
            }

            @Override
            public void onFinish() {
                start.setEnabled(true);
                timercounter2 = 4;

                instruction.setText("Go up and down");
                timeLeft.setText("0");

                // Target reps per set are 2, 3, 4, 5 and 5, 19 in all. Example: in set 0, the
                // second hold's finish calls breakx() while setscounter is still 0, so the rest is
                // 30 s, and the set then moves to 1.
                if (setscounter == 0 & repscounter == 2) {
                    breakx();
                    setscounter = setscounter + 1;
                } else if (setscounter == 1 & repscounter == 3) {
                    breakx();
                    setscounter = setscounter + 1;
                } else if (setscounter == 2 & repscounter == 4) {
                    breakx();
                    setscounter = setscounter + 1;
                } else if (setscounter == 3 & repscounter == 5) {
                    breakx();
                    setscounter = setscounter + 1;
                } else if (setscounter == 4 & repscounter == 5) {

                    Intent intent = new Intent(StrengthBuilder.this, WorkoutFinished.class);

                    SharedPreferences settings = getSharedPreferences("stats", MODE_PRIVATE);
                    SharedPreferences.Editor editor = settings.edit();
                    // Adds the fixed sum of the set targets, 19, since repscounter is zeroed at
                    // every rest.
                    editor.putInt("pushups", pushups + 19);
                    editor.putInt("workoutsFinished", finished + 1);
                    editor.apply();

                    startActivity(intent);
                    finish();

                    setscounter = setscounter + 1;
                }

            }
        };
        countDownTimer.start();
    }

    public void updateGUI2() {
        Runnable runnable2 = new Runnable() {
            @Override
            public void run() {
                if (timercounter == -1000) {
                    timeLeft.setText("GO!!!");
                } else {
                    timeLeft.setText(String.valueOf(timercounter2));
                }
                // Every tick rewrites the instruction, so "Hold down!" stays up through the hold
                // until onFinish sets it back.
                instruction.setText("Hold down!");

            }
        };
        Handler handler2 = new Handler();
        handler2.post(runnable2);
    }

    public void breakx() {

        if (setscounter == 5) {
            Intent intent = new Intent(this, NewTrainingSession3.class);
            startActivity(intent);
            finish();
        }

        // The rest length follows the set just completed, because timer2 increments setscounter
        // only after breakx returns: 30 s after set 0, 45 s after set 1, 60 s after sets 2 and 3.
        if (setscounter == 0) {
            breaksnumber = 30;
        }
        else if (setscounter == 1) {
            breaksnumber = 45;
        }
        else {
            breaksnumber = 60;
        }

        // updateGUI3 only posts the display, and onTick then decrements, so the post shows the
        // value one lower. With a 30 s rest the first display reads 30.
        timercounter3 = breaksnumber + 1;

        instruction.setText("Rest");
        timeLeft.setText("");

        // Multiplying by 1010 stretches each rest slightly, e.g. 30 s becomes 30300 ms, while
        // ticks stay one second apart.
        countDownTimer = new CountDownTimer(breaksnumber * 1010, 1000) {

            @Override
            public void onTick(long millisUntilFinished) {
                start.setEnabled(false);

                updateGUI3();

                timercounter3 = timercounter3 - 1;
            }

            @Override
            public void onFinish() {
                repscounter = 0;
                start.setEnabled(true);
                instruction.setText("Go down");
                timeLeft.setText("0");
                // Resumes taps for the next set; the enabled button and the fresh listener take
                // over from the rest.
                workout();
            }
        };
        countDownTimer.start();

    }

    public void updateGUI3() {
        Runnable runnable3 = new Runnable() {
            @Override
            public void run() {
                if (timercounter == -1000) {
                    timeLeft.setText("GO!!!");
                } else {
                    timeLeft.setText(String.valueOf(timercounter3));
                }
                instruction.setText("Rest time!");

            }
        };
        Handler handler3 = new Handler();
        handler3.post(runnable3);
    }
}
