/*
 * Stores and reads NPKDetailsItem rows in SQLite through Room's RoomDatabase. The constructor
 * builds the INSERT adapter and the delete-all statement once. insertAll and deleteAll run those
 * inside a transaction. Each of the three queries acquires a pooled RoomSQLiteQuery, binds its
 * arguments, walks a Cursor and copies each row into a new entity object. Every query closes its
 * cursor and releases its statement in a finally block, so nothing stays open after a return or an
 * exception. Column names appear both in the INSERT text and in the cursor lookups, so a renamed
 * column must change in both places.
 */
package com.norravo.krushik.room.db.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.norravo.krushik.entity.npk.DistItem;
import com.norravo.krushik.entity.npk.NPKDetailsItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements NPKDetailsItemDao over one RoomDatabase. An instance keeps only the database handle
 * and prepared statements, never row data, so the same object can serve repeated calls.
 */
public final class NPKDetailsItemDao_Impl implements NPKDetailsItemDao {
  /**
   * Database handle passed to every adapter and statement built in the constructor, so all of them
   * work against this same instance.
   */
  private final RoomDatabase __db;

  /**
   * Prepared INSERT for NPKDetailsItem; insertAll is its only user in this class.
   */
  private final EntityInsertionAdapter __insertionAdapterOfNPKDetailsItem;

  private final EntityDeletionOrUpdateAdapter __updateAdapterOfNPKDetailsItem;

  /**
   * Reusable DELETE of every row. Each acquire must be paired with a release, which deleteAll does
   * in its finally block.
   */
  private final SharedSQLiteStatement __deleteAllStatement;

  private final SharedSQLiteStatement __deleteByIdStatement;

