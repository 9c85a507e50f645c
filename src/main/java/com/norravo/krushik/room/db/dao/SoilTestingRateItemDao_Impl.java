/*
 * Stores, replaces and reads SoilTestingRateItem rows in a SQLite table of 33 columns, which are
 * mostly text rates plus two integer keys, ID1 and iD. The constructor prepares every statement
 * around the one RoomDatabase, so each later call only binds values, runs its writes inside a
 * transaction and hands pooled statements back. Writes bind each entity field to a fixed
 * placeholder position. Reads map cursor columns back onto a fresh entity by column name. The
 * column order in the SQL text, the bind positions and the cursor lookups must always be changed
 * together.
 */
package com.norravo.krushik.room.db.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.norravo.krushik.entity.soiltesting.SoilTestingRateItem;

import java.util.ArrayList;
import java.util.List;

/**
 * The adapter fields are declared with raw types, so calls such as insert on them would raise
 * unchecked warnings, which this annotation silences.
 */
@SuppressWarnings("unchecked")
public final class SoilTestingRateItemDao_Impl implements SoilTestingRateItemDao {
  /**
   * The one database that every adapter and statement is built against; insertAll and deleteAll
   * open and close their transactions on it, and getAll runs through its query method.
   */
  private final RoomDatabase db;

  /**
   * Prepared INSERT for SoilTestingRateItem; inserting a list runs this same statement once per
   * item, each time with fresh bindings.
   */
  private final EntityInsertionAdapter insertionAdapter;

  /**
   * UPDATE keyed on ID1 that binds 34 values: all 33 columns, then the ID1 of the row to change.
   */
  private final EntityDeletionOrUpdateAdapter updateAdapter;

  /**
   * Statement that empties the table; being shared, repeated deleteAll calls reuse one compiled
   * statement while it is not already in use.
   */
  private final SharedSQLiteStatement deleteAllStatement;

  /**
   * Deletes one row by ID1; its single placeholder must be bound before it is executed.
   */
  private final SharedSQLiteStatement deleteByIdStatement;

