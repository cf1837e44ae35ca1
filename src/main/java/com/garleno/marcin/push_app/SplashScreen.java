/*
 * Shows a full-screen splash with one of six motivational quotes chosen at random. Meanwhile a
 * background thread waits and then opens MainActivity. The thread starts in onCreate, before the
 * quote is set. Because the thread only sleeps at first, the text is in place well before it acts.
 */
package com.garleno.marcin.push_app;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import java.util.Random;

public class SplashScreen extends AppCompatActivity {

    private TextView quote;
    Random rand = new Random();
    /**
     * Picked once, when the activity object is constructed. nextInt(6) yields 0 to 5, one value
     * per case of the quote switch, so every draw has a quote.
     */
    int n = rand.nextInt(6);
    private LogoLauncher logoLauncher;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // requestWindowFeature has to come before setContentView, which Android enforces by
        // throwing; the FLAG_FULLSCREEN flags hide the status bar.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.activity_splash_screen);

        logoLauncher = new LogoLauncher();
        logoLauncher.start();

        //Displaying random quotation which gives some motivation to exercise
        quote = findViewById(R.id.tvQuote);

        // Each quote ends with three line breaks, which pad the text below it inside the TextView.
        switch(n) {
            case 0:
                quote.setText("“The difference between the impossible and the possible lies in a person’s determination.”" +
                        "\n" + "– Tommy Lasorda" + "\n\n\n");
                break;

            case 1:
                quote.setText("“Don't let your dreams be dreams”" + "\n" + "– Shia Labeouf" + "\n\n\n");
                break;

            case 2:
                quote.setText("“Set your goals high, and don’t stop till you get there.”" + "\n" + "– Bo Jackson" + "\n\n\n");
                break;

            case 3:
                quote.setText("“Persistence can change failure into extraordinary achievement.”" + "\n" + "– Matt Biondi" + "\n\n\n");
                break;

            case 4:
                quote.setText("“Get big or die tryin'”" + "\n" + "– Jordan Smith" + "\n\n\n");
                break;

            case 5:
                quote.setText("“Age is no barrier. It’s a limitation you put on your mind.”" + "\n" + "– Jackie Joyner-Kersee" + "\n\n\n");
                break;
        }


    }

    /** Leaving the splash interrupts its wait, so that MainActivity doesn't open after all. */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        logoLauncher.interrupt();
    }

    /**
     * Waits 2.8 s off the UI thread, then opens MainActivity. An interrupt ends the wait without
     * launching.
     */
    private class LogoLauncher extends Thread {
        public void run() {
            try {
                sleep(2800);
            } catch (InterruptedException e) {
                // The trace is printed before returning, so an early exit from the splash leaves a
                // log entry.
                e.printStackTrace();
                return;
            }
            // SplashScreen.this reaches the enclosing activity from the inner thread. finish()
            // drops the splash so Back from MainActivity does not land on it.
            Intent intent = new Intent(SplashScreen.this, MainActivity.class);
            startActivity(intent);
            SplashScreen.this.finish();
        }
    }

}
