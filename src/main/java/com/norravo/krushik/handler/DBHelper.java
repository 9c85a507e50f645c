/*
 * Keeps a local SQLite store of weather rows, cities, a user profile, news items, crop advisories
 * and crop link rows, with insert, query, count and delete helpers for each table. The shared
 * instance comes from getInstance, and each data method opens the database itself, so callers need
 * only a Context. Each write runs inside its own transaction. Read methods walk a Cursor into
 * YojanaData lists, joined strings or counts, and close it before returning; searchCities and
 * listCityNames instead hand an open cursor to the caller. Most data methods catch their own
 * errors and return whatever they gathered, and a schema change drops and recreates every table.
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

/**
 * Extends SQLiteOpenHelper, so the framework calls onCreate when the database file is first
 * created and onUpgrade when DATABASE_VERSION is higher than the version stored in the file.
 */
public class DBHelper extends SQLiteOpenHelper {

    /**
     * File name of the database in the app's databases directory; changing it makes the app open a
     * new, empty database and leave the old file in place.
     */
    private static final String DATABASE = "WeatherDB.db";
    /**
     * The table names are pasted directly into SQL strings throughout the class, so each must stay
     * a plain SQL identifier with no spaces or quotes.
     */
    private static final String WEATHER_TABLE = "LocationMaster";
    private static final String CITY_TABLE = "CityMaster0";
    private static final String PROFILE_TABLE = "ProfileMaster";
    private static final String NEWS_TABLE = "NewsMaster";
    private static final String CROP_TABLE = "CropMaster";
    private static final String CROP_TABLE_1 = "CropMaster1";
    /**
     * Raising this number on an installed app makes onUpgrade drop and rebuild all six tables, so
     * every stored row is lost on that upgrade.
     */
    private static final int DATABASE_VERSION = 45;
    /**
     * Holds the single shared helper; it stays null until the first getInstance call and is only
     * assigned there.
     */
    static DBHelper instance;

    /**
     * Creating the helper does not open the database; SQLiteOpenHelper opens it on the first
     * getReadableDatabase or getWritableDatabase call, and that is when onCreate or onUpgrade
     * runs.
     */
    public DBHelper(Context context) {
        super(context, DATABASE, null, DATABASE_VERSION);
    }

    /**
     * Synchronized so two threads making the first call cannot create two helpers. The application
     * context is stored instead of the caller's context so the helper does not keep an Activity
     * alive. After the first call, any Context passed in is ignored.
     */
    public static synchronized DBHelper getInstance(Context context) {
        if (instance == null) {
            instance = new DBHelper(context.getApplicationContext());
        }
        return instance;
    }


    @Override
    public void onCreate(SQLiteDatabase db) {
        // Every table gets an INTEGER PRIMARY KEY, which SQLite fills with the next rowid when an
        // insert leaves it out. All insert methods here leave it out, so ids grow with insertion
        // order. getCropsFor7 and the other crop readers rely on that when they sort by id.
        String CREATE_WEATHER_TABLE = "CREATE TABLE " + WEATHER_TABLE +
                "(" +
                "id INTEGER PRIMARY KEY," +
                "dt TEXT," +
                "PR TEXT," +
                "pp TEXT," +
                "ppn TEXT," +
                "wsx TEXT," +
                "wn TEXT," +
                "rhm TEXT," +
                "tx TEXT," +
                "tn TEXT," +
                "s TEXT," +
                "loc_Id TEXT)";

        // The key column is named _id, the name Android's CursorAdapter classes expect.
        // searchCities and listCityNames select it in most of their queries. The column name
        // DistictName must be used exactly as spelled in any new query.
        String CREATE_CITY_TABLE = "CREATE TABLE " + CITY_TABLE +
                "(" +
                "_id INTEGER PRIMARY KEY," +
                "CityCode TEXT," +
                "EnglishName TEXT," +
                "MarathiName TEXT," +
                "DistictName TEXT " +
                ")";

        String CREATE_PROFILE_MASTER = "CREATE TABLE " + PROFILE_TABLE +
                "(" +
                "id INTEGER PRIMARY KEY," +
                "deviceid TEXT," +
                "mobno TEXT," +
                "firstname TEXT," +
                "lastname TEXT," +
                "cityname TEXT," +
                "citycode TEXT," +
                "taluka TEXT)";

        // The column named date is declared with type date, which SQLite gives NUMERIC affinity,
        // while the insert stores whatever string the caller supplies. getNews sorts on
        // date(date), so only values SQLite can parse as dates take part in the ordering.
        String CREATE_NEWS_TABLE = "CREATE TABLE " + NEWS_TABLE +
                "(" +
                "id INTEGER PRIMARY KEY," +
                "NewsId TEXT," +
                "CityId TEXT," +
                "date date," +
                "NewsDesc TEXT," +
                "NewsType TEXT," +
                "NewsReference TEXT," +
                "newsdate TEXT," +
                "data TEXT)";

        String CREATE_CROP_TABLE = "CREATE TABLE " + CROP_TABLE +
                "(" +
                "id INTEGER PRIMARY KEY," +
                "CropAdvId TEXT," +
                "CropId TEXT," +
                "CropName TEXT," +
                "CreatedOn date," +
                "CropAdvisoryDesc TEXT," +
                "Column1 TEXT)";

        // Each row in this table holds a single CropMasterId. The count methods below are the only
        // code that reads it.
        String CREATE_CROP_LINK_TABLE = "CREATE TABLE " + CROP_TABLE_1 +
                "(" +
                "id INTEGER PRIMARY KEY,"
                + "CropMasterId TEXT)";

        // The tables have no foreign keys between them, so the order of these statements does not
        // matter.
        db.execSQL(CREATE_WEATHER_TABLE);
        db.execSQL(CREATE_CITY_TABLE);
        db.execSQL(CREATE_PROFILE_MASTER);
        db.execSQL(CREATE_NEWS_TABLE);
        db.execSQL(CREATE_CROP_TABLE);
        db.execSQL(CREATE_CROP_LINK_TABLE);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Android only calls onUpgrade when the stored version is lower than the new one, so this
        // check always passes there. No data is migrated: all six tables are dropped.
        if (oldVersion != newVersion) {
            db.execSQL("DROP TABLE IF EXISTS " + WEATHER_TABLE);
            db.execSQL("DROP TABLE IF EXISTS " + CITY_TABLE);
            db.execSQL("DROP TABLE IF EXISTS " + PROFILE_TABLE);
            db.execSQL("DROP TABLE IF EXISTS " + NEWS_TABLE);
            db.execSQL("DROP TABLE IF EXISTS " + CROP_TABLE);
            db.execSQL("DROP TABLE IF EXISTS " + CROP_TABLE_1);
            // Rebuilding through onCreate keeps a single definition of the schema for fresh
            // installs and upgrades alike.
            onCreate(db);
        }
    }

