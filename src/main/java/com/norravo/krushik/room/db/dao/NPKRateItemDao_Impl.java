/*
 * Stores and reads NPKRateItem rows in SQLite through Room. The constructor prepares the INSERT
 * adapter and the delete-all statement once. insertAll writes a list in one transaction, deleteAll
 * empties the table in another, and getAll copies every row back into new NPKRateItem objects. ID1
 * and iD are the only integer columns; every rate value and createdDate travel as nullable
 * strings. getAll closes its cursor and releases its pooled query in finally, so callers receive a
 * list detached from the database.
 */
package com.norravo.krushik.room.db.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.norravo.krushik.entity.npk.NPKRateItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements NPKRateItemDao over a single RoomDatabase. An instance keeps only that handle and its
 * prepared statements, with no cached rows.
 */
public final class NPKRateItemDao_Impl implements NPKRateItemDao {
  private final RoomDatabase __db;

  /**
   * Prepared INSERT for NPKRateItem, used only by insertAll.
   */
  private final EntityInsertionAdapter __insertionAdapterOfNPKRateItem;

  private final EntityDeletionOrUpdateAdapter __updateAdapterOfNPKRateItem;

  /**
   * Shared DELETE for the whole table. Every acquire must be matched by a release, as deleteAll
   * does.
   */
  private final SharedSQLiteStatement __deleteAllStatement;

  private final SharedSQLiteStatement __deleteByIdStatement;

