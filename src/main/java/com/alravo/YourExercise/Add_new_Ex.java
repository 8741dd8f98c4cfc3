/*
 * Reuses the List_E2 grid to show every exercise in one list, in the order cl, leg, butt, abs. A
 * tap appends the chosen id to the comma-joined string in SharedPreferences, unless it is already
 * there. Both a tap and the back key go to Exer_Your_List in a new, cleared task instead of home.
 */
package com.alravo.YourExercise;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.alravo.List_E2;
import com.alravo.Practice.Data_practice;
import com.alravo.Practice.Pa_Item_prac;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Grid of every exercise; a tap adds it to the saved list (once) and opens Exer_Your_List.
 */
public class Add_new_Ex extends List_E2 {
    @Override
    protected ArrayList<Pa_Item_prac> getdata() {
        // getdata_list_cl returns a fresh list, so the other categories can be appended to it.
        // Grid positions follow this concatenated order.
        ArrayList<Pa_Item_prac> listdata = Data_practice.getdata_list_cl(getApplicationContext());
        listdata.addAll(Data_practice.getdata_list_leg(getApplicationContext()));
        listdata.addAll(Data_practice.getdata_list_butt(getApplicationContext()));
        listdata.addAll(Data_practice.getdata_list_abs(getApplicationContext()));
        return listdata;
    }

    /**
     * The saved list is one string of ids joined by ",", in the order added.
     */
    @Override
    protected void open_item(int position) {
        SharedPreferences sharedpreferences = getSharedPreferences(Data_practice.MyPREFERENCES, Context.MODE_PRIVATE);
        String str_chuoi = sharedpreferences.getString(Data_practice.str_guide_ssd, "");
        String id = listdata.get(position).getSdd();
        // Matches whole parts, not substrings. With "cl_1" saved, tapping cl_12 still adds it,
        // because "cl_12" is not among the parts ["cl_1"].
        if (!Arrays.asList(str_chuoi.split(",")).contains(id)) {
            // Avoids a leading comma on the first add: "" becomes "abs_2", and then "abs_2,cl_1".
            str_chuoi = str_chuoi.isEmpty() ? id : str_chuoi + "," + id;
            // apply updates the in-memory preferences at once and writes to disk in the
            // background, so Exer_Your_List reading the key next sees the new string.
            sharedpreferences.edit().putString(Data_practice.str_guide_ssd, str_chuoi).apply();
        }
        backtomain();
    }

    @Override
    protected void backtomain() {
        Intent intent = new Intent(getApplicationContext(), Exer_Your_List.class);
        // The new-task and clear-task flags start Exer_Your_List as the root of a cleared task.
        // Unlike List_E2's version, this one does not call finish.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }
}