    /**
     * Copies the eleven weather fields of one YojanaData into a new row. Because the transaction
     * covers a single insert, inserting many rows this way commits once per row.
     */
    public void insertLocation(YojanaData objProject) {
        SQLiteDatabase db = getWritableDatabase();
        db.beginTransaction();
        try {
            ContentValues values = new ContentValues();
            values.put("dt", objProject.dt);
            values.put("PR", objProject.pr);
            values.put("pp", objProject.pp);
            values.put("ppn", objProject.ppn);
            values.put("wsx", objProject.wsx);
            values.put("wn", objProject.wn);
            values.put("rhm", objProject.rhm);
            values.put("tx", objProject.tx);
            values.put("tn", objProject.tn);
            values.put("s", objProject.sValue);
            values.put("loc_Id", objProject.locId);
            // insertOrThrow throws on a failed insert instead of returning -1. The throw skips
            // setTransactionSuccessful, so endTransaction in finally rolls the transaction back
            // and the catch prints the stack trace.
            db.insertOrThrow(WEATHER_TABLE, null, values);
            db.setTransactionSuccessful();
        } catch (SQLException e) {
            e.printStackTrace();
        } finally {
            db.endTransaction();
        }
    }

    /**
     * Adds one city row from the object's code, English, Marathi and district fields. A failure is
     * rolled back and printed the same way as in insertLocation.
     */
    public void insertCity(YojanaData objProject) {
        SQLiteDatabase db = getWritableDatabase();
        db.beginTransaction();
        try {
            ContentValues values = new ContentValues();
            values.put("CityCode", objProject.cityCode);
            values.put("EnglishName", objProject.englishName);
            values.put("MarathiName", objProject.marathiName);
            values.put("DistictName", objProject.districtName);
            db.insertOrThrow(CITY_TABLE, null, values);
            db.setTransactionSuccessful();
        } catch (SQLException e) {
            e.printStackTrace();
        } finally {
            db.endTransaction();
        }
    }

    /**
     * Adds a profile row every time it is called and never replaces an existing one. With several
     * rows present, getProfileDeviceId and getProfileCityCode return the values from the last row
     * the cursor visits.
     */
    public void insertProfile(YojanaData objProject) {
        SQLiteDatabase db = getWritableDatabase();
        db.beginTransaction();
        try {
            ContentValues values = new ContentValues();
            values.put("deviceid", objProject.deviceId);
            values.put("mobno", objProject.mobileNo);
            values.put("firstname", objProject.firstName);
            values.put("lastname", objProject.lastName);
            values.put("cityname", objProject.cityName);
            values.put("citycode", objProject.profileCityCode);
            values.put("taluka", objProject.taluka);
            db.insertOrThrow(PROFILE_TABLE, null, values);
            db.setTransactionSuccessful();
        } catch (SQLException e) {
            e.printStackTrace();
        } finally {
            db.endTransaction();
        }
    }

