/*
 * Shows a short lead-in for one exercise before it is timed. It reads the exercise id from the
 * intent and loads the item, note text and animation frames on a background task. It then runs a
 * one-second tick that cycles the frames, speaks the name and note, and counts down from 6. At
 * zero it replaces the whole task with List_E5_Start for the same id; the back control and back
 * key instead stop the ticks and speech and return to List_E5, showing an interstitial or StartApp
 * ad. A banner is built in code and placed into the re_ads container once it loads.
 */
package com.alravo;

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
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.startapp.android.publish.StartAppAd;

import java.util.ArrayList;
import java.util.Locale;

public class List_E5_Guide extends AppCompatActivity {
    /**
     * Exercise id read by the loader, the ticks and both exits; it keeps cl_1 only when the intent
     * carries no extras at all.
     */
    private String i_sdd = Data_practice.cl_1;
    /**
     * Speech engine for the ticks; its language is set to the device default only in onInit and
     * only when the status is not ERROR.
     */
    TextToSpeech t1;
    TextView tv_title,tv_time,tv_note;
    ImageView i_view;
    ProgressBar br;
    Handler mhandler;
    Pa_Item_prac item;
    /**
     * Animation frames for i_sdd; list_draw_img replaces this list on the background thread, and
     * the final tick clears it.
     */
    ArrayList<Drawable> list_image;
    StartAppAd startAppAd;
    private AdView adView;
    /**
     * Kept so onDestroy can cancel the load and reach the dialog it holds.
     */
    private LoadApplication loadApplication;
    InterstitialAd mInterstitialAd;
    /**
     * Loads the interstitial that backtomain shows if it has arrived; the ad unit id must be set
     * first, which onCreate does just before calling this.
     */
    private void requestNewInterstitial() {
        AdRequest adRequest =
                new AdRequest.Builder().build();
        mInterstitialAd.loadAd(adRequest);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list__e5__guide);
        Bundle b = getIntent().getExtras();

