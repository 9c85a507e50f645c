/*
 * Maps ResponseMarket objects to and from the ResponseMarket table through Room's RoomDatabase,
 * binding each field by position and reading rows back column by column. The constructor builds
 * the insert and update adapters and two shared delete statements once, all tied to the same
 * database. The public methods either borrow these or acquire a pooled RoomSQLiteQuery for each
 * read. insertAll and deleteAll run inside a transaction that is committed only when the statement
 * finishes without throwing. Each read closes its cursor and releases its query in a finally
 * block, so the pooled query goes back even when mapping throws.
 */
package com.norravo.krushik.room.db.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.norravo.krushik.entity.marketData.ResponseMarket;

import java.util.ArrayList;
import java.util.List;

public final class ResponseMarketDao_Impl implements ResponseMarketDao {
  private final RoomDatabase database;

  /**
   * Insert adapter whose 15 placeholders follow the column list in its createQuery; bind must fill
   * them in exactly that order, so adding a column means changing both the SQL and bind together.
   */
  private final EntityInsertionAdapter insertionAdapter;

  /**
   * Update adapter binding 16 parameters: the 15 SET values in column order and then the _id used
   * by the WHERE clause.
   */
  private final EntityDeletionOrUpdateAdapter updateAdapter;

  private final SharedSQLiteStatement clearAllStatement;

  /**
   * Deletes rows whose id column equals its single argument; it matches on the id text column, not
   * on the _id key.
   */
  private final SharedSQLiteStatement deleteByIdStatement;