    /**
     * Stores one news item. NewsId is saved as text, so findNewsIdById later parses it back to an
     * int.
     */
    public void insertNews(YojanaData objProject) {
        SQLiteDatabase db = getWritableDatabase();
        db.beginTransaction();

        try {
            ContentValues values = new ContentValues();
            values.put("NewsId", objProject.newsId);
            values.put("CityId", objProject.cityId);
            values.put("date", objProject.date);
            values.put("NewsDesc", objProject.newsDesc);
            values.put("data", objProject.data);
            values.put("NewsType", objProject.newsType);
            values.put("NewsReference", objProject.newsReference);
            values.put("newsdate", objProject.newsDate);

            db.insertOrThrow(NEWS_TABLE, null, values);

            db.setTransactionSuccessful();
        } catch (SQLException e) {
            e.printStackTrace();
        } finally {
            db.endTransaction();
        }
    }

    /**
     * Stores one crop advisory row. The readers below select rows by the CropId value stored here.
     */
    public void insertCrop(YojanaData objProject) {
        SQLiteDatabase db = getWritableDatabase();
        db.beginTransaction();
        try {

            ContentValues values = new ContentValues();
            values.put("CropId", objProject.cropId);
            values.put("CropAdvId", objProject.cropAdvId);
            values.put("CropName", objProject.cropName);
            values.put("CreatedOn", objProject.createdOn);
            values.put("CropAdvisoryDesc", objProject.cropAdvisoryDesc);
            values.put("Column1", objProject.column1);

            db.insertOrThrow(CROP_TABLE, null, values);
            db.setTransactionSuccessful();
        } catch (SQLException e) {
            e.printStackTrace();
        } finally {
            db.endTransaction();
        }
    }

    /**
     * Returns the weather rows but starts reading at the second row. With three stored rows it
     * returns two objects, and with an empty table it returns an empty list.
     */
    public List<YojanaData> getLocations() {
        List<YojanaData> listObjs = new ArrayList<>();
        String SELECT_QUERY = "SELECT * FROM " + WEATHER_TABLE;
        SQLiteDatabase db = getReadableDatabase();
        Cursor cursor = db.rawQuery(SELECT_QUERY, null);
        try {
            if (cursor.moveToFirst()) {
                // the first row is skipped
                cursor.moveToNext();
                // If the table holds exactly one row, the moveToNext above puts the cursor past
                // the end. The first getString then throws, the empty catch swallows it, and the
                // method returns an empty list.
                do {
                    YojanaData objLocation = new YojanaData();
                    objLocation.dt = cursor.getString(cursor.getColumnIndex("dt"));
                    objLocation.pr = cursor.getString(cursor.getColumnIndex("PR"));
                    objLocation.pp = cursor.getString(cursor.getColumnIndex("pp"));
                    objLocation.ppn = cursor.getString(cursor.getColumnIndex("ppn"));
                    objLocation.wsx = cursor.getString(cursor.getColumnIndex("wsx"));
                    objLocation.wn = cursor.getString(cursor.getColumnIndex("wn"));
                    objLocation.rhm = cursor.getString(cursor.getColumnIndex("rhm"));
                    objLocation.tx = cursor.getString(cursor.getColumnIndex("tx"));
                    objLocation.tn = cursor.getString(cursor.getColumnIndex("tn"));
                    objLocation.sValue = cursor.getString(cursor.getColumnIndex("s"));
                    objLocation.locId = cursor.getString(cursor.getColumnIndex("loc_Id"));
                    listObjs.add(objLocation);
                } while (cursor.moveToNext());
            }
        } catch (Exception e) {
        } finally {
            // The cursor is closed in finally, so it is released even when reading a column throws
            // partway through the loop.
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }
        return listObjs;
    }

    /**
     * Same column mapping as getLocations but starting from the first row, so a three-row table
     * gives three objects. The query has no ORDER BY, so the order of the list is whatever SQLite
     * returns.
     */
    public List<YojanaData> getLocationRows() {
        List<YojanaData> listObjs = new ArrayList<>();
        String SELECT_QUERY = "SELECT * FROM " + WEATHER_TABLE;
        SQLiteDatabase db = getReadableDatabase();
        Cursor cursor = db.rawQuery(SELECT_QUERY, null);

        try {
            if (cursor.moveToFirst()) {
                do {
                    YojanaData objLocation = new YojanaData();
                    objLocation.dt = cursor.getString(cursor.getColumnIndex("dt"));
                    objLocation.pr = cursor.getString(cursor.getColumnIndex("PR"));
                    objLocation.pp = cursor.getString(cursor.getColumnIndex("pp"));
                    objLocation.ppn = cursor.getString(cursor.getColumnIndex("ppn"));
                    objLocation.wsx = cursor.getString(cursor.getColumnIndex("wsx"));
                    objLocation.wn = cursor.getString(cursor.getColumnIndex("wn"));
                    objLocation.rhm = cursor.getString(cursor.getColumnIndex("rhm"));
                    objLocation.tx = cursor.getString(cursor.getColumnIndex("tx"));
                    objLocation.tn = cursor.getString(cursor.getColumnIndex("tn"));
                    objLocation.sValue = cursor.getString(cursor.getColumnIndex("s"));
                    objLocation.locId = cursor.getString(cursor.getColumnIndex("loc_Id"));
                    listObjs.add(objLocation);
                } while (cursor.moveToNext());
            }
        } catch (Exception e) {
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }
        return listObjs;
    }

