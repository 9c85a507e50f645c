/*
 * Reads the demo plots from an SQLite file shipped in the app's assets. SQLiteAssetHelper copies
 * the file into place when it is first opened, and getPlots returns every row of plots as Poses.
 */
package com.norravo.krushik.demo_plot;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.readystatesoftware.sqliteasset.SQLiteAssetHelper;

import java.util.ArrayList;

/**
 * The demo plots of the farm fair, read from the bundled assets/databases/demoplot.db (table
 * plots: plot_no, category, detail, latitude, longitude).
 */
public class MyDatabase extends SQLiteAssetHelper {
    private static final String DATABASE_NAME = "demoplot.db";
    private static final int DATABASE_VERSION = 1;

    public MyDatabase(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    public ArrayList<Poses> getPlots() {
        SQLiteDatabase db = getReadableDatabase();
        // Rows come back in rowid order, and columns are read by position, so this array's order
        // fixes the getString indexes below.
        Cursor cursor = db.query("plots", new String[]{"plot_no", "category", "detail", "latitude", "longitude"},
                null, null, null, null, "rowid");
        ArrayList<Poses> plots = new ArrayList<Poses>();
        while (cursor.moveToNext()) {
            Poses p = new Poses();
            p.plotNo = cursor.getString(0);
            p.category = cursor.getString(1);
            p.detail = cursor.getString(2);
            p.latitude = cursor.getString(3);
            p.longitude = cursor.getString(4);
            plots.add(p);
        }
        // The cursor is closed once every row has been copied into Poses.
        cursor.close();
        return plots;
    }
}
