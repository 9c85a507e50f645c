/*
 * Stores and reads SoilInputDetailsItem objects in the SoilInputDetailsItem table of the given
 * RoomDatabase. The constructor builds an insert adapter, an update adapter and a shared delete
 * statement once, and all of them work on the same __db. insertAll and deleteAll run their write
 * inside a transaction that commits only if the write completes. getAll, findAllByKey and
 * findByKey each take a pooled query, copy every cursor row into a new item column by column, then
 * close the cursor and release the query. Each adapter binds its values by position, so that order
 * must match the column list in its SQL.
 */
package com.norravo.krushik.room.db.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.norravo.krushik.entity.soiltesting.SoilInputDetailsItem;

import java.util.ArrayList;
import java.util.List;

/**
 * The adapter fields are declared with raw types, and this suppresses the unchecked warnings from
 * passing typed items and lists to them.
 */
@SuppressWarnings("unchecked")
public final class SoilInputDetailsItemDao_Impl implements SoilInputDetailsItemDao {
  /**
   * The one database that every adapter, shared statement and query in this class runs against; it
   * is set once in the constructor.
   */
  private final RoomDatabase __db;

  /**
   * Built once and reused by insertAll for every item; each item's values go through the bind()
   * method defined below.
   */
  private final EntityInsertionAdapter __insertionAdapterOfSoilInputDetailsItem;

  /**
   * Writes all 21 columns of an existing row, matched on its ID, using 22 bound values.
   */
  private final EntityDeletionOrUpdateAdapter __updateAdapterOfSoilInputDetailsItem;

