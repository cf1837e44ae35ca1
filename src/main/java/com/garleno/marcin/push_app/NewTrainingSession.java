/*
 * Collects sets, reps and break seconds for a custom workout and, when all three are in range,
 * saves reps and sets under "repsx" and "setsx" in the "stats" preferences and opens
 * NewTrainingSession2 with the three values as extras. Each out-of-range field gets its own toast
 * and is cleared so the user can retype it, and nothing else happens on that press.
 */
package com.garleno.marcin.push_app;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

public class NewTrainingSession extends AppCompatActivity {
    private EditText sets, reps, breaks;
    private Button start;
    int breaksnumber;
    boolean aBoolean = true;
    public int setsnumber, repsnumber, checked;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_training_session);
        sets = findViewById(R.id.etSets);
        reps = findViewById(R.id.etReps);
        start = findViewById(R.id.btnStart);
        breaks = findViewById(R.id.etBreakes);
        startTraining();
    }
    public void startTraining(){
        start.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // An empty field is filled with "1000", which is above every allowed maximum, so
                // it fails the checks below, gets its toast and is cleared again; for example an
                // empty sets field parses to 1000, and 1000 > 10.
                if (sets.getText().toString().trim().length() == 0) {
                    sets.setText("1000");
                }
                if (reps.getText().toString().trim().length() == 0) {
                    reps.setText("1000");
                }
                if (breaks.getText().toString().trim().length() == 0) {
                    breaks.setText("1000");
                }
                // The layout lets each field take four digits at most, so each parses as an int.
                setsnumber = Integer.parseInt(sets.getText().toString());
                repsnumber = Integer.parseInt(reps.getText().toString());
                breaksnumber = Integer.parseInt(breaks.getText().toString());

                // Allowed ranges: 1 to 10 sets, 1 to 100 reps and 1 to 500 seconds of break.
                if (setsnumber > 10 || setsnumber < 1) {
                    Toast.makeText(getApplicationContext(), "Sets amount can't be bigger than 10 and smaller than 1, try again!", Toast.LENGTH_SHORT).show();
                    sets.setText("");
                }
                if (repsnumber > 100 || repsnumber < 1) {
                    Toast.makeText(getApplicationContext(), "Reps amount can't be bigger than 100 and smaller than 1, try again!", Toast.LENGTH_SHORT).show();
                    reps.setText("");
                }
                if (breaksnumber > 500 || breaksnumber <= 0) {
                    Toast.makeText(getApplicationContext(), "Breaks can't be longer than 500 seconds or shorter than 0 seconds!", Toast.LENGTH_SHORT).show();
                    breaks.setText("");
                }
                // Only continue when all values are within the allowed ranges.
                if ((repsnumber < 101) & (repsnumber >= 1) & (setsnumber >= 1) & (setsnumber < 11) & (breaksnumber <= 500) & (breaksnumber > 0)) {
                    SharedPreferences stats = getSharedPreferences("stats", MODE_PRIVATE);
                    SharedPreferences.Editor editor = stats.edit();
                    editor.putInt("repsx", repsnumber);
                    editor.putInt("setsx", setsnumber);
                    editor.apply();
                    Intent workout = new Intent(NewTrainingSession.this, NewTrainingSession2.class);
                    // NewTrainingSession2 reads these extras under the same keys "reps", "sets"
                    // and "breaks".
                    workout.putExtra("reps", repsnumber);
                    workout.putExtra("sets", setsnumber);
                    workout.putExtra("breaks", breaksnumber);
                    startActivity(workout);
                }
            }
        });
    }
}
