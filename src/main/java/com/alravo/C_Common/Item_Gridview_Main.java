/*
 * Holds the data of one begin exercise. Every field is read-only except the frame list, which
 * List_E1_Guide fills after construction by cutting the sprite resource id_img into bitmaps.
 * List_E1 reads stt, name and the icon to build its grid cells.
 */
package com.alravo.C_Common;

import android.graphics.Bitmap;

import java.util.ArrayList;

/**
 * One begin exercise: its number, name, icon, note and sprite. list_bitmap holds the frames cut
 * from the sprite id_img.
 */
public class Item_Gridview_Main {
    private int stt;
    private String name;
    private int id_img_icon;
    private ArrayList<Bitmap> list_bitmap;
    private String note;
    private int id_img;

    /**
     * Leaves every field at its default: stt and both ids are 0, and the strings and frame list
     * are null. getList_bitmap therefore returns null until setList_bitmap is called.
     */
    public Item_Gridview_Main() {

    }

    public Item_Gridview_Main(int stt, String name, int id_img_icon, ArrayList<Bitmap> list_bitmap, String note, int id_img) {
        this.stt = stt;
        this.name = name;
        this.id_img_icon = id_img_icon;
        this.list_bitmap = list_bitmap;
        this.note = note;
        this.id_img = id_img;
    }

    public int getStt() {
        return stt;
    }

    public String getName() {
        return name;
    }

    public int getId_img_icon() {
        return id_img_icon;
    }

    public ArrayList<Bitmap> getList_bitmap() {
        return list_bitmap;
    }

    /**
     * Replaces the stored reference with the caller's list. List_E1_Guide calls this once in
     * onCreate, before its first tick reads the frames.
     */
    public void setList_bitmap(ArrayList<Bitmap> list_bitmap) {
        this.list_bitmap = list_bitmap;
    }

    public String getNote() {
        return note;
    }

    public int getId_img() {
        return id_img;
    }
}