  /**
   * Only creates the statement objects and never touches the table; each one asks for its SQL text
   * when it is first acquired.
   */
  public SoilTestingRateItemDao_Impl(RoomDatabase db) {
    this.db = db;
    this.insertionAdapter = new EntityInsertionAdapter<SoilTestingRateItem>(db) {
      // createQuery is asked for the SQL once, when the adapter first compiles its statement, and
      // that text fixes the meaning of every bind position below.
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint conflict throw instead of replacing or skipping the row.
        // nullif(?, 0) writes NULL into ID1 when the bound index is 0, so an item with index 0 is
        // not stored under the key 0, while an index of 7 is stored as 7.
        return "INSERT OR ABORT INTO `SoilTestingRateItem`(`ID1`,`rateSukshmDravye`,`rateDap`,`rateAmobiumSalfet`,`rate13045`,`rateZing`,`rateSalfet`,`rateYuriya`,`rateFeras`,`rateSalfer`,`ratePsb`,`rateSingal`,`rateMagniz`,`rateKampost`,`rate102626`,`iD`,`rateMurate`,`rateAzoto`,`rateCalcium`,`ratePotash`,`rateShenkhatNew`,`rateNimbodi`,`rate191919`,`rateBorax`,`rateAxitoBactor`,`rateMagneshium`,`rate24240`,`rate05234`,`rateRaizobiam`,`createdDate`,`rate12610`,`rateShenkhat`,`rateJipsam`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SoilTestingRateItem value) {
        // Positions are 1-based and follow the column list in createQuery, not the entity's field
        // order: position 1 is ID1, position 16 is iD and position 33 is rateJipsam.
        stmt.bindLong(1, value.getIndex());
        // bindString rejects null, so each nullable text field checks first and binds SQL NULL in
        // its place; every text column below follows this same shape.
        if (value.getRateSukshmDravye() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getRateSukshmDravye());
        }
        if (value.getRateDap() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getRateDap());
        }
        if (value.getRateAmobiumSalfet() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getRateAmobiumSalfet());
        }
        if (value.getRate13045() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getRate13045());
        }
        if (value.getRateZing() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getRateZing());
        }
        if (value.getRateSalfet() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getRateSalfet());
        }
        if (value.getRateYuriya() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getRateYuriya());
        }
        if (value.getRateFeras() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getRateFeras());
        }
        if (value.getRateSalfer() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getRateSalfer());
        }
        if (value.getRatePsb() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getRatePsb());
        }
        if (value.getRateSingal() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getRateSingal());
        }
        if (value.getRateMagniz() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getRateMagniz());
        }
        if (value.getRateKampost() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getRateKampost());
        }
        if (value.getRate102626() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getRate102626());
        }
        // iD is an integer column of its own, separate from ID1, and is filled from getRecordId;
        // since it goes through bindLong with no nullif, it always receives a number, and a record
        // id of 0 is stored as 0.
        stmt.bindLong(16, value.getRecordId());
        if (value.getRateMurate() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getRateMurate());
        }
        if (value.getRateAzoto() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getRateAzoto());
        }
        if (value.getRateCalcium() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getRateCalcium());
        }
        if (value.getRatePotash() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getRatePotash());
        }
        if (value.getRateShenkhatNew() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getRateShenkhatNew());
        }
        if (value.getRateNimbodi() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getRateNimbodi());
        }
        if (value.getRate191919() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getRate191919());
        }
        if (value.getRateBorax() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getRateBorax());
        }
        if (value.getRateAxitoBactor() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getRateAxitoBactor());
        }
        if (value.getRateMagneshium() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getRateMagneshium());
        }
        if (value.getRate24240() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.getRate24240());
        }
        if (value.getRate05234() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, value.getRate05234());
        }
        if (value.getRateRaizobiam() == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, value.getRateRaizobiam());
        }
        // createdDate is bound as text like the rates, so the string the entity holds is stored
        // unchanged and is read back with getString.
        if (value.getCreatedDate() == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, value.getCreatedDate());
        }
        if (value.getRate12610() == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindString(31, value.getRate12610());
        }
        if (value.getRateShenkhat() == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindString(32, value.getRateShenkhat());
        }
        if (value.getRateJipsam() == null) {
          stmt.bindNull(33);
        } else {
          stmt.bindString(33, value.getRateJipsam());
        }
      }
    };
    // Uses the same column order as the insert plus one trailing WHERE position; an item whose ID1
    // matches no row changes nothing and raises no error.
    this.updateAdapter = new EntityDeletionOrUpdateAdapter<SoilTestingRateItem>(db) {
      @Override
      public String createQuery() {
        // Every column, ID1 included, is overwritten from the entity; because the new ID1 and the
        // WHERE value both come from getIndex, the key of the row stays the same.
        return "UPDATE OR ABORT `SoilTestingRateItem` SET `ID1` = ?,`rateSukshmDravye` = ?,`rateDap` = ?,`rateAmobiumSalfet` = ?,`rate13045` = ?,`rateZing` = ?,`rateSalfet` = ?,`rateYuriya` = ?,`rateFeras` = ?,`rateSalfer` = ?,`ratePsb` = ?,`rateSingal` = ?,`rateMagniz` = ?,`rateKampost` = ?,`rate102626` = ?,`iD` = ?,`rateMurate` = ?,`rateAzoto` = ?,`rateCalcium` = ?,`ratePotash` = ?,`rateShenkhatNew` = ?,`rateNimbodi` = ?,`rate191919` = ?,`rateBorax` = ?,`rateAxitoBactor` = ?,`rateMagneshium` = ?,`rate24240` = ?,`rate05234` = ?,`rateRaizobiam` = ?,`createdDate` = ?,`rate12610` = ?,`rateShenkhat` = ?,`rateJipsam` = ? WHERE `ID1` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SoilTestingRateItem value) {
        // Positions 1 to 33 mirror the insert binding exactly, so a column added to one statement
        // must be added to both; only position 34 is new here.
        stmt.bindLong(1, value.getIndex());
        if (value.getRateSukshmDravye() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getRateSukshmDravye());
        }
        if (value.getRateDap() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getRateDap());
        }
        if (value.getRateAmobiumSalfet() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getRateAmobiumSalfet());
        }
        if (value.getRate13045() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getRate13045());
        }
        if (value.getRateZing() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getRateZing());
        }
        if (value.getRateSalfet() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getRateSalfet());
        }
        if (value.getRateYuriya() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getRateYuriya());
        }
        if (value.getRateFeras() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getRateFeras());
        }
        if (value.getRateSalfer() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getRateSalfer());
        }
        if (value.getRatePsb() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getRatePsb());
        }
        if (value.getRateSingal() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getRateSingal());
        }
        if (value.getRateMagniz() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getRateMagniz());
        }
        if (value.getRateKampost() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getRateKampost());
        }
        if (value.getRate102626() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getRate102626());
        }
        stmt.bindLong(16, value.getRecordId());
        if (value.getRateMurate() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getRateMurate());
        }
        if (value.getRateAzoto() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getRateAzoto());
        }
        if (value.getRateCalcium() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getRateCalcium());
        }
        if (value.getRatePotash() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getRatePotash());
        }
        if (value.getRateShenkhatNew() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getRateShenkhatNew());
        }
        if (value.getRateNimbodi() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getRateNimbodi());
        }
        if (value.getRate191919() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getRate191919());
        }
        if (value.getRateBorax() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getRateBorax());
        }
        if (value.getRateAxitoBactor() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getRateAxitoBactor());
        }
        if (value.getRateMagneshium() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getRateMagneshium());
        }
        if (value.getRate24240() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.getRate24240());
        }
        if (value.getRate05234() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, value.getRate05234());
        }
        if (value.getRateRaizobiam() == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, value.getRateRaizobiam());
        }
        if (value.getCreatedDate() == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, value.getCreatedDate());
        }
        if (value.getRate12610() == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindString(31, value.getRate12610());
        }
        if (value.getRateShenkhat() == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindString(32, value.getRateShenkhat());
        }
        if (value.getRateJipsam() == null) {
          stmt.bindNull(33);
        } else {
          stmt.bindString(33, value.getRateJipsam());
        }
        // Position 34 fills WHERE `ID1` = ?, so an item with index 12 rewrites the row whose ID1
        // is 12; no nullif applies here, so an index of 0 targets a row whose ID1 is 0.
        stmt.bindLong(34, value.getIndex());
      }
    };
    // Removes every row, since it has no WHERE clause.
    this.deleteAllStatement = new SharedSQLiteStatement(db) {
      @Override
      public String createQuery() {
        String query = "delete from SoilTestingRateItem";
        return query;
      }
    };
    // Its one placeholder takes an ID1 value; when no row matches, the delete removes nothing.
    this.deleteByIdStatement = new SharedSQLiteStatement(db) {
      @Override
      public String createQuery() {
        String query = "delete from SoilTestingRateItem where ID1=?";
        return query;
      }
    };
  }

  /**
   * Keep this order: db.beginTransaction(), the insert, db.setTransactionSuccessful(), db.endTransaction(). db.setTransactionSuccessful() is skipped when the insert throws,
   * and db.endTransaction() runs on every path.
   */
  @Override
  public void insertAll(List<SoilTestingRateItem> soilTestingRateItems) {
    db.beginTransaction();
    try {
      // One prepared statement handles the whole list; if any item fails, setTransactionSuccessful
      // is skipped and endTransaction rolls back the items already inserted from the same list,
      // while an empty list commits with no rows added.
      insertionAdapter.insert(soilTestingRateItems);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  /**
   * The statement is taken before db.beginTransaction(). It is handed back to deleteAllStatement after db.endTransaction() in
   * finally, whether or not the delete throws.
   */
  @Override
  public void deleteAll() {
    final SupportSQLiteStatement _stmt = deleteAllStatement.acquire();
    db.beginTransaction();
    try {
      // executeUpdateDelete returns the number of rows removed, which this method drops; an
      // already empty table still commits.
      _stmt.executeUpdateDelete();
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
      deleteAllStatement.release(_stmt);
    }
  }



  /**
   * Returns every row and an empty list for an empty table. The cursor is closed and
   * _statement.release() is called in finally, even if mapping throws.
   */
  @Override
  public List<SoilTestingRateItem> getAll() {
    // select * returns columns in table order, which is why each index is looked up by name below
    // instead of being assumed.
    final String _sql = "select * from SoilTestingRateItem";
    // The 0 means the query has no placeholders; acquire takes a pooled query object, and release
    // in finally hands it back.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The cursor starts before the first row, so the first moveToNext lands on row one and an
    // empty table skips the loop.
    final Cursor _cursor = db.query(_statement);
    try {
      // getColumnIndexOrThrow throws IllegalArgumentException when a name is absent, so a table
      // lacking any of these 33 columns fails before any row is read; each index is found once and
      // reused for every row.
      final int _cursorIndexOfIndex = _cursor.getColumnIndexOrThrow("ID1");
      final int _cursorIndexOfRateSukshmDravye = _cursor.getColumnIndexOrThrow("rateSukshmDravye");
      final int _cursorIndexOfRateDap = _cursor.getColumnIndexOrThrow("rateDap");
      final int _cursorIndexOfRateAmobiumSalfet = _cursor.getColumnIndexOrThrow("rateAmobiumSalfet");
      final int _cursorIndexOfRate13045 = _cursor.getColumnIndexOrThrow("rate13045");
      final int _cursorIndexOfRateZing = _cursor.getColumnIndexOrThrow("rateZing");
      final int _cursorIndexOfRateSalfet = _cursor.getColumnIndexOrThrow("rateSalfet");
      final int _cursorIndexOfRateYuriya = _cursor.getColumnIndexOrThrow("rateYuriya");
      final int _cursorIndexOfRateFeras = _cursor.getColumnIndexOrThrow("rateFeras");
      final int _cursorIndexOfRateSalfer = _cursor.getColumnIndexOrThrow("rateSalfer");
      final int _cursorIndexOfRatePsb = _cursor.getColumnIndexOrThrow("ratePsb");
      final int _cursorIndexOfRateSingal = _cursor.getColumnIndexOrThrow("rateSingal");
      final int _cursorIndexOfRateMagniz = _cursor.getColumnIndexOrThrow("rateMagniz");
      final int _cursorIndexOfRateKampost = _cursor.getColumnIndexOrThrow("rateKampost");
      final int _cursorIndexOfRate102626 = _cursor.getColumnIndexOrThrow("rate102626");
      // The iD column fills recordId, which is kept apart from ID1, the column that fills index.
      final int _cursorIndexOfRecordId = _cursor.getColumnIndexOrThrow("iD");
      final int _cursorIndexOfRateMurate = _cursor.getColumnIndexOrThrow("rateMurate");
      final int _cursorIndexOfRateAzoto = _cursor.getColumnIndexOrThrow("rateAzoto");
      final int _cursorIndexOfRateCalcium = _cursor.getColumnIndexOrThrow("rateCalcium");
      final int _cursorIndexOfRatePotash = _cursor.getColumnIndexOrThrow("ratePotash");
      final int _cursorIndexOfRateShenkhatNew = _cursor.getColumnIndexOrThrow("rateShenkhatNew");
      final int _cursorIndexOfRateNimbodi = _cursor.getColumnIndexOrThrow("rateNimbodi");
      final int _cursorIndexOfRate191919 = _cursor.getColumnIndexOrThrow("rate191919");
      final int _cursorIndexOfRateBorax = _cursor.getColumnIndexOrThrow("rateBorax");
      final int _cursorIndexOfRateAxitoBactor = _cursor.getColumnIndexOrThrow("rateAxitoBactor");
      final int _cursorIndexOfRateMagneshium = _cursor.getColumnIndexOrThrow("rateMagneshium");
      final int _cursorIndexOfRate24240 = _cursor.getColumnIndexOrThrow("rate24240");
      final int _cursorIndexOfRate05234 = _cursor.getColumnIndexOrThrow("rate05234");
      final int _cursorIndexOfRateRaizobiam = _cursor.getColumnIndexOrThrow("rateRaizobiam");
      final int _cursorIndexOfCreatedDate = _cursor.getColumnIndexOrThrow("createdDate");
      final int _cursorIndexOfRate12610 = _cursor.getColumnIndexOrThrow("rate12610");
      final int _cursorIndexOfRateShenkhat = _cursor.getColumnIndexOrThrow("rateShenkhat");
      final int _cursorIndexOfRateJipsam = _cursor.getColumnIndexOrThrow("rateJipsam");
      // Sized to the row count up front so the list need not grow while rows are added; with zero
      // rows it is returned empty, never null.
      final List<SoilTestingRateItem> _result = new ArrayList<SoilTestingRateItem>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final SoilTestingRateItem _item;
        _item = new SoilTestingRateItem();
        // The two key columns are read with getInt and the other 31 with getString, matching
        // bindLong and bindString on the write side.
        _item.setIndex(_cursor.getInt(_cursorIndexOfIndex));
        _item.setRateSukshmDravye(_cursor.getString(_cursorIndexOfRateSukshmDravye));
        _item.setRateDap(_cursor.getString(_cursorIndexOfRateDap));
        _item.setRateAmobiumSalfet(_cursor.getString(_cursorIndexOfRateAmobiumSalfet));
        _item.setRate13045(_cursor.getString(_cursorIndexOfRate13045));
        _item.setRateZing(_cursor.getString(_cursorIndexOfRateZing));
        _item.setRateSalfet(_cursor.getString(_cursorIndexOfRateSalfet));
        _item.setRateYuriya(_cursor.getString(_cursorIndexOfRateYuriya));
        _item.setRateFeras(_cursor.getString(_cursorIndexOfRateFeras));
        _item.setRateSalfer(_cursor.getString(_cursorIndexOfRateSalfer));
        _item.setRatePsb(_cursor.getString(_cursorIndexOfRatePsb));
        _item.setRateSingal(_cursor.getString(_cursorIndexOfRateSingal));
        _item.setRateMagniz(_cursor.getString(_cursorIndexOfRateMagniz));
        _item.setRateKampost(_cursor.getString(_cursorIndexOfRateKampost));
        _item.setRate102626(_cursor.getString(_cursorIndexOfRate102626));
        // Same key handling as ID1: read with getInt from the iD column found above.
        _item.setRecordId(_cursor.getInt(_cursorIndexOfRecordId));
        _item.setRateMurate(_cursor.getString(_cursorIndexOfRateMurate));
        _item.setRateAzoto(_cursor.getString(_cursorIndexOfRateAzoto));
        _item.setRateCalcium(_cursor.getString(_cursorIndexOfRateCalcium));
        _item.setRatePotash(_cursor.getString(_cursorIndexOfRatePotash));
        _item.setRateShenkhatNew(_cursor.getString(_cursorIndexOfRateShenkhatNew));
        _item.setRateNimbodi(_cursor.getString(_cursorIndexOfRateNimbodi));
        _item.setRate191919(_cursor.getString(_cursorIndexOfRate191919));
        _item.setRateBorax(_cursor.getString(_cursorIndexOfRateBorax));
        _item.setRateAxitoBactor(_cursor.getString(_cursorIndexOfRateAxitoBactor));
        _item.setRateMagneshium(_cursor.getString(_cursorIndexOfRateMagneshium));
        _item.setRate24240(_cursor.getString(_cursorIndexOfRate24240));
        _item.setRate05234(_cursor.getString(_cursorIndexOfRate05234));
        _item.setRateRaizobiam(_cursor.getString(_cursorIndexOfRateRaizobiam));
        // createdDate comes back as the stored string, with no parsing.
        _item.setCreatedDate(_cursor.getString(_cursorIndexOfCreatedDate));
        _item.setRate12610(_cursor.getString(_cursorIndexOfRate12610));
        _item.setRateShenkhat(_cursor.getString(_cursorIndexOfRateShenkhat));
        _item.setRateJipsam(_cursor.getString(_cursorIndexOfRateJipsam));
        // Items are added in cursor order, and with no ORDER BY the query does not fix that order.
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
