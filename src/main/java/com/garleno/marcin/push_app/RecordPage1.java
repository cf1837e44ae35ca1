/*
 * Shows the score passed in the launching intent next to the best score stored under "HIGH_SCORE"
 * in the "stats" preferences, and saves the new score when it is higher. Its two buttons open
 * MainActivity or Challanges on top of this screen.
 */
package com.garleno.marcin.push_app;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

public class RecordPage1 extends AppCompatActivity {

    private Button tryAgain;
    private Button mainMenu;
    private TextView score, record;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_record_page1);

        tryAgain = findViewById(R.id.btnAgain);
        mainMenu = findViewById(R.id.btnMainMenu);
        score = findViewById(R.id.tvScore);
        record = findViewById(R.id.tvRecord);


        //Getting back to START level activity
        tryAgain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent back = new Intent (RecordPage1.this, MainActivity.class);
                startActivity(back);
            }
        });

        //Getting back to challenges menu
        mainMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent back2 = new Intent (RecordPage1.this, Challanges.class);
                startActivity(back2);
            }
        });

        //Displaying score
        Intent intent = getIntent();
        // A missing "repscounter" extra counts as 1, so opening this screen without it can still
        // record a high score of 1 over the default 0.
        int pushupcounter = intent.getIntExtra("repscounter", 1);
        score.setText(("Your score: " + String.valueOf(pushupcounter)));

        //Getting and displaying high score
        SharedPreferences settings = getSharedPreferences("stats", MODE_PRIVATE);
        int highScore = settings.getInt("HIGH_SCORE", 0);

        // The comparison is strict, so a tie keeps the stored value and skips the write. Example:
        // stored 12 and score 15 shows and saves 15, while score 12 shows 12.
        if (highScore < pushupcounter) {
            record.setText(("High score: " + String.valueOf(pushupcounter)));

            SharedPreferences.Editor editor = settings.edit();
            editor.putInt("HIGH_SCORE", pushupcounter);
            // commit() writes synchronously on the UI thread, where the workout screens use
            // apply().
            editor.commit();
        } else {
            record.setText(("High score: " + String.valueOf(highScore)));
        }
    }
}
