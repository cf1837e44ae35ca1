/*
 * Shows the static info layout; onCreate does nothing beyond inflating it.
 */
package com.garleno.marcin.push_app;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

public class Info extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_info);
    }
}
