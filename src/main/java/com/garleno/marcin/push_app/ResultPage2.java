/*
 * Shows the score from the launching intent against the best score stored under "HIGH_SCORE2" in
 * the "stats" preferences, and saves the score when it beats that best. Its buttons open
 * MainActivity or Challanges.
 */
package com.garleno.marcin.push_app;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

public class ResultPage2 extends AppCompatActivity {

    private Button tryAgain;
    private Button mainMenu;
    private TextView score, record;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reuses the layout and view ids of the record screen for reps.
        setContentView(R.layout.activity_record_page1);

        tryAgain = findViewById(R.id.btnAgain);
        mainMenu = findViewById(R.id.btnMainMenu);
        score = findViewById(R.id.tvScore);
        record = findViewById(R.id.tvRecord);


        //Getting back to START level activity
        tryAgain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent back = new Intent (ResultPage2.this, MainActivity.class);
                startActivity(back);
            }
        });

        //Getting back to challenges menu
        mainMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent back2 = new Intent (ResultPage2.this, Challanges.class);
                startActivity(back2);
            }
        });

        //Displaying score
        Intent intent = getIntent();
        // Seconds30 puts this extra when its timed round ends; if the extra is missing, the score
        // falls back to 1.
        int pushupcounter = intent.getIntExtra("pushupcounter", 1);
        score.setText(("Your score: " + String.valueOf(pushupcounter)));

        //Getting and displaying high score
        SharedPreferences settings = getSharedPreferences("stats", MODE_PRIVATE);
        // This challenge's best has its own key, separate from "HIGH_SCORE".
        int highScore = settings.getInt("HIGH_SCORE2", 0);

        // The comparison is strict. Example: stored 20 and score 25 shows and saves 25, while a
        // score of 20 leaves the stored value unwritten.
        if (highScore < pushupcounter) {
            record.setText(("High score: " + String.valueOf(pushupcounter)));

            SharedPreferences.Editor editor = settings.edit();
            editor.putInt("HIGH_SCORE2", pushupcounter);
            editor.commit();
        } else {
            record.setText(("High score: " + String.valueOf(highScore)));
        }
    }
}
