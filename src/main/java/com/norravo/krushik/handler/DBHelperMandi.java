/*
 * Keeps two SQLite tables of commodity rows, one per city, with identical columns, and moves
 * MandiData objects in and out of them. Callers get the shared helper through getInstance. They
 * then fill a table row by row with the insert methods, read it back whole or filtered by a
 * substring of the flag column, change a row's flag by id, or empty the table. Each write runs in
 * its own transaction, and each read closes its cursor before returning. Errors raised while
 * writing or walking a cursor are caught inside the method, so callers get an empty list, a zero
 * or an unchanged table instead of an exception.
 */
package com.norravo.krushik.handler;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class DBHelperMandi extends SQLiteOpenHelper {
    // Database Name
    private static final String DATABASE_NAME = "WeatherDB112.db";
    // Database Version
    private static final int DATABASE_VERSION = 3;


    //   Pune commodity table
    private static final String TABLE_PUNE = "Comodity_PUNE";
    /**
     * Column names shared by both tables; the same constants build both schemas and map both
     * cursors, so renaming one changes both tables.
     */
    private static final String COMO_ID = "id";
    private static final String COMO_NAME = "name";
    private static final String COMO_CITY_ID = "CITY_ID";
    private static final String COMO_FLAG = "flag";



    //   Mumbai commodity table
    private static final String TABLE_MUMBAI = "Comodity_MUMBAI";
    /**
     * Set lazily by getInstance; the public constructor still allows further, separate helpers on
     * the same database file.
     */
    static DBHelperMandi instance;

    public DBHelperMandi(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }
    /**
     * Synchronized so two threads calling first at the same time cannot each create a helper;
     * later calls return the stored helper and ignore the context they pass.
     */
    public static synchronized DBHelperMandi getInstance(Context context) {
        // Single shared instance, created with the application context
        if (instance == null) {
            instance = new DBHelperMandi(context.getApplicationContext());
        }
        return instance;
    }
    @Override
    public void onCreate(SQLiteDatabase db) {
        // Neither table has a primary key or UNIQUE constraint, so inserting the same id twice
        // leaves two rows; id and CITY_ID get integer affinity, name and flag text affinity.
        String CREATE_TABLE = "CREATE TABLE " + TABLE_PUNE + "(" +
                COMO_ID + " Integer,"
                + COMO_NAME + " TEXT,"
                + COMO_CITY_ID + " Integer,"
                + COMO_FLAG + " TEXT"
                + ")";


        String CREATE_TABLE1 = "CREATE TABLE " + TABLE_MUMBAI + "(" +
                COMO_ID + " INTEGER,"
                + COMO_NAME + " TEXT,"
                + COMO_CITY_ID + " Integer,"
                + COMO_FLAG + " TEXT"
                + ")";

        db.execSQL(CREATE_TABLE);
        db.execSQL(CREATE_TABLE1);
    }

    /**
     * Any version change discards every stored row in both tables and rebuilds the empty schema,
     * so rows exist again only after the insert methods refill them.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        if (oldVersion != newVersion) {
            db.execSQL("DROP TABLE IF EXISTS " + TABLE_PUNE);
            db.execSQL("DROP TABLE IF EXISTS " + TABLE_MUMBAI);
            onCreate(db);
        }
    }

    /**
     * Adds one row to the Pune table from the four string fields of the given object. Because id
     * and CITY_ID have integer affinity, a numeric string such as "12" is stored as the integer
     * 12, while a non-numeric string stays text.
     */
    public void insertPune(MandiData order_list) {
        // Create and/or open the database for writing
        SQLiteDatabase db = getWritableDatabase();

        db.beginTransaction();
        try {
            ContentValues values = new ContentValues();
            values.put(COMO_ID, order_list.id);
            values.put(COMO_NAME, order_list.name);
            values.put(COMO_CITY_ID, order_list.cityId);
            values.put(COMO_FLAG, order_list.flag);

            // insertOrThrow turns a failed insert into an SQLException; the catch prints it and
            // skips setTransactionSuccessful, so endTransaction rolls the row back.
            db.insertOrThrow(TABLE_PUNE, null, values);
            db.setTransactionSuccessful();
        } catch (SQLException e) {
            e.printStackTrace();
        } finally {
            db.endTransaction();

        }
    }



    /**
     * Same as insertPune but writes to the Mumbai table; a null argument is not caught here and
     * throws a NullPointerException to the caller.
     */
    public void insertMumbai(MandiData order_list) {
        // Create and/or open the database for writing
        SQLiteDatabase db = getWritableDatabase();

        db.beginTransaction();
        try {
            ContentValues values = new ContentValues();
            values.put(COMO_ID, order_list.id);
            values.put(COMO_NAME, order_list.name);
            values.put(COMO_CITY_ID, order_list.cityId);
            values.put(COMO_FLAG, order_list.flag);
            db.insertOrThrow(TABLE_MUMBAI, null, values);
            db.setTransactionSuccessful();
        } catch (SQLException e) {
            e.printStackTrace();
        } finally {
            db.endTransaction();

        }

    }



    /**
     * Reads every Mumbai row, in whatever order SQLite returns them, into new objects; an empty
     * table gives an empty list, and an exception part-way returns the rows collected so far.
     */
    public List<MandiData> getMumbaiList() {
        List<MandiData> posts = new ArrayList<>();

        String POSTS_SELECT_QUERY = "SELECT * FROM " + TABLE_MUMBAI;

        SQLiteDatabase db = getReadableDatabase();
        Cursor cursor = db.rawQuery(POSTS_SELECT_QUERY, null);
        try {
            if (cursor.moveToFirst()) {
                do {

                    MandiData newPost = new MandiData();
                    // getString returns the text form of each value, so integers stored in id and
                    // CITY_ID come back as strings such as "12".
                    newPost.id = cursor.getString(cursor.getColumnIndex(COMO_ID));
                    newPost.name = cursor.getString(cursor.getColumnIndex(COMO_NAME));
                    newPost.cityId = cursor.getString(cursor.getColumnIndex(COMO_CITY_ID));
                    newPost.flag = cursor.getString(cursor.getColumnIndex(COMO_FLAG));

                    posts.add(newPost);
                } while (cursor.moveToNext());
            }
        } catch (Exception e) {

        } finally {
            // Closing in finally releases the cursor whether the loop finished or threw.
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }
        return posts;
    }

    /**
     * Pune counterpart of getMumbaiList, with the same empty and partial-result behaviour.
     */
    public List<MandiData> getPuneList() {
        List<MandiData> posts = new ArrayList<>();

        String POSTS_SELECT_QUERY = "SELECT * FROM " + TABLE_PUNE;

        SQLiteDatabase db = getReadableDatabase();
        Cursor cursor = db.rawQuery(POSTS_SELECT_QUERY, null);
        try {
            if (cursor.moveToFirst()) {
                do {

                    MandiData newPost = new MandiData();
                    newPost.id = cursor.getString(cursor.getColumnIndex(COMO_ID));
                    newPost.name = cursor.getString(cursor.getColumnIndex(COMO_NAME));
                    newPost.cityId = cursor.getString(cursor.getColumnIndex(COMO_CITY_ID));
                    newPost.flag = cursor.getString(cursor.getColumnIndex(COMO_FLAG));
                    posts.add(newPost);
                } while (cursor.moveToNext());
            }
        } catch (Exception e) {

        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }
        return posts;
    }

    /**
     * Matches the search text against the flag column, not the name, anywhere within the value.
     */
    public List<MandiData> searchPune(String paramS) {
        List<MandiData> posts = new ArrayList<>();

        String POSTS_SELECT_QUERY =
                "SELECT * FROM " + TABLE_PUNE + " where "+COMO_FLAG+" like ?";

        SQLiteDatabase db = getReadableDatabase();
        // Wrapping the text in % makes this a substring match: "on" becomes "%on%", which matches
        // "Onion" and "Cotton" because SQLite LIKE ignores ASCII case. A % or _ inside paramS acts
        // as a wildcard, and a null paramS searches for the text "null".
        Cursor cursor = db.rawQuery(POSTS_SELECT_QUERY, new String[]{"%" + paramS + "%"});
        try {
            if (cursor.moveToFirst()) {
                do {
                    MandiData newPost = new MandiData();
                    newPost.id = cursor.getString(cursor.getColumnIndex(COMO_ID));
                    newPost.name = cursor.getString(cursor.getColumnIndex(COMO_NAME));
                    newPost.cityId = cursor.getString(cursor.getColumnIndex(COMO_CITY_ID));
                    newPost.flag = cursor.getString(cursor.getColumnIndex(COMO_FLAG));
                    posts.add(newPost);
                } while (cursor.moveToNext());
            }
        } catch (Exception e) {

        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }
        return posts;
    }


    /**
     * Mumbai counterpart of searchPune; the pattern is bound as a parameter, so quotes in the
     * search text need no escaping.
     */
    public List<MandiData> searchMumbai(String paramS) {
        List<MandiData> posts = new ArrayList<>();

        String POSTS_SELECT_QUERY =
                "SELECT * FROM " + TABLE_MUMBAI + " where "+COMO_FLAG+" like ?";

        SQLiteDatabase db = getReadableDatabase();
        Cursor cursor = db.rawQuery(POSTS_SELECT_QUERY, new String[]{"%" + paramS + "%"});
        try {
            if (cursor.moveToFirst()) {
                do {
                    MandiData newPost = new MandiData();
                    newPost.id = cursor.getString(cursor.getColumnIndex(COMO_ID));
                    newPost.name = cursor.getString(cursor.getColumnIndex(COMO_NAME));
                    newPost.cityId = cursor.getString(cursor.getColumnIndex(COMO_CITY_ID));
                    newPost.flag = cursor.getString(cursor.getColumnIndex(COMO_FLAG));
                    posts.add(newPost);
                } while (cursor.moveToNext());
            }
        } catch (Exception e) {

        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }
        return posts;
    }

    /**
     * Sets the flag on every Mumbai row whose id equals the given number; if no row matches,
     * nothing changes, and if several rows share the id, all of them are updated.
     */
    public void updateMumbaiFlag(int id,String flag) {
        SQLiteDatabase db = getWritableDatabase();
        try {
            db.beginTransaction();
            ContentValues values = new ContentValues();
            values.put(COMO_FLAG, flag);

            // The id is an int concatenated into the where clause, so it always forms a numeric
            // comparison, and integer affinity lets it match ids that were inserted as numeric
            // strings.
            db.update(TABLE_MUMBAI, values, COMO_ID + " = " + id, null);


            db.setTransactionSuccessful();
        } catch (SQLException e) {

        } finally {
            db.endTransaction();
        }
    }

    /**
     * Pune counterpart of updateMumbaiFlag; an SQLException is swallowed and the transaction rolls
     * back.
     */
    public void updatePuneFlag(int id,String flag) {
        SQLiteDatabase db = getWritableDatabase();
        try {
            db.beginTransaction();
            ContentValues values = new ContentValues();
            values.put(COMO_FLAG, flag);

            db.update(TABLE_PUNE, values, COMO_ID + " = " + id, null);


            db.setTransactionSuccessful();
        } catch (SQLException e) {

        } finally {
            db.endTransaction();
        }
    }



    /**
     * Because the query filters on id, the result is the given Id when such a row exists and 0
     * when none does; an Id of 0 therefore looks the same whether or not it is present.
     */
    public int getMumbaiId(int Id) {
        String POSTS_SELECT_QUERY =
                "SELECT * FROM " + TABLE_MUMBAI +" where "+COMO_ID+" = "+Id;
        int History_id=0;
        SQLiteDatabase db = getReadableDatabase();
        Cursor cursor = db.rawQuery(POSTS_SELECT_QUERY, null);
        try {
            if (cursor.moveToFirst()) {
                do {

                    // With several matching rows, the loop keeps the last row's value; a null id
                    // makes parseInt throw, and the catch then lets the method return whatever was
                    // read before.
                    History_id = Integer.parseInt(cursor.getString(cursor.getColumnIndex(COMO_ID)));

                } while (cursor.moveToNext());
            }
        } catch (Exception e) {
            Log.d("Ravi Joshi", "Error while trying to get posts from database");
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }
        return History_id;
    }


    /**
     * Same lookup on CITY_ID: returns the given id if any Mumbai row has that city id and 0
     * otherwise, however many rows match.
     */
    public int getMumbaiCityId(int id) {
        String POSTS_SELECT_QUERY =
                "SELECT * FROM " + TABLE_MUMBAI +" where "+COMO_CITY_ID+" = "+id;
        int History_id=0;
        SQLiteDatabase db = getReadableDatabase();
        Cursor cursor = db.rawQuery(POSTS_SELECT_QUERY, null);
        try {
            if (cursor.moveToFirst()) {
                do {

                    History_id = Integer.parseInt(cursor.getString(cursor.getColumnIndex(COMO_CITY_ID)));

                } while (cursor.moveToNext());
            }
        } catch (Exception e) {
            Log.d("Ravi Joshi", "Error while trying to get posts from database");
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }
        return History_id;
    }



    /**
     * Pune counterpart of getMumbaiId, returning Id when a row with that id exists and 0
     * otherwise.
     */
    public int getPuneId(int Id) {
        String POSTS_SELECT_QUERY =
                "SELECT * FROM " + TABLE_PUNE +" where "+COMO_ID+" = "+Id;
        int History_id=0;
        SQLiteDatabase db = getReadableDatabase();
        Cursor cursor = db.rawQuery(POSTS_SELECT_QUERY, null);
        try {
            if (cursor.moveToFirst()) {
                do {

                    History_id = Integer.parseInt(cursor.getString(cursor.getColumnIndex(COMO_ID)));

                } while (cursor.moveToNext());
            }
        } catch (Exception e) {
            Log.d("Ravi Joshi", "Error while trying to get posts from database");
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }
        return History_id;
    }


    /**
     * Pune counterpart of getMumbaiCityId, returning id when some row has that city id and 0
     * otherwise.
     */
    public int getPuneCityId(int id) {
        String POSTS_SELECT_QUERY =
                "SELECT * FROM " + TABLE_PUNE +" where "+COMO_CITY_ID+" = "+id;
        int History_id=0;
        SQLiteDatabase db = getReadableDatabase();
        Cursor cursor = db.rawQuery(POSTS_SELECT_QUERY, null);
        try {
            if (cursor.moveToFirst()) {
                do {

                    History_id = Integer.parseInt(cursor.getString(cursor.getColumnIndex(COMO_CITY_ID)));

                } while (cursor.moveToNext());
            }
        } catch (Exception e) {
            Log.d("Ravi Joshi", "Error while trying to get posts from database");
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }
        return History_id;
    }


    /**
     * Deletes every Pune row but keeps the table, so later inserts and reads still work; an
     * SQLException leaves the rows in place.
     */
    public void clearPune() {
        SQLiteDatabase db = getWritableDatabase();
        try {
            db.beginTransaction();
            db.execSQL("delete from " + TABLE_PUNE);
            db.setTransactionSuccessful();
        } catch (SQLException e) {

        } finally {
            db.endTransaction();
        }
    }

    /**
     * Mumbai counterpart of clearPune, run in its own transaction so a failed delete removes
     * nothing.
     */
    public void clearMumbai() {
        SQLiteDatabase db = getWritableDatabase();
        try {
            db.beginTransaction();
            db.execSQL("delete from " + TABLE_MUMBAI);
            db.setTransactionSuccessful();
        } catch (SQLException e) {

        } finally {
            db.endTransaction();
        }
    }
}