  /**
   * A single compiled delete that deleteAll borrows with acquire() and returns with release(), so
   * repeated calls share one statement.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  /**
   * Creates all three statement holders against the same database, so they must exist before any
   * DAO method is called on this instance.
   */
  public SoilInputDetailsItemDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSoilInputDetailsItem = new EntityInsertionAdapter<SoilInputDetailsItem>(__db) {
      @Override
      public String createQuery() {
        // Lists 21 columns and 21 placeholders. nullif(?, 0) stores NULL in ID when the bound
        // index is 0 and stores any other index unchanged, so index 0 becomes NULL and index 7
        // stays 7. OR ABORT makes a constraint conflict stop this statement and raise an error
        // rather than skip or replace the row.
        return "INSERT OR ABORT INTO `SoilInputDetailsItem`(`ID`,`dOCID`,`inputMangal`,`inputBoran`,`inputGandhak`,`dISTID`,`inputUplabdhaSfurad`,`inputMuktChuna`,`inputMolibadenam`,`inputSendriya`,`inputUplabdhaPalash`,`inputYuktSodiyam`,`inputKsharata`,`inputJast`,`inputUplabdhaNatra`,`inputLoh`,`inputKalshiyam`,`inputAamlaVimla`,`inputMagneshiyam`,`dISTNAME`,`inputTambe`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SoilInputDetailsItem value) {
        // Positions start at 1 and follow the column list in createQuery(). Position 1 is ID, and
        // its value passes through the nullif above.
        stmt.bindLong(1, value.getIndex());
        stmt.bindLong(2, value.getDocId());
        // Each String field follows the same pattern: a null getter result is bound as SQL NULL,
        // and anything else is bound as text. The int fields are bound directly and need no check.
        if (value.getInputMangal() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getInputMangal());
        }
        if (value.getInputBoran() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getInputBoran());
        }
        if (value.getInputGandhak() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getInputGandhak());
        }
        // Position 6 is dISTID. The int from getDistId() is widened to long for bindLong, and
        // findByKey later compares against this column.
        stmt.bindLong(6, value.getDistId());
        if (value.getInputUplabdhaSfurad() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getInputUplabdhaSfurad());
        }
        if (value.getInputMuktChuna() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getInputMuktChuna());
        }
        if (value.getInputMolibadenam() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getInputMolibadenam());
        }
        if (value.getInputSendriya() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getInputSendriya());
        }
        if (value.getInputUplabdhaPalash() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getInputUplabdhaPalash());
        }
        if (value.getInputYuktSodiyam() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getInputYuktSodiyam());
        }
        if (value.getInputKsharata() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getInputKsharata());
        }
        if (value.getInputJast() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getInputJast());
        }
        if (value.getInputUplabdhaNatra() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getInputUplabdhaNatra());
        }
        if (value.getInputLoh() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getInputLoh());
        }
        if (value.getInputKalshiyam() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getInputKalshiyam());
        }
        if (value.getInputAamlaVimla() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getInputAamlaVimla());
        }
        if (value.getInputMagneshiyam() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getInputMagneshiyam());
        }
        // Position 20 is dISTNAME, the column that findAllByKey matches with LIKE.
        if (value.getDistName() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getDistName());
        }
        if (value.getInputTambe() == null) {
          stmt.bindNull(21);
        } else {
          // Position 21 is the last placeholder. Adding a column means changing the SQL, this bind
          // order and the update adapter together.
          stmt.bindString(21, value.getInputTambe());
        }
      }
    };
    this.__updateAdapterOfSoilInputDetailsItem = new EntityDeletionOrUpdateAdapter<SoilInputDetailsItem>(__db) {
      @Override
      public String createQuery() {
        // Sets all 21 columns, ID included, and then matches the row through WHERE `ID` = ?, the
        // 22nd placeholder. If no row has that ID, nothing changes.
        return "UPDATE OR ABORT `SoilInputDetailsItem` SET `ID` = ?,`dOCID` = ?,`inputMangal` = ?,`inputBoran` = ?,`inputGandhak` = ?,`dISTID` = ?,`inputUplabdhaSfurad` = ?,`inputMuktChuna` = ?,`inputMolibadenam` = ?,`inputSendriya` = ?,`inputUplabdhaPalash` = ?,`inputYuktSodiyam` = ?,`inputKsharata` = ?,`inputJast` = ?,`inputUplabdhaNatra` = ?,`inputLoh` = ?,`inputKalshiyam` = ?,`inputAamlaVimla` = ?,`inputMagneshiyam` = ?,`dISTNAME` = ?,`inputTambe` = ? WHERE `ID` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SoilInputDetailsItem value) {
        // Positions 1 to 21 repeat the insert adapter's order exactly, so both statements stay in
        // step with the same column list.
        stmt.bindLong(1, value.getIndex());
        stmt.bindLong(2, value.getDocId());
        if (value.getInputMangal() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getInputMangal());
        }
        if (value.getInputBoran() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getInputBoran());
        }
        if (value.getInputGandhak() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getInputGandhak());
        }
        stmt.bindLong(6, value.getDistId());
        if (value.getInputUplabdhaSfurad() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getInputUplabdhaSfurad());
        }
        if (value.getInputMuktChuna() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getInputMuktChuna());
        }
        if (value.getInputMolibadenam() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getInputMolibadenam());
        }
        if (value.getInputSendriya() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getInputSendriya());
        }
        if (value.getInputUplabdhaPalash() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getInputUplabdhaPalash());
        }
        if (value.getInputYuktSodiyam() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getInputYuktSodiyam());
        }
        if (value.getInputKsharata() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getInputKsharata());
        }
        if (value.getInputJast() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getInputJast());
        }
        if (value.getInputUplabdhaNatra() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getInputUplabdhaNatra());
        }
        if (value.getInputLoh() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getInputLoh());
        }
        if (value.getInputKalshiyam() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getInputKalshiyam());
        }
        if (value.getInputAamlaVimla() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getInputAamlaVimla());
        }
        if (value.getInputMagneshiyam() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getInputMagneshiyam());
        }
        if (value.getDistName() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getDistName());
        }
        if (value.getInputTambe() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getInputTambe());
        }
        // The WHERE key is the same getIndex() value that position 1 writes, so an item with index
        // 5 updates the row whose ID is 5 and writes 5 back into ID.
        stmt.bindLong(22, value.getIndex());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Has no WHERE clause, so every row in the table is removed.
        final String _query = "delete from SoilInputDetailsItem";
        return _query;
      }
    };
  }

  /**
   * All items go through one adapter call inside a single try. If any item throws, for example on
   * an OR ABORT conflict, setTransactionSuccessful() is skipped and control passes straight to
   * endTransaction().
   */
  @Override
  public void insertAll(List<SoilInputDetailsItem> items) {
    __db.beginTransaction();
    try {
      // The adapter binds and executes the insert once for each element in list order. An empty
      // list inserts nothing, and the transaction still commits.
      __insertionAdapterOfSoilInputDetailsItem.insert(items);
      // Without this mark, endTransaction() rolls the transaction back. If the third of five items
      // fails, the first two are undone as well.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    // Obtained before beginTransaction() and the try block. If this call throws, neither
    // endTransaction() nor release runs.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // The number of deleted rows that executeUpdateDelete() returns is discarded.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released after endTransaction() and still inside finally, so the shared statement is handed back even
      // when execution throws.
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public List<SoilInputDetailsItem> getAll() {
    final String _sql = "select * from SoilInputDetailsItem";
    // The 0 is the number of bound arguments, since this SQL has no placeholders.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The query runs directly on __db with no transaction of its own.
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column positions are looked up by name once, before the loop, so the table's column order
      // does not matter here. getColumnIndexOrThrow throws IllegalArgumentException when a named
      // column is absent from the result.
      final int _cursorIndexOfIndex = _cursor.getColumnIndexOrThrow("ID");
      final int _cursorIndexOfDocId = _cursor.getColumnIndexOrThrow("dOCID");
      final int _cursorIndexOfInputMangal = _cursor.getColumnIndexOrThrow("inputMangal");
      final int _cursorIndexOfInputBoran = _cursor.getColumnIndexOrThrow("inputBoran");
      final int _cursorIndexOfInputGandhak = _cursor.getColumnIndexOrThrow("inputGandhak");
      final int _cursorIndexOfDistId = _cursor.getColumnIndexOrThrow("dISTID");
      final int _cursorIndexOfInputUplabdhaSfurad = _cursor.getColumnIndexOrThrow("inputUplabdhaSfurad");
      final int _cursorIndexOfInputMuktChuna = _cursor.getColumnIndexOrThrow("inputMuktChuna");
      final int _cursorIndexOfInputMolibadenam = _cursor.getColumnIndexOrThrow("inputMolibadenam");
      final int _cursorIndexOfInputSendriya = _cursor.getColumnIndexOrThrow("inputSendriya");
      final int _cursorIndexOfInputUplabdhaPalash = _cursor.getColumnIndexOrThrow("inputUplabdhaPalash");
      final int _cursorIndexOfInputYuktSodiyam = _cursor.getColumnIndexOrThrow("inputYuktSodiyam");
      final int _cursorIndexOfInputKsharata = _cursor.getColumnIndexOrThrow("inputKsharata");
      final int _cursorIndexOfInputJast = _cursor.getColumnIndexOrThrow("inputJast");
      final int _cursorIndexOfInputUplabdhaNatra = _cursor.getColumnIndexOrThrow("inputUplabdhaNatra");
      final int _cursorIndexOfInputLoh = _cursor.getColumnIndexOrThrow("inputLoh");
      final int _cursorIndexOfInputKalshiyam = _cursor.getColumnIndexOrThrow("inputKalshiyam");
      final int _cursorIndexOfInputAamlaVimla = _cursor.getColumnIndexOrThrow("inputAamlaVimla");
      final int _cursorIndexOfInputMagneshiyam = _cursor.getColumnIndexOrThrow("inputMagneshiyam");
      final int _cursorIndexOfDistName = _cursor.getColumnIndexOrThrow("dISTNAME");
      final int _cursorIndexOfInputTambe = _cursor.getColumnIndexOrThrow("inputTambe");
      // The cursor's row count is used as the list's initial capacity. An empty table yields an
      // empty list, never null.
      final List<SoilInputDetailsItem> _result = new ArrayList<SoilInputDetailsItem>(_cursor.getCount());
      // The cursor starts before the first row, so the first moveToNext() lands on row one. Each
      // pass builds a fresh item.
      while(_cursor.moveToNext()) {
        final SoilInputDetailsItem _item;
        _item = new SoilInputDetailsItem();
        final int _tmpIndex;
        // ID, dOCID and dISTID are read back with getInt, which matches the int getters that the
        // adapters bound with bindLong.
        _tmpIndex = _cursor.getInt(_cursorIndexOfIndex);
        _item.setIndex(_tmpIndex);
        final int _tmpDocId;
        _tmpDocId = _cursor.getInt(_cursorIndexOfDocId);
        _item.setDocId(_tmpDocId);
        final String _tmpInputMangal;
        _tmpInputMangal = _cursor.getString(_cursorIndexOfInputMangal);
        _item.setInputMangal(_tmpInputMangal);
        final String _tmpInputBoran;
        _tmpInputBoran = _cursor.getString(_cursorIndexOfInputBoran);
        _item.setInputBoran(_tmpInputBoran);
        final String _tmpInputGandhak;
        _tmpInputGandhak = _cursor.getString(_cursorIndexOfInputGandhak);
        _item.setInputGandhak(_tmpInputGandhak);
        final int _tmpDistId;
        _tmpDistId = _cursor.getInt(_cursorIndexOfDistId);
        _item.setDistId(_tmpDistId);
        final String _tmpInputUplabdhaSfurad;
        _tmpInputUplabdhaSfurad = _cursor.getString(_cursorIndexOfInputUplabdhaSfurad);
        _item.setInputUplabdhaSfurad(_tmpInputUplabdhaSfurad);
        final String _tmpInputMuktChuna;
        _tmpInputMuktChuna = _cursor.getString(_cursorIndexOfInputMuktChuna);
        _item.setInputMuktChuna(_tmpInputMuktChuna);
        final String _tmpInputMolibadenam;
        _tmpInputMolibadenam = _cursor.getString(_cursorIndexOfInputMolibadenam);
        _item.setInputMolibadenam(_tmpInputMolibadenam);
        final String _tmpInputSendriya;
        _tmpInputSendriya = _cursor.getString(_cursorIndexOfInputSendriya);
        _item.setInputSendriya(_tmpInputSendriya);
        final String _tmpInputUplabdhaPalash;
        _tmpInputUplabdhaPalash = _cursor.getString(_cursorIndexOfInputUplabdhaPalash);
        _item.setInputUplabdhaPalash(_tmpInputUplabdhaPalash);
        final String _tmpInputYuktSodiyam;
        _tmpInputYuktSodiyam = _cursor.getString(_cursorIndexOfInputYuktSodiyam);
        _item.setInputYuktSodiyam(_tmpInputYuktSodiyam);
        final String _tmpInputKsharata;
        _tmpInputKsharata = _cursor.getString(_cursorIndexOfInputKsharata);
        _item.setInputKsharata(_tmpInputKsharata);
        final String _tmpInputJast;
        _tmpInputJast = _cursor.getString(_cursorIndexOfInputJast);
        _item.setInputJast(_tmpInputJast);
        final String _tmpInputUplabdhaNatra;
        _tmpInputUplabdhaNatra = _cursor.getString(_cursorIndexOfInputUplabdhaNatra);
        _item.setInputUplabdhaNatra(_tmpInputUplabdhaNatra);
        final String _tmpInputLoh;
        _tmpInputLoh = _cursor.getString(_cursorIndexOfInputLoh);
        _item.setInputLoh(_tmpInputLoh);
        final String _tmpInputKalshiyam;
        _tmpInputKalshiyam = _cursor.getString(_cursorIndexOfInputKalshiyam);
        _item.setInputKalshiyam(_tmpInputKalshiyam);
        final String _tmpInputAamlaVimla;
        _tmpInputAamlaVimla = _cursor.getString(_cursorIndexOfInputAamlaVimla);
        _item.setInputAamlaVimla(_tmpInputAamlaVimla);
        final String _tmpInputMagneshiyam;
        _tmpInputMagneshiyam = _cursor.getString(_cursorIndexOfInputMagneshiyam);
        _item.setInputMagneshiyam(_tmpInputMagneshiyam);
        final String _tmpDistName;
        _tmpDistName = _cursor.getString(_cursorIndexOfDistName);
        _item.setDistName(_tmpDistName);
        final String _tmpInputTambe;
        _tmpInputTambe = _cursor.getString(_cursorIndexOfInputTambe);
        _item.setInputTambe(_tmpInputTambe);
        // Items are added in the order the cursor returns the rows, and this SELECT has no ORDER
        // BY.
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor close and _statement.release() both sit in finally. They therefore run even when a
      // column lookup or read throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<SoilInputDetailsItem> findAllByKey(String key) {
    // The key is bound exactly as given, and no wildcards are added, so "Pu%" matches every
    // dISTNAME that starts with Pu, while "Pune" matches only a whole name equal to it. SQLite's
    // default LIKE ignores ASCII case.
    final String _sql = "select * from SoilInputDetailsItem where dISTNAME like ? ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null key is bound as NULL. In SQL, "LIKE NULL" is never true, so the result is an empty
    // list.
    if (key == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, key);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfIndex = _cursor.getColumnIndexOrThrow("ID");
      final int _cursorIndexOfDocId = _cursor.getColumnIndexOrThrow("dOCID");
      final int _cursorIndexOfInputMangal = _cursor.getColumnIndexOrThrow("inputMangal");
      final int _cursorIndexOfInputBoran = _cursor.getColumnIndexOrThrow("inputBoran");
      final int _cursorIndexOfInputGandhak = _cursor.getColumnIndexOrThrow("inputGandhak");
      final int _cursorIndexOfDistId = _cursor.getColumnIndexOrThrow("dISTID");
      final int _cursorIndexOfInputUplabdhaSfurad = _cursor.getColumnIndexOrThrow("inputUplabdhaSfurad");
      final int _cursorIndexOfInputMuktChuna = _cursor.getColumnIndexOrThrow("inputMuktChuna");
      final int _cursorIndexOfInputMolibadenam = _cursor.getColumnIndexOrThrow("inputMolibadenam");
      final int _cursorIndexOfInputSendriya = _cursor.getColumnIndexOrThrow("inputSendriya");
      final int _cursorIndexOfInputUplabdhaPalash = _cursor.getColumnIndexOrThrow("inputUplabdhaPalash");
      final int _cursorIndexOfInputYuktSodiyam = _cursor.getColumnIndexOrThrow("inputYuktSodiyam");
      final int _cursorIndexOfInputKsharata = _cursor.getColumnIndexOrThrow("inputKsharata");
      final int _cursorIndexOfInputJast = _cursor.getColumnIndexOrThrow("inputJast");
      final int _cursorIndexOfInputUplabdhaNatra = _cursor.getColumnIndexOrThrow("inputUplabdhaNatra");
      final int _cursorIndexOfInputLoh = _cursor.getColumnIndexOrThrow("inputLoh");
      final int _cursorIndexOfInputKalshiyam = _cursor.getColumnIndexOrThrow("inputKalshiyam");
      final int _cursorIndexOfInputAamlaVimla = _cursor.getColumnIndexOrThrow("inputAamlaVimla");
      final int _cursorIndexOfInputMagneshiyam = _cursor.getColumnIndexOrThrow("inputMagneshiyam");
      final int _cursorIndexOfDistName = _cursor.getColumnIndexOrThrow("dISTNAME");
      final int _cursorIndexOfInputTambe = _cursor.getColumnIndexOrThrow("inputTambe");
      // As in getAll, a result with no matching rows gives an empty list rather than null.
      final List<SoilInputDetailsItem> _result = new ArrayList<SoilInputDetailsItem>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final SoilInputDetailsItem _item;
        _item = new SoilInputDetailsItem();
        final int _tmpIndex;
        _tmpIndex = _cursor.getInt(_cursorIndexOfIndex);
        _item.setIndex(_tmpIndex);
        final int _tmpDocId;
        _tmpDocId = _cursor.getInt(_cursorIndexOfDocId);
        _item.setDocId(_tmpDocId);
        final String _tmpInputMangal;
        _tmpInputMangal = _cursor.getString(_cursorIndexOfInputMangal);
        _item.setInputMangal(_tmpInputMangal);
        final String _tmpInputBoran;
        _tmpInputBoran = _cursor.getString(_cursorIndexOfInputBoran);
        _item.setInputBoran(_tmpInputBoran);
        final String _tmpInputGandhak;
        _tmpInputGandhak = _cursor.getString(_cursorIndexOfInputGandhak);
        _item.setInputGandhak(_tmpInputGandhak);
        final int _tmpDistId;
        _tmpDistId = _cursor.getInt(_cursorIndexOfDistId);
        _item.setDistId(_tmpDistId);
        final String _tmpInputUplabdhaSfurad;
        _tmpInputUplabdhaSfurad = _cursor.getString(_cursorIndexOfInputUplabdhaSfurad);
        _item.setInputUplabdhaSfurad(_tmpInputUplabdhaSfurad);
        final String _tmpInputMuktChuna;
        _tmpInputMuktChuna = _cursor.getString(_cursorIndexOfInputMuktChuna);
        _item.setInputMuktChuna(_tmpInputMuktChuna);
        final String _tmpInputMolibadenam;
        _tmpInputMolibadenam = _cursor.getString(_cursorIndexOfInputMolibadenam);
        _item.setInputMolibadenam(_tmpInputMolibadenam);
        final String _tmpInputSendriya;
        _tmpInputSendriya = _cursor.getString(_cursorIndexOfInputSendriya);
        _item.setInputSendriya(_tmpInputSendriya);
        final String _tmpInputUplabdhaPalash;
        _tmpInputUplabdhaPalash = _cursor.getString(_cursorIndexOfInputUplabdhaPalash);
        _item.setInputUplabdhaPalash(_tmpInputUplabdhaPalash);
        final String _tmpInputYuktSodiyam;
        _tmpInputYuktSodiyam = _cursor.getString(_cursorIndexOfInputYuktSodiyam);
        _item.setInputYuktSodiyam(_tmpInputYuktSodiyam);
        final String _tmpInputKsharata;
        _tmpInputKsharata = _cursor.getString(_cursorIndexOfInputKsharata);
        _item.setInputKsharata(_tmpInputKsharata);
        final String _tmpInputJast;
        _tmpInputJast = _cursor.getString(_cursorIndexOfInputJast);
        _item.setInputJast(_tmpInputJast);
        final String _tmpInputUplabdhaNatra;
        _tmpInputUplabdhaNatra = _cursor.getString(_cursorIndexOfInputUplabdhaNatra);
        _item.setInputUplabdhaNatra(_tmpInputUplabdhaNatra);
        final String _tmpInputLoh;
        _tmpInputLoh = _cursor.getString(_cursorIndexOfInputLoh);
        _item.setInputLoh(_tmpInputLoh);
        final String _tmpInputKalshiyam;
        _tmpInputKalshiyam = _cursor.getString(_cursorIndexOfInputKalshiyam);
        _item.setInputKalshiyam(_tmpInputKalshiyam);
        final String _tmpInputAamlaVimla;
        _tmpInputAamlaVimla = _cursor.getString(_cursorIndexOfInputAamlaVimla);
        _item.setInputAamlaVimla(_tmpInputAamlaVimla);
        final String _tmpInputMagneshiyam;
        _tmpInputMagneshiyam = _cursor.getString(_cursorIndexOfInputMagneshiyam);
        _item.setInputMagneshiyam(_tmpInputMagneshiyam);
        final String _tmpDistName;
        _tmpDistName = _cursor.getString(_cursorIndexOfDistName);
        _item.setDistName(_tmpDistName);
        final String _tmpInputTambe;
        _tmpInputTambe = _cursor.getString(_cursorIndexOfInputTambe);
        _item.setInputTambe(_tmpInputTambe);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the pooled query released whether or not the mapping completed.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public SoilInputDetailsItem findByKey(String key) {
    // The filter is on dISTID, the numeric district column written from getDistId(), even though
    // the key is a String.
    final String _sql = "select * from SoilInputDetailsItem where dISTID=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null key is bound as NULL, and "dISTID = NULL" is never true, so this leads to the null
    // return below.
    if (key == null) {
      _statement.bindNull(_argIndex);
    } else {
      // The key is bound as text, not as a number.
      _statement.bindString(_argIndex, key);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfIndex = _cursor.getColumnIndexOrThrow("ID");
      final int _cursorIndexOfDocId = _cursor.getColumnIndexOrThrow("dOCID");
      final int _cursorIndexOfInputMangal = _cursor.getColumnIndexOrThrow("inputMangal");
      final int _cursorIndexOfInputBoran = _cursor.getColumnIndexOrThrow("inputBoran");
      final int _cursorIndexOfInputGandhak = _cursor.getColumnIndexOrThrow("inputGandhak");
      final int _cursorIndexOfDistId = _cursor.getColumnIndexOrThrow("dISTID");
      final int _cursorIndexOfInputUplabdhaSfurad = _cursor.getColumnIndexOrThrow("inputUplabdhaSfurad");
      final int _cursorIndexOfInputMuktChuna = _cursor.getColumnIndexOrThrow("inputMuktChuna");
      final int _cursorIndexOfInputMolibadenam = _cursor.getColumnIndexOrThrow("inputMolibadenam");
      final int _cursorIndexOfInputSendriya = _cursor.getColumnIndexOrThrow("inputSendriya");
      final int _cursorIndexOfInputUplabdhaPalash = _cursor.getColumnIndexOrThrow("inputUplabdhaPalash");
      final int _cursorIndexOfInputYuktSodiyam = _cursor.getColumnIndexOrThrow("inputYuktSodiyam");
      final int _cursorIndexOfInputKsharata = _cursor.getColumnIndexOrThrow("inputKsharata");
      final int _cursorIndexOfInputJast = _cursor.getColumnIndexOrThrow("inputJast");
      final int _cursorIndexOfInputUplabdhaNatra = _cursor.getColumnIndexOrThrow("inputUplabdhaNatra");
      final int _cursorIndexOfInputLoh = _cursor.getColumnIndexOrThrow("inputLoh");
      final int _cursorIndexOfInputKalshiyam = _cursor.getColumnIndexOrThrow("inputKalshiyam");
      final int _cursorIndexOfInputAamlaVimla = _cursor.getColumnIndexOrThrow("inputAamlaVimla");
      final int _cursorIndexOfInputMagneshiyam = _cursor.getColumnIndexOrThrow("inputMagneshiyam");
      final int _cursorIndexOfDistName = _cursor.getColumnIndexOrThrow("dISTNAME");
      final int _cursorIndexOfInputTambe = _cursor.getColumnIndexOrThrow("inputTambe");
      final SoilInputDetailsItem _result;
      // Only the first matching row is mapped. Any further rows with the same dISTID are ignored.
      if(_cursor.moveToFirst()) {
        _result = new SoilInputDetailsItem();
        final int _tmpIndex;
        _tmpIndex = _cursor.getInt(_cursorIndexOfIndex);
        _result.setIndex(_tmpIndex);
        final int _tmpDocId;
        _tmpDocId = _cursor.getInt(_cursorIndexOfDocId);
        _result.setDocId(_tmpDocId);
        final String _tmpInputMangal;
        _tmpInputMangal = _cursor.getString(_cursorIndexOfInputMangal);
        _result.setInputMangal(_tmpInputMangal);
        final String _tmpInputBoran;
        _tmpInputBoran = _cursor.getString(_cursorIndexOfInputBoran);
        _result.setInputBoran(_tmpInputBoran);
        final String _tmpInputGandhak;
        _tmpInputGandhak = _cursor.getString(_cursorIndexOfInputGandhak);
        _result.setInputGandhak(_tmpInputGandhak);
        final int _tmpDistId;
        _tmpDistId = _cursor.getInt(_cursorIndexOfDistId);
        _result.setDistId(_tmpDistId);
        final String _tmpInputUplabdhaSfurad;
        _tmpInputUplabdhaSfurad = _cursor.getString(_cursorIndexOfInputUplabdhaSfurad);
        _result.setInputUplabdhaSfurad(_tmpInputUplabdhaSfurad);
        final String _tmpInputMuktChuna;
        _tmpInputMuktChuna = _cursor.getString(_cursorIndexOfInputMuktChuna);
        _result.setInputMuktChuna(_tmpInputMuktChuna);
        final String _tmpInputMolibadenam;
        _tmpInputMolibadenam = _cursor.getString(_cursorIndexOfInputMolibadenam);
        _result.setInputMolibadenam(_tmpInputMolibadenam);
        final String _tmpInputSendriya;
        _tmpInputSendriya = _cursor.getString(_cursorIndexOfInputSendriya);
        _result.setInputSendriya(_tmpInputSendriya);
        final String _tmpInputUplabdhaPalash;
        _tmpInputUplabdhaPalash = _cursor.getString(_cursorIndexOfInputUplabdhaPalash);
        _result.setInputUplabdhaPalash(_tmpInputUplabdhaPalash);
        final String _tmpInputYuktSodiyam;
        _tmpInputYuktSodiyam = _cursor.getString(_cursorIndexOfInputYuktSodiyam);
        _result.setInputYuktSodiyam(_tmpInputYuktSodiyam);
        final String _tmpInputKsharata;
        _tmpInputKsharata = _cursor.getString(_cursorIndexOfInputKsharata);
        _result.setInputKsharata(_tmpInputKsharata);
        final String _tmpInputJast;
        _tmpInputJast = _cursor.getString(_cursorIndexOfInputJast);
        _result.setInputJast(_tmpInputJast);
        final String _tmpInputUplabdhaNatra;
        _tmpInputUplabdhaNatra = _cursor.getString(_cursorIndexOfInputUplabdhaNatra);
        _result.setInputUplabdhaNatra(_tmpInputUplabdhaNatra);
        final String _tmpInputLoh;
        _tmpInputLoh = _cursor.getString(_cursorIndexOfInputLoh);
        _result.setInputLoh(_tmpInputLoh);
        final String _tmpInputKalshiyam;
        _tmpInputKalshiyam = _cursor.getString(_cursorIndexOfInputKalshiyam);
        _result.setInputKalshiyam(_tmpInputKalshiyam);
        final String _tmpInputAamlaVimla;
        _tmpInputAamlaVimla = _cursor.getString(_cursorIndexOfInputAamlaVimla);
        _result.setInputAamlaVimla(_tmpInputAamlaVimla);
        final String _tmpInputMagneshiyam;
        _tmpInputMagneshiyam = _cursor.getString(_cursorIndexOfInputMagneshiyam);
        _result.setInputMagneshiyam(_tmpInputMagneshiyam);
        final String _tmpDistName;
        _tmpDistName = _cursor.getString(_cursorIndexOfDistName);
        _result.setDistName(_tmpDistName);
        final String _tmpInputTambe;
        _tmpInputTambe = _cursor.getString(_cursorIndexOfInputTambe);
        _result.setInputTambe(_tmpInputTambe);
      } else {
        // If no row matches, the result is null rather than an empty item, so callers must check
        // for null.
        _result = null;
      }
      return _result;
    } finally {
      // This cleanup runs on both outcomes, whether a row was returned or null.
      _cursor.close();
      _statement.release();
    }
  }
}
