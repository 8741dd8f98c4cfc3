/*
 * Keeps the exercise catalogue as four static tables of rows and builds Pa_Item_prac lists from
 * them, resolving each row's name string through a Context on every call. Lookups by id scan the
 * tables in the order of tables. The navigation methods first pick the list an id belongs to: the
 * saved list from SharedPreferences when type is 6 and it holds the id, otherwise the first
 * category table that does. They then index into that list. Nothing is cached, so each call
 * rebuilds its lists and rereads the preferences.
 */
package com.alravo.Practice;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;

import com.alravo.R;

import java.util.ArrayList;

/**
 * The exercises of the classic, butt, abs and leg categories and the user's saved list. Each
 * exercise id is a String whose value is its own name; each table row is the id, its name string,
 * its icon (also the first frame) and its second frame.
 */
public class Data_practice {
    /** Intent extra that carries an exercise id, and the preference key of the saved list. */
    public static final String str_guide_ssd = "str_guide_ssd";
    /**
     * Name of the SharedPreferences file that holds the saved list under the key str_guide_ssd.
     */
    public static final String MyPREFERENCES = "MyPREFERENCES";

    /**
     * These ids are the values carried in intents and stored in the saved-list string. Each one is
     * the first column of exactly one table row, and no two are equal, so a lookup matches at most
     * one row.
     */
    public static final String cl_1 = "cl_1";
    public static final String cl_2 = "cl_2";
    public static final String cl_3 = "cl_3";
    public static final String cl_4 = "cl_4";
    public static final String cl_5 = "cl_5";
    public static final String cl_6 = "cl_6";
    public static final String cl_7 = "cl_7";
    public static final String cl_8 = "cl_8";
    public static final String cl_9 = "cl_9";
    public static final String cl_10 = "cl_10";
    public static final String cl_11 = "cl_11";
    public static final String cl_12 = "cl_12";
    public static final String cl_13 = "cl_13";
    public static final String butt_1 = "butt_1";
    public static final String butt_2 = "butt_2";
    public static final String butt_3 = "butt_3";
    public static final String butt_4 = "butt_4";
    public static final String butt_5 = "butt_5";
    public static final String butt_6 = "butt_6";
    public static final String butt_7 = "butt_7";
    public static final String butt_8 = "butt_8";
    public static final String butt_9 = "butt_9";
    public static final String butt_10 = "butt_10";
    public static final String abs_1 = "abs_1";
    public static final String abs_2 = "abs_2";
    public static final String abs_3 = "abs_3";
    public static final String abs_4 = "abs_4";
    public static final String abs_5 = "abs_5";
    public static final String abs_6 = "abs_6";
    public static final String abs_7 = "abs_7";
    public static final String abs_8 = "abs_8";
    public static final String abs_9 = "abs_9";
    public static final String abs_10 = "abs_10";
    public static final String abs_11 = "abs_11";
    public static final String abs_12 = "abs_12";
    public static final String abs_13 = "abs_13";
    public static final String leg_1 = "leg_1";
    public static final String leg_2 = "leg_2";
    public static final String leg_3 = "leg_3";
    public static final String leg_4 = "leg_4";
    public static final String leg_5 = "leg_5";
    public static final String leg_6 = "leg_6";
    public static final String leg_7 = "leg_7";
    public static final String leg_8 = "leg_8";
    public static final String leg_9 = "leg_9";
    public static final String leg_10 = "leg_10";
    public static final String leg_11 = "leg_11";
    public static final String leg_12 = "leg_12";

