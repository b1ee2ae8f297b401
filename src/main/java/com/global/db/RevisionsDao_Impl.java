/*
 * Implements the revisions DAO. insert binds both fields to an INSERT OR REPLACE statement inside
 * a transaction, so each TYPE keeps only its latest VALUE. loadRevision runs a blocking query and
 * maps the first row, if any, into a RevisionsEntity.
 */
package com.global.db;

import android.database.Cursor;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import java.lang.Exception;
import java.lang.Override;
import java.lang.String;
import java.lang.SuppressWarnings;

@SuppressWarnings({"unchecked", "deprecation"})
public final class RevisionsDao_Impl implements RevisionsDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<RevisionsEntity> __insertionAdapterOfRevisionsEntity;

  public RevisionsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfRevisionsEntity = new EntityInsertionAdapter<RevisionsEntity>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE works on the TYPE primary key: inserting type A with value 2 over A with
        // value 1 leaves a single row holding 2.
        return "INSERT OR REPLACE INTO `revisions` (`TYPE`,`VALUE`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RevisionsEntity value) {
        if (value.getType() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getType());
        }
        if (value.getValue() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getValue());
        }
      }
    };
  }

  @Override
  public void insert(final RevisionsEntity revision) {
    __db.assertNotSuspendingTransaction();
    // endTransaction commits only when setTransactionSuccessful ran; a failing insert is rolled
    // back and rethrown.
    __db.beginTransaction();
    try {
      __insertionAdapterOfRevisionsEntity.insert(revision);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public RevisionsEntity loadRevision(final String type) {
    final String _sql = "SELECT * FROM revisions WHERE TYPE = ?";
    // A pooled query with one argument slot, released in the finally block below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (type == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, type);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "TYPE");
      final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "VALUE");
      final RevisionsEntity _result;
      // TYPE is the primary key, so there is at most one row and only the first is read.
      if(_cursor.moveToFirst()) {
        final String _tmpType;
        _tmpType = _cursor.getString(_cursorIndexOfType);
        final String _tmpValue;
        _tmpValue = _cursor.getString(_cursorIndexOfValue);
        _result = new RevisionsEntity(_tmpType,_tmpValue);
      } else {
        // No row for this type, for example before the first insert, gives null rather than an
        // exception.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
