/*
 * Adapts a list of Pa_Item_prac to grid cells. It inflates item_your_exercise only when no
 * recycled view is offered, then fills the cell's image and text from the item at that position.
 * It keeps the caller's list reference, so adapter positions are positions in that list, which
 * List_E2 relies on when a tap indexes its own listdata.
 */
package com.alravo.YourExercise;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.alravo.Practice.Pa_Item_prac;
import com.alravo.R;

import java.util.ArrayList;

/**
 * Grid cells of exercises: each shows the item's icon and name.
 */
public class Adapter_list_your_exercises extends BaseAdapter {
    private Context mcontext;
    private ArrayList<Pa_Item_prac> listdata;

    public Adapter_list_your_exercises(Context mcontext, ArrayList<Pa_Item_prac> listdata) {
        this.mcontext = mcontext;
        this.listdata = listdata;
    }

    @Override
    public int getCount() {
        return listdata.size();
    }

    @Override
    public Object getItem(int position) {
        return listdata.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position is returned as the id, so ids follow positions rather than items.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled cell is reused as it is. Both of its views are rewritten below, so no content
        // from the earlier item remains.
        if (convertView == null) {
            // Passing false returns the cell unattached, leaving the GridView to add it itself.
            convertView = LayoutInflater.from(mcontext).inflate(R.layout.item_your_exercise, parent, false);
        }
        Pa_Item_prac item = listdata.get(position);
        ((ImageView) convertView.findViewById(R.id.imageView1)).setImageResource(item.getId_img_icon());
        ((TextView) convertView.findViewById(R.id.textView1)).setText(item.getName());
        return convertView;
    }
}
