/*
 * Menu screen that loads a banner ad and sends each of its three buttons to a workout activity:
 * ArmsAndAbs, MoreRepsLongerBreaks or StrengthBuilder.
 */
package com.garleno.marcin.push_app;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

public class WorkoutsX extends AppCompatActivity {

    private Button absAndArmsKiller;
    private Button moreRepsLongerBreaks;
    private Button strengthBuilder;

    private AdView mAdView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_workouts_x);

        // Mobile Ads is initialized with the app id before the banner sends its first request.
        MobileAds.initialize(this,
                "ca-app-pub-XXXXXXXXXXXXXXXX~XXXXXXXXXX");
        mAdView = findViewById(R.id.adView2);
        // A default request with no targeting; loadAd fetches in the background, and the buttons
        // below are wired whether or not an ad arrives.
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        absAndArmsKiller = findViewById(R.id.btnWorkout1);
        moreRepsLongerBreaks = findViewById(R.id.btnWorkout2);
        strengthBuilder = findViewById(R.id.btnWorkout3);


        // Each click starts the workout on top of this menu without finishing it, so Back returns
        // here.
        absAndArmsKiller.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(WorkoutsX.this, ArmsAndAbs.class);
                startActivity(intent);
            }
        });

        moreRepsLongerBreaks.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(WorkoutsX.this, MoreRepsLongerBreaks.class);
                startActivity(intent);
            }
        });

        strengthBuilder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(WorkoutsX.this, StrengthBuilder.class);
                startActivity(intent);
            }
        });
    }
}
