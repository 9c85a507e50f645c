/*
 * Reads and writes rows of the count table in count.db, a database that SQLiteAssetHelper copies
 * from the app's bundled assets when it is first opened. getAllData turns every row into a Data
 * object, insertData adds one row inside a transaction, and clearData deletes all rows.
 */
package com.norravo.krushik.count;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

import com.readystatesoftware.sqliteasset.SQLiteAssetHelper;

import java.util.ArrayList;

public class MyDatabase extends SQLiteAssetHelper {

    public MyDatabase(Context mContext) {
        super(mContext, "count.db", null, 1);

        // replace the local copy with the bundled asset database on upgrade
        setForcedUpgrade();
    }

    public ArrayList<Data> getAllData() {
        SQLiteDatabase db = getWritableDatabase();
        // With null selection and ordering, every row is returned, in no guaranteed order.
        Cursor cursor = db.query("count", new String[]{"date", "activity_name", "imei"},
                null, null, null, null, null);
        ArrayList<Data> arrayList = new ArrayList<>();
        // The cursor starts before the first row, so an empty table yields an empty list, not
        // null.
        while (cursor.moveToNext()) {
            Data data = new Data();
            data.date = cursor.getString(cursor.getColumnIndex("date"));
            data.activityName = cursor.getString(cursor.getColumnIndex("activity_name"));
            data.imei = cursor.getString(cursor.getColumnIndex("imei"));
            arrayList.add(data);
        }
        cursor.close();
        return arrayList;
    }

    public void insertData(Data data) {
        SQLiteDatabase db = getWritableDatabase();
        db.beginTransaction();
        try {

            ContentValues values = new ContentValues();

            values.put("date", data.date);
            values.put("activity_name", data.activityName);
            values.put("imei", data.imei);
            // insertOrThrow raises SQLException on a failure such as a constraint violation. The
            // catch then skips setTransactionSuccessful, so the insert is rolled back.
            db.insertOrThrow("count", null, values);

            db.setTransactionSuccessful();
        } catch (SQLException e) {
            e.printStackTrace();
        } finally {
            // endTransaction commits only when the transaction was marked successful, and rolls
            // back otherwise.
            db.endTransaction();
        }
    }

    public void clearData() {
        SQLiteDatabase db = getWritableDatabase();
        try {

            db.beginTransaction();
            db.execSQL("delete from count");
            db.setTransactionSuccessful();
        } catch (SQLException e) {
            // ignored: the table is left unchanged
        } finally {
            db.endTransaction();
        }

    }

}
