/*
 * Runs a max push-up challenge: after a short countdown, each tap of the start button counts a
 * rep, and the finish button saves the result and moves on. onCreate counts a started challenge in
 * the "stats" preferences and calls workout(), which starts the countdown and attaches both
 * listeners. Finishing adds the reps to the stored push-up total, counts a finished challenge and
 * opens RecordPage1 with the count in the "repscounter" extra.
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

public class BreakYaArms extends AppCompatActivity {

    private Button start,finish;
    private TextView numberLeft;
    int pushups,finished,started;
    /**
     * timercounter is decremented before its first display, so the countdown starts by showing 3
     * and ends with "Go!".
     */
    int timercounter = 4, repscounter = 0;
    /** The countdown that runs now; onDestroy cancels it once the screen is left. */
    private CountDownTimer countDownTimer;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_break_ya_arms);

        start = findViewById(R.id.btnStart);
        finish = findViewById(R.id.btnFinish);
        numberLeft = findViewById(R.id.tvNumberLeft);


        SharedPreferences savedValues = getSharedPreferences("stats", MODE_PRIVATE);

        pushups = savedValues.getInt("pushups",0);

        started = savedValues.getInt("challengesStarted",0);

        finished = savedValues.getInt("challengesFinished",0);

        SharedPreferences.Editor edit2 = savedValues.edit();

        // Written on entry, so leaving without finishing still counts as a started challenge.
        edit2.putInt("challengesStarted",started+1);
        edit2.apply();



        workout();


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // workout() runs from onCreate and always starts timer(), so the field is set; cancelling
        // keeps onFinish from touching the views after the screen is gone.
        countDownTimer.cancel();
    }

    public void timer(){
        countDownTimer = new CountDownTimer(3200,1000){

            @Override
            public void onTick(long millisUntilFinished) {


                timercounter--;
                updateGUI();
                start.setEnabled(false);

            }

            @Override
            public void onFinish() {
                // start is disabled on each tick and enabled only here, so reps count only after
                // the countdown.
                start.setEnabled(true);

                numberLeft.setText("Go!");
            }
        }.start();

    }
    public void updateGUI(){
        Runnable updater = new Runnable() {
            @Override
            public void run() {
                numberLeft.setText(String.valueOf(timercounter));



            }
        };
        new Handler().post(updater);

    }
    public void workout(){
        timer();

        start.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                repscounter++;
                // Replaces the countdown text with the running rep count.
                numberLeft.setText(""+repscounter);

            }
        });
        finish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent i = new Intent(getApplicationContext(), RecordPage1.class);
                i.putExtra("repscounter",repscounter);

                SharedPreferences savedValues = getSharedPreferences("stats", MODE_PRIVATE);

                SharedPreferences.Editor edit2 = savedValues.edit();

                // Adds the reps to the total read in onCreate; finishing with zero taps still
                // counts as a finished challenge.
                edit2.putInt("pushups",pushups+repscounter);
                edit2.putInt("challengesFinished",finished+1);
                edit2.apply();

                startActivity(i);
                // finish() removes this screen, so back from RecordPage1 does not return to a
                // finished challenge.
                finish();


            }
        });



    }

}
