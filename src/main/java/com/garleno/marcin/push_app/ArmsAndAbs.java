/*
 * Runs a guided plank and push-up workout as a chain of CountDownTimers, each starting the next
 * stage from its onFinish, and records the workout in the "stats" preferences. onCreate counts a
 * started workout and calls workout(). For the first set, workout() runs a get-ready countdown
 * (timer) that hands over to the plank countdown (timer2). The start button then counts push-ups
 * until repsnumber is reached, which starts the rest countdown (breakx). When rest ends,
 * setscounter advances and the plank and workout() run again for the next set. The plank that ends
 * with setscounter at 3 calls result(), which saves the totals and opens WorkoutFinished. Each new
 * countdown overwrites countDownTimer and shares the counters below.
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

public class ArmsAndAbs extends AppCompatActivity {

    private Button start;
    private TextView instructions, numberleft;
    int finished;
    int started;
    /**
     * setscounter picks the reps, plank and rest lengths of the current set, with 0 as the first;
     * timercounter starts at 6 but is decremented before its first display, so the get-ready count
     * shows 5 first.
     */
    int pushups, setscounter = 0,
            timercounter = 6;
    int timercounter2;
    int repsnumber, breaksnumber;
    int timercounter3;
    /**
     * Taps counted in the current set; breakx's onFinish resets it to 0 before the next set's
     * target applies.
     */
    int pushupcounter = 0;
    /** The countdown that runs now; onDestroy cancels it once the screen is left. */
    private CountDownTimer countDownTimer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_arms_and_abs);

        start = findViewById(R.id.btnPlank);

        instructions = findViewById(R.id.tvInstructionsss);

        numberleft = findViewById(R.id.tvTimer);

        // The same "stats" file is read by HistoryAndStats and HistoryAndStats2 to build the
        // points total.
        SharedPreferences savedValues = getSharedPreferences("stats", MODE_PRIVATE);

        pushups = savedValues.getInt("pushups",0);

        started = savedValues.getInt("workoutsStarted",0);

        finished = savedValues.getInt("workoutsFinished",0);

        SharedPreferences.Editor edit2 = savedValues.edit();

        // started+1 is written on entry, so leaving the screen early still counts as a started
        // workout; only result() adds to workoutsFinished.
        edit2.putInt("workoutsStarted",started+1);
        edit2.apply();


        workout();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // onCreate always reaches timer() because setscounter is 0 then, so the field is set;
        // cancelling keeps a pending onFinish from starting the next stage or opening
        // WorkoutFinished after the screen is gone.
        countDownTimer.cancel();
    }
    public void timer(){
        countDownTimer = new CountDownTimer(5200,1000){

            @Override
            public void onTick(long millisUntilFinished) {

                // updateGUI only posts its text change, and that post runs after this onTick
                // returns, so it shows timercounter after the decrement below.
                updateGUI();
                timercounter--;
                start.setEnabled(false);
            }

            @Override
            public void onFinish() {
                start.setEnabled(true);



                instructions.setText("Plank!");

                timer2();

            }
        }.start();

    }
    public void updateGUI(){
        Runnable updater = new Runnable() {
            @Override
            public void run() {

                numberleft.setText(String.valueOf(timercounter));
                instructions.setText("Get ready to plank!");

            }
        };
        // new Handler() binds to the main thread's looper here, so the runnable runs on the UI
        // thread once the current callback has finished.
        new Handler().post(updater);

    }
    public void workout(){
        // Only the first set opens with the get-ready countdown; later sets go straight to the
        // plank from breakx.
        if(setscounter == 0){
            timer();
        }

        // Push-ups per set are 5, 5, 10 and 10; the fixed 20 that result() credits equals 5 + 5 +
        // 10 for the three push-up rounds done before the set-3 plank ends.
        switch (setscounter){
            case 0:
                repsnumber = 5;
                break;
            case 1:
                repsnumber = 5;
                break;
            case 2:
                repsnumber = 10;
                break;
            case 3:
                repsnumber = 10;
                break;
            case 4:
                repsnumber = 0;
                break;
        }
        // Each call replaces the previous listener, so only one counts taps; it reads repsnumber
        // at tap time, which is why workout() can change the target for the next set.
        start.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                pushupcounter++;

                instructions.setText("Push-ups!");
                // Shows the reps left; for example, with repsnumber 5 the second tap shows 3.
                numberleft.setText(String.valueOf((repsnumber-pushupcounter)));
                // Reaching the target disables the button, so no extra taps count before the rest
                // countdown starts.
                if (pushupcounter == repsnumber){
                    start.setEnabled(false);
                    breakx();
                }

            }
        });


    }
    public void timer2(){
       // Plank seconds grow per set: 21, 31, 46 and 61; setscounter 4 calls result() before the
       // countdown is built.
       switch (setscounter){
           case 0:
               timercounter3 = 21;
               break;

           case 1:
               timercounter3 = 31;
               break;
           case 2:
               timercounter3 = 31 + 15;
               break;
           case 3:
               timercounter3 = 31 + 15 + 15;
               break;
           case 4:
               result();
               break;

       }

        // Each counted second gets 1010 ms, so the timer runs slightly past the displayed count;
        // for example, the first plank lasts 21 * 1010 = 21210 ms.
        countDownTimer = new CountDownTimer(timercounter3 * 1010,1000){

            @Override
            public void onTick(long millisUntilFinished) {

                updateGUI2();
                timercounter3--;
                start.setEnabled(false);

            }

            @Override
            public void onFinish() {

                start.setEnabled(true);

                instructions.setText("Push-ups!");
                // Restores the reps-left display for the push-ups that follow; the button stays
                // enabled until the target is reached.
                numberleft.setText(String.valueOf(repsnumber-pushupcounter));

                // The set-3 plank is the last stage, and result() then leaves the screen.
                if (setscounter ==3){
                    result();}


            }
        }.start();



    }
    public void updateGUI2(){
        Runnable updater = new Runnable() {
            @Override
            public void run() {

                numberleft.setText(String.valueOf(timercounter3));
                instructions.setText("Plank!");

            }
        };
        new Handler().post(updater);
    }
    /**
     * Rest is 30 s after set 0, 45 s after set 1 and 60 s after every later set.
     */
    public void breakx(){
        if (setscounter == 0){
            breaksnumber = 30;
        }
        else if (setscounter == 1){
            breaksnumber = 45;
        }
        else{
            breaksnumber = 60;
        }
        // One more than the rest length because it is decremented before its posted display runs;
        // a 30-second rest therefore shows 30 first.
        timercounter2 = breaksnumber +1;


        instructions.setText("Rest!");
        numberleft.setText("");

        // For example, a 30-second rest lasts 30 * 1010 = 30300 ms.
        countDownTimer = new CountDownTimer(breaksnumber * 1010,1000){

            @Override
            public void onTick(long millisUntilFinished) {
                start.setEnabled(false);

                updateGUI3();
                timercounter2--;

            }

            @Override
            public void onFinish() {
                // setscounter is advanced before timer2() and workout() so both pick up the next
                // set's plank length and reps, and pushupcounter is reset so the new target counts
                // from zero.
                repsnumber = 0;
                start.setEnabled(true);

                instructions.setText("Plank!");
                numberleft.setText("0");
                setscounter++;
                pushupcounter = 0;
                timer2();
                workout();

            }
        }.start();

    }
    public void updateGUI3(){
        Runnable updater = new Runnable() {
            @Override
            public void run() {
                numberleft.setText(String.valueOf(timercounter2));
                // "Get Ready!" is set only on the tick that shows 5 and stays until the next stage
                // changes the text.
                if (timercounter2 == 5){
                    instructions.setText("Get Ready!");
                }



            }
        };
        new Handler().post(updater);
    }


    /**
     * Adds a fixed 20 push-ups regardless of the taps counted, then finishes so that back does not
     * return to the workout.
     */
    public void result(){
        Intent i = new Intent(this,WorkoutFinished.class);

        SharedPreferences savedValues = getSharedPreferences("stats", MODE_PRIVATE);

        SharedPreferences.Editor edit2 = savedValues.edit();

        edit2.putInt("pushups",pushups+20);
        edit2.putInt("workoutsFinished",finished+1);
        edit2.apply();


        startActivity(i);
        finish();
    }

}
