/*
 * Reuses the List_E2 grid and its tap handling, replacing only the data with the butt table, so a
 * tap opens Guide_Exercises.
 */
package com.alravo;

import com.alravo.Practice.Data_practice;
import com.alravo.Practice.Pa_Item_prac;

import java.util.ArrayList;

/**
 * Grid of the butt exercises.
 */
public class List_E4 extends List_E2 {
    @Override
    protected ArrayList<Pa_Item_prac> getdata() {
        return Data_practice.getdata_list_butt(getApplicationContext());
    }
}