  public NPKDetailsItemDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfNPKDetailsItem = new EntityInsertionAdapter<NPKDetailsItem>(__db) {
      @Override
      public String createQuery() {
        // The column list and placeholders must stay in the same order as bind indexes 1 to 11
        // below. With nullif(?, 0), a serial of 0 reaches _ID as NULL instead of 0, while any
        // other serial, say 7, is written as 7. OR ABORT makes a conflict, such as a duplicate
        // _ID, fail the statement and throw.
        return "INSERT OR ABORT INTO `NPKDetailsItem`(`_ID`,`P`,`nPKID`,`iSDELETED`,`cREATEDON`,`dISTID`,`cROPID`,`dISTNAME`,`K`,`N`,`cROP`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, NPKDetailsItem value) {
        // Indexes follow the column order of the query above. Swapping two binds would silently
        // store values in the wrong columns, for example P in nPKID.
        stmt.bindLong(1, value.getSerial());
        stmt.bindLong(2, value.getP());
        stmt.bindLong(3, value.getNpkId());
        final int _tmp;
        // The boolean is stored as an integer, true as 1 and false as 0; the queries turn it back
        // with != 0.
        _tmp = value.isDeleted() ? 1 : 0;
        stmt.bindLong(4, _tmp);
        // Null text is bound explicitly with bindNull rather than passed to bindString. The same
        // pattern covers dISTNAME and cROP.
        if (value.getCreatedOn() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getCreatedOn());
        }
        // The int fields cannot be null, so they are bound directly as longs with no null check.
        stmt.bindLong(6, value.getDistId());
        stmt.bindLong(7, value.getCropId());
        if (value.getDistName() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getDistName());
        }
        stmt.bindLong(9, value.getK());
        stmt.bindLong(10, value.getN());
        if (value.getCrop() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getCrop());
        }
      }
    };
    this.__updateAdapterOfNPKDetailsItem = new EntityDeletionOrUpdateAdapter<NPKDetailsItem>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `NPKDetailsItem` SET `_ID` = ?,`P` = ?,`nPKID` = ?,`iSDELETED` = ?,`cREATEDON` = ?,`dISTID` = ?,`cROPID` = ?,`dISTNAME` = ?,`K` = ?,`N` = ?,`cROP` = ? WHERE `_ID` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, NPKDetailsItem value) {
        stmt.bindLong(1, value.getSerial());
        stmt.bindLong(2, value.getP());
        stmt.bindLong(3, value.getNpkId());
        final int _tmp;
        _tmp = value.isDeleted() ? 1 : 0;
        stmt.bindLong(4, _tmp);
        if (value.getCreatedOn() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getCreatedOn());
        }
        stmt.bindLong(6, value.getDistId());
        stmt.bindLong(7, value.getCropId());
        if (value.getDistName() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getDistName());
        }
        stmt.bindLong(9, value.getK());
        stmt.bindLong(10, value.getN());
        if (value.getCrop() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getCrop());
        }
        stmt.bindLong(12, value.getSerial());
      }
    };
    this.__deleteAllStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from NPKDetailsItem";
        return _query;
      }
    };
    this.__deleteByIdStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from NPKDetailsItem where _id=?";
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
  public void insertAll(final List<NPKDetailsItem> detailsItemList) {
    __db.beginTransaction();
    try {
      // The adapter runs one INSERT per list element on a single compiled statement. Because all
      // of them share this transaction, a failure on the third of five rows also undoes the first
      // two.
      __insertionAdapterOfNPKDetailsItem.insert(detailsItemList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    // The statement is acquired before the transaction and released after endTransaction in
    // finally. This returns the shared compiled statement for reuse even when the delete throws.
    final SupportSQLiteStatement _stmt = __deleteAllStatement.acquire();
    __db.beginTransaction();
    try {
      // There is no WHERE clause, so every row goes. An already empty table is not an error.
      _stmt.executeUpdateDelete();
      // Marking success before leaving the try lets endTransaction commit. If executeUpdateDelete
      // throws, this step is skipped and the delete is rolled back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __deleteAllStatement.release(_stmt);
    }
  }

  @Override
  public List<DistItem> getDistItems() {
    // DISTINCT applies to the pair, not to dISTID alone. Rows (3,'A'), (3,'A') and (3,'B') yield
    // two items, (3,'A') and (3,'B'). There is no ORDER BY, so the list order is whatever SQLite
    // returns.
    final String _sql = "select distinct dISTID,dISTNAME from NPKDetailsItem";
    // The 0 is the number of bind arguments; this query takes none.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column positions are looked up once by name before the loop. A missing column throws here
      // rather than partway through reading rows.
      final int _cursorIndexOfDistid = _cursor.getColumnIndexOrThrow("dISTID");
      final int _cursorIndexOfDistname = _cursor.getColumnIndexOrThrow("dISTNAME");
      // The list is sized to the row count so it never regrows. An empty result gives an empty
      // list, never null.
      final List<DistItem> _result = new ArrayList<DistItem>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final DistItem _item;
        _item = new DistItem();
        final int _tmpDistid;
        _tmpDistid = _cursor.getInt(_cursorIndexOfDistid);
        _item.setDistId(_tmpDistid);
        final String _tmpDistname;
        _tmpDistname = _cursor.getString(_cursorIndexOfDistname);
        _item.setDistName(_tmpDistname);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the pooled query here prevents leaks even when a getter
      // or setter throws. The returned list holds plain objects, so it stays valid after the
      // cursor closes.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<NPKDetailsItem> getItemsByDistId(int distId) {
    // distId is written in a different case from the dISTID column. SQLite matches identifiers
    // case-insensitively, so this filters on dISTID. Every column the loop below reads must be
    // among those returned by select *.
    final String _sql = "select * from NPKDetailsItem where  distId=?";
    // The 1 declares one bind argument, filled at index 1 below; SQLite argument indexes start at
    // 1.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, distId);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Each column index is resolved by name, so the loop does not depend on the table's column
      // order. Any missing column throws IllegalArgumentException before a row is read.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("_ID");
      final int _cursorIndexOfP = _cursor.getColumnIndexOrThrow("P");
      final int _cursorIndexOfNPKID = _cursor.getColumnIndexOrThrow("nPKID");
      final int _cursorIndexOfISDELETED = _cursor.getColumnIndexOrThrow("iSDELETED");
      final int _cursorIndexOfCREATEDON = _cursor.getColumnIndexOrThrow("cREATEDON");
      final int _cursorIndexOfDISTID = _cursor.getColumnIndexOrThrow("dISTID");
      final int _cursorIndexOfCROPID = _cursor.getColumnIndexOrThrow("cROPID");
      final int _cursorIndexOfDISTNAME = _cursor.getColumnIndexOrThrow("dISTNAME");
      final int _cursorIndexOfK = _cursor.getColumnIndexOrThrow("K");
      final int _cursorIndexOfN = _cursor.getColumnIndexOrThrow("N");
      final int _cursorIndexOfCROP = _cursor.getColumnIndexOrThrow("cROP");
      final List<NPKDetailsItem> _result = new ArrayList<NPKDetailsItem>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final NPKDetailsItem _item;
        // Each row gets a fresh object filled through setters. _ID goes back into serial, the same
        // field the insert binds to _ID.
        _item = new NPKDetailsItem();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setSerial(_tmpId);
        final int _tmpP;
        _tmpP = _cursor.getInt(_cursorIndexOfP);
        _item.setP(_tmpP);
        final int _tmpNPKID;
        _tmpNPKID = _cursor.getInt(_cursorIndexOfNPKID);
        _item.setNpkId(_tmpNPKID);
        final boolean _tmpISDELETED;
        final int _tmp;
        // Any non-zero value, not only 1, becomes true, which matches the 1/0 written on insert.
        _tmp = _cursor.getInt(_cursorIndexOfISDELETED);
        _tmpISDELETED = _tmp != 0;
        _item.setDeleted(_tmpISDELETED);
        final String _tmpCREATEDON;
        _tmpCREATEDON = _cursor.getString(_cursorIndexOfCREATEDON);
        _item.setCreatedOn(_tmpCREATEDON);
        final int _tmpDISTID;
        _tmpDISTID = _cursor.getInt(_cursorIndexOfDISTID);
        _item.setDistId(_tmpDISTID);
        final int _tmpCROPID;
        _tmpCROPID = _cursor.getInt(_cursorIndexOfCROPID);
        _item.setCropId(_tmpCROPID);
        final String _tmpDISTNAME;
        _tmpDISTNAME = _cursor.getString(_cursorIndexOfDISTNAME);
        _item.setDistName(_tmpDISTNAME);
        final int _tmpK;
        _tmpK = _cursor.getInt(_cursorIndexOfK);
        _item.setK(_tmpK);
        final int _tmpN;
        _tmpN = _cursor.getInt(_cursorIndexOfN);
        _item.setN(_tmpN);
        final String _tmpCROP;
        _tmpCROP = _cursor.getString(_cursorIndexOfCROP);
        _item.setCrop(_tmpCROP);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<NPKDetailsItem> getItemsByDistAndCrop(String distId, String cropID) {
    // A null distId or cropID binds NULL. Since '= NULL' is never true in SQL, the result is then
    // an empty list.
    final String _sql = "select * from NPKDetailsItem where  distId=? and cROPID=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    // Arguments fill left to right: distId at index 1 and cropID at index 2, matching the two
    // placeholders.
    int _argIndex = 1;
    if (distId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, distId);
    }
    _argIndex = 2;
    if (cropID == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, cropID);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      // This uses the same name-to-setter mapping as getItemsByDistId, so a column change has to
      // be made in both loops.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("_ID");
      final int _cursorIndexOfP = _cursor.getColumnIndexOrThrow("P");
      final int _cursorIndexOfNPKID = _cursor.getColumnIndexOrThrow("nPKID");
      final int _cursorIndexOfISDELETED = _cursor.getColumnIndexOrThrow("iSDELETED");
      final int _cursorIndexOfCREATEDON = _cursor.getColumnIndexOrThrow("cREATEDON");
      final int _cursorIndexOfDISTID = _cursor.getColumnIndexOrThrow("dISTID");
      final int _cursorIndexOfCROPID = _cursor.getColumnIndexOrThrow("cROPID");
      final int _cursorIndexOfDISTNAME = _cursor.getColumnIndexOrThrow("dISTNAME");
      final int _cursorIndexOfK = _cursor.getColumnIndexOrThrow("K");
      final int _cursorIndexOfN = _cursor.getColumnIndexOrThrow("N");
      final int _cursorIndexOfCROP = _cursor.getColumnIndexOrThrow("cROP");
      final List<NPKDetailsItem> _result = new ArrayList<NPKDetailsItem>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final NPKDetailsItem _item;
        _item = new NPKDetailsItem();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setSerial(_tmpId);
        final int _tmpP;
        _tmpP = _cursor.getInt(_cursorIndexOfP);
        _item.setP(_tmpP);
        final int _tmpNPKID;
        _tmpNPKID = _cursor.getInt(_cursorIndexOfNPKID);
        _item.setNpkId(_tmpNPKID);
        final boolean _tmpISDELETED;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfISDELETED);
        _tmpISDELETED = _tmp != 0;
        _item.setDeleted(_tmpISDELETED);
        final String _tmpCREATEDON;
        _tmpCREATEDON = _cursor.getString(_cursorIndexOfCREATEDON);
        _item.setCreatedOn(_tmpCREATEDON);
        final int _tmpDISTID;
        _tmpDISTID = _cursor.getInt(_cursorIndexOfDISTID);
        _item.setDistId(_tmpDISTID);
        final int _tmpCROPID;
        _tmpCROPID = _cursor.getInt(_cursorIndexOfCROPID);
        _item.setCropId(_tmpCROPID);
        final String _tmpDISTNAME;
        _tmpDISTNAME = _cursor.getString(_cursorIndexOfDISTNAME);
        _item.setDistName(_tmpDISTNAME);
        final int _tmpK;
        _tmpK = _cursor.getInt(_cursorIndexOfK);
        _item.setK(_tmpK);
        final int _tmpN;
        _tmpN = _cursor.getInt(_cursorIndexOfN);
        _item.setN(_tmpN);
        final String _tmpCROP;
        _tmpCROP = _cursor.getString(_cursorIndexOfCROP);
        _item.setCrop(_tmpCROP);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cleanup mirrors the other queries, so the pooled statement goes back to Room's pool
      // after every call.
      _cursor.close();
      _statement.release();
    }
  }
}
