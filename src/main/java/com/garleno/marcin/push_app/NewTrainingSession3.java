/*
 * Shows the workout summary with two buttons that record which one was pressed in pressedButton
 * and then show an interstitial ad if one has loaded. When the ad closes, or at once when none is
 * loaded, pressedButton 1 (tryAgain) opens MainActivity and any other value (mainMenu sets 2)
 * opens NewTrainingSession, and this screen finishes.
 */
package com.garleno.marcin.push_app;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class NewTrainingSession3 extends AppCompatActivity {
    private Button tryAgain, mainMenu;
    private InterstitialAd interstitialAd;
    int pressedButton;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_training_session3);
        tryAgain = findViewById(R.id.btnAgain);
        mainMenu = findViewById(R.id.btnMainMenu);
        // The ad starts loading as soon as the screen is created, so isLoaded in the click
        // handlers is true only if loading has completed by the time a button is pressed.
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId("YOUR_AD_UNIT_ID");
        AdRequest adRequest = new AdRequest.Builder().build();
        interstitialAd.loadAd(adRequest);
        // After the ad is closed, go to the screen picked by the pressed button.
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                if (pressedButton == 1) {
                    Intent workout = new Intent(NewTrainingSession3.this, MainActivity.class);
                    startActivity(workout);
                    finish();
                } else {
                    Intent workout = new Intent(NewTrainingSession3.this, NewTrainingSession.class);
                    startActivity(workout);
                    finish();
                }
            }
        });
        tryAgain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Set before show(), since onAdClosed reads it to pick the destination.
                pressedButton = 1;
                if(interstitialAd.isLoaded()){
                    interstitialAd.show();
                }else{
                    Intent workout = new Intent(NewTrainingSession3.this, MainActivity.class);
                    startActivity(workout);
                    finish();
                }
            }
        });
        mainMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 2 takes the else branch of onAdClosed, the same screen the no-ad path below
                // opens.
                pressedButton = 2;
                if(interstitialAd.isLoaded()){
                    interstitialAd.show();
                }else {
                    Intent workout = new Intent(NewTrainingSession3.this, NewTrainingSession.class);
                    startActivity(workout);
                    finish();
                }
            }
        });
    }
}
