/*
 * Shows the activity_list__e6 layout and does nothing more.
 */
package com.alravo;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

public class List_E6 extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list__e6);
    }
}