    /**
     * 13 rows. Row order is the order of the grid, of the "n/N" title and of the next-id walk.
     */
    private static final Object[][] table_cl = {
            {cl_1, R.string.str_name_cl_1, R.drawable.cl_1, R.drawable.cl_1_2},
            {cl_2, R.string.str_name_cl_2, R.drawable.cl_2, R.drawable.cl_2_2},
            {cl_3, R.string.str_name_cl_3, R.drawable.cl_3, R.drawable.cl_3_2},
            {cl_4, R.string.str_name_cl_4, R.drawable.cl_4, R.drawable.cl_4_2},
            {cl_5, R.string.str_name_cl_5, R.drawable.cl_5, R.drawable.cl_5_2},
            {cl_6, R.string.str_name_cl_6, R.drawable.cl_6, R.drawable.cl_6_2},
            {cl_7, R.string.str_name_cl_7, R.drawable.cl_7, R.drawable.cl_7_2},
            {cl_8, R.string.str_name_cl_8, R.drawable.cl_8, R.drawable.cl_8_2},
            {cl_9, R.string.str_name_cl_9, R.drawable.cl_9, R.drawable.cl_9_2},
            {cl_10, R.string.str_name_cl_10, R.drawable.cl_10, R.drawable.cl_10_2},
            {cl_11, R.string.str_name_cl_11, R.drawable.cl_11, R.drawable.cl_11_2},
            {cl_12, R.string.str_name_cl_12, R.drawable.cl_12, R.drawable.cl_12_2},
            {cl_13, R.string.str_name_cl_13, R.drawable.cl_13, R.drawable.cl_13_2}
    };

    /**
     * 10 rows, in grid and walk order.
     */
    private static final Object[][] table_butt = {
            {butt_1, R.string.str_name_butt_1, R.drawable.butt_1, R.drawable.butt_1_2},
            {butt_2, R.string.str_name_butt_2, R.drawable.butt_2, R.drawable.butt_2_2},
            {butt_3, R.string.str_name_butt_3, R.drawable.butt_3, R.drawable.butt_3_2},
            {butt_4, R.string.str_name_butt_4, R.drawable.butt_4, R.drawable.butt_4_2},
            {butt_5, R.string.str_name_butt_5, R.drawable.butt_5, R.drawable.butt_5_2},
            {butt_6, R.string.str_name_butt_6, R.drawable.butt_6, R.drawable.butt_6_2},
            {butt_7, R.string.str_name_butt_7, R.drawable.butt_7, R.drawable.butt_7_2},
            {butt_8, R.string.str_name_butt_8, R.drawable.butt_8, R.drawable.butt_8_2},
            {butt_9, R.string.str_name_butt_9, R.drawable.butt_9, R.drawable.butt_9_2},
            {butt_10, R.string.str_name_butt_10, R.drawable.butt_10, R.drawable.butt_10_2}
    };

    /**
     * 13 rows, in grid and walk order; abs_4 is the fourth, hence "4/13" in its title.
     */
    private static final Object[][] table_abs = {
            {abs_1, R.string.str_name_abs_1, R.drawable.abs_1, R.drawable.abs_1_2},
            {abs_2, R.string.str_name_abs_2, R.drawable.abs_2, R.drawable.abs_2_2},
            {abs_3, R.string.str_name_abs_3, R.drawable.abs_3, R.drawable.abs_3_2},
            {abs_4, R.string.str_name_abs_4, R.drawable.abs_4, R.drawable.abs_4_2},
            {abs_5, R.string.str_name_abs_5, R.drawable.abs_5, R.drawable.abs_5_2},
            {abs_6, R.string.str_name_abs_6, R.drawable.abs_6, R.drawable.abs_6_2},
            {abs_7, R.string.str_name_abs_7, R.drawable.abs_7, R.drawable.abs_7_2},
            {abs_8, R.string.str_name_abs_8, R.drawable.abs_8, R.drawable.abs_8_2},
            {abs_9, R.string.str_name_abs_9, R.drawable.abs_9, R.drawable.abs_9_2},
            {abs_10, R.string.str_name_abs_10, R.drawable.abs_10, R.drawable.abs_10_2},
            {abs_11, R.string.str_name_abs_11, R.drawable.abs_11, R.drawable.abs_11_2},
            {abs_12, R.string.str_name_abs_12, R.drawable.abs_12, R.drawable.abs_12_2},
            {abs_13, R.string.str_name_abs_13, R.drawable.abs_13, R.drawable.abs_13_2}
    };

