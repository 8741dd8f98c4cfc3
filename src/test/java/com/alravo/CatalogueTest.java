/*
 * Robolectric tests of how Data_practice parses the saved list, and of how type 6 chooses between
 * the saved list and the category for titles, next ids and items. They also check the note and
 * title that Guide_Exercises shows for an abs id. save writes the preference with commit, so later
 * lookups in the same test read it.
 */
package com.alravo;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.alravo.Practice.Data_practice;
import com.alravo.Practice.Pa_Item_prac;
import com.alravo.YourExercise.Guide_Exercises;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.util.ArrayList;

/** The saved list, the lists that the guides and timed screens walk through, and the notes. */
@RunWith(RobolectricTestRunner.class)
public class CatalogueTest {
    Context context = RuntimeEnvironment.getApplication();

    @Before
    public void runTasksInline() {
        // Runs AsyncTask work inline on the calling thread, so screens built in a test finish
        // loading before the assertions.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    static void save(String str_chuoi) {
        // commit writes synchronously, so the value is stored before the next Data_practice call
        // reads it.
        RuntimeEnvironment.getApplication().getSharedPreferences(Data_practice.MyPREFERENCES, Context.MODE_PRIVATE)
                .edit().putString(Data_practice.str_guide_ssd, str_chuoi).commit();
    }

    @Test
    public void savedListKeepsOrderAndSkipsEmptyAndUnknownParts() {
        // Splits into "abs_2", "", "nope" and "cl_1"; only the first and last match a row.
        ArrayList<Pa_Item_prac> list = Data_practice.getdata_yourlist(context, "abs_2,,nope,cl_1");
        assertEquals(2, list.size());
        assertEquals("abs_2", list.get(0).getSdd());
        assertEquals(context.getString(R.string.str_name_abs_2), list.get(0).getName());
        assertEquals(R.drawable.cl_1, list.get(1).getId_img_icon());
        // "" splits to [""], which matches no row.
        assertEquals(0, Data_practice.getdata_yourlist(context, "").size());
    }

    @Test
    public void savedListServesTypeSixAndCategoriesServeTheRest() {
        // With this saved list, cl_5 is at index 1 of 2.
        save("leg_3,cl_5");
        assertEquals("2/2", Data_practice.get_str_title1(context, "cl_5", 6));
        assertEquals("leg_3", Data_practice.get_next_idd(context, "cl_5", 6));
        // Type 2 skips the saved list, so cl_5 is found in the cl table at index 4 of 13.
        assertEquals("5/13", Data_practice.get_str_title1(context, "cl_5", 2));
        assertEquals("cl_6", Data_practice.get_next_idd(context, "cl_5", 2));
        // Not saved: type 6 falls back to the category, which wraps after its last.
        assertEquals("12/12", Data_practice.get_str_title1(context, "leg_12", 6));
        // 11 + 1 = 12, and 12 % 12 = 0 gives leg_1.
        assertEquals("leg_1", Data_practice.get_next_idd(context, "leg_12", 6));
        assertEquals(context.getString(R.string.str_name_leg_12), Data_practice.p_getItem_cl(context, "leg_12", 6).getName());
    }

    @Test
    public void guideShowsTheNoteOfAnAbsExercise() {
        Intent intent = new Intent(context, Guide_Exercises.class).putExtra(Data_practice.str_guide_ssd, "abs_4");
        Guide_Exercises guide = Robolectric.buildActivity(Guide_Exercises.class, intent).setup().get();
        // Runs the work posted during setup before the views are read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(context.getString(R.string.str_note_russian_twist), ((TextView) guide.findViewById(R.id.textView4)).getText().toString());
        // abs_4 is the fourth of the 13 abs rows.
        assertEquals("4/13 " + context.getString(R.string.str_name_abs_4), ((TextView) guide.findViewById(R.id.textView3)).getText().toString());
    }
}