        // With extras present, whatever str_guide_ssd holds replaces the default, and an empty
        // string falls back to leg_1 rather than to cl_1.
        if (b != null) {
            i_sdd = b.getString(Data_practice.str_guide_ssd);
            if("".equals(i_sdd))
                i_sdd = Data_practice.leg_1;
        }
        ImageView i_back = findViewById(R.id.imageView5);
        // imageView5 is the on-screen back control and takes the same path as the back key.
        i_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                backtomain();
            }
        });
        br = findViewById(R.id.progressBar);
        // The bar's maximum is the starting count, 6, so the bar shows the remaining seconds as a
        // share of the full count; field initializers have already run when onCreate does.
        br.setMax(z_progress);
        i_view = findViewById(R.id.imageView6);
        tv_title = findViewById(R.id.textView3);
        tv_time = findViewById(R.id.textView5);
        tv_note = findViewById(R.id.textView4);
        item = new Pa_Item_prac();
        list_image = new ArrayList<>();
        t1=new TextToSpeech(getApplicationContext(), new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int status) {
                if(status != TextToSpeech.ERROR){
                    t1.setLanguage(Locale.getDefault());
                }
            }
        });
        // Created in onCreate on the main thread, so every reposted tick runs on the UI thread and
        // may update views.
        mhandler = new Handler();
        // Started only after the views, item and list exist, because onPostExecute writes tv_title
        // and tv_note and starts the ticks.
        loadApplication = (LoadApplication) new LoadApplication().execute();

        mInterstitialAd = new InterstitialAd(this);

        mInterstitialAd.setAdUnitId(config.ADMOB_INTERSTITIAL_ID);

        // Create ad request.
        requestNewInterstitial();
        // Initialize the StartApp SDK.
        StartAppAd.init(this,config.START_APP_DEV_ID,config.START_APP_ADS_ID);
        startAppAd = new StartAppAd(this);
        adView = new AdView(this);
        adView.setAdSize(AdSize.BANNER);
        adView.setAdUnitId(config.ADMOB_BANNER_ID);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
        // The listener runs on each successful banner load.
        adView.setAdListener(new AdListener(){
            @Override
            public void onAdLoaded() {
                RelativeLayout layout = findViewById(R.id.re_ads);
                if (layout != null) {
                    // Emptying the container first means adView is never added while it already
                    // has a parent there, which would throw on a later load.
                    layout.removeAllViews();
                    layout.addView(adView);
                }
            }
        });

    }
    /**
     * Called from doInBackground, so it runs off the UI thread. It picks a note string for the
     * thirteen abs ids and leaves str_note unchanged for any other id, then loads the frame list
     * for i_sdd.
     */
    private void list_draw_img() {
        if(i_sdd.equals(Data_practice.abs_1)) {
            str_note = getResources().getString(R.string.str_note_jumpping_squats);
        }else
        if(i_sdd.equals(Data_practice.abs_2)) {
            str_note = getResources().getString(R.string.str_note_reverse_crunches);
        }else
        if(i_sdd.equals(Data_practice.abs_3)) {
            str_note = getResources().getString(R.string.str_note_straight_arm_plank);
        }else
        if(i_sdd.equals(Data_practice.abs_4)) {
            str_note = getResources().getString(R.string.str_note_russian_twist);
        }else
        if(i_sdd.equals(Data_practice.abs_5)) {
            str_note = getResources().getString(R.string.str_note_bird_dog);
        }else
        if(i_sdd.equals(Data_practice.abs_6)) {
            str_note = getResources().getString(R.string.str_note_burpess);
        }else
        if(i_sdd.equals(Data_practice.abs_7)) {
            str_note = getResources().getString(R.string.str_note_long_arm_crunches);
        }else
        if(i_sdd.equals(Data_practice.abs_8)) {
            str_note = getResources().getString(R.string.str_note_one_leg_bridge);
        }else
        if(i_sdd.equals(Data_practice.abs_9)) {
            str_note = getResources().getString(R.string.str_note_one_leg_push_ups);
        }else
        if(i_sdd.equals(Data_practice.abs_10)) {
            str_note = getResources().getString(R.string.str_note_cross_arm_crunches);
        }else
        if(i_sdd.equals(Data_practice.abs_11)) {
            str_note = getResources().getString(R.string.str_note_mountain_climber);
        }else
        if(i_sdd.equals(Data_practice.abs_12)) {
            str_note = getResources().getString(R.string.str_note_bridge);
        }else
        if(i_sdd.equals(Data_practice.abs_13)) {
            str_note = getResources().getString(R.string.str_note_bicycle_runches);
        }


        // The tick reads whatever list this returns, so its size decides how frames are cycled.
        list_image = Data_practice.p_get_list_draw(getApplicationContext(), i_sdd);
    }
    /**
     * Ticks run so far: the value 1 triggers the spoken name and note, the value picks the frame,
     * and a nonzero value tells onRestart that the ticks have begun.
     */
    int count_time = 0;
    /**
     * Seconds still to count; it is lowered only while no speech is playing, and 0 ends this
     * screen.
     */
    int z_progress = 6;
    String str_note = "";
    /**
     * One tick either finishes at zero or updates speech, count and frame and then reposts itself
     * after 1000 ms. The repost is the last step, so any exception swallowed by the outer catch
     * ends the loop.
     */
    Runnable mStatusChecker = new Runnable() {
        @Override
        public void run() {
            try {
                if(z_progress == 0) {
                    // Removing queued posts and skipping the repost makes this the last tick.
                    stopRepeatingTask();
                    br.setProgress(0);
                    tv_time.setText(getResources().getString(R.string.str_start));
                    t1.speak(getResources().getString(R.string.str_start), TextToSpeech.QUEUE_FLUSH, null);
                    list_image.clear();

                    Intent intent = new Intent(getApplicationContext(), List_E5_Start.class);
                    // The timed screen receives the same id, so it times the exercise just
                    // introduced.
                    intent.putExtra(Data_practice.str_guide_ssd, i_sdd);
                    // NEW_TASK with CLEAR_TASK discards this activity and the rest of its task, so
                    // back from the timed screen cannot return here.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);
                }else {
                    if(count_time == 1) {
                        // QUEUE_FLUSH cuts off anything still being spoken, such as the first
                        // tick's number, so the name and note play at once.
                        t1.speak(item.getName() + ". "+str_note, TextToSpeech.QUEUE_FLUSH, null);
                    }
                    // The count holds while speech plays. With the engine idle at z_progress 6,
                    // the text and bar show 6, "6" is spoken and the value drops to 5; after six
                    // idle ticks it is 0 and the next tick ends the screen.
                    if (!t1.isSpeaking()) {
                        tv_time.setText(""+z_progress);
                        br.setProgress(z_progress);
                        t1.speak("" + z_progress, TextToSpeech.QUEUE_FLUSH, null);
                        z_progress--;
                    }
                    if (list_image.size() > 1) {
                        int frame_count = list_image.size();
                        // The frame index is count_time modulo the frame count: with 3 frames,
                        // count_time 5 gives 5 % 3 = 2, so frame 2 is shown. Any remainder of 3 or
                        // more maps to frame 3, so at most four frames ever appear.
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
                        }
                    } else {
                        // A single frame is shown on every tick; with an empty list this get(0)
                        // throws and the ticks stop.
                        i_view.setImageDrawable(list_image.get(0));
                    }

                    count_time++;
                    // Reposting this same Runnable is what lets stopRepeatingTask cancel it with
                    // removeCallbacks.
                    mhandler.postDelayed(mStatusChecker, 1000);
                }
            }catch (Exception e){}
        }
    };
    void startRepeatingTask() {
        // Runs the first tick at once on the caller's thread, the UI thread in onPostExecute;
        // later ticks come from mhandler.
        mStatusChecker.run();
    }

    void stopRepeatingTask() {
        // Drops any tick still waiting in mhandler; the final tick, backtomain, onStop and
        // onRestart all call this.
        mhandler.removeCallbacks(mStatusChecker);
    }
    @Override
    protected void onStop() {
        super.onStop();
        // Ticks stop when the screen is hidden; onRestart starts them again.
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
     * Loads the item, and through list_draw_img the note and frames, off the UI thread. A loading
     * dialog stays up from onPreExecute until onPostExecute fills the title and note and starts
     * the ticks.
     */
    private class LoadApplication extends AsyncTask<Void, Void, Void> {

        private ProgressDialog progress = null;

        @Override
        protected Void doInBackground(Void... params) {
            // The trailing 2 is passed unchanged to Data_practice, the same argument that
            // get_str_title1 receives below.
            item = Data_practice.p_getItem_cl(getApplicationContext(),i_sdd,2);
            list_draw_img();
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            // The title is get_str_title1's text, a space, then the item name.
            tv_title.setText(Data_practice.get_str_title1(getApplicationContext(),i_sdd,2) + " " + item.getName());
            tv_note.setText(str_note);
            startRepeatingTask();
            progress.dismiss();
            super.onPostExecute(result);
        }

        @Override
        protected void onPreExecute() {
            // The dialog is stored in the task so that onDestroy can dismiss it if the screen goes
            // away first.
            progress = ProgressDialog.show(List_E5_Guide.this, null, getResources().getString(R.string.str_loading));
            super.onPreExecute();
        }

    }
    /**
     * Leaves for List_E5: it halts the ticks, stops and releases the speech engine, finishes this
     * screen and the same-affinity activities below it, and starts List_E5. It then shows the
     * interstitial if it has loaded, otherwise a StartApp ad.
     */
    private void backtomain(){
        stopRepeatingTask();
        if(t1 != null){
            t1.stop();
            t1.shutdown();
        }
        Intent intent = new Intent(getApplicationContext(), List_E5.class);
        // finishAffinity runs before startActivity, so the new List_E5 is not yet in the task and
        // is not finished with the others.
        finishAffinity();
        startActivity(intent);
        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        }
        else if (startAppAd !=null) {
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
        // startAppAd has no null check here because onCreate assigns it before the activity can
        // resume.
        startAppAd.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Both ad SDKs are told of pause, mirroring onResume.
        if (adView != null) {
            adView.pause();
        }
        startAppAd.onPause();
    }

    /** Called before the activity is destroyed. */
    @Override
    public void onDestroy() {
        // Destroy the AdView.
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
        // The back key takes the same exit as the on-screen back control.
        backtomain();
    }
}
