/*
 * Room database holding seven entity tables, with one abstract DAO getter per table that Room
 * implements. getInstance lazily builds one shared instance: the first caller creates it from its
 * application context, and every later caller gets the same object, whatever context it passes.
 */
package com.norravo.krushik.room.db;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.norravo.krushik.entity.marketData.ResponseMarket;
import com.norravo.krushik.entity.npk.NPKDetailsItem;
import com.norravo.krushik.entity.npk.NPKRateItem;
import com.norravo.krushik.entity.productStocks.ViewTalukaItem;
import com.norravo.krushik.entity.soiltesting.SoilInputDetailsItem;
import com.norravo.krushik.entity.soiltesting.SoilTestingRateItem;
import com.norravo.krushik.room.db.dao.NPKDetailsItemDao;
import com.norravo.krushik.room.db.dao.NPKRateItemDao;
import com.norravo.krushik.room.db.dao.ResponseMarketDao;
import com.norravo.krushik.room.db.dao.SoilInputDetailsItemDao;
import com.norravo.krushik.room.db.dao.SoilTestingRateItemDao;
import com.norravo.krushik.room.db.dao.VideoDao;
import com.norravo.krushik.room.db.dao.ViewTalukaItemDao;
import com.norravo.krushik.video.model.Video;

/**
 * Schema version 1. Changing an entity requires raising this number, and on upgrade the tables are
 * dropped and recreated instead of migrated.
 */
@Database(entities = {ResponseMarket.class,  Video.class, NPKDetailsItem.class, SoilInputDetailsItem.class, NPKRateItem.class, SoilTestingRateItem.class, ViewTalukaItem.class}, version = 1)
public abstract class AppDatabase extends RoomDatabase {
    public abstract ResponseMarketDao getResponseMarketDao();
    public abstract VideoDao getVideoDao();
    public abstract NPKDetailsItemDao getNpkDetailsItemDao();
    public abstract SoilInputDetailsItemDao getSoilInputDetailsItemDao();
    public abstract NPKRateItemDao getNpkRateItemDao();
    public abstract SoilTestingRateItemDao getSoilTestingRateItemDao();
    public abstract ViewTalukaItemDao getViewTalukaItemDao();
    private static AppDatabase instance;
    public static AppDatabase getInstance(Context context) {
        // allowMainThreadQueries lets DAO calls on the UI thread, such as those in
        // populateTalukas, run instead of throwing IllegalStateException.
        // fallbackToDestructiveMigration discards cached rows on a version change.
        if (instance == null)
            instance = Room.databaseBuilder(context.getApplicationContext(),
                    AppDatabase.class, "Krushik-database")
                    .allowMainThreadQueries()
                    .fallbackToDestructiveMigration()
                    .build();
        return instance;
    }

}
