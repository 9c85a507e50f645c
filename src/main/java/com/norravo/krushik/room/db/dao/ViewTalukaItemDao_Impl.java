package com.norravo.krushik.room.db.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.norravo.krushik.entity.productStocks.ViewTalukaItem;

import java.util.ArrayList;
import java.util.List;

/**
 * DAO for ViewTalukaItem rows. It reads district and taluka names and looks up a taluka id from
 * its name.
 */
@SuppressWarnings("unchecked")
public final class ViewTalukaItemDao_Impl implements ViewTalukaItemDao {
  private final RoomDatabase db;

  private final EntityInsertionAdapter insertionAdapter;

  private final EntityDeletionOrUpdateAdapter updateAdapter;

  private final SharedSQLiteStatement deleteAllStatement;

  public ViewTalukaItemDao_Impl(RoomDatabase db) {
    this.db = db;
    this.insertionAdapter = new EntityInsertionAdapter<ViewTalukaItem>(db) {
      @Override
      public String a() {
        // nullif(?, 0) stores an _id of 0 as NULL. distID and talID are bound with no null branch.
        return "INSERT OR ABORT INTO `ViewTalukaItem`(`_id`,`distName`,`talName`,`distID`,`talID`,`talNameMarathi`) VALUES (nullif(?, 0),?,?,?,?,?)";
      }

      @Override
      public void a(SupportSQLiteStatement stmt, ViewTalukaItem value) {
        stmt.a(1, value.getIndex());
        if (value.getDistName() == null) {
          stmt.a(2);
        } else {
          stmt.a(2, value.getDistName());
        }
        if (value.getTalName() == null) {
          stmt.a(3);
        } else {
          stmt.a(3, value.getTalName());
        }
        stmt.a(4, value.getDistId());
        stmt.a(5, value.getTalId());
        if (value.getTalNameMarathi() == null) {
          stmt.a(6);
        } else {
          stmt.a(6, value.getTalNameMarathi());
        }
      }
    };
    this.updateAdapter = new EntityDeletionOrUpdateAdapter<ViewTalukaItem>(db) {
      @Override
      public String a() {
        return "UPDATE OR ABORT `ViewTalukaItem` SET `_id` = ?,`distName` = ?,`talName` = ?,`distID` = ?,`talID` = ?,`talNameMarathi` = ? WHERE `_id` = ?";
      }
    };
    this.deleteAllStatement = new SharedSQLiteStatement(db) {
      @Override
      public String a() {
        String query = "delete from ViewTalukaItem";
        return query;
      }
    };
  }

  @Override
  public void insertAll(List<ViewTalukaItem> viewTalukaItems) {
    db.f();
    try {
      insertionAdapter.a(viewTalukaItems);
      db.i();
    } finally {
      db.g();
    }
  }

  @Override
  public void deleteAll() {
    // The statement is handed back to deleteAllStatement in finally, after db.g(), on success or
    // failure.
    final SupportSQLiteStatement _stmt = deleteAllStatement.c();
    db.f();
    try {
      _stmt.a();
      db.i();
    } finally {
      db.g();
      deleteAllStatement.a(_stmt);
    }
  }



  /**
   * With no ORDER BY, names come back in whatever order SQLite yields. distinct keeps each name
   * once.
   */
  @Override
  public List<String> getDistinctDistrictNames() {
    final String _sql = "select distinct distName from ViewTalukaItem ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.a(_sql, 0);
    final Cursor _cursor = db.a(_statement);
    try {
      final List<String> _result = new ArrayList<String>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final String _item;
        // Column 0 is read by position because the query selects only distName.
        _item = _cursor.getString(0);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.a();
    }
  }

  /**
   * A null districtName binds NULL, which `distName = NULL` never matches, so the result is an
   * empty list. The same taluka name listed twice under one district appears once.
   */
  @Override
  public List<String> getTalukaNamesByDistrict(String districtName) {
    final String _sql = "select distinct talName from ViewTalukaItem where distName=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.a(_sql, 1);
    int _argIndex = 1;
    if (districtName == null) {
      _statement.a(_argIndex);
    } else {
      _statement.a(_argIndex, districtName);
    }
    final Cursor _cursor = db.a(_statement);
    try {
      final List<String> _result = new ArrayList<String>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final String _item;
        _item = _cursor.getString(0);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.a();
    }
  }

  /**
   * Only the first row is read. If one talName maps to several talIDs, the one SQLite returns
   * first wins, since there is no ORDER BY.
   */
  @Override
  public int getTalukaIdByName(String talukaName) {
    final String _sql = "select distinct talID from ViewTalukaItem where talName=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.a(_sql, 1);
    int _argIndex = 1;
    if (talukaName == null) {
      _statement.a(_argIndex);
    } else {
      _statement.a(_argIndex, talukaName);
    }
    final Cursor _cursor = db.a(_statement);
    try {
      final int _result;
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        // A missing name and a null name both give 0. Callers cannot tell "not found" apart from a
        // stored talID of 0.
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.a();
    }
  }
}