    /**
     * Fills only marathiName and englishName on each returned object; cityCode and districtName
     * stay at YojanaData's defaults.
     */
    public List<YojanaData> getCities() {
        List<YojanaData> listObjs = new ArrayList<>();
        String SELECT_QUERY = "SELECT * FROM " + CITY_TABLE;
        SQLiteDatabase db = getReadableDatabase();
        Cursor cursor = db.rawQuery(SELECT_QUERY, null);

        try {
            if (cursor.moveToFirst()) {
                do {
                    YojanaData objLocation = new YojanaData();

                    objLocation.marathiName = cursor.getString(cursor.getColumnIndex("MarathiName"));
                    objLocation.englishName = cursor.getString(cursor.getColumnIndex("EnglishName"));
                    listObjs.add(objLocation);
                } while (cursor.moveToNext());
            }
        } catch (Exception e) {
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }
        return listObjs;
    }

    /**
     * Searches MarathiName for the argument as a substring and returns "code,englishName". When
     * several cities match, the loop overwrites both values, so the last row the cursor visits
     * wins.
     */
    public String findCityByMarathiName(String marathiname) {
        String cityCode = null;
        String englishName = null;

        String selection = "MarathiName LIKE ?";

        SQLiteDatabase db = getReadableDatabase();
        // The argument is passed as a bound parameter, so quotes in it cannot break the SQL, but a
        // % or _ inside it still acts as a LIKE wildcard.
        Cursor cursor = db.query(CITY_TABLE, null, selection, new String[]{"%" + marathiname + "%"}, null, null, null);

        try {
            if (cursor.moveToFirst()) {
                do {
                    new YojanaData();
                    cityCode = cursor.getString(cursor
                            .getColumnIndex("CityCode"));
                    englishName = cursor.getString(cursor
                            .getColumnIndex("EnglishName"));
                } while (cursor.moveToNext());
            }
        } catch (Exception e) {
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }

        // Java string concatenation turns null into the text "null". With no match the result is
        // the literal "null,null", so callers must test for that string rather than for a null
        // return.
        return cityCode + "," + englishName;

    }

    /**
     * Returns a cursor already moved to its first row, or left before an empty result, and the
     * caller must close it. Both the English and the Marathi name are matched as substrings, and
     * duplicate result rows are removed.
     */
    public Cursor searchCities(String inputText) {
        Log.w("Jane", String.valueOf(inputText));
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor;

        // A null or empty input returns every city's MarathiName only. That cursor has no _id
        // column, unlike the filtered branch.
        if (inputText == null || inputText.length() == 0) {
            cursor = db.query(CITY_TABLE, new String[]{"MarathiName"},
                    null, null, null, null, null);
        } else {
            String pattern = "%" + inputText + "%";
            cursor = db.query(true, CITY_TABLE, new String[]{"_id",
                            "MarathiName"}, "EnglishName like ? OR MarathiName like ?",
                    new String[]{pattern, pattern}, null, null, null, null);

        }
        // Moving to the first row lets a caller read columns straight away without its own
        // moveToFirst call.
        if (cursor != null) {
            cursor.moveToFirst();
        }
        return cursor;
    }

    /**
     * Returns _id and MarathiName for every city as an open cursor positioned on its first row.
     * The caller owns it and must close it.
     */
    public Cursor listCityNames() {
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.query(true, CITY_TABLE, new String[]{"_id",
                        "MarathiName"}, null,
                null, null, null, null, null);
        if (cursor != null) {
            cursor.moveToFirst();
        }
        return cursor;
    }

    /**
     * Scans every profile row and keeps the deviceid of the last one, so with a single profile row
     * it returns that row's value. It returns null when the table is empty.
     */
    public String getProfileDeviceId() {
        String deviceId = null;
        String SELECT_QUERY = "SELECT * FROM " + PROFILE_TABLE;
        SQLiteDatabase db = getReadableDatabase();
        Cursor cursor = db.rawQuery(SELECT_QUERY, null);

        try {
            if (cursor.moveToFirst()) {
                do {

                    deviceId = cursor.getString(cursor.getColumnIndex("deviceid"));
                } while (cursor.moveToNext());
            }
        } catch (Exception e) {

        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }
        return deviceId;
    }


    /**
     * Works like getProfileDeviceId but for the citycode column. The result is null when no
     * profile row exists or the stored value is null.
     */
    public String getProfileCityCode() {
        String cityCode = null;
        String SELECT_QUERY = "SELECT * FROM " + PROFILE_TABLE;
        SQLiteDatabase db = getReadableDatabase();
        Cursor cursor = db.rawQuery(SELECT_QUERY, null);

        try {
            if (cursor.moveToFirst()) {
                do {
                    cityCode = cursor.getString(cursor.getColumnIndex("citycode"));
                } while (cursor.moveToNext());
            }
        } catch (Exception e) {

        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }
        return cityCode;
    }

