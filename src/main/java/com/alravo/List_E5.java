package com.alravo;

import com.alravo.Practice.Data_practice;
import com.alravo.Practice.Pa_Item_prac;

import java.util.ArrayList;

/**
 * Grid of the abs exercises; a tap opens List_E5_Guide.
 */
public class List_E5 extends List_E2 {
    @Override
    protected ArrayList<Pa_Item_prac> getdata() {
        return Data_practice.getdata_list_abs(getApplicationContext());
    }

    @Override
    protected Class<?> guide_class() {
        return List_E5_Guide.class;
    }
}
