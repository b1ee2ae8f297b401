/*
 * Implements the radio_subscriptions DAO. loadAll runs a blocking one-shot query and maps every
 * cursor row into a RadioShowSubscription. deleteAll clears the table through a shared DELETE
 * statement in its own transaction. Reading must come before deleting: after deleteAll, loadAll
 * returns an empty list.
 */
package com.global.db;

import android.database.Cursor;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import java.lang.Override;
import java.lang.String;
import java.lang.SuppressWarnings;
import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class RadioShowSubscriptionsDao_Impl implements RadioShowSubscriptionsDao {
  private final RoomDatabase __db;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public RadioShowSubscriptionsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Prepared once and reused by every deleteAll call through acquire and release.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM radio_subscriptions";
        return _query;
      }
    };
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // Deletes every row; on an empty table it changes nothing and does not fail.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      // Commits only if setTransactionSuccessful ran, and returns the statement for reuse even
      // when the delete throws.
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public List<RadioShowSubscription> loadAll() {
    final String _sql = "SELECT * FROM radio_subscriptions";
    // Zero argument slots, as the query binds no values.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Throws if a column is absent from the result, so a table whose columns differ fails here
      // rather than yielding wrong fields.
      final int _cursorIndexOfShowId = CursorUtil.getColumnIndexOrThrow(_cursor, "SHOW_ID");
      final int _cursorIndexOfEpisodeId = CursorUtil.getColumnIndexOrThrow(_cursor, "EPISODE_ID");
      final int _cursorIndexOfScheduleShowId = CursorUtil.getColumnIndexOrThrow(_cursor, "SCHEDULE_SHOW_ID");
      final int _cursorIndexOfBrand = CursorUtil.getColumnIndexOrThrow(_cursor, "BRAND");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "TITLE");
      final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "IMAGE_URL");
      // Sized to the row count; an empty table yields an empty list, never null.
      final List<RadioShowSubscription> _result = new ArrayList<RadioShowSubscription>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final RadioShowSubscription _item;
        final String _tmpShowId;
        _tmpShowId = _cursor.getString(_cursorIndexOfShowId);
        final String _tmpEpisodeId;
        _tmpEpisodeId = _cursor.getString(_cursorIndexOfEpisodeId);
        final int _tmpScheduleShowId;
        _tmpScheduleShowId = _cursor.getInt(_cursorIndexOfScheduleShowId);
        final String _tmpBrand;
        _tmpBrand = _cursor.getString(_cursorIndexOfBrand);
        final String _tmpTitle;
        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        final String _tmpImageUrl;
        _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
        _item = new RadioShowSubscription(_tmpShowId,_tmpEpisodeId,_tmpScheduleShowId,_tmpBrand,_tmpTitle,_tmpImageUrl);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Both the cursor and the pooled query are released here, on success or exception.
      _cursor.close();
      _statement.release();
    }
  }
}