    /**
     * Returns every news row with all eight content fields filled. The newest parseable date comes
     * first.
     */
    public List<YojanaData> getNews() {
        List<YojanaData> listObjs = new ArrayList<>();
        // date() returns NULL for a string it cannot parse, and SQLite sorts NULLs below every
        // other value, so those rows come last in this descending order.
        String NEWS_SELECT_QUERY = "SELECT * FROM "
                + NEWS_TABLE + " ORDER BY date(" + "date" + ") DESC";
        SQLiteDatabase db = getReadableDatabase();
        Cursor cursor = db.rawQuery(NEWS_SELECT_QUERY, null);

        try {
            if (cursor.moveToFirst()) {
                do {
                    YojanaData objNews = new YojanaData();

                    objNews.newsId = cursor.getString(cursor.getColumnIndex("NewsId"));
                    objNews.cityId = cursor.getString(cursor.getColumnIndex("CityId"));
                    objNews.date = cursor.getString(cursor.getColumnIndex("date"));
                    objNews.newsDesc = cursor.getString(cursor.getColumnIndex("NewsDesc"));
                    objNews.newsType = cursor.getString(cursor.getColumnIndex("NewsType"));
                    objNews.data = cursor.getString(cursor.getColumnIndex("data"));
                    objNews.newsReference = cursor.getString(cursor.getColumnIndex("NewsReference"));
                    objNews.newsDate = cursor.getString(cursor.getColumnIndex("newsdate"));

                    listObjs.add(objNews);
                } while (cursor.moveToNext());
            }
        } catch (Exception e) {

        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }
        return listObjs;
    }

    /**
     * Returns NewsDesc, data, NewsReference and newsdate joined with "@" for the given NewsId. If
     * several rows share the id, the last one read wins. With no match the result is
     * "null@null@null@null". A field that contains "@" will shift the parts when a caller splits
     * the string.
     */
    public String getNewsDetails(String newsId) {
        String newsDesc = null, data = null, reference = null, date = null;
        String NewsDataQuery = " SELECT " + "NewsDesc" + "," + "data" + "," + "NewsReference" + "," + "newsdate"
                + " FROM " + NEWS_TABLE + " where " + "NewsId" + "=?";
        SQLiteDatabase db = getReadableDatabase();
        Cursor cursor = db.rawQuery(NewsDataQuery, new String[]{newsId});

        try {
            if (cursor.moveToFirst()) {
                do {
                    new YojanaData();
                    newsDesc = cursor.getString(cursor.getColumnIndex("NewsDesc"));
                    data = cursor.getString(cursor.getColumnIndex("data"));
                    reference = cursor.getString(cursor.getColumnIndex("NewsReference"));
                    date = cursor.getString(cursor.getColumnIndex("newsdate"));

                } while (cursor.moveToNext());
            }
        } catch (Exception e) {

        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }
        return newsDesc + "@" + data + "@" + reference + "@" + date;
    }

    /**
     * Returns every crop row whose CropId is neither 7 nor 8, sorted by id descending so the most
     * recently inserted rows come first.
     */
    public List<YojanaData> getCropsExcludingSevenAndEight() {
        List<YojanaData> listObjs = new ArrayList<>();
        String SELECT_QUERY = "SELECT * FROM " + CROP_TABLE + " where " + "CropId" +
                " not in(" + 7 + "," + 8 + ")" + " ORDER BY " + "id" + " DESC;";
        SQLiteDatabase db = getReadableDatabase();
        Cursor cursor = db.rawQuery(SELECT_QUERY, null);

        try {
            if (cursor.moveToFirst()) {
                do {
                    YojanaData objLocation = new YojanaData();

                    objLocation.cropId = cursor.getString(cursor.getColumnIndex("CropId"));
                    objLocation.cropAdvId = cursor.getString(cursor.getColumnIndex("CropAdvId"));
                    objLocation.cropName = cursor.getString(cursor.getColumnIndex("CropName"));
                    objLocation.createdOn = cursor.getString(cursor.getColumnIndex("CreatedOn"));
                    objLocation.cropAdvisoryDesc = cursor.getString(cursor.getColumnIndex("CropAdvisoryDesc"));
                    objLocation.column1 = cursor.getString(cursor.getColumnIndex("Column1"));
                    listObjs.add(objLocation);
                } while (cursor.moveToNext());
            }
        } catch (Exception e) {

        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }
        return listObjs;
    }

    /**
     * Same mapping and newest-first ordering as getCropsExcludingSevenAndEight, limited to rows
     * whose CropId equals 7.
     */
    public List<YojanaData> getCropsFor7() {
        List<YojanaData> listObjs = new ArrayList<>();
        String SELECT_QUERY = "SELECT * FROM " + CROP_TABLE + " where " + "CropId" + " = " + 7 + " ORDER BY " + "id" + " DESC;";
        SQLiteDatabase db = getReadableDatabase();
        Cursor cursor = db.rawQuery(SELECT_QUERY, null);

        try {
            if (cursor.moveToFirst()) {
                do {
                    YojanaData objLocation = new YojanaData();

                    objLocation.cropId = cursor.getString(cursor.getColumnIndex("CropId"));
                    objLocation.cropAdvId = cursor.getString(cursor.getColumnIndex("CropAdvId"));
                    objLocation.cropName = cursor.getString(cursor.getColumnIndex("CropName"));
                    objLocation.createdOn = cursor.getString(cursor.getColumnIndex("CreatedOn"));
                    objLocation.cropAdvisoryDesc = cursor.getString(cursor.getColumnIndex("CropAdvisoryDesc"));
                    objLocation.column1 = cursor.getString(cursor.getColumnIndex("Column1"));
                    listObjs.add(objLocation);
                } while (cursor.moveToNext());
            }
        } catch (Exception e) {
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }
        return listObjs;
    }

