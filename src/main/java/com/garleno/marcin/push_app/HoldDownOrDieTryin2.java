/*
 * Shows the end screen of the hold challenge with two buttons: tryAgain opens MainActivity and
 * mainMenu opens NewTrainingSession. Neither handler calls finish(), so this screen stays on the
 * back stack beneath the screen it opens.
 */
package com.garleno.marcin.push_app;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;

public class HoldDownOrDieTryin2 extends AppCompatActivity {
    private Button tryAgain, mainMenu;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reuses the layout of the custom workout's summary screen, with the same two button ids.
        setContentView(R.layout.activity_new_training_session3);
        tryAgain = findViewById(R.id.btnAgain);
        mainMenu = findViewById(R.id.btnMainMenu);
        tryAgain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent workout = new Intent(HoldDownOrDieTryin2.this, MainActivity.class);
                startActivity(workout);
            }
        });
        mainMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent workout = new Intent(HoldDownOrDieTryin2.this, NewTrainingSession.class);
                startActivity(workout);
            }
        });
    }
}
