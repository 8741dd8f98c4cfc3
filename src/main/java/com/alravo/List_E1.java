/*
 * Feeds the shared grid screen of List_E2 with the begin exercises from Data_Define, converting
 * each into the Pa_Item_prac shape the adapter draws. It keeps the original list so that a tap can
 * send the exercise's int number rather than a string id.
 */
package com.alravo;

import android.content.Intent;

import com.alravo.C_Common.Data_Define;
import com.alravo.C_Common.Item_Gridview_Main;
import com.alravo.C_Common.T_Utils;
import com.alravo.Practice.Pa_Item_prac;

import java.util.ArrayList;

/**
 * Grid of the 13 begin exercises; a tap opens List_E1_Guide with the exercise's number.
 */
public class List_E1 extends List_E2 {
    ArrayList<Item_Gridview_Main> list_begin;

    @Override
    protected ArrayList<Pa_Item_prac> getdata() {
        // Kept in a field because open_item indexes it by grid position. The grid list is built
        // from it in the same order, so position i in both lists is the same exercise.
        list_begin = Data_Define._get_listdata_E1(getApplicationContext());
        ArrayList<Pa_Item_prac> listdata = new ArrayList<>();
        for (Item_Gridview_Main item : list_begin) {
            // The number becomes the string id of the grid item, so stt 5 gives "5".
            listdata.add(new Pa_Item_prac("" + item.getStt(), item.getName(), item.getId_img_icon()));
        }
        return listdata;
    }

    @Override
    protected void open_item(int position) {
        Intent intent = new Intent(getApplicationContext(), List_E1_Guide.class);
        // Sends the int stt under id_key, which List_E1_Guide reads with getIntExtra. In the
        // tests, tapping position 4 sends 5.
        intent.putExtra(T_Utils.id_key, list_begin.get(position).getStt());
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }
}
