/*
 * Shows one begin exercise, looked up by the int number in the intent, and animates it with a
 * Handler that reposts one Runnable every second to cycle the frames cut from its sprite. onCreate
 * must build the frame list and the Handler before the first run, which draws frame 0 at once.
 * Both the back icon and the back key remove the pending tick and restart List_E1 after finishing
 * this task's activities.
 */
package com.alravo;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alravo.C_Common.Data_Define;
import com.alravo.C_Common.Item_Gridview_Main;
import com.alravo.C_Common.T_Utils;

/**
 * Guide of one begin exercise: its name and note, and the frames cut from its sprite (1 row,
 * 2 columns) shown in turn, one a second.
 */
public class List_E1_Guide extends AppCompatActivity {
    Item_Gridview_Main item;
    ImageView i_view;
    Handler mhandler;
    /**
     * Ticks shown so far; taken modulo the frame count it picks the frame, so two frames alternate
     * 0, 1, 0 with each second.
     */
    int count_time = 0;

    Runnable mStatusChecker = new Runnable() {
        @Override
        public void run() {
            i_view.setImageBitmap(item.getList_bitmap().get(count_time % item.getList_bitmap().size()));
            count_time++;
            // Reposts itself, so the cycle keeps going until backtomain removes the callback.
            mhandler.postDelayed(mStatusChecker, 1000);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list__e5__guide);
        // A missing extra falls back to number 1.
        item = Data_Define.getItem_begin(getApplicationContext(), getIntent().getIntExtra(T_Utils.id_key, 1));
        // Must run before mStatusChecker.run below, because the Runnable reads the frame list on
        // its first call.
        item.setList_bitmap(T_Utils.cutImageIn_auto(BitmapFactory.decodeResource(getResources(), item.getId_img()), 1, 2));
        ImageView i_back = findViewById(R.id.imageView5);
        i_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                backtomain();
            }
        });
        i_view = findViewById(R.id.imageView6);
        ((TextView) findViewById(R.id.textView3)).setText(item.getName());
        ((TextView) findViewById(R.id.textView4)).setText(item.getNote());
        mhandler = new Handler();
        // The first frame is drawn immediately, and each following frame 1000 ms after the
        // previous one.
        mStatusChecker.run();
    }

    private void backtomain() {
        // Removes the queued tick so that the Runnable does not touch this screen's view after it
        // closes.
        mhandler.removeCallbacks(mStatusChecker);
        Intent intent = new Intent(getApplicationContext(), List_E1.class);
        // Finishes this activity and those below it in the task, then starts List_E1 on its own.
        finishAffinity();
        startActivity(intent);
    }

    @Override
    public void onBackPressed() {
        backtomain();
    }
}
