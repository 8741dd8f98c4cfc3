/*
 * Reuses the List_E2 grid and its tap handling, replacing only the data with the leg table, so a
 * tap opens Guide_Exercises.
 */
package com.alravo;

import com.alravo.Practice.Data_practice;
import com.alravo.Practice.Pa_Item_prac;

import java.util.ArrayList;

/**
 * Grid of the leg exercises.
 */
public class List_E3 extends List_E2 {
    @Override
    protected ArrayList<Pa_Item_prac> getdata() {
        return Data_practice.getdata_list_leg(getApplicationContext());
    }
}
