/*
 * Keeps a table of district and taluka rows and answers name lookups on it. insertAll and
 * deleteAll write inside transactions on the shared RoomDatabase. Each of the three queries takes
 * a pooled query, reads a single column from the cursor, and closes the cursor and releases the
 * query in finally. The queries chain by type: a name from getDistinctDistrictNames can be passed
 * to getTalukaNamesByDistrict, and a name from that list can be passed to getTalukaIdByName.
 */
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
      public String createQuery() {
        // nullif writes NULL for an index of 0; distID and talID go through bindLong and always
        // hold numbers, while the three name columns may be stored as NULL.
        return "INSERT OR ABORT INTO `ViewTalukaItem`(`_id`,`distName`,`talName`,`distID`,`talID`,`talNameMarathi`) VALUES (nullif(?, 0),?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ViewTalukaItem value) {
        stmt.bindLong(1, value.getIndex());
        if (value.getDistName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getDistName());
        }
        if (value.getTalName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getTalName());
        }
        stmt.bindLong(4, value.getDistId());
        stmt.bindLong(5, value.getTalId());
        if (value.getTalNameMarathi() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getTalNameMarathi());
        }
      }
    };
    this.updateAdapter = new EntityDeletionOrUpdateAdapter<ViewTalukaItem>(db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `ViewTalukaItem` SET `_id` = ?,`distName` = ?,`talName` = ?,`distID` = ?,`talID` = ?,`talNameMarathi` = ? WHERE `_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ViewTalukaItem value) {
        stmt.bindLong(1, value.getIndex());
        if (value.getDistName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getDistName());
        }
        if (value.getTalName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getTalName());
        }
        stmt.bindLong(4, value.getDistId());
        stmt.bindLong(5, value.getTalId());
        if (value.getTalNameMarathi() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getTalNameMarathi());
        }
        // Position 7 fills WHERE `_id`, taken from the same index as position 1, so the key of the
        // row is left unchanged.
        stmt.bindLong(7, value.getIndex());
      }
    };
    this.deleteAllStatement = new SharedSQLiteStatement(db) {
      @Override
      public String createQuery() {
        String query = "delete from ViewTalukaItem";
        return query;
      }
    };
  }

  @Override
  public void insertAll(List<ViewTalukaItem> viewTalukaItems) {
    db.beginTransaction();
    try {
      // If any item fails, the items already inserted from the list are rolled back; an empty list
      // commits with no rows added.
      insertionAdapter.insert(viewTalukaItems);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    // The statement is handed back to deleteAllStatement in finally, after db.endTransaction(), on success or
    // failure.
    final SupportSQLiteStatement _stmt = deleteAllStatement.acquire();
    db.beginTransaction();
    try {
      // The count of deleted rows returned here is dropped; an already empty table still commits.
      _stmt.executeUpdateDelete();
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
      deleteAllStatement.release(_stmt);
    }
  }



  @Override
  public List<String> getDistinctDistrictNames() {
    // Only one column is selected, so each row is read at index 0; DISTINCT leaves one entry per
    // district name, in an order the query does not fix.
    final String _sql = "select distinct distName from ViewTalukaItem ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = db.query(_statement);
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
      _statement.release();
    }
  }

  @Override
  public List<String> getTalukaNamesByDistrict(String districtName) {
    // Matches distName exactly; a null district binds NULL and returns an empty list, since NULL =
    // NULL is not true in SQL, and rows that share a taluka name collapse to one entry.
    final String _sql = "select distinct talName from ViewTalukaItem where distName=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (districtName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, districtName);
    }
    final Cursor _cursor = db.query(_statement);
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
      _statement.release();
    }
  }

  @Override
  public int getTalukaIdByName(String talukaName) {
    // Only the first row is used, so when one name carries several distinct talIDs, the rest are
    // ignored, and which one comes first is not fixed.
    final String _sql = "select distinct talID from ViewTalukaItem where talName=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (talukaName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, talukaName);
    }
    final Cursor _cursor = db.query(_statement);
    try {
      final int _result;
      // moveToFirst is false when nothing matches, a null name included, so 0 comes back; callers
      // get 0 both then and when the matched talID is itself 0.
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