  public ResponseMarketDao_Impl(RoomDatabase database) {
    this.database = database;
    this.insertionAdapter = new EntityInsertionAdapter<ResponseMarket>(database) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns a count of 0 into NULL, so a count of 12 stores 12 in _id while a
        // count of 0 stores NULL rather than 0; OR ABORT makes a constraint conflict throw, which
        // insertAll's transaction then rolls back.
        return "INSERT OR ABORT INTO `ResponseMarket`(`_id`,`id`,`docID`,`rowOrder`,`updatedDate`,`varietyName`,`commName`,`unit`,`apmcName`,`min`,`max`,`model`,`createdDate`,`rDate`,`date`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ResponseMarket value) {
        // Slot 1 is the _id column and is fed from getCount.
        stmt.bindLong(1, value.getCount());
        // Every string field follows this rule: null binds SQL NULL, otherwise the text, so each
        // slot number stays aligned with its column in the query.
        if (value.getId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getId());
        }
        // docID is bound as a number with no null branch, matching the getInt used when it is read
        // back.
        stmt.bindLong(3, value.getDocId());
        if (value.getRowOrder() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getRowOrder());
        }
        if (value.getUpdatedDate() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getUpdatedDate());
        }
        if (value.getVarietyName() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getVarietyName());
        }
        if (value.getCommName() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getCommName());
        }
        if (value.getUnit() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getUnit());
        }
        if (value.getApmcName() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getApmcName());
        }
        if (value.getMin() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getMin());
        }
        if (value.getMax() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getMax());
        }
        if (value.getModel() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getModel());
        }
        if (value.getCreatedDate() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getCreatedDate());
        }
        if (value.getRDate() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getRDate());
        }
        if (value.getDate() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getDate());
        }
      }
    };
    this.updateAdapter = new EntityDeletionOrUpdateAdapter<ResponseMarket>(database) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `ResponseMarket` SET `_id` = ?,`id` = ?,`docID` = ?,`rowOrder` = ?,`updatedDate` = ?,`varietyName` = ?,`commName` = ?,`unit` = ?,`apmcName` = ?,`min` = ?,`max` = ?,`model` = ?,`createdDate` = ?,`rDate` = ?,`date` = ? WHERE `_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ResponseMarket value) {
        stmt.bindLong(1, value.getCount());
        if (value.getId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getId());
        }
        stmt.bindLong(3, value.getDocId());
        if (value.getRowOrder() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getRowOrder());
        }
        if (value.getUpdatedDate() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getUpdatedDate());
        }
        if (value.getVarietyName() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getVarietyName());
        }
        if (value.getCommName() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getCommName());
        }
        if (value.getUnit() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getUnit());
        }
        if (value.getApmcName() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getApmcName());
        }
        if (value.getMin() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getMin());
        }
        if (value.getMax() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getMax());
        }
        if (value.getModel() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getModel());
        }
        if (value.getCreatedDate() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getCreatedDate());
        }
        if (value.getRDate() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getRDate());
        }
        if (value.getDate() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getDate());
        }
        // Slot 16 fills WHERE `_id` = ?, again from getCount, so for a count of 7 the statement
        // runs SET `_id` = 7, ... WHERE `_id` = 7 and the key itself is left unchanged.
        stmt.bindLong(16, value.getCount());
      }
    };
    this.clearAllStatement = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        // Has no WHERE clause, so every row is removed; deleteAll runs it inside a transaction.
        String query = "delete from ResponseMarket";
        return query;
      }
    };

    this.deleteByIdStatement = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        // The placeholder is bound by whoever acquires this shared statement before executing it.
        String query = "delete from ResponseMarket where id=?";
        return query;
      }
    };
  }

  @Override
  public void insertAll(List<ResponseMarket> responseMarkets) {
    // setTransactionSuccessful is reached only if every insert succeeds. The finally makes
    // endTransaction run even when an insert
    // throws, for example on an OR ABORT conflict.
    this.database.beginTransaction();
    try {
      this.insertionAdapter.insert(responseMarkets);
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    // The statement is taken before the try so the finally can always hand it back, after
    // endTransaction has run.
    SupportSQLiteStatement stmt = this.clearAllStatement.acquire();
    this.database.beginTransaction();
    try {
      // The number of deleted rows returned here is discarded; an empty table simply deletes
      // nothing.
      stmt.executeUpdateDelete();
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
      this.clearAllStatement.release(stmt);
    }
  }

  @Override
  public List<ResponseMarket> getMarketsByKeys(String apmcname, String date) {
    // SQLite compares column names without regard to case, so apmcname in this query refers to the
    // apmcName column.
    final String query = "select * from ResponseMarket where apmcname=? and date=?";
    final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(query, 2);
    int _argIndex = 1;
    // A null argument binds NULL, and since a comparison with NULL is never true in SQL, a null
    // apmcname or date returns an empty list rather than rows whose value is NULL.
    if (apmcname == null) {
      statement.bindNull(_argIndex);
    } else {
      statement.bindString(_argIndex, apmcname);
    }
    _argIndex = 2;
    if (date == null) {
      statement.bindNull(_argIndex);
    } else {
      statement.bindString(_argIndex, date);
    }
    final Cursor _cursor = this.database.query(statement);
    try {
      // Column indexes are looked up once by name before the loop; getColumnIndexOrThrow throws if
      // the result lacks a column, and the finally still closes the cursor and releases the query.
      final int _cursorIndexOfCount = _cursor.getColumnIndexOrThrow("_id");
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfDocId = _cursor.getColumnIndexOrThrow("docID");
      final int _cursorIndexOfRowOrder = _cursor.getColumnIndexOrThrow("rowOrder");
      final int _cursorIndexOfUpdatedDate = _cursor.getColumnIndexOrThrow("updatedDate");
      final int _cursorIndexOfVarietyName = _cursor.getColumnIndexOrThrow("varietyName");
      final int _cursorIndexOfCommName = _cursor.getColumnIndexOrThrow("commName");
      final int _cursorIndexOfUnit = _cursor.getColumnIndexOrThrow("unit");
      final int _cursorIndexOfApmcName = _cursor.getColumnIndexOrThrow("apmcName");
      final int _cursorIndexOfMin = _cursor.getColumnIndexOrThrow("min");
      final int _cursorIndexOfMax = _cursor.getColumnIndexOrThrow("max");
      final int _cursorIndexOfModel = _cursor.getColumnIndexOrThrow("model");
      final int _cursorIndexOfCreatedDate = _cursor.getColumnIndexOrThrow("createdDate");
      final int _cursorIndexOfRDate = _cursor.getColumnIndexOrThrow("rDate");
      final int _cursorIndexOfDate = _cursor.getColumnIndexOrThrow("date");
      // The list is sized from the cursor's row count, so it does not need to grow while rows are
      // added.
      final List<ResponseMarket> _result = new ArrayList<ResponseMarket>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ResponseMarket _item;
        _item = new ResponseMarket();
        final int _tmpCount;
        // _id is read with getInt and stored as the object's count, the same value the insert and
        // update adapters bind to _id.
        _tmpCount = _cursor.getInt(_cursorIndexOfCount);
        _item.setCount(_tmpCount);
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        _item.setId(_tmpId);
        final int _tmpDocId;
        _tmpDocId = _cursor.getInt(_cursorIndexOfDocId);
        _item.setDocId(_tmpDocId);
        final String _tmpRowOrder;
        _tmpRowOrder = _cursor.getString(_cursorIndexOfRowOrder);
        _item.setRowOrder(_tmpRowOrder);
        final String _tmpUpdatedDate;
        _tmpUpdatedDate = _cursor.getString(_cursorIndexOfUpdatedDate);
        _item.setUpdatedDate(_tmpUpdatedDate);
        final String _tmpVarietyName;
        _tmpVarietyName = _cursor.getString(_cursorIndexOfVarietyName);
        _item.setVarietyName(_tmpVarietyName);
        final String _tmpCommName;
        _tmpCommName = _cursor.getString(_cursorIndexOfCommName);
        _item.setCommName(_tmpCommName);
        final String _tmpUnit;
        _tmpUnit = _cursor.getString(_cursorIndexOfUnit);
        _item.setUnit(_tmpUnit);
        final String _tmpApmcName;
        _tmpApmcName = _cursor.getString(_cursorIndexOfApmcName);
        _item.setApmcName(_tmpApmcName);
        final String _tmpMin;
        _tmpMin = _cursor.getString(_cursorIndexOfMin);
        _item.setMin(_tmpMin);
        final String _tmpMax;
        _tmpMax = _cursor.getString(_cursorIndexOfMax);
        _item.setMax(_tmpMax);
        final String _tmpModel;
        _tmpModel = _cursor.getString(_cursorIndexOfModel);
        _item.setModel(_tmpModel);
        final String _tmpCreatedDate;
        _tmpCreatedDate = _cursor.getString(_cursorIndexOfCreatedDate);
        _item.setCreatedDate(_tmpCreatedDate);
        final String _tmpRDate;
        _tmpRDate = _cursor.getString(_cursorIndexOfRDate);
        _item.setRDate(_tmpRDate);
        final String _tmpDate;
        _tmpDate = _cursor.getString(_cursorIndexOfDate);
        _item.setDate(_tmpDate);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed before the query goes back to Room's pool, and the statement must not
      // be used after release.
      _cursor.close();
      statement.release();
    }
  }

  @Override
  public List<String> getMarketNames() {
    // DISTINCT returns each market name once; a NULL apmcName, if stored, appears as a single null
    // entry because getString returns null for it.
    final String query = "select distinct apmcName from ResponseMarket ";
    final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(query, 0);
    final Cursor _cursor = this.database.query(statement);
    try {
      final List<String> _result = new ArrayList<String>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final String _item;
        // Index 0 is the only column selected.
        _item = _cursor.getString(0);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      statement.release();
    }
  }

  @Override
  public List<String> getMarketNamesByKey(String key) {
    // Returns the distinct date values stored for the given market name; a null key matches no
    // rows, as in getMarketsByKeys.
    final String query = "select distinct date from ResponseMarket where apmcname=?";
    final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(query, 1);
    int _argIndex = 1;
    if (key == null) {
      statement.bindNull(_argIndex);
    } else {
      statement.bindString(_argIndex, key);
    }
    final Cursor _cursor = this.database.query(statement);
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
      statement.release();
    }
  }
}
