/*
 * Splits a bitmap into row by col equal tiles, returned row by row from the top left. Sizes use
 * integer division, so a 100×50 image cut into 2 rows and 3 columns gives 33×25 tiles and the
 * rightmost pixel column is left out; a zero row or col makes the division throw.
 */
package com.alravo.C_Common;

import android.graphics.Bitmap;

import java.util.ArrayList;

public class T_Utils {
    public static String id_key="id_key";

    public static ArrayList<Bitmap> cutImageIn_auto( Bitmap bipmap,int row,int col) {
        ArrayList<Bitmap> newPieces = new ArrayList<>();

        int w = bipmap.getWidth();
        int h = bipmap.getHeight();
        int boxWidth = w/col;
        int boxHeight = h/row;
        int y = 0;
        for (int i = 0; i < row; i++) {
            int x = 0;
            for (int j = 0; j < col; j++) {
                Bitmap item_cut= Bitmap.createBitmap(bipmap,x,y,boxWidth,boxHeight);
                newPieces.add(item_cut);
                x += boxWidth;
            }
            y += boxHeight;
        }
        return newPieces;
    }
}
