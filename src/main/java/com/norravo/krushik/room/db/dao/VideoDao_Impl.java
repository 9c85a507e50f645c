/*
 * Writes and reads Video rows in a four-column table through one RoomDatabase. The constructor
 * prepares insert, update and delete statements once. insertAll binds each Video into the insert
 * inside a transaction. getVideosByLink binds the link into a pooled query and rebuilds Video
 * objects from the cursor through their four-argument constructor. Bind positions and cursor
 * lookups use the column names `_id`, `docID`, `lINK` and `cOMPANYNAME` exactly as spelled.
 */
package com.norravo.krushik.room.db.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.norravo.krushik.video.model.Video;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unchecked")
public final class VideoDao_Impl implements VideoDao {
  private final RoomDatabase db;

  private final EntityInsertionAdapter insertionAdapter;

  private final EntityDeletionOrUpdateAdapter updateAdapter;

  private final SharedSQLiteStatement deleteAllStatement;

  private final SharedSQLiteStatement deleteByIdStatement;

  public VideoDao_Impl(RoomDatabase db) {
    this.db = db;
    this.insertionAdapter = new EntityInsertionAdapter<Video>(db) {
      @Override
      public String createQuery() {
        // nullif turns an id of 0 into NULL, so a new Video with id 0 is not stored under the key
        // 0; OR ABORT makes a constraint conflict throw.
        return "INSERT OR ABORT INTO `Video`(`_id`,`docID`,`lINK`,`cOMPANYNAME`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Video value) {
        stmt.bindLong(1, value.getId());
        // docID goes through bindLong and so always holds a number; only the link and the company
        // name may be stored as NULL.
        stmt.bindLong(2, value.getDocId());
        if (value.getLink() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getLink());
        }
        if (value.getCompanyName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getCompanyName());
        }
      }
    };
    this.updateAdapter = new EntityDeletionOrUpdateAdapter<Video>(db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `Video` SET `_id` = ?,`docID` = ?,`lINK` = ?,`cOMPANYNAME` = ? WHERE `_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Video value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getDocId());
        if (value.getLink() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getLink());
        }
        if (value.getCompanyName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getCompanyName());
        }
        // Position 5 fills the WHERE value; because the id is bound twice, the row keeps its key
        // while docID, link and company name are replaced.
        stmt.bindLong(5, value.getId());
      }
    };
    this.deleteAllStatement = new SharedSQLiteStatement(db) {
      @Override
      public String createQuery() {
        String query = "delete from Video";
        return query;
      }
    };
    this.deleteByIdStatement = new SharedSQLiteStatement(db) {
      @Override
      public String createQuery() {
        // Takes one _id value at position 1 when it is executed.
        String query = "delete from Video where _id=?";
        return query;
      }
    };
  }

  /**
   * db.setTransactionSuccessful() runs only if the insert returns normally. db.endTransaction()
   * runs in finally on every path.
   */
  @Override
  public void insertAll(List<Video> videos) {
    db.beginTransaction();
    try {
      // If any video fails, the videos already inserted from this list are rolled back with it,
      // because the transaction is never marked successful.
      insertionAdapter.insert(videos);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public List<Video> getVideosByLink(String link) {
    // Matches the link exactly with =; a null link binds NULL, and because NULL = NULL is not true
    // in SQL, that call returns an empty list.
    final String _sql = "select * from Video where lINK=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (link == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, link);
    }
    final Cursor _cursor = db.query(_statement);
    try {
      // Each index is resolved once before the loop; a missing column throws
      // IllegalArgumentException before any row is read.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("_id");
      final int _cursorIndexOfDocId = _cursor.getColumnIndexOrThrow("docID");
      final int _cursorIndexOfLink = _cursor.getColumnIndexOrThrow("lINK");
      final int _cursorIndexOfCompanyName = _cursor.getColumnIndexOrThrow("cOMPANYNAME");
      final List<Video> _result = new ArrayList<Video>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Video _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final int _tmpDocId;
        _tmpDocId = _cursor.getInt(_cursorIndexOfDocId);
        final String _tmpLink;
        _tmpLink = _cursor.getString(_cursorIndexOfLink);
        final String _tmpCompanyName;
        _tmpCompanyName = _cursor.getString(_cursorIndexOfCompanyName);
        // The constructor takes its arguments in the order id, docId, link, company name; swapping
        // two of them would mix up the two ints or the two strings without any error.
        _item = new Video(_tmpId,_tmpDocId,_tmpLink,_tmpCompanyName);
        _result.add(_item);
      }
      // Empty when nothing matches; the list is never null.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
