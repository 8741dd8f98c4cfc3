/*
 * Runs a 30-second timed exercise for the id in the intent. The id is looked up as type 6, so the
 * title place and the next exercise come from the saved list when it holds the id, and from the
 * category otherwise. A Handler reposts one Runnable each second; each tick draws the next frame,
 * updates the progress bar and the count, and may speak. At zero it speaks the finish text and
 * opens Guide_Exercises for the next id. onStop removes the ticks and onRestart reposts them,
 * while backtomain removes them and shuts down speech before opening Exer_Your_List.
 */
package com.alravo.YourExercise;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.speech.tts.TextToSpeech;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.alravo.Practice.Data_practice;
import com.alravo.R;

import java.util.ArrayList;
import java.util.Locale;

/**
 * Timed exercise screen of Guide_Exercises. It counts down 30 s with speech and the exercise's
 * frames, then opens Guide_Exercises with the next exercise of the saved list or category.
 */
public class Start_Exercise extends AppCompatActivity {
    /**
     * Used only when the intent carries no extras at all.
     */
    private String i_sdd = Data_practice.cl_1;
    TextToSpeech t1;
    TextView tv_time;
    ImageView i_view;
    ProgressBar br;
    Handler mhandler;
    ArrayList<Drawable> list_image;
    /**
     * Ticks done so far. It picks the frame and marks the second tick for the spoken duration.
     */
    int count_time = 0;
    /**
     * Seconds left. It also sets the progress bar's maximum and counts down to 0.
     */
    int z_progress = 30;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list__e5__start);
        Bundle b = getIntent().getExtras();
        if (b != null) {
            i_sdd = b.getString(Data_practice.str_guide_ssd);
        }
        ImageView i_back = findViewById(R.id.imageView5);
        i_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                backtomain();
            }
        });
        br = findViewById(R.id.progressBar);
        // Set before the countdown starts, so the bar begins full at 30.
        br.setMax(z_progress);
        i_view = findViewById(R.id.imageView6);
        tv_time = findViewById(R.id.textView5);
        TextView tv_title = findViewById(R.id.textView3);
        // The title joins the place with the name, for example "2/2 " plus the name when the id is
        // second in a two-item saved list.
        tv_title.setText(Data_practice.get_str_title1(getApplicationContext(), i_sdd, 6) + " "
                + Data_practice.p_getItem_cl(getApplicationContext(), i_sdd, 6).getName());
        list_image = Data_practice.p_get_list_draw(getApplicationContext(), i_sdd);
        // The engine starts asynchronously. The default locale is set only once it reports
        // success, and is left unset on ERROR.
        t1 = new TextToSpeech(getApplicationContext(), new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int status) {
                if (status != TextToSpeech.ERROR) {
                    t1.setLanguage(Locale.getDefault());
                }
            }
        });
        mhandler = new Handler();
        // The first tick runs at once, so 30 appears without a one-second wait.
        mStatusChecker.run();
    }

    /**
     * One tick per second: 30 down to 1 are shown, the last five spoken; at 0 the next exercise's
     * guide opens.
     */
    Runnable mStatusChecker = new Runnable() {
        @Override
        public void run() {
            // Reached on the 31st tick, after 30 decrements. It returns without reposting, which
            // ends the loop, and the removeCallbacks clears any other pending tick.
            if (z_progress == 0) {
                mhandler.removeCallbacks(mStatusChecker);
                br.setProgress(0);
                tv_time.setText(getResources().getString(R.string.str_finish));
                t1.speak(getResources().getString(R.string.str_finish), TextToSpeech.QUEUE_FLUSH, null);
                Intent intent = new Intent(getApplicationContext(), Guide_Exercises.class);
                // The next id is found with type 6. With "leg_3,cl_5" saved and cl_5 running,
                // Guide_Exercises receives leg_3.
                intent.putExtra(Data_practice.str_guide_ssd, Data_practice.get_next_idd(getApplicationContext(), i_sdd, 6));
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                return;
            }
            // Speaks 5 down to 1. QUEUE_FLUSH cuts off whatever was still being spoken.
            if (z_progress <= 5) {
                t1.speak("" + z_progress, TextToSpeech.QUEUE_FLUSH, null);
            }
            // True only on the second tick, when z_progress is 29, so the spoken duration
            // z_progress + 1 is 30.
            if (count_time == 1) {
                t1.speak(getResources().getString(R.string.str_for_x_s) + " " + (z_progress + 1) + " ", TextToSpeech.QUEUE_FLUSH, null);
            }
            // With the two frames from p_get_list_draw, the picture alternates each second.
            i_view.setImageDrawable(list_image.get(count_time % list_image.size()));
            br.setProgress(z_progress);
            tv_time.setText("" + z_progress);
            z_progress--;
            count_time++;
            mhandler.postDelayed(mStatusChecker, 1000);
        }
    };

    @Override
    protected void onStop() {
        super.onStop();
        // Pauses the countdown while the screen is not visible. z_progress and count_time keep
        // their values.
        mhandler.removeCallbacks(mStatusChecker);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Resumes one second later from the same z_progress and count_time.
        mhandler.postDelayed(mStatusChecker, 1000);
    }

    /**
     * Stops the ticks and speech, then opens Exer_Your_List in place of this task.
     */
    private void backtomain() {
        mhandler.removeCallbacks(mStatusChecker);
        // stop silences any current speech before shutdown releases the engine.
        t1.stop();
        t1.shutdown();
        Intent intent = new Intent(getApplicationContext(), Exer_Your_List.class);
        // Finishes this activity and those below it in the task, then starts Exer_Your_List.
        finishAffinity();
        startActivity(intent);
    }

    @Override
    public void onBackPressed() {
        backtomain();
    }
}
