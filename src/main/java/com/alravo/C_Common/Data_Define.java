/*
 * Builds in-memory lists of exercise entries for a grid, each Item_Gridview_Main taking an id, a
 * name and note read from string resources, an icon drawable, a null in the fourth slot, and a
 * picture drawable. _get_listdata_E1 returns thirteen entries with ids 1 to 13 in order,
 * _get_listdata_E1_4 returns the same first four, and getItem_begin finds one entry by id by
 * rebuilding the full list. Every call creates new objects and re-reads the strings through the
 * given Context, so the text follows the current locale.
 */
package com.alravo.C_Common;

import android.content.Context;

import com.alravo.R;

import java.util.ArrayList;

public class Data_Define {

	/**
	 * Each entry's id is its index plus one; getItem_begin depends on this, so inserting or
	 * reordering entries changes which item an id returns.
	 */
	public static  ArrayList<Item_Gridview_Main> _get_listdata_E1(Context mcontext){
		ArrayList<Item_Gridview_Main> listdata=new ArrayList<Item_Gridview_Main>();

		listdata.add(new Item_Gridview_Main(1,mcontext.getString(R.string.head_circles),R.drawable.s_1_ico,null,mcontext
						.getString(R.string.note_headcircle),
				R.drawable.s_1));


		listdata.add(new Item_Gridview_Main(2, mcontext
				.getString(R.string.forearm_circle), R.drawable.s_2_ico,null, mcontext
				.getString(R.string.note_forearm_circle),
				R.drawable.s_2));

		listdata.add(new Item_Gridview_Main(3, mcontext
				.getString(R.string.hand_circle), R.drawable.s_3_ico, null,mcontext
				.getString(R.string.note_hand_circle),
				R.drawable.s_3));

		listdata.add(new Item_Gridview_Main(4, mcontext
				.getString(R.string.shoulders_scissors), R.drawable.s_4_ico, null,mcontext
				.getString(R.string.note_shoulders),
				R.drawable.s_4));

		listdata.add(new Item_Gridview_Main(5, mcontext
				.getString(R.string.hands_circle), R.drawable.s_5_ico,null, mcontext
				.getString(R.string.note_hands_circles), R.drawable.s_5));

		 // Unlike the others, entry 6 passes a literal instead of a note resource.
		 listdata.add(new Item_Gridview_Main(6, mcontext
		 .getString(R.string.hip_side_bend), R.drawable.s_6_ico, null,
		 "", R.drawable.s_6));

		listdata.add(new Item_Gridview_Main(7, mcontext
						.getString(R.string.swings_left_and_right),
				R.drawable.s_7_ico, null, mcontext.getString(R.string.note_swings),
				R.drawable.s_7));

		listdata.add(new Item_Gridview_Main(8, mcontext
				.getString(R.string.bends_to_legs), R.drawable.s_8_ico, null,mcontext
				.getString(R.string.note_bends_to_legs),
				R.drawable.s_8));

		listdata.add(new Item_Gridview_Main(9, mcontext
				.getString(R.string.hip_circle), R.drawable.s_9_ico,null, mcontext
				.getString(R.string.note_hip_circle), R.drawable.s_9));

		 listdata.add(new Item_Gridview_Main(10, mcontext
		 .getString(R.string.knee_circle), R.drawable.s_10_ico, null,mcontext
		 .getString(R.string.note_knee_circle),
		 R.drawable.s_10));

		listdata.add(new Item_Gridview_Main(11, mcontext
				.getString(R.string.heel_circles), R.drawable.s_11_ico,null, mcontext
				.getString(R.string.note_heel_circle),
				R.drawable.s_11));

		listdata.add(new Item_Gridview_Main(12, mcontext.getString(R.string.scissor),
				R.drawable.s_12_iico, null,mcontext.getString(R.string.note_scissor),
				R.drawable.s_12));

		listdata.add(new Item_Gridview_Main(13, mcontext.getString(R.string.supperman),
				R.drawable.s_13_ico, null,mcontext.getString(R.string.note_superman),
				R.drawable.s_13));
		return  listdata;
	}

	/**
	 * Builds its own four entries rather than slicing _get_listdata_E1, so its objects are not
	 * shared with any list that method returns.
	 */
	public static  ArrayList<Item_Gridview_Main> _get_listdata_E1_4(Context mcontext){
		ArrayList<Item_Gridview_Main> listdata=new ArrayList<Item_Gridview_Main>();

		listdata.add(new Item_Gridview_Main(1,mcontext.getString(R.string.head_circles),R.drawable.s_1_ico,null,mcontext
						.getString(R.string.note_headcircle),
				R.drawable.s_1));


		listdata.add(new Item_Gridview_Main(2, mcontext
				.getString(R.string.forearm_circle), R.drawable.s_2_ico,null, mcontext
				.getString(R.string.note_forearm_circle),
				R.drawable.s_2));

		listdata.add(new Item_Gridview_Main(3, mcontext
				.getString(R.string.hand_circle), R.drawable.s_3_ico, null,mcontext
				.getString(R.string.note_hand_circle),
				R.drawable.s_3));

		listdata.add(new Item_Gridview_Main(4, mcontext
				.getString(R.string.shoulders_scissors), R.drawable.s_4_ico, null,mcontext
				.getString(R.string.note_shoulders),
				R.drawable.s_4));
		return  listdata;
	}

	/**
	 * For id 5 the index is 4 and the entry with id 5 comes back, but id 0 or 14 makes get throw,
	 * the empty catch swallows it, and the blank item made before the try is returned instead.
	 */
	public static Item_Gridview_Main getItem_begin(Context mcontext,int id){
		Item_Gridview_Main item=new Item_Gridview_Main();
		try {
			ArrayList<Item_Gridview_Main> list_all= _get_listdata_E1(mcontext);
			item=list_all.get(id - 1);
			// Clearing only empties the temporary list; the item already taken from it stays
			// valid.
			list_all.clear();
		}catch (Exception e){}


		return item;
	}

}