    /**
     * 12 rows, so leg_12 is titled "12/12" and is followed by leg_1.
     */
    private static final Object[][] table_leg = {
            {leg_1, R.string.str_name_leg_1, R.drawable.leg_1, R.drawable.leg_1_2},
            {leg_2, R.string.str_name_leg_2, R.drawable.leg_2, R.drawable.leg_2_2},
            {leg_3, R.string.str_name_leg_3, R.drawable.leg_3, R.drawable.leg_3_2},
            {leg_4, R.string.str_name_leg_4, R.drawable.leg_4, R.drawable.leg_4_2},
            {leg_5, R.string.str_name_leg_5, R.drawable.leg_5, R.drawable.leg_5_2},
            {leg_6, R.string.str_name_leg_6, R.drawable.leg_6, R.drawable.leg_6_2},
            {leg_7, R.string.str_name_leg_7, R.drawable.leg_7, R.drawable.leg_7_2},
            {leg_8, R.string.str_name_leg_8, R.drawable.leg_8, R.drawable.leg_8_2},
            {leg_9, R.string.str_name_leg_9, R.drawable.leg_9, R.drawable.leg_9_2},
            {leg_10, R.string.str_name_leg_10, R.drawable.leg_10, R.drawable.leg_10_2},
            {leg_11, R.string.str_name_leg_11, R.drawable.leg_11, R.drawable.leg_11_2},
            {leg_12, R.string.str_name_leg_12, R.drawable.leg_12, R.drawable.leg_12_2}
    };

    /**
     * Scan order for find_row and getdata_list_of. Because ids are distinct, the order changes
     * only how many tables are built before a match. A table must be listed here for its ids to be
     * found by the saved list and by the guides.
     */
    private static final Object[][][] tables = {table_cl, table_butt, table_abs, table_leg};

    /**
     * Keeps the table's row order and returns a new list on each call, so callers such as
     * Add_new_Ex can append to it freely.
     */
    private static ArrayList<Pa_Item_prac> getdata_table(Context mcontext, Object[][] table) {
        ArrayList<Pa_Item_prac> listdata = new ArrayList<>();
        for (Object[] row : table) {
            listdata.add(item_of(mcontext, row));
        }
        return listdata;
    }

    private static Pa_Item_prac item_of(Context mcontext, Object[] row) {
        // Reads only columns 0 to 2: the id, the name resolved from its string resource, and the
        // icon id. Column 3 is read only by p_get_list_draw.
        return new Pa_Item_prac((String) row[0], mcontext.getString((Integer) row[1]), (Integer) row[2]);
    }

    private static Object[] find_row(String id) {
        for (Object[][] table : tables) {
            for (Object[] row : table) {
                // Compares through the stored String's equals, so a null id matches nothing and
                // the method returns null instead of throwing.
                if (row[0].equals(id)) return row;
            }
        }
        // Unknown ids give null, and every caller checks for it.
        return null;
    }

    public static ArrayList<Pa_Item_prac> getdata_list_cl(Context mcontext) {
        return getdata_table(mcontext, table_cl);
    }

    public static ArrayList<Pa_Item_prac> getdata_list_leg(Context mcontext) {
        return getdata_table(mcontext, table_leg);
    }

    public static ArrayList<Pa_Item_prac> getdata_list_butt(Context mcontext) {
        return getdata_table(mcontext, table_butt);
    }

    public static ArrayList<Pa_Item_prac> getdata_list_abs(Context mcontext) {
        return getdata_table(mcontext, table_abs);
    }

    /**
     * The saved string holds ids joined by ",", in the order added. Empty or unknown parts are
     * skipped.
     */
    public static ArrayList<Pa_Item_prac> getdata_yourlist(Context mcontext, String str_chuoi) {
        ArrayList<Pa_Item_prac> listdata = new ArrayList<>();
        // split keeps inner empty parts, so "abs_2,,nope,cl_1" gives four parts. "" and "nope"
        // match no row, leaving two items. An input of "" alone splits to [""] and gives an empty
        // list. An id that appears twice is added twice.
        for (String id : str_chuoi.split(",")) {
            Object[] row = find_row(id);
            if (row != null) {
                listdata.add(item_of(mcontext, row));
            }
        }
        return listdata;
    }

