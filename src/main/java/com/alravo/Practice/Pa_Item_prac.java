/*
 * Holds one practice entry: an sdd string, a display name and an icon drawable id. The
 * three-argument constructor takes them in the order sdd, name, icon, unlike the field order; the
 * empty constructor leaves the strings null and the id zero.
 */
package com.alravo.Practice;

public class Pa_Item_prac {
    private int id_img_icon;
    private  String name;
    private  String sdd;

    public  Pa_Item_prac(){

    }
    public  Pa_Item_prac(String sdd,String name,int id_img_icon){
        this.id_img_icon=id_img_icon;
        this.name=name;
        this.sdd=sdd;
    }

    public int getId_img_icon() {
        return id_img_icon;
    }

    public void setId_img_icon(int id_img_icon) {
        this.id_img_icon = id_img_icon;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSdd() {
        return sdd;
    }

    public void setSdd(String sdd) {
        this.sdd = sdd;
    }
}