  public NPKRateItemDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfNPKRateItem = new EntityInsertionAdapter<NPKRateItem>(__db) {
      @Override
      public String createQuery() {
        // Fourteen columns, each matched by position to bind indexes 1 to 14 below. With nullif(?,
        // 0), a serial of 0 is stored as NULL in ID1, while any other value, say 12, is kept. iD
        // is a separate column, bound as a plain number with no such rule. OR ABORT turns a
        // constraint conflict into a thrown exception.
        return "INSERT OR ABORT INTO `NPKRateItem`(`ID1`,`rate191919`,`rateSalfetOfPotash`,`rate24240`,`rateYuriya`,`rateDap18460`,`rateMurateOfPotash`,`rate151515`,`createdDate`,`rate102626`,`rate123216`,`iD`,`rateSingalSuperFosfet`,`rate20200`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, NPKRateItem value) {
        // getSerial feeds ID1 and getId feeds iD. They are distinct fields, and swapping them
        // would move the nullif rule onto the wrong column.
        stmt.bindLong(1, value.getSerial());
        // getRate19 maps to the rate191919 column. Getter and column names differ here, so
        // bindings must be matched by position, not by name.
        if (value.getRate19() == null) {
          // A null text value is bound with bindNull. The same check repeats for all twelve text
          // columns, createdDate included.
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getRate19());
        }
        if (value.getRateSalfetOfPotash() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getRateSalfetOfPotash());
        }
        if (value.getRate24240() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getRate24240());
        }
        if (value.getRateYuriya() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getRateYuriya());
        }
        if (value.getRateDap18460() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getRateDap18460());
        }
        if (value.getRateMurateOfPotash() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getRateMurateOfPotash());
        }
        if (value.getRate151515() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getRate151515());
        }
        if (value.getCreatedDate() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getCreatedDate());
        }
        if (value.getRate102626() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getRate102626());
        }
        if (value.getRate123216() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getRate123216());
        }
        // iD comes from an int, so it is bound directly and can never be NULL from this path.
        stmt.bindLong(12, value.getId());
        if (value.getRateSingalSuperFosfet() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getRateSingalSuperFosfet());
        }
        if (value.getRate20200() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getRate20200());
        }
      }
    };
    this.__updateAdapterOfNPKRateItem = new EntityDeletionOrUpdateAdapter<NPKRateItem>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `NPKRateItem` SET `ID1` = ?,`rate191919` = ?,`rateSalfetOfPotash` = ?,`rate24240` = ?,`rateYuriya` = ?,`rateDap18460` = ?,`rateMurateOfPotash` = ?,`rate151515` = ?,`createdDate` = ?,`rate102626` = ?,`rate123216` = ?,`iD` = ?,`rateSingalSuperFosfet` = ?,`rate20200` = ? WHERE `ID1` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, NPKRateItem value) {
        stmt.bindLong(1, value.getSerial());
        if (value.getRate19() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getRate19());
        }
        if (value.getRateSalfetOfPotash() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getRateSalfetOfPotash());
        }
        if (value.getRate24240() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getRate24240());
        }
        if (value.getRateYuriya() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getRateYuriya());
        }
        if (value.getRateDap18460() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getRateDap18460());
        }
        if (value.getRateMurateOfPotash() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getRateMurateOfPotash());
        }
        if (value.getRate151515() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getRate151515());
        }
        if (value.getCreatedDate() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getCreatedDate());
        }
        if (value.getRate102626() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getRate102626());
        }
        if (value.getRate123216() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getRate123216());
        }
        stmt.bindLong(12, value.getId());
        if (value.getRateSingalSuperFosfet() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getRateSingalSuperFosfet());
        }
        if (value.getRate20200() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getRate20200());
        }
        stmt.bindLong(15, value.getSerial());
      }
    };
    this.__deleteAllStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from NPKRateItem";
        return _query;
      }
    };
    this.__deleteByIdStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from NPKRateItem where ID1=?";
        return _query;
      }
    };
  }

  /**
   * endTransaction() sits in finally, so it runs whether or not the insert throws.
   * setTransactionSuccessful() is reached only when
   * every row went in. A row rejected by OR ABORT leaves as an exception after that cleanup.
   */
  @Override
  public void insertAll(final List<NPKRateItem> detailsItemList) {
    __db.beginTransaction();
    try {
      // All rows go through one compiled INSERT inside this transaction. If the fourth of ten rows
      // aborts, the three already written are rolled back as well.
      __insertionAdapterOfNPKRateItem.insert(detailsItemList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    // The statement is taken before the transaction and handed back after endTransaction, so it is
    // released on both the success and the failure paths.
    final SupportSQLiteStatement _stmt = __deleteAllStatement.acquire();
    __db.beginTransaction();
    try {
      // With no WHERE clause, every row is removed; an empty table simply deletes nothing.
      _stmt.executeUpdateDelete();
      // Skipped if the delete throws, so endTransaction then rolls back instead of committing.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __deleteAllStatement.release(_stmt);
    }
  }

  @Override
  public List<NPKRateItem> getAll() {
    // There is no WHERE and no ORDER BY. All rows come back in the order SQLite scans them, and an
    // empty table gives an empty list.
    final String _sql = "select * from NPKRateItem";
    // The 0 is the number of bind arguments; this query has none.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Columns are located by name, so the column order of select * does not matter. A column
      // missing from the table throws before the loop starts.
      final int _cursorIndexOfId1 = _cursor.getColumnIndexOrThrow("ID1");
      final int _cursorIndexOfRate191919 = _cursor.getColumnIndexOrThrow("rate191919");
      final int _cursorIndexOfRateSalfetOfPotash = _cursor.getColumnIndexOrThrow("rateSalfetOfPotash");
      final int _cursorIndexOfRate24240 = _cursor.getColumnIndexOrThrow("rate24240");
      final int _cursorIndexOfRateYuriya = _cursor.getColumnIndexOrThrow("rateYuriya");
      final int _cursorIndexOfRateDap18460 = _cursor.getColumnIndexOrThrow("rateDap18460");
      final int _cursorIndexOfRateMurateOfPotash = _cursor.getColumnIndexOrThrow("rateMurateOfPotash");
      final int _cursorIndexOfRate151515 = _cursor.getColumnIndexOrThrow("rate151515");
      final int _cursorIndexOfCreatedDate = _cursor.getColumnIndexOrThrow("createdDate");
      final int _cursorIndexOfRate102626 = _cursor.getColumnIndexOrThrow("rate102626");
      final int _cursorIndexOfRate123216 = _cursor.getColumnIndexOrThrow("rate123216");
      final int _cursorIndexOfID = _cursor.getColumnIndexOrThrow("iD");
      final int _cursorIndexOfRateSingalSuperFosfet = _cursor.getColumnIndexOrThrow("rateSingalSuperFosfet");
      final int _cursorIndexOfRate20200 = _cursor.getColumnIndexOrThrow("rate20200");
      // The list is presized to the cursor's row count; it is returned even when that count is 0.
      final List<NPKRateItem> _result = new ArrayList<NPKRateItem>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final NPKRateItem _item;
        _item = new NPKRateItem();
        final int _tmpId1;
        // ID1 goes back into serial and, further down, iD into id, mirroring the insert binding.
        _tmpId1 = _cursor.getInt(_cursorIndexOfId1);
        _item.setSerial(_tmpId1);
        final String _tmpRate191919;
        // rate191919 is read into setRate19, the reverse of the insert mapping. Text is copied
        // unchanged, so rates are never parsed into numbers here.
        _tmpRate191919 = _cursor.getString(_cursorIndexOfRate191919);
        _item.setRate19(_tmpRate191919);
        final String _tmpRateSalfetOfPotash;
        _tmpRateSalfetOfPotash = _cursor.getString(_cursorIndexOfRateSalfetOfPotash);
        _item.setRateSalfetOfPotash(_tmpRateSalfetOfPotash);
        final String _tmpRate24240;
        _tmpRate24240 = _cursor.getString(_cursorIndexOfRate24240);
        _item.setRate24240(_tmpRate24240);
        final String _tmpRateYuriya;
        _tmpRateYuriya = _cursor.getString(_cursorIndexOfRateYuriya);
        _item.setRateYuriya(_tmpRateYuriya);
        final String _tmpRateDap18460;
        _tmpRateDap18460 = _cursor.getString(_cursorIndexOfRateDap18460);
        _item.setRateDap18460(_tmpRateDap18460);
        final String _tmpRateMurateOfPotash;
        _tmpRateMurateOfPotash = _cursor.getString(_cursorIndexOfRateMurateOfPotash);
        _item.setRateMurateOfPotash(_tmpRateMurateOfPotash);
        final String _tmpRate151515;
        _tmpRate151515 = _cursor.getString(_cursorIndexOfRate151515);
        _item.setRate151515(_tmpRate151515);
        final String _tmpCreatedDate;
        _tmpCreatedDate = _cursor.getString(_cursorIndexOfCreatedDate);
        _item.setCreatedDate(_tmpCreatedDate);
        final String _tmpRate102626;
        _tmpRate102626 = _cursor.getString(_cursorIndexOfRate102626);
        _item.setRate102626(_tmpRate102626);
        final String _tmpRate123216;
        _tmpRate123216 = _cursor.getString(_cursorIndexOfRate123216);
        _item.setRate123216(_tmpRate123216);
        final int _tmpID;
        _tmpID = _cursor.getInt(_cursorIndexOfID);
        // iD is read with getInt, matching the long it was bound as on insert.
        _item.setId(_tmpID);
        final String _tmpRateSingalSuperFosfet;
        _tmpRateSingalSuperFosfet = _cursor.getString(_cursorIndexOfRateSingalSuperFosfet);
        _item.setRateSingalSuperFosfet(_tmpRateSingalSuperFosfet);
        final String _tmpRate20200;
        _tmpRate20200 = _cursor.getString(_cursorIndexOfRate20200);
        _item.setRate20200(_tmpRate20200);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the pooled query here prevents leaks even when a setter
      // throws while a row is being copied.
      _cursor.close();
      _statement.release();
    }
  }
}