    /** The two frames of the exercise; an unknown id gives an empty list. */
    public static ArrayList<Drawable> p_get_list_draw(Context mcontext, String id) {
        ArrayList<Drawable> list = new ArrayList<>();
        Object[] row = find_row(id);
        if (row != null) {
            // Column 2 serves as both the icon and the first frame, and column 3 is the second
            // frame, so a known id always yields exactly two drawables.
            list.add(mcontext.getResources().getDrawable((Integer) row[2]));
            list.add(mcontext.getResources().getDrawable((Integer) row[3]));
        }
        return list;
    }

    /**
     * type 6 means the saved list when it holds the id; otherwise, and for any other type, the
     * category list that holds the id.
     */
    private static ArrayList<Pa_Item_prac> getdata_list_of(Context mcontext, String id, int type) {
        if (type == 6) {
            // Reread on every call, so a list saved in the meantime takes effect on the next
            // lookup.
            SharedPreferences sharedpreferences = mcontext.getSharedPreferences(MyPREFERENCES, Context.MODE_PRIVATE);
            ArrayList<Pa_Item_prac> yourlist = getdata_yourlist(mcontext, sharedpreferences.getString(str_guide_ssd, ""));
            // The saved list wins only when it holds the id. With "leg_3,cl_5" saved, cl_5 gets
            // the two-item saved list, while leg_12 falls through to the leg table.
            if (index_of(yourlist, id) >= 0) return yourlist;
        }
        // Builds each table in turn, resolving all of its names, until one holds the id.
        for (Object[][] table : tables) {
            ArrayList<Pa_Item_prac> listdata = getdata_table(mcontext, table);
            if (index_of(listdata, id) >= 0) return listdata;
        }
        // For an unknown id, the public callers see index -1 and size 0.
        return new ArrayList<>();
    }

    /**
     * Linear search by getSdd. The first match wins, so an id that appears twice is always found
     * at its first place.
     */
    private static int index_of(ArrayList<Pa_Item_prac> listdata, String id) {
        for (int i = 0; i < listdata.size(); i++) {
            if (listdata.get(i).getSdd().equals(id)) return i;
        }
        return -1;
    }

    /** The item of the id, or an empty item when the id is unknown. */
    public static Pa_Item_prac p_getItem_cl(Context mcontext, String id, int type) {
        // The list is picked by type, so the item may come from the saved list or from its
        // category. Both are built by item_of, so the name and icon are the same either way.
        ArrayList<Pa_Item_prac> listdata = getdata_list_of(mcontext, id, type);
        int index = index_of(listdata, id);
        return index >= 0 ? listdata.get(index) : new Pa_Item_prac();
    }

    /** The place of the id in its list, as "n/N". */
    public static String get_str_title1(Context mcontext, String id, int type) {
        ArrayList<Pa_Item_prac> listdata = getdata_list_of(mcontext, id, type);
        // Adding one makes places 1-based, so cl_5 in the cl table gives "5/13". An unknown id
        // gives an empty list, index -1 and so "0/0".
        return (index_of(listdata, id) + 1) + "/" + listdata.size();
    }

    /** The id after this one in its list; after the last comes the first. */
    public static String get_next_idd(Context mcontext, String id, int type) {
        ArrayList<Pa_Item_prac> listdata = getdata_list_of(mcontext, id, type);
        // An empty list means the id is unknown. Returning the id unchanged keeps the modulo below
        // from dividing by zero.
        if (listdata.isEmpty()) return id;
        // (index + 1) % size wraps at the end: leg_12 is at index 11 of 12, so 12 % 12 = 0 and
        // leg_1 comes next.
        return listdata.get((index_of(listdata, id) + 1) % listdata.size()).getSdd();
    }
}