    /**
     * Same as getCropsFor7 but for CropId 8.
     */
    public List<YojanaData> getCropsFor8() {
        List<YojanaData> listObjs = new ArrayList<>();
        String SELECT_QUERY = "SELECT * FROM " + CROP_TABLE + " where " + "CropId" + " = " + 8 + " ORDER BY " + "id" + " DESC;";
        SQLiteDatabase db = getReadableDatabase();
        Cursor cursor = db.rawQuery(SELECT_QUERY, null);

        try {
            if (cursor.moveToFirst()) {
                do {
                    YojanaData objLocation = new YojanaData();

                    objLocation.cropId = cursor.getString(cursor.getColumnIndex("CropId"));
                    objLocation.cropAdvId = cursor.getString(cursor.getColumnIndex("CropAdvId"));
                    objLocation.cropName = cursor.getString(cursor.getColumnIndex("CropName"));
                    objLocation.createdOn = cursor.getString(cursor.getColumnIndex("CreatedOn"));
                    objLocation.cropAdvisoryDesc = cursor.getString(cursor.getColumnIndex("CropAdvisoryDesc"));
                    objLocation.column1 = cursor.getString(cursor.getColumnIndex("Column1"));
                    listObjs.add(objLocation);
                } while (cursor.moveToNext());
            }
        } catch (Exception e) {
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }
        return listObjs;
    }


    /**
     * Same as getCropsFor7 but for CropId 13. Rows with this id also appear in
     * getCropsExcludingSevenAndEight, because that method only leaves out 7 and 8.
     */
    public List<YojanaData> getCropsFor13() {
        List<YojanaData> listObjs = new ArrayList<>();
        String SELECT_QUERY = "SELECT * FROM " + CROP_TABLE + " where " + "CropId" + " = " + 13 + " ORDER BY " + "id" + " DESC;";
        SQLiteDatabase db = getReadableDatabase();
        Cursor cursor = db.rawQuery(SELECT_QUERY, null);

        try {
            if (cursor.moveToFirst()) {
                do {
                    YojanaData objLocation = new YojanaData();

                    objLocation.cropId = cursor.getString(cursor.getColumnIndex("CropId"));
                    objLocation.cropAdvId = cursor.getString(cursor.getColumnIndex("CropAdvId"));
                    objLocation.cropName = cursor.getString(cursor.getColumnIndex("CropName"));
                    objLocation.createdOn = cursor.getString(cursor.getColumnIndex("CreatedOn"));
                    objLocation.cropAdvisoryDesc = cursor.getString(cursor.getColumnIndex("CropAdvisoryDesc"));
                    objLocation.column1 = cursor.getString(cursor.getColumnIndex("Column1"));
                    listObjs.add(objLocation);
                } while (cursor.moveToNext());
            }
        } catch (Exception e) {
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }
        return listObjs;
    }

    /**
     * Returns "advisoryDesc@cropName" for the rows whose CropAdvId contains cropId as a substring.
     * For example, cropId 5 matches CropAdvId 5, 15 and 51, and whichever of those the cursor
     * reads last supplies the result. With no match the result is "null@null".
     */
    public String getCropAdvisory(String cropId) {
        String cropAdv, cropName;
        cropAdv = null;
        cropName = null;
        String CropAdvQuery = " SELECT " + "CropAdvisoryDesc" + "," + "CropName" + " FROM "
                + CROP_TABLE + " where " + "CropAdvId" + " like ?";
        SQLiteDatabase db = getReadableDatabase();
        Cursor cursor = db.rawQuery(CropAdvQuery, new String[]{"%" + cropId + "%"});
        try {
            if (cursor.moveToFirst()) {
                do {
                    cropAdv = cursor.getString(cursor.getColumnIndex("CropAdvisoryDesc"));
                    cropName = cursor.getString(cursor.getColumnIndex("CropName"));
                } while (cursor.moveToNext());
            }
        } catch (Exception e) {
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }
        return cropAdv + "@" + cropName;
    }

    /**
     * Counts the rows in the link table by stepping through the cursor one row at a time. It
     * returns 0 for an empty table or if reading a row throws.
     */
    public int countCropLinks() {

        int count = 0;
        String SELECT_QUERY = "SELECT * FROM " + CROP_TABLE_1;
        SQLiteDatabase db = getReadableDatabase();
        Cursor cursor = db.rawQuery(SELECT_QUERY, null);

        try {
            if (cursor.moveToFirst()) {
                do {
                    cursor.getString(cursor.getColumnIndex("CropMasterId"));
                    count++;
                } while (cursor.moveToNext());
            }
        } catch (Exception e) {
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }
        return count;
    }

