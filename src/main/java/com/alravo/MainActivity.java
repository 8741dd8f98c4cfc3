/*
 * Builds a home screen of workout shortcut rows whose data loads off the UI thread. onCreate
 * creates empty list fields, starts LoadApplication and requests a banner and an interstitial ad.
 * LoadApplication shows a progress dialog and refills the six list fields in doInBackground. Its
 * onPostExecute then calls define_off_0 through define_off_5 to bind icons and click handlers, and
 * finally dismisses the dialog. The list fields are the shared state: the worker thread writes
 * them, and the UI-thread binders and click listeners read them. A popup menu routes by item title
 * to rate, share or more-apps actions, and onDestroy cancels a pending load and closes its dialog.
 */
package com.alravo;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alravo.C_Common.Data_Define;
import com.alravo.C_Common.Item_Gridview_Main;
import com.alravo.C_Common.T_Utils;
import com.alravo.Practice.Data_practice;
import com.alravo.Practice.Pa_Item_prac;
import com.alravo.YourExercise.Add_new_Ex;
import com.alravo.YourExercise.Exer_Your_List;
import com.alravo.YourExercise.Guide_Exercises;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;

/**
 * Every row handler assumes LoadApplication has finished. Until then the list fields are the empty
 * lists made in onCreate.
 */
public class MainActivity extends AppCompatActivity {
    /**
     * Each row has four icon slots. In the user's own row the fourth slot opens the add screen
     * instead of an exercise.
     */
    ImageView img_your1, img_your2, img_your3, img_your4;
    ImageView img_begin1, img_begin2, img_begin3, img_begin4;
    ImageView img_classic1, img_classic2, img_classic3, img_classic4;
    ImageView img_leg1, img_leg2, img_leg3, img_leg4;
    ImageView img_butt1, img_butt2, img_butt3, img_butt4;
    ImageView img_abs1, img_abs2, img_abs3, img_abs4;
    /**
     * tv_your0 and tv_start1 to tv_start5 are the row headers; each opens the full list screen for
     * its row.
     */
    TextView tv_your0, tv_start1, tv_start2, tv_start3, tv_start4, tv_start5;
    /**
     * doInBackground replaces these lists outright rather than filling them, so a reference taken
     * before the load completes still points at the empty list from onCreate.
     */
    ArrayList<Pa_Item_prac> _list_your_exer;
    ArrayList<Item_Gridview_Main> _list_begin;
    ArrayList<Pa_Item_prac> _list_classic;
    ArrayList<Pa_Item_prac> _list_leg;
    ArrayList<Pa_Item_prac> _list_butt;
    ArrayList<Pa_Item_prac> _list_abs;

    /**
     * One interstitial is shared by every row header and is shown only if it has finished loading
     * by the time a header is tapped.
     */
    InterstitialAd mInterstitialAd;
    private AdView adView;
    /**
     * Kept so onDestroy can cancel a running load and reach its progress dialog.
     */
    private LoadApplication loadApplication;

