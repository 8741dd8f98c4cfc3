/*
 * Times one exercise for 30 seconds. It reads the exercise id, loads the frames in onCreate and
 * the item on a background task, then ticks once a second: it alternates two frames, shows and
 * speaks the time left, and counts down to zero. At zero it asks Data_practice for the next id and
 * replaces the task with List_E5_Guide for it, so the two screens take turns through a routine.
 * The back control and back key stop the ticks and speech and return to List_E5 with an ad, and a
 * banner loads into re_ads.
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

public class List_E5_Start extends AppCompatActivity {
    /**
     * Exercise id shared by the loader, the ticks and both exits; an empty extra falls back to
     * this same cl_1.
     */
    private String i_sdd = Data_practice.cl_1;
    TextToSpeech t1;
    TextView tv_title,tv_time;
    ImageView i_view;
    ProgressBar br;
    Handler mhandler;
    Pa_Item_prac item;
    ArrayList<Drawable> list_image;
    StartAppAd startAppAd;
    private AdView adView;
    private LoadApplication loadApplication;
    InterstitialAd mInterstitialAd;
    /**
     * Loads the interstitial that backtomain may show; onCreate sets the ad unit id before calling
     * this, as the SDK requires.
     */
    private void requestNewInterstitial() {
        AdRequest adRequest =
                new AdRequest.Builder().build();
        mInterstitialAd.loadAd(adRequest);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list__e5__start);
        Bundle b = getIntent().getExtras();

        if (b != null) {
            i_sdd = b.getString(Data_practice.str_guide_ssd);
            if("".equals(i_sdd))
                i_sdd = Data_practice.cl_1;
        }
        ImageView i_back = findViewById(R.id.imageView5);
        i_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                backtomain();
            }
        });
        // br must be found before list_draw_img runs below, because that method sets the bar's
        // maximum.
        br = findViewById(R.id.progressBar);
        i_view = findViewById(R.id.imageView6);
        tv_title = findViewById(R.id.textView3);
        tv_time = findViewById(R.id.textView5);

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
        // Runs here on the UI thread, before the load starts, so the frame list is ready by the
        // first tick.
        list_draw_img();
        mhandler = new Handler();
        // Started after the views exist, since onPostExecute writes tv_title and begins ticking.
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
        adView.setAdListener(new AdListener(){
            @Override
            public void onAdLoaded() {
                // Runs on each banner load; the container is emptied first so adView is never
                // added again while it still has a parent there.
                RelativeLayout layout = findViewById(R.id.re_ads);
                if (layout != null) {
                    layout.removeAllViews();
                    layout.addView(adView);
                }
            }
        });
    }
    /**
     * Each of the thirteen abs ids sets a 30-second count and a bar maximum of 30. Any other id
     * keeps the initial 30 in z_progress, but setMax is never called for it.
     */
    private void list_draw_img() {
        if(i_sdd.equals(Data_practice.abs_1)) {
            z_progress = 30;
            br.setMax(z_progress);
        }else
        if(i_sdd.equals(Data_practice.abs_2)) {
            z_progress = 30;
            br.setMax(z_progress);
        }else
        if(i_sdd.equals(Data_practice.abs_3)) {
            z_progress = 30;
            br.setMax(z_progress);
        }else
        if(i_sdd.equals(Data_practice.abs_4)) {
            z_progress = 30;
            br.setMax(z_progress);
        }else
        if(i_sdd.equals(Data_practice.abs_5)) {
            z_progress = 30;
            br.setMax(z_progress);
        }else
        if(i_sdd.equals(Data_practice.abs_6)) {
            z_progress = 30;
            br.setMax(z_progress);
        }else
        if(i_sdd.equals(Data_practice.abs_7)) {
            z_progress = 30;
            br.setMax(z_progress);
        }else
        if(i_sdd.equals(Data_practice.abs_8)) {
            z_progress = 30;
            br.setMax(z_progress);
        }else
        if(i_sdd.equals(Data_practice.abs_9)) {
            z_progress = 30;
            br.setMax(z_progress);
        }else
        if(i_sdd.equals(Data_practice.abs_10)) {
            z_progress = 30;
            br.setMax(z_progress);
        }else
        if(i_sdd.equals(Data_practice.abs_11)) {
            z_progress = 30;
            br.setMax(z_progress);
        }else
        if(i_sdd.equals(Data_practice.abs_12)) {
            z_progress = 30;
            br.setMax(z_progress);
        }else
        if(i_sdd.equals(Data_practice.abs_13)) {
            z_progress = 30;
            br.setMax(z_progress);
        }

        // The tick uses this list's size to choose between one frame and two alternating frames.
        list_image = Data_practice.p_get_list_draw(getApplicationContext(), i_sdd);
    }
    /**
     * Ticks run so far: the value 1 triggers the spoken duration, and its parity picks the frame.
     */
    int count_time = 0;
    /**
     * Seconds left. Each tick shows the value and then lowers it, so ticks display 30 down to 1
     * and the 31st tick ends the screen, about 30 s after the load finishes.
     */
    int z_progress = 30;
    String str_note = "";
    /**
     * One tick either ends the exercise at zero or speaks, redraws and counts down, then reposts
     * itself after 1000 ms. The repost is the last step, so an exception swallowed by the outer
     * catch ends the loop.
     */
    Runnable mStatusChecker = new Runnable() {
        @Override
        public void run() {
            try {
                if(z_progress == 0) {
                    // No repost follows, so this is the final tick.
                    stopRepeatingTask();
                    br.setProgress(0);
                    tv_time.setText(getResources().getString(R.string.str_finish));
                    t1.speak(getResources().getString(R.string.str_finish), TextToSpeech.QUEUE_FLUSH, null);
                    list_image.clear();

                    // The next exercise id comes from Data_practice for the current id with the
                    // same argument 2 that the title lookup uses; the guide screen then introduces
                    // that exercise.
                    String next_prac = Data_practice.get_next_idd(getApplicationContext(), i_sdd, 2);
                    Intent intent = new Intent(getApplicationContext(), List_E5_Guide.class);
                    intent.putExtra(Data_practice.str_guide_ssd, next_prac);
                    // Clearing the task removes this screen, so back from the guide cannot return
                    // to a finished timer.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);
                }else {
                    // The last five seconds are read aloud, each call flushing whatever was still
                    // being spoken.
                    if (z_progress ==5){
                        t1.speak("5", TextToSpeech.QUEUE_FLUSH, null);
                    }else if(z_progress ==4){
                        t1.speak("4", TextToSpeech.QUEUE_FLUSH, null);
                    }else if(z_progress ==3){
                        t1.speak("3", TextToSpeech.QUEUE_FLUSH, null);
                    }else if(z_progress ==2){
                        t1.speak("2", TextToSpeech.QUEUE_FLUSH, null);
                    }else if(z_progress ==1){
                        t1.speak("1", TextToSpeech.QUEUE_FLUSH, null);
                    }
                    if(count_time == 1) {
                        // On the second tick z_progress has already dropped from 30 to 29, so
                        // adding 1 speaks the full duration, 30.
                        t1.speak(getResources().getString(R.string.str_for_x_s)+" "+(z_progress+1)+" ", TextToSpeech.QUEUE_FLUSH, null);
                    }

                    // With two or more frames only frames 0 and 1 are used, picked by parity;
                    // count_time 7 is odd, so frame 1 is shown. With one frame it shows on every
                    // tick, and with an empty list get(0) throws and the ticks stop.
                    if (list_image.size() > 1) {
                        if (count_time % 2 == 0) {
                            i_view.setImageDrawable(list_image.get(0));
                        } else {
                            i_view.setImageDrawable(list_image.get(1));
                        }
                    } else {
                        i_view.setImageDrawable(list_image.get(0));
                    }

                    // The bar and text show the value before it is lowered, so each tick displays
                    // the current second.
                    br.setProgress(z_progress);
                    tv_time.setText(""+z_progress);
                    z_progress--;

                    count_time++;
                    // Reposting the same Runnable lets stopRepeatingTask remove it with
                    // removeCallbacks.
                    mhandler.postDelayed(mStatusChecker, 1000);
                }
            }catch (Exception e){}
        }
    };
    void startRepeatingTask() {
        // The first tick runs at once on the calling UI thread; mhandler delivers the rest.
        mStatusChecker.run();
    }

    void stopRepeatingTask() {
        // Drops any tick still queued; the final tick, backtomain, onStop and onRestart all call
        // this.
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
     * Loads only the item off the UI thread, since onCreate already loaded the frames.
     * onPostExecute fills the title and starts the ticks, and the dialog from onPreExecute covers
     * the wait.
     */
    private class LoadApplication extends AsyncTask<Void, Void, Void> {

        private ProgressDialog progress = null;

        @Override
        protected Void doInBackground(Void... params) {
            item = Data_practice.p_getItem_cl(getApplicationContext(),i_sdd,2);
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            // The title is get_str_title1's text, a space, then the item name.
            tv_title.setText(Data_practice.get_str_title1(getApplicationContext(),i_sdd,2) + " " + item.getName());
            startRepeatingTask();
            progress.dismiss();
            super.onPostExecute(result);
        }

        @Override
        protected void onPreExecute() {
            // Kept in the task so that onDestroy can dismiss it.
            progress = ProgressDialog.show(List_E5_Start.this, null, getResources().getString(R.string.str_loading));
            super.onPreExecute();
        }

    }
    /**
     * Exits to List_E5: it stops the ticks, stops and shuts down the speech engine, finishes the
     * same-affinity activities, and starts List_E5. It then shows the interstitial if loaded,
     * otherwise a StartApp ad.
     */
    private void backtomain(){
        stopRepeatingTask();
        if(t1 != null){
            t1.stop();
            t1.shutdown();
        }
        Intent intent = new Intent(getApplicationContext(), List_E5.class);
        // The finish comes before the new List_E5 starts, so List_E5 is not among the activities
        // finished.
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
        // onCreate assigns startAppAd before any resume, so no null check is made.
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
        // The back key takes the same route as the on-screen back control.
        backtomain();
    }

}