    /**
     * Counts the link rows whose CropMasterId equals 7, and returns 0 when there are none.
     */
    public int countCropLinksFor7() {

        int count = 0;
        String SELECT_QUERY = "SELECT * FROM " + CROP_TABLE_1 + " where " + "CropMasterId" + " = " + 7;
        SQLiteDatabase db = getReadableDatabase();
        Cursor cursor = db.rawQuery(SELECT_QUERY, null);

        try {
            if (cursor.moveToFirst()) {
                do {
                    cursor.getString(cursor.getColumnIndex("CropMasterId"));
                    count++;
                } while (cursor.moveToNext());
            }
        } catch (Exception e) {
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }
        return count;
    }

    /**
     * Counts the link rows whose CropMasterId equals 8, in the same way as countCropLinksFor7.
     */
    public int countCropLinksFor8() {

        int count = 0;
        String SELECT_QUERY = "SELECT * FROM " + CROP_TABLE_1 + " where " + "CropMasterId" + " = " + 8;
        SQLiteDatabase db = getReadableDatabase();
        Cursor cursor = db.rawQuery(SELECT_QUERY, null);

        try {
            if (cursor.moveToFirst()) {
                do {
                    cursor.getString(cursor.getColumnIndex("CropMasterId"));
                    count++;
                } while (cursor.moveToNext());
            }
        } catch (Exception e) {
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }
        return count;
    }

    /**
     * Counts the link rows whose CropMasterId equals 13, in the same way as countCropLinksFor7.
     */
    public int countCropLinksFor13() {
        int count = 0;
        String SELECT_QUERY = "SELECT * FROM " + CROP_TABLE_1 + " where " + "CropMasterId" + " = " + 13;
        SQLiteDatabase db = getReadableDatabase();
        Cursor cursor = db.rawQuery(SELECT_QUERY, null);

        try {
            if (cursor.moveToFirst()) {
                do {
                    cursor.getString(cursor.getColumnIndex("CropMasterId"));
                    count++;
                } while (cursor.moveToNext());
            }
        } catch (Exception e) {
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }
        return count;
    }

    /**
     * Deletes every weather row. The ids are not reset, so new inserts continue from the rowids
     * SQLite picks.
     */
    public void clearLocations() {
        SQLiteDatabase db = getWritableDatabase();
        try {
            db.beginTransaction();
            db.execSQL("delete from " + WEATHER_TABLE);
            db.setTransactionSuccessful();
        } catch (SQLException e1) {
            //Error in between database transaction
        } finally {
            db.endTransaction();
        }
    }

    /**
     * Deletes every news row inside a transaction; an SQLException is caught and the delete is
     * rolled back.
     */
    public void clearNews() {
        SQLiteDatabase db = getWritableDatabase();
        try {
            db.beginTransaction();
            db.execSQL("delete from " + NEWS_TABLE);
            db.setTransactionSuccessful();
        } catch (SQLException e1) {
            //Error in between database transaction
        } finally {
            db.endTransaction();
        }
    }

    /**
     * Deletes every profile row. After this, getProfileDeviceId and getProfileCityCode return null
     * until insertProfile runs again.
     */
    public void clearProfiles() {
        SQLiteDatabase db = getWritableDatabase();
        try {
            db.beginTransaction();
            db.execSQL("delete from " + PROFILE_TABLE);
            db.setTransactionSuccessful();
        } catch (SQLException e1) {
            //Error in between database transaction
        } finally {
            db.endTransaction();
        }
    }

    /**
     * Deletes every row in the crop table, unlike deleteOldCrops, which keeps the newest 100.
     */
    public void clearCrops() {
        SQLiteDatabase db = getWritableDatabase();
        try {
            db.beginTransaction();
            db.execSQL("delete from " + CROP_TABLE);
            db.setTransactionSuccessful();
        } catch (SQLException e1) {
            //Error in between database transaction
        } finally {
            db.endTransaction();
        }
    }

    /**
     * Deletes every link row, so all the count methods return 0 afterwards.
     */
    public void clearCropLinks() {
        SQLiteDatabase db = getWritableDatabase();
        try {
            db.beginTransaction();
            db.execSQL("delete from " + CROP_TABLE_1);
            db.setTransactionSuccessful();
        } catch (SQLException e1) {
            //Error in between database transaction
        } finally {
            db.endTransaction();
        }
    }

    /**
     * Updates the name, city and city code of every profile whose mobno contains mob as a
     * substring, and rewrites mobno to mob. For example, mob "12" also matches a stored "9912345"
     * and turns it into "12". Nothing changes when no row matches.
     */
    public void updateProfile(String mob, String code, String frsName, String lastName, String city) {
        SQLiteDatabase db = getWritableDatabase();

        try {
            db.beginTransaction();
            String where = "mobno" + " LIKE ?";
            ContentValues values = new ContentValues();
            values.put("mobno", mob);
            values.put("citycode", code);
            values.put("firstname", frsName);
            values.put("lastname", lastName);
            values.put("cityname", city);

            // SQLite's LIKE ignores case for ASCII letters, and % or _ in mob act as wildcards
            // because they end up inside the pattern.
            db.update(PROFILE_TABLE, values, where, new String[]{"%" + mob + "%"});
            db.setTransactionSuccessful();
        } catch (SQLException e) {
            //Error in between database transaction
        } finally {
            db.endTransaction();
        }
    }

