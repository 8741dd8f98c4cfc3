/*
 * Shows a short spoken countdown before an exercise chosen by a key from the launching intent,
 * then hands off to Start_Exercise with the same key. onCreate wires the views, the text-to-speech
 * engine and the ads, then starts LoadApplication. Its background step resolves the note text,
 * animation frames and item for the key, and its UI step fills the title and note and fires the
 * first tick. mStatusChecker then re-posts itself about once a second through mhandler, animating
 * frames and counting z_progress down from 6, and opens the next screen at zero. Lifecycle
 * callbacks pause and resume the ticks and ads, and back navigation tears down speech and returns
 * to Exer_Your_List.
 */
package com.alravo.YourExercise;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.speech.tts.TextToSpeech;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alravo.Practice.Data_practice;
import com.alravo.Practice.Pa_Item_prac;
import com.alravo.R;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.startapp.android.publish.StartAppAd;

import java.util.ArrayList;
import java.util.Locale;

public class Guide_Exercises extends AppCompatActivity {
    ImageView i_view;
    TextView tv_title, tv_time, tv_note;
    /**
     * Key naming the exercise; it selects the note, frames, item and title and is passed on
     * unchanged to Start_Exercise. It stays cl_1 when the intent carries no extras.
     */
    private String i_sdd = Data_practice.cl_1;
    Pa_Item_prac item;
    ArrayList<Drawable> list_image;
    private AdView adView ;
    private LoadApplication loadApplication;

    InterstitialAd mInterstitialAd;
    StartAppAd startAppAd;


    /**
     * Loads a fresh interstitial into mInterstitialAd, so the ad unit id must already be set;
     * onCreate calls it only after setAdUnitId. backtomain shows the ad only if this load has
     * finished by then.
     */
    private void requestNewInterstitial() {

        AdRequest adRequest = new AdRequest.Builder().build();
        mInterstitialAd.loadAd(adRequest);

  }













        @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide__exercises);

            Bundle b = getIntent().getExtras();

            if(b!=null){
                i_sdd = b.getString(Data_practice.str_guide_ssd);
                // An extra that is present but empty falls back to leg_1, so the screen still has
                // an exercise to show.
                if ("".equals(i_sdd)) i_sdd = Data_practice.leg_1;
            }
            ImageView i_back = findViewById(R.id.imageView5);
        i_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                backtomain();
            }
        });
        br = findViewById(R.id.progressBar);
        // The max is read from z_progress before any tick has lowered it, so the bar spans 6 down
        // to 0.
        br.setMax(z_progress);
        i_view = findViewById(R.id.imageView6);
        tv_title = findViewById(R.id.textView3);
        tv_time = findViewById(R.id.textView5);
        tv_note = findViewById(R.id.textView4);

        item = new Pa_Item_prac();
        list_image = new ArrayList<Drawable>();

        t1 =new TextToSpeech(getApplicationContext(), new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int status) {
                // The language is set only when initialisation does not report ERROR.
                if(status != TextToSpeech.ERROR) {
                    t1.setLanguage(Locale.getDefault());
                }
            }
        });
        mhandler = new Handler();
        // Loading starts after mhandler exists because onPostExecute begins the ticks that post to
        // it; the task is kept so onDestroy can cancel it.
        loadApplication = (LoadApplication) new LoadApplication().execute();


            mInterstitialAd = new InterstitialAd(this);

// set the ad unit ID
        mInterstitialAd.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
        requestNewInterstitial();
            StartAppAd.init(this, "YOUR_DEVELOPER_ID", "YOUR_APP_ID");
            startAppAd = new StartAppAd(this);

            // The banner is built in code and attached to re_ads only by the listener below, once
            // an ad has loaded.
            adView = new AdView(this);
            adView.setAdSize(AdSize.BANNER);
            adView.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/YYYYYYYYYY");

// The AdView is added to the view hierarchy once the ad is loaded.
            AdRequest adRequest = new AdRequest.Builder().build();

