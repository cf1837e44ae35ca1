/*
 * Shows the challenge menu with a banner ad. onCreate initializes the Mobile Ads SDK, loads an ad
 * into the adView banner, and gives each of the three buttons a listener that opens one challenge
 * screen: BreakYaArms, HoldDownOrDieTryin or Seconds30.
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

public class Challanges extends AppCompatActivity {

    private Button breakYaArms,holdDownOrDieTryin,seconds30;

    private AdView mAdView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_challanges);

        breakYaArms = findViewById(R.id.btnCh1);
        holdDownOrDieTryin = findViewById(R.id.btnCh2);
        seconds30 = findViewById(R.id.btnCh3);

        MobileAds.initialize(this, "YOUR_ADMOB_APP_ID");

        mAdView = findViewById(R.id.adView);
        // A default request with no targeting; loading runs asynchronously, and the banner stays
        // empty until an ad arrives.
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);




        // None of these listeners finish this activity, so pressing back from a challenge screen
        // returns to this menu.
        breakYaArms.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(Challanges.this,BreakYaArms.class);
                startActivity(i);
            }
        });
        holdDownOrDieTryin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(Challanges.this,HoldDownOrDieTryin.class);
                startActivity(i);
            }
        });
        seconds30.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(Challanges.this,Seconds30.class);
                startActivity(i);
            }
        });

    }
}
