package com.garleno.marcin.push_app;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

/**
 * Static screen that ArmsAndAbs, MoreRepsLongerBreaks and StrengthBuilder end on. It only shows
 * the activity_workout_finished layout.
 */
public class WorkoutFinished extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_workout_finished);
    }
}