// Start loading the ad in the background.
            adView.loadAd(adRequest);
            adView.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    RelativeLayout layout = findViewById(R.id.re_ads);
                    if(layout != null ) {
                        // Clearing the container first lets a later load re-add the same AdView;
                        // addView would reject a view that already has a parent.
                        layout.removeAllViews();
                        layout.addView(adView); }
                }
            });



    }


    /**
     * Runs on LoadApplication's background thread. It compares i_sdd against each Data_practice
     * key in turn, and the first match picks the note, so an unmatched key leaves str_note empty;
     * abs_12 and leg_12 share the bridge note. It then replaces list_image with the frames for the
     * key, which the ticks read afterwards.
     */
    private void list_draw_img(){
        if(i_sdd.equals(Data_practice.cl_1)) {
            str_note = getResources().getString(R.string.str_note_jumping);
        }else if(i_sdd.equals(Data_practice.cl_2)) {
            str_note = getResources().getString(R.string.str_note_wallsit);
        }else if(i_sdd.equals(Data_practice.cl_3)) {
            str_note = getResources().getString(R.string.str_note_push_ups);
        }else if(i_sdd.equals(Data_practice.cl_4)) {
            str_note = getResources().getString(R.string.str_note_abdiminal_crunches);
        }else if(i_sdd.equals(Data_practice.cl_5)) {
            str_note = getResources().getString(R.string.str_note_step_up_onto_chair);
        }else if(i_sdd.equals(Data_practice.cl_6)) {
            str_note = getResources().getString(R.string.str_note_squats);
        }else if(i_sdd.equals(Data_practice.cl_7)) {
            str_note = getResources().getString(R.string.str_note_tricep_dips);
        }else if(i_sdd.equals(Data_practice.cl_8)) {
            str_note = getResources().getString(R.string.str_note_plank);
        }else if(i_sdd.equals(Data_practice.cl_9)) {
            str_note = getResources().getString(R.string.str_note_high_stepping);
        }else if(i_sdd.equals(Data_practice.cl_10)) {
            str_note = getResources().getString(R.string.str_note_lunges);
        }else if(i_sdd.equals(Data_practice.cl_11)) {
            str_note = getResources().getString(R.string.str_note_push_up_rotation);
        }else if(i_sdd.equals(Data_practice.cl_12)) {
            str_note = getResources().getString(R.string.str_note_side_plank_right);
        }else if(i_sdd.equals(Data_practice.cl_13)) {
            str_note = getResources().getString(R.string.str_note_side_plank_left);

        }else if(i_sdd.equals(Data_practice.butt_1)) {
            str_note = getResources().getString(R.string.str_note_froggy_glute_lifts);
        }else if(i_sdd.equals(Data_practice.butt_2)) {
            str_note = getResources().getString(R.string.str_note_butt_bridge);
        }else if(i_sdd.equals(Data_practice.butt_3)) {
            str_note = getResources().getString(R.string.str_note_donkey_kicks_left);
        }else if(i_sdd.equals(Data_practice.butt_4)) {
            str_note = getResources().getString(R.string.str_note_split_squat_right);
        }else if(i_sdd.equals(Data_practice.butt_5)) {
            str_note = getResources().getString(R.string.str_note_fire_hyfrant_left);
        }else if(i_sdd.equals(Data_practice.butt_6)) {
            str_note = getResources().getString(R.string.str_note_fire_hydrant_right);
        }else if(i_sdd.equals(Data_practice.butt_7)) {
            str_note = getResources().getString(R.string.str_note_pile_squats);
        }else if(i_sdd.equals(Data_practice.butt_8)) {
            str_note = getResources().getString(R.string.str_note_donkey_kicks_right);
        }else if(i_sdd.equals(Data_practice.butt_9)) {
            str_note = getResources().getString(R.string.str_note_sumo_squat_calf_raies);
        }else if(i_sdd.equals(Data_practice.butt_10)) {
            str_note = getResources().getString(R.string.str_note_split_squat_left);

        }else if (i_sdd.equals(Data_practice.abs_1)) {
            str_note = getResources().getString(R.string.str_note_jumpping_squats);
        } else if (i_sdd.equals(Data_practice.abs_2)) {
            str_note = getResources().getString(R.string.str_note_reverse_crunches);
        } else if (i_sdd.equals(Data_practice.abs_3)) {
            str_note = getResources().getString(R.string.str_note_straight_arm_plank);
        } else if (i_sdd.equals(Data_practice.abs_4)) {
            str_note = getResources().getString(R.string.str_note_russian_twist);
        } else if (i_sdd.equals(Data_practice.abs_5)) {
            str_note = getResources().getString(R.string.str_note_bird_dog);
        } else if (i_sdd.equals(Data_practice.abs_6)) {
            str_note = getResources().getString(R.string.str_note_burpess);
        } else if (i_sdd.equals(Data_practice.abs_7)) {
            str_note = getResources().getString(R.string.str_note_long_arm_crunches);
        } else if (i_sdd.equals(Data_practice.abs_8)) {
            str_note = getResources().getString(R.string.str_note_one_leg_bridge);
        } else if (i_sdd.equals(Data_practice.abs_9)) {
            str_note = getResources().getString(R.string.str_note_one_leg_push_ups);
        } else if (i_sdd.equals(Data_practice.abs_10)) {
            str_note = getResources().getString(R.string.str_note_cross_arm_crunches);
        } else if (i_sdd.equals(Data_practice.abs_11)) {
            str_note = getResources().getString(R.string.str_note_mountain_climber);
        } else if (i_sdd.equals(Data_practice.abs_12)) {
            str_note = getResources().getString(R.string.str_note_bridge);
        } else if (i_sdd.equals(Data_practice.abs_13)) {
            str_note = getResources().getString(R.string.str_note_bicycle_runches);
        } else if (i_sdd.equals(Data_practice.leg_1)) {
        str_note = getResources().getString(R.string.str_note_calf_raise);
    } else if (i_sdd.equals(Data_practice.leg_2)) {
        str_note = getResources().getString(R.string.str_note_curtsy_lunges);
    } else if (i_sdd.equals(Data_practice.leg_3)) {
        str_note = getResources().getString(R.string.str_note_single_left_calf_raises);
    } else if (i_sdd.equals(Data_practice.leg_4)) {
        str_note = getResources().getString(R.string.str_note_side_lunges);
    } else if (i_sdd.equals(Data_practice.leg_5)) {
        str_note = getResources().getString(R.string.str_note_left_lunge_knee_hops);
    } else if (i_sdd.equals(Data_practice.leg_6)) {
        str_note = getResources().getString(R.string.str_note_single_right_calf_raises);
    } else if (i_sdd.equals(Data_practice.leg_7)) {
        str_note = getResources().getString(R.string.str_note_bottom_leg_lift_left);
    } else if (i_sdd.equals(Data_practice.leg_8)) {
        str_note = getResources().getString(R.string.str_note_bottom_leg_lift_right);
    } else if (i_sdd.equals(Data_practice.leg_9)) {
        str_note = getResources().getString(R.string.str_note_right_lunge_knee_hops);
    } else if (i_sdd.equals(Data_practice.leg_10)) {
        str_note = getResources().getString(R.string.str_note_side_leg_circle_left);
    } else if (i_sdd.equals(Data_practice.leg_11)) {
        str_note = getResources().getString(R.string.str_note_side_leg_circle_right);
    } else if (i_sdd.equals(Data_practice.leg_12)) {
        str_note = getResources().getString(R.string.str_note_bridge);
    }
        list_image = Data_practice.p_get_list_draw(getApplicationContext(),i_sdd);


    }
    Handler mhandler;
    ProgressBar br;
    /**
     * Ticks done so far; it picks the animation frame, and tick 1 is the one that announces the
     * name and note. onRestart treats a non-zero value as meaning the ticks have started.
     */
    int count_time = 0;
    /**
     * Seconds left; it doubles as the progress bar maximum and is lowered only on ticks where
     * speech is idle.
     */
    int z_progress = 6;
    String str_note = "";
    /**
     * One tick, run first directly from onPostExecute and then every 1000 ms by re-posting itself.
     * Any exception is swallowed, and because the re-post sits inside the try, a tick that throws
     * ends the loop.
     */
    Runnable mStatusChecker = new Runnable() {
        @Override
        public void run() {
            try {
                // At zero no re-post happens, the frames are dropped and Start_Exercise opens with
                // the same key. NEW_TASK with CLEAR_TASK makes it the root of a fresh task, so
                // back cannot return to this countdown.
                if (z_progress == 0) {
                    stopRepeatingTask();
                    br.setProgress(0);
                    tv_time.setText(getResources().getString(R.string.str_start));
                    t1.speak(getResources().getString(R.string.str_start), TextToSpeech.QUEUE_FLUSH, null);
                    list_image.clear();
                    Intent intent = new Intent(getApplicationContext(), Start_Exercise.class);
                    intent.putExtra(Data_practice.str_guide_ssd,i_sdd);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);


                } else {
                    // Tick 1 flushes the speech queue to read the name and note, cutting off the
                    // first number. The countdown then stalls on every tick where isSpeaking is
                    // true, so the announcement holds it. Example: tick 0 speaks 6 and leaves
                    // z_progress at 5, and 5 is spoken only once the note has finished.
                    if(count_time==1)  t1.speak(item.getName()+". "+str_note, TextToSpeech.QUEUE_FLUSH, null);
                    if (!t1.isSpeaking()) {
                        tv_time.setText(z_progress + "");
                        br.setProgress(z_progress);
                        t1.speak(z_progress + "", TextToSpeech.QUEUE_FLUSH, null);

                        z_progress -= 1;
                    }
                    // Frames cycle by count_time modulo the frame count, and every remainder of 3
                    // or more shows frame 3. Example: with 4 frames, tick 5 gives 5 % 4 = 1 and
                    // shows frame 1; with 2 frames the remainders alternate 0 and 1.
                    if (list_image.size() > 1) {
                        int frame_count = list_image.size();
                        if (count_time % frame_count == 0) {
                            i_view.setImageDrawable(list_image.get(0));
                        } else if (count_time % frame_count == 1) {
                            i_view.setImageDrawable(list_image.get(1));

                        } else if (count_time % frame_count == 2) {
                            try {
                                i_view.setImageDrawable(list_image.get(2));
                            } catch (Exception e) {
                            }
                        } else {
                            try {
                                i_view.setImageDrawable(list_image.get(3));
                            } catch (Exception e) {
                            }
                        }} else {
                            // A single frame is shown on every tick; with an empty list get(0)
                            // throws and the outer catch ends the loop.
                            i_view.setImageDrawable(list_image.get(0));
                    }

                    count_time++;
                    mhandler.postDelayed(mStatusChecker, 1000);
                }
            }catch (Exception e){

            }

        }
    };

    TextToSpeech t1;
    /**
     * Runs the first tick synchronously on the caller's thread, here the UI thread inside
     * onPostExecute; later ticks come from mhandler.
     */
    void startRepeatingTask() {
        mStatusChecker.run();
    }

    /**
     * Removes only ticks still waiting in mhandler's queue.
     */
    void stopRepeatingTask() {
        mhandler.removeCallbacks(mStatusChecker);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // The countdown halts while the screen is hidden; onRestart starts it again.
        stopRepeatingTask();
    }
    @Override
    protected void onRestart() {
        super.onRestart();
        // Picks up the ticks that onStop halted, once the load has started them.
        stopRepeatingTask();
        if (count_time > 0) mhandler.postDelayed(mStatusChecker, 1000);
    }

    /**
     * Ends the ticks and speech before leaving, so no tick can reach t1 after shutdown.
     * finishAffinity closes this task's activities, then the list screen opens and an ad is shown
     * over it. The interstitial is used when it has loaded; otherwise the second network's ad is
     * requested and shown.
     */
    private void backtomain(){
        stopRepeatingTask();
        if(t1 !=null){
            t1.stop();
            t1.shutdown();
        }
        Intent intent = new Intent(getApplicationContext(), Exer_Your_List.class);

        finishAffinity();
        startActivity(intent);

        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        } else if(startAppAd!=null) {
            startAppAd.loadAd();
            startAppAd.showAd();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (adView != null) {
            adView.resume();
        }
        // startAppAd is created in onCreate, which always runs before the first onResume, so it is
        // set here.
        startAppAd.onResume();

    }

    @Override
    public void onPause() {
        super.onPause();
        if (adView != null) {
            adView.pause();
        }
        startAppAd.onPause();

    }

    /** Called before the activity is destroyed. */
    @Override
    public void onDestroy() {
        if (adView != null) {
            adView.destroy();
        }
        // A load that is still running must neither wire a gone screen nor leave its dialog up.
        loadApplication.cancel(false);
        loadApplication.progress.dismiss();
        super.onDestroy();
    }
    @Override
    public void onBackPressed() {

        backtomain();

    }

    /**
     * Follows AsyncTask's fixed order. onPreExecute shows the blocking loading dialog on the UI
     * thread. doInBackground fills str_note, list_image and item off that thread. onPostExecute
     * reads those fields back on the UI thread.
     */
    private class LoadApplication extends AsyncTask<Void, Void, Void> {
        private ProgressDialog progress = null;
        protected Void doInBackground(Void... args) {
            list_draw_img();
            // item must be set before onPostExecute reads its name for the title and for the
            // announcement on tick 1.
            item = Data_practice.p_getItem_cl(getApplicationContext(),i_sdd,6);

            return null;
        }



        protected void onPostExecute(Void result) {
            tv_title.setText(Data_practice.get_str_title1(getApplicationContext(),i_sdd,6) + " " + item.getName());

            tv_note.setText(str_note);
            // The first tick runs synchronously here, so the title, the note and the fields filled
            // in the background are already in place when it reads them.
            startRepeatingTask();
            progress.dismiss();
            super.onPostExecute(result);
        }
        @Override
        protected void onPreExecute() {
            progress = ProgressDialog.show(Guide_Exercises.this, null, getResources().getString(R.string.str_loading));
            super.onPreExecute();
        }
    }

}
