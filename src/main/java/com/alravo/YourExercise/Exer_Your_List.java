/*
 * Shows the user's saved exercises in a grid with an add-new entry at the end, and loads banner
 * and interstitial ads around it. onCreate sets up the list and back button, then starts
 * LoadApplication, which reads a saved string from shared preferences, turns it into entries
 * through Data_practice on a background thread and appends the add-new entry; when it finishes,
 * _load_gridview fills the grid. Tapping a saved entry opens Guide_Exercises with that entry's
 * sdd, the last entry opens Add_new_Ex, and back returns to MainActivity.
 */
package com.alravo.YourExercise;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.alravo.MainActivity;
import com.alravo.Practice.Data_practice;
import com.alravo.Practice.Pa_Item_prac;
import com.alravo.R;
import com.alravo.config;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.startapp.android.publish.StartAppAd;

import java.util.ArrayList;

public class Exer_Your_List extends AppCompatActivity {
    /**
     * Created empty in _define and replaced wholesale by the background task; the grid adapter and
     * click handler read it afterwards.
     */
    ArrayList<Pa_Item_prac> listdata;
  InterstitialAd mInterstitialAd;
    private AdView adView;
    private LoadApplication loadApplication;
    StartAppAd startAppAd;
    private void requestNewInterstitial() {
        AdRequest adRequest = new AdRequest.Builder().build();
        mInterstitialAd.loadAd(adRequest);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exer__your__list);
       // Must run before the task starts, because doInBackground calls listdata.size() and would
       // fail on a null list.
       _define();
        loadApplication = (LoadApplication) new LoadApplication().execute();
        mInterstitialAd = new InterstitialAd(Exer_Your_List.this);
        mInterstitialAd.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/INTERSTITIAL_AD_UNIT_ID");
        requestNewInterstitial();
        // Initialised before the StartAppAd object is created; onResume and onPause call into
        // startAppAd, so it has to be set here.
        StartAppAd.init(this, config.START_APP_DEV_ID, config.START_APP_ADS_ID);
        startAppAd=new StartAppAd(this);

        adView = new AdView(this);
        adView.setAdSize(AdSize.BANNER);
        adView.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/BANNER_AD_UNIT_ID");
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
        adView.setAdListener(new AdListener(){
            @Override
            public void onAdLoaded() {
                RelativeLayout layout = findViewById(R.id.re_ads);
                if (layout != null) {
                    // Clearing first means a second onAdLoaded does not try to add the same view
                    // again, which would fail because it already has a parent.
                    layout.removeAllViews();
                    layout.addView(adView);
                }
            }
        });

    }

    private void _define() {
        listdata=new ArrayList<Pa_Item_prac>();

        ImageView i_back= findViewById(R.id.imageView2);
        i_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                backtomain();
            }
        });

    }

    private  void  _load_gridview(){
        // A plain adapter is set first; because LoadApplication always appends the add-new entry
        // before this runs, the size check passes and it is replaced by
        // Adapter_list_your_exercises right away.
        ArrayAdapter<Pa_Item_prac> adapter=new ArrayAdapter<Pa_Item_prac>(Exer_Your_List.this, android.R.layout.activity_list_item,listdata);
        GridView gridView= findViewById(R.id.grv);
        gridView.setAdapter(adapter);

        if(listdata.size()>0) {
            gridView.setAdapter(new Adapter_list_your_exercises(this, listdata));
            gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // The last item is the "add new" entry
                    if(position<listdata.size()-1) {
                        // With three saved entries the list has four items: positions 0 to 2 open
                        // the guide and position 3 opens Add_new_Ex.
                        Intent intent = new Intent(getApplicationContext(), Guide_Exercises.class);
                        intent.putExtra(Data_practice.str_guide_ssd, listdata.get(position).getSdd());
                        // These flags clear the existing task, so this activity is finished and
                        // back from the guide does not return here.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(intent);
                    }else{
                        Intent intent = new Intent(getApplicationContext(), Add_new_Ex.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(intent);
                    }
                    listdata.clear();
                }
            });
        }
    }

    /**
     * Starts MainActivity and finishes this activity.
     */
    private void backtomain(){
        listdata.clear();
        startActivity(new Intent(getApplicationContext(),MainActivity.class));
        finish();
    }

    /**
     * onPreExecute shows the loading dialog on the main thread, doInBackground rebuilds listdata,
     * and onPostExecute fills the grid and closes the dialog; that last step is skipped if the
     * task was cancelled.
     */
    private class LoadApplication extends AsyncTask<Void, Void, Void> {
        private ProgressDialog progress = null;
        @Override
        protected Void doInBackground(Void... params) {
            if(listdata.size()>0){
                listdata.clear();
            }
            SharedPreferences sharedpreferences = getSharedPreferences(Data_practice.MyPREFERENCES,
                    Context.MODE_PRIVATE);
            // Falls back to the default when nothing has been saved under this key.
            String str_chuoi=sharedpreferences.getString(Data_practice.str_guide_ssd,"");
            listdata=Data_practice.getdata_yourlist(getApplicationContext(),str_chuoi);
            // Appended last, which is what the click handler's position check relies on to tell it
            // apart.
            Pa_Item_prac ad=new Pa_Item_prac("YouPractice",getString(R.string.str_add_new),R.drawable.ic_addnew);
            listdata.add(ad);
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            _load_gridview();
            // progress was set in onPreExecute, which runs before this.
            progress.dismiss();
            super.onPostExecute(aVoid);
        }

        @Override
        protected void onPreExecute() {
            progress = ProgressDialog.show(Exer_Your_List.this, null,Exer_Your_List.this.getResources().getString(R.string.str_loading));
            super.onPreExecute();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (adView != null) {
            adView.resume();
        }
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
        // progress is not null here, since execute() runs onPreExecute on the calling thread
        // during onCreate.
        loadApplication.progress.dismiss();
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Back goes through backtomain, so it opens MainActivity instead of just closing this
        // screen.
        backtomain();
    }
}
