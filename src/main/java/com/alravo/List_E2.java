/*
 * Base grid screen. onCreate asks the overridable getdata for the list, hands it to
 * Adapter_list_your_exercises and routes each tap to open_item with the grid position. Subclasses
 * replace the data, the guide class or the whole tap action. By default a tap sends the item's
 * string id to guide_class() in a new, cleared task. The back icon and the back key both call
 * backtomain, which subclasses may also replace.
 */
package com.alravo;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;

import com.alravo.Practice.Data_practice;
import com.alravo.Practice.Pa_Item_prac;
import com.alravo.YourExercise.Adapter_list_your_exercises;
import com.alravo.YourExercise.Guide_Exercises;

import java.util.ArrayList;

/**
 * Grid of the classic exercises; a tap opens the exercise's guide. List_E1, List_E3, List_E4 and
 * List_E5 change only their list and guide.
 */
public class List_E2 extends AppCompatActivity {
    /**
     * Set once in onCreate from getdata. open_item indexes it by grid position, which lines up
     * because the adapter is given this same list.
     */
    protected ArrayList<Pa_Item_prac> listdata;

    protected ArrayList<Pa_Item_prac> getdata() {
        return Data_practice.getdata_list_cl(getApplicationContext());
    }

    /**
     * Read only by the default open_item, so a subclass that overrides open_item makes this hook
     * unused.
     */
    protected Class<?> guide_class() {
        return Guide_Exercises.class;
    }

    /**
     * The guide gets the exercise id; the task is cleared as home's icons do.
     */
    protected void open_item(int position) {
        Intent intent = new Intent(getApplicationContext(), guide_class());
        intent.putExtra(Data_practice.str_guide_ssd, listdata.get(position).getSdd());
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exer__your__list);
        ImageView i_back = findViewById(R.id.imageView2);
        i_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                backtomain();
            }
        });
        // Stored before the click listener is attached, so open_item always finds the list filled.
        listdata = getdata();
        GridView gridView = findViewById(R.id.grv);
        gridView.setAdapter(new Adapter_list_your_exercises(this, listdata));
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                open_item(position);
            }
        });
    }

    protected void backtomain() {
        // Starts MainActivity and finishes this screen, so the grid does not stay underneath home.
        startActivity(new Intent(getApplicationContext(), MainActivity.class));
        finish();
    }

    @Override
    public void onBackPressed() {
        backtomain();
    }
}
