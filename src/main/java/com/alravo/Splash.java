/*
 * Shows a splash screen whose arc bar grows on timer ticks, then moves on to the main activity.
 * The timer is kept in a field so onDestroy can cancel it.
 */
package com.alravo;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v7.app.AppCompatActivity;

import com.shinelw.library.ColorArcProgressBar;

/**
 * Fills an arc for 2400 ms, then opens MainActivity. Splash itself is not finished; if it is
 * destroyed first, the timer is cancelled and nothing opens.
 */
public class Splash extends AppCompatActivity {
    private int pStatus = 0;
    private CountDownTimer timer;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        final ColorArcProgressBar cl_bar = findViewById(R.id.bar1);
        timer = new CountDownTimer(2400,500) {
            @Override
            public void onTick(long millisUntilFinished) {

                // Each tick adds 25 (25, 50, 75, 100, ...), so how full the arc gets depends on
                // how many 500 ms ticks fit in the 2400 ms run.
                pStatus= pStatus +25;
                cl_bar.setCurrentValues(pStatus);
            }
            @Override
            public void onFinish() {
                Intent intent = new Intent(getApplicationContext(),MainActivity.class);
                startActivity(intent);
            }
        }.start();
    }
    @Override
    protected void onDestroy() {
        timer.cancel();
        super.onDestroy();
    }
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // finishAffinity also finishes any same-affinity activities below this one, so back from
        // the splash does not reveal an earlier screen.
        finishAffinity();

    }

}