    /**
     * Worked case for the delete: with ids 1 to 150, the inner query takes ids 150 down to 51, its
     * MIN is 51, and rows 1 to 50 are removed. With 100 rows or fewer nothing is deleted, and on
     * an empty table MIN is NULL, so id < NULL matches no row. Gaps in the ids do not matter,
     * because the cut is by count, not by value.
     */
    public void deleteOldCrops() {
        SQLiteDatabase db = getWritableDatabase();
        try {
            db.beginTransaction();
            // keeps only the 100 newest crop rows
            db.execSQL(" DELETE FROM " + CROP_TABLE + " WHERE " + "id" + " < "
                    + "(SELECT MIN(id)FROM (SELECT " + "id" + " FROM " + CROP_TABLE + " ORDER BY " + "id" + " DESC LIMIT 100))");
            db.setTransactionSuccessful();
        } catch (SQLException e1) {
            //Error in between database transaction
        } finally {
            db.endTransaction();
        }
    }

    /**
     * Removes every news row, with the same effect as clearNews.
     */
    public void deleteNewsRows() {
        SQLiteDatabase db = getWritableDatabase();

        try {
            db.beginTransaction();
            db.execSQL(" DELETE FROM " + NEWS_TABLE + " ");
            db.setTransactionSuccessful();
        } catch (SQLException e1) {
            //Error in between database transaction
        } finally {
            db.endTransaction();
        }

    }

    /**
     * Returns one object per profile row with mobile number, names, city name and city code.
     * deviceid and taluka are not copied.
     */
    public List<YojanaData> getProfiles() {
        List<YojanaData> listObjs = new ArrayList<>();
        String SELECT_QUERY = "SELECT * FROM " + PROFILE_TABLE;
        SQLiteDatabase db = getReadableDatabase();
        Cursor cursor = db.rawQuery(SELECT_QUERY, null);

        try {
            if (cursor.moveToFirst()) {
                do {
                    YojanaData objLocation = new YojanaData();

                    objLocation.mobileNo = cursor.getString(cursor.getColumnIndex("mobno"));
                    objLocation.firstName = cursor.getString(cursor.getColumnIndex("firstname"));
                    objLocation.lastName = cursor.getString(cursor.getColumnIndex("lastname"));
                    objLocation.cityName = cursor.getString(cursor.getColumnIndex("cityname"));
                    objLocation.profileCityCode = cursor.getString(cursor.getColumnIndex("citycode"));
                    listObjs.add(objLocation);
                } while (cursor.moveToNext());
            }
        } catch (Exception e) {
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }
        return listObjs;
    }

    /**
     * Returns the NewsId of the last row whose NewsId equals newsId, which in practice is newsId
     * itself when such a row exists, and 0 otherwise. Callers can use a non-zero result as an
     * "already stored" test. For a stored id of 0, a hit and a miss look the same.
     */
    public int findNewsIdById(int newsId) {
        int newsId1 = 0;
        String selectQuery;
        // The int is concatenated into the SQL and compared with the text column. Because the
        // column has TEXT affinity, SQLite compares the number as text, so a stored "12" matches
        // 12.
        selectQuery = "SELECT * FROM " + NEWS_TABLE + " where " + "NewsId" + " = " + newsId;

        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);

        try {
            if (cursor.moveToFirst()) {
                do {
                    newsId1 = Integer.parseInt(cursor.getString(cursor.getColumnIndex("NewsId")));
                } while (cursor.moveToNext());
            }
        } catch (Exception e) {
            // A parse or column error is logged here and the method returns the value gathered so
            // far, which is 0 if no row was read yet.
            Log.d("Jane Doe", "Error while trying to get posts from database");
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }
        return newsId1;
    }

    /**
     * Returns the CropAdvId of the last row whose CropAdvId contains the number as a substring,
     * parsed to an int, or 0 when there is none. For example, an argument of 5 with stored 15 and
     * 51 returns whichever of those the cursor reads last, not 5.
     */
    public int findCropAdvIdById(int newsId) {
        int newsId1 = 0;
        String selectQuery;
        // The LIKE pattern is written into the SQL text. This is only possible because the
        // argument is an int, whose text form contains only digits and an optional minus sign.
        selectQuery = "SELECT * FROM " + CROP_TABLE + " where " + "CropAdvId" + " like '%" + newsId + "%'";
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);

        try {
            if (cursor.moveToFirst()) {
                do {
                    newsId1 = Integer.parseInt(cursor.getString(cursor.getColumnIndex("CropAdvId")));
                } while (cursor.moveToNext());
            }
        } catch (Exception e) {
            Log.d("Jane Doe", "Error while trying to get posts from database");
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }
        return newsId1;
    }

}