    /**
     * Called only from onCreate, so one interstitial is requested per instance of this activity.
     */
    private void requestNewInterstitial() {
        AdRequest adRequest = new AdRequest.Builder().build();

        mInterstitialAd.loadAd(adRequest);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // khoi tạo arraylist
        _list_your_exer = new ArrayList<>();
        _list_begin = new ArrayList<>();
        _list_classic = new ArrayList<>();
        _list_leg = new ArrayList<>();
        _list_butt = new ArrayList<>();
        _list_abs = new ArrayList<>();

        // execute returns the task itself, so the cast is valid. The empty lists above stay in
        // place until doInBackground swaps in the loaded ones.
        loadApplication = (LoadApplication) new LoadApplication().execute();

        // The menu icon opens the rate, share and more-apps popup built in showPopupWindow.
        ImageView i_menu = findViewById(R.id.imageView300);
        i_menu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPopupWindow(v);
            }
        });



        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId("YOUR_INTERSTITIAL_AD_UNIT_ID");
        requestNewInterstitial();

        // The banner is built in code rather than taken from the layout, so it becomes visible
        // only once onAdLoaded places it in re_ads.
        adView = new AdView(this);
        adView.setAdSize(AdSize.BANNER);
        adView.setAdUnitId("YOUR_BANNER_AD_UNIT_ID");
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

        // loadAd is asynchronous, so this listener is in place before the load result arrives.
        // removeAllViews empties re_ads first, so a later onAdLoaded does not add adView while it
        // is still a child there; adding a view that already has a parent throws
        // IllegalStateException.
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                RelativeLayout re_ads = findViewById(R.id.re_ads);
                if (re_ads != null) {
                    re_ads.removeAllViews();
                    re_ads.addView(adView);
                }

            }

        });

    }

    /**
     * Binds the user's own row. Up to three icons follow entries 0 to 2 of _list_your_exer, and
     * the fourth opens Add_new_Ex. Example: with two saved exercises, icons 1 and 2 get those
     * exercises' icons and handlers and icon 3 is hidden; with five, only the first three appear.
     * With an empty list no branch runs, so icons 1 to 3 keep their layout state and get no
     * handler.
     */
    private void define_off_0() {
        img_your1 = findViewById(R.id.imageView02);
        img_your2 = findViewById(R.id.imageView03);
        img_your3 = findViewById(R.id.imageView04);
        img_your4 = findViewById(R.id.imageView05);
        tv_your0 = findViewById(R.id.textView03);
        tv_your0.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getApplicationContext(), Exer_Your_List.class));
                // The next activity is started first and the interstitial is shown over it when
                // ready. If the ad is not loaded yet, the tap just navigates.
                if (mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                }
            }
        });

        if (_list_your_exer.size() == 1) {
            img_your1.setVisibility(View.VISIBLE);
            img_your1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getApplicationContext(), Guide_Exercises.class);
                    // The handler reads the list field at tap time, not at bind time. The list is
                    // not replaced after the load, so index 0 here is the same entry whose icon is
                    // set below.
                    intent.putExtra(Data_practice.str_guide_ssd, _list_your_exer.get(0).getSdd());
                    // NEW_TASK combined with CLEAR_TASK finishes every activity already in the
                    // task, this one included. The guide becomes the task root, and back does not
                    // return here.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);
                }
            });
            // getId_img_icon is used as a drawable resource id. getDrawable throws
            // Resources.NotFoundException for an id with no such resource.
            img_your1.setImageDrawable(getResources().getDrawable(_list_your_exer.get(0).getId_img_icon()));
            img_your2.setVisibility(View.GONE);
            img_your3.setVisibility(View.GONE);

        } else if (_list_your_exer.size() == 2) {
            img_your1.setVisibility(View.VISIBLE);
            img_your2.setVisibility(View.VISIBLE);
            img_your1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getApplicationContext(), Guide_Exercises.class);
                    intent.putExtra(Data_practice.str_guide_ssd, _list_your_exer.get(0).getSdd());
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);
                }
            });
            img_your2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getApplicationContext(), Guide_Exercises.class);
                    intent.putExtra(Data_practice.str_guide_ssd, _list_your_exer.get(1).getSdd());
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);

                }
            });
            img_your1.setImageDrawable(getResources().getDrawable(_list_your_exer.get(0).getId_img_icon()));
            img_your2.setImageDrawable(getResources().getDrawable(_list_your_exer.get(1).getId_img_icon()));
            img_your3.setVisibility(View.GONE);
        } else if (_list_your_exer.size() >= 3) {
            img_your1.setVisibility(View.VISIBLE);
            img_your2.setVisibility(View.VISIBLE);
            img_your3.setVisibility(View.VISIBLE);
            img_your1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getApplicationContext(), Guide_Exercises.class);
                    intent.putExtra(Data_practice.str_guide_ssd, _list_your_exer.get(0).getSdd());
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);
                }
            });
            img_your2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getApplicationContext(), Guide_Exercises.class);
                    intent.putExtra(Data_practice.str_guide_ssd, _list_your_exer.get(1).getSdd());
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);
                }
            });
            img_your3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getApplicationContext(), Guide_Exercises.class);
                    intent.putExtra(Data_practice.str_guide_ssd, _list_your_exer.get(2).getSdd());
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);
                }
            });
            img_your1.setImageDrawable(getResources().getDrawable(_list_your_exer.get(0).getId_img_icon()));
            img_your2.setImageDrawable(getResources().getDrawable(_list_your_exer.get(1).getId_img_icon()));
            img_your3.setImageDrawable(getResources().getDrawable(_list_your_exer.get(2).getId_img_icon()));
        }

        // Bound whatever the list size, so adding an exercise stays reachable even with no saved
        // exercises.
        img_your4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getApplicationContext(), Add_new_Ex.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
            }
        });
    }

    /**
     * Beginner row. _list_begin must hold at least four items, or get throws
     * IndexOutOfBoundsException before any icon handler is bound. Unlike most rows, its icons open
     * List_E1_Guide keyed by T_Utils.id_key.
     */
    private void define_off_1() {
        img_begin1 = findViewById(R.id.imageView2);
        img_begin2 = findViewById(R.id.imageView3);
        img_begin3 = findViewById(R.id.imageView4);
        img_begin4 = findViewById(R.id.imageView5);
        tv_start1 = findViewById(R.id.textView3);
        tv_start1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getApplicationContext(), List_E1.class));
                if (mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                }

            }
        });

        img_begin1.setImageDrawable(getResources().getDrawable(_list_begin.get(0).getId_img_icon()));
        img_begin2.setImageDrawable(getResources().getDrawable(_list_begin.get(1).getId_img_icon()));
        img_begin3.setImageDrawable(getResources().getDrawable(_list_begin.get(2).getId_img_icon()));
        img_begin4.setImageDrawable(getResources().getDrawable(_list_begin.get(3).getId_img_icon()));

        img_begin1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getApplicationContext(), List_E1_Guide.class);
                // Passes the item's getStt value. The classic, leg and butt rows instead send
                // getSdd under Data_practice.str_guide_ssd to Guide_Exercises.
                intent.putExtra(T_Utils.id_key, _list_begin.get(0).getStt());
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
            }
        });
        img_begin2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getApplicationContext(), List_E1_Guide.class);
                intent.putExtra(T_Utils.id_key, _list_begin.get(1).getStt());
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
            }
        });
        img_begin3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getApplicationContext(), List_E1_Guide.class);
                intent.putExtra(T_Utils.id_key, _list_begin.get(2).getStt());
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
            }
        });
        img_begin4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getApplicationContext(), List_E1_Guide.class);
                intent.putExtra(T_Utils.id_key, _list_begin.get(3).getStt());
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
            }
        });
    }

    /**
     * Classic row, with the same four-slot shape as the beginner row. It needs at least four items
     * in _list_classic, and each icon opens Guide_Exercises with that item's getSdd.
     */
    private void define_off_2() {
        img_classic1 = findViewById(R.id.imageView11);
        img_classic2 = findViewById(R.id.imageView12);
        img_classic3 = findViewById(R.id.imageView13);
        img_classic4 = findViewById(R.id.imageView14);
        tv_start2 = findViewById(R.id.textView10);
        tv_start2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each row header opens its own full list screen (here List_E2), then shows the
                // shared interstitial if it is ready.
                startActivity(new Intent(getApplicationContext(), List_E2.class));
                if (mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                }

            }
        });

        img_classic1.setImageDrawable(getResources().getDrawable(_list_classic.get(0).getId_img_icon()));
        img_classic2.setImageDrawable(getResources().getDrawable(_list_classic.get(1).getId_img_icon()));
        img_classic3.setImageDrawable(getResources().getDrawable(_list_classic.get(2).getId_img_icon()));
        img_classic4.setImageDrawable(getResources().getDrawable(_list_classic.get(3).getId_img_icon()));

        img_classic1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getApplicationContext(), Guide_Exercises.class);
                intent.putExtra(Data_practice.str_guide_ssd, _list_classic.get(0).getSdd());
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
            }
        });
        img_classic2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getApplicationContext(), Guide_Exercises.class);
                intent.putExtra(Data_practice.str_guide_ssd, _list_classic.get(1).getSdd());
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
            }
        });
        img_classic3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getApplicationContext(), Guide_Exercises.class);
                intent.putExtra(Data_practice.str_guide_ssd, _list_classic.get(2).getSdd());
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
            }
        });
        img_classic4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getApplicationContext(), Guide_Exercises.class);
                intent.putExtra(Data_practice.str_guide_ssd, _list_classic.get(3).getSdd());
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
            }
        });
    }

    /**
     * Leg row, with the same contract as define_off_2 but using _list_leg. Its header opens
     * List_E3.
     */
    private void define_off_3() {
        img_leg1 = findViewById(R.id.imageView21);
        img_leg2 = findViewById(R.id.imageView22);
        img_leg3 = findViewById(R.id.imageView23);
        img_leg4 = findViewById(R.id.imageView24);
        tv_start3 = findViewById(R.id.textView22);
        tv_start3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getApplicationContext(), List_E3.class));
                if (mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                }

            }
        });

        img_leg1.setImageDrawable(getResources().getDrawable(_list_leg.get(0).getId_img_icon()));
        img_leg2.setImageDrawable(getResources().getDrawable(_list_leg.get(1).getId_img_icon()));
        img_leg3.setImageDrawable(getResources().getDrawable(_list_leg.get(2).getId_img_icon()));
        img_leg4.setImageDrawable(getResources().getDrawable(_list_leg.get(3).getId_img_icon()));

        img_leg1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getApplicationContext(), Guide_Exercises.class);
                intent.putExtra(Data_practice.str_guide_ssd, _list_leg.get(0).getSdd());
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
            }
        });
        img_leg2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getApplicationContext(), Guide_Exercises.class);
                intent.putExtra(Data_practice.str_guide_ssd, _list_leg.get(1).getSdd());
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
            }
        });
        img_leg3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getApplicationContext(), Guide_Exercises.class);
                intent.putExtra(Data_practice.str_guide_ssd, _list_leg.get(2).getSdd());
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
            }
        });
        img_leg4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getApplicationContext(), Guide_Exercises.class);
                intent.putExtra(Data_practice.str_guide_ssd, _list_leg.get(3).getSdd());
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
            }
        });
    }

    /**
     * Butt row, with the same contract using _list_butt and List_E4. doInBackground loads
     * _list_butt after _list_abs, but all lists are loaded before any binder runs, so that order
     * has no effect here.
     */
    private void define_off_4() {
        img_butt1 = findViewById(R.id.imageView31);
        img_butt2 = findViewById(R.id.imageView32);
        img_butt3 = findViewById(R.id.imageView33);
        img_butt4 = findViewById(R.id.imageView34);
        tv_start4 = findViewById(R.id.textView32);
        tv_start4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getApplicationContext(), List_E4.class));
                if (mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                }

            }
        });

        img_butt1.setImageDrawable(getResources().getDrawable(_list_butt.get(0).getId_img_icon()));
        img_butt2.setImageDrawable(getResources().getDrawable(_list_butt.get(1).getId_img_icon()));
        img_butt3.setImageDrawable(getResources().getDrawable(_list_butt.get(2).getId_img_icon()));
        img_butt4.setImageDrawable(getResources().getDrawable(_list_butt.get(3).getId_img_icon()));

        img_butt1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getApplicationContext(), Guide_Exercises.class);
                intent.putExtra(Data_practice.str_guide_ssd, _list_butt.get(0).getSdd());
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
            }
        });
        img_butt2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getApplicationContext(), Guide_Exercises.class);
                intent.putExtra(Data_practice.str_guide_ssd, _list_butt.get(1).getSdd());
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
            }
        });
        img_butt3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getApplicationContext(), Guide_Exercises.class);
                intent.putExtra(Data_practice.str_guide_ssd, _list_butt.get(2).getSdd());
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
            }
        });
        img_butt4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getApplicationContext(), Guide_Exercises.class);
                intent.putExtra(Data_practice.str_guide_ssd, _list_butt.get(3).getSdd());
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
            }
        });
    }

    /**
     * Abs row. Like the other fixed rows it needs at least four items, but its icons open
     * List_E5_Guide, still passing getSdd under Data_practice.str_guide_ssd.
     */
    private void define_off_5() {
        img_abs1 = findViewById(R.id.imageView51);
        img_abs2 = findViewById(R.id.imageView52);
        img_abs3 = findViewById(R.id.imageView53);
        img_abs4 = findViewById(R.id.imageView54);

        tv_start5 = findViewById(R.id.textView52);
        tv_start5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getApplicationContext(), List_E5.class));
                if (mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                }

            }
        });

        img_abs1.setImageDrawable(getResources().getDrawable(_list_abs.get(0).getId_img_icon()));
        img_abs2.setImageDrawable(getResources().getDrawable(_list_abs.get(1).getId_img_icon()));
        img_abs3.setImageDrawable(getResources().getDrawable(_list_abs.get(2).getId_img_icon()));
        img_abs4.setImageDrawable(getResources().getDrawable(_list_abs.get(3).getId_img_icon()));

        img_abs1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getApplicationContext(), List_E5_Guide.class);
                intent.putExtra(Data_practice.str_guide_ssd, _list_abs.get(0).getSdd());
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
            }
        });
        img_abs2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getApplicationContext(), List_E5_Guide.class);
                intent.putExtra(Data_practice.str_guide_ssd, _list_abs.get(1).getSdd());
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
            }
        });
        img_abs3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getApplicationContext(), List_E5_Guide.class);
                intent.putExtra(Data_practice.str_guide_ssd, _list_abs.get(2).getSdd());
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
            }
        });
        img_abs4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getApplicationContext(), List_E5_Guide.class);
                intent.putExtra(Data_practice.str_guide_ssd, _list_abs.get(3).getSdd());
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
            }
        });
    }

    /**
     * Builds the overflow menu anchored to the tapped view. A new PopupMenu is made on each tap,
     * so the icon tweak and the click listener are set up again every time.
     */
    void showPopupWindow(View view) {

        PopupMenu popup = new PopupMenu(this, view);
        // force the popup menu to show item icons
        try {
            // Reflection reaches PopupMenu's private mPopup helper to call setForceShowIcon(true).
            // If the field is absent, the loop ends with no match; if the method is absent, the
            // exception is caught. Either way the menu still shows, only without forced icons.
            Field[] fields = popup.getClass().getDeclaredFields();
            for (Field field : fields) {
                if ("mPopup".equals(field.getName())) {
                    field.setAccessible(true);
                    Object menuPopupHelper = field.get(popup);
                    // Class.forName on the helper's own class name yields its runtime class, so
                    // getMethod searches the public methods of that class and its supertypes.
                    Class<?> classPopupHelper = Class.forName(menuPopupHelper
                            .getClass().getName());
                    Method setForceIcons = classPopupHelper.getMethod(
                            "setForceShowIcon", boolean.class);
                    setForceIcons.invoke(menuPopupHelper, true);
                    break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        MenuInflater inflater = popup.getMenuInflater();
        inflater.inflate(R.menu.poupup_menu, popup.getMenu());
        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                // Dispatch compares the displayed title text. The menu resource titles must read
                // exactly Rate and Share; any other title, including a translated one, falls
                // through to moreApp.
                String title = item.getTitle().toString();
                if (title.equals("Rate")) {
                    rateapp();
                } else if (title.equals("Share")) {
                    shareapp();
                } else {
                    moreApp();
                }
                // Returning true marks the click as handled for every item.
                return true;
            }

        });

        popup.show();

    }

    /**
     * Opens the url with ACTION_VIEW. startActivity throws ActivityNotFoundException when no
     * installed app can handle the url, and this method does not catch it.
     */
    private void goToUrl(String url) {
        Uri uriUrl = Uri.parse(url);
        Intent launchBrowser = new Intent(Intent.ACTION_VIEW, uriUrl);
        startActivity(launchBrowser);
    }

    /**
     * Builds a plain-text share body from the app name, a colon and the store details link ending
     * in this package's name. For example, with package com.alravo the link ends in id=com.alravo.
     * The user then picks a target in a chooser. runOnUiThread runs the block at once when already
     * on the UI thread, as it is when called from the menu listener.
     */
    public void share() {

        MainActivity.this.runOnUiThread(new Runnable() {
            public void run() {
                String sharePath = "http://play.google.com/store/apps/details?id=" + getApplicationContext().getPackageName();
                String shareBody = getString(R.string.app_name) + ":" + sharePath;
                Intent myIntent = new Intent(android.content.Intent.ACTION_SEND);
                myIntent.setType("text/plain");
                myIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
                myIntent.putExtra(Intent.EXTRA_SUBJECT, "Share");
                myIntent.putExtra(Intent.EXTRA_TEXT, shareBody);

                MainActivity.this.startActivity(Intent.createChooser(myIntent, "Share link!"));
            }


        });


    }


    public void shareapp() {

        // Reached from the Share menu title; only delegates to share.
        share();

    }

    public void rateapp() {

        // rateapp and moreApp differ only in which config url they hand to goToUrl.
        goToUrl(config.urlrate);
    }

    public void moreApp() {

        goToUrl(config.urlMore);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The banner follows the activity lifecycle: resumed here, paused in onPause and destroyed
        // in onDestroy.
        if (adView != null) {
            adView.resume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (adView != null) {
            adView.pause();
        }
    }

    @Override
    public void onDestroy() {
        if (adView != null) {
            adView.destroy();
        }
        // A load that is still running must neither wire a gone screen nor leave its dialog up.
        loadApplication.cancel(false);
        // cancel(false) lets a running doInBackground finish, but routes completion to onCancelled
        // instead of onPostExecute, so the binders never run. Because onPostExecute is the only
        // other place that closes the dialog, it is closed here. onPreExecute ran inside execute
        // in onCreate, so progress is already set.
        loadApplication.progress.dismiss();
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // finishAffinity finishes this activity and the activities below it in the task that share
        // its affinity, so back leaves the app instead of returning to an earlier screen.
        finishAffinity();

    }

    /**
     * Runs in a fixed order: onPreExecute on the UI thread shows the dialog, doInBackground loads
     * the lists on a worker thread, and onPostExecute, back on the UI thread, binds the rows and
     * closes the dialog. AsyncTask makes the worker's field writes visible to onPostExecute.
     */
    private class LoadApplication extends AsyncTask<Void, Void, Void> {

        /**
         * Set in onPreExecute; read by onPostExecute and by the enclosing activity's onDestroy.
         */
        private ProgressDialog progress = null;

        @Override
        protected Void doInBackground(final Void... params) {

            // The saved-exercise key is read from private preferences. When it is absent, the
            // empty-string default is handed to getdata_yourlist.
            SharedPreferences sharedpreferences = getSharedPreferences(Data_practice.MyPREFERENCES, Context.MODE_PRIVATE);
            String str_chuoi = sharedpreferences.getString(Data_practice.str_guide_ssd, "");

            // Each field is reassigned rather than filled, replacing the list created in onCreate.
            _list_your_exer = Data_practice.getdata_yourlist(getApplicationContext(), str_chuoi);
            _list_begin = Data_Define._get_listdata_E1_4(getApplicationContext());
            _list_classic = Data_practice.getdata_list_cl(getApplicationContext());
            _list_leg = Data_practice.getdata_list_leg(getApplicationContext());
            _list_abs = Data_practice.getdata_list_abs(getApplicationContext());
            _list_butt = Data_practice.getdata_list_butt(getApplicationContext());

            return null;
        }

        @Override
        protected void onPostExecute(final Void result) {
            // define_off_0 accepts any list size. The five binders after it read indices 0 to 3
            // and need at least four entries in their lists.
            define_off_0();
            define_off_1();
            define_off_2();
            define_off_3();
            define_off_4();
            define_off_5();
            // The modal dialog closes only after every row is bound, so rows cannot be tapped
            // before their handlers exist.
            progress.dismiss();
            super.onPostExecute(result);
        }

        @Override
        protected void onPreExecute() {
            // Shows a dialog with no title and the loading string. This runs synchronously inside
            // execute, before doInBackground starts.
            progress = ProgressDialog.show(MainActivity.this, null, getResources().getString(R.string.str_loading));
            super.onPreExecute();
        }
    }
}
