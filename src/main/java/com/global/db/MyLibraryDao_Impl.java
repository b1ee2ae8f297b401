/*
 * Runs MyLibraryDao's IN-list query. The SQL text gets one placeholder per requested schedule id,
 * and the ids are bound in list order. An RxJava Single then runs the query on each subscription
 * and maps every joined row into a ShowDownload. The bound statement is shared by all
 * subscriptions of the returned Single and is released only when the callable is finalized.
 */
package com.global.db;

import android.database.Cursor;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import io.reactivex.Single;
import java.lang.Exception;
import java.lang.Override;
import java.lang.String;
import java.lang.StringBuilder;
import java.lang.SuppressWarnings;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class MyLibraryDao_Impl implements MyLibraryDao {
  private final RoomDatabase __db;

  public MyLibraryDao_Impl(RoomDatabase __db) {
    this.__db = __db;

  }

  @Override
  public Single<List<ShowDownload>> loadEpisodesByScheduleShowsIds(final List<String> scheduleIds) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT shows.SCHEDULE_SHOW_ID, episodes.EPISODE_ID, episodes.FILEPATH FROM shows INNER JOIN episodes ON episodes.FK_SHOW_ID = shows.PK_SHOW_ID WHERE shows.SCHEDULE_SHOW_ID IN (");
    final int _inputSize = scheduleIds.size();
    // The placeholder count must equal the list size. For ids "12" and "40" the clause reads IN
    // (?,?) and argCount is 2. An empty list gives IN (), which SQLite accepts and which matches
    // no row, so the Single emits an empty list.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : scheduleIds) {
      // A null id binds SQL NULL, and an IN test never matches NULL, so that entry adds no rows.
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    // The query runs when the Single is subscribed, not when this method returns. Every
    // subscription reruns it with the values bound above.
    return RxRoom.createSingle(new Callable<List<ShowDownload>>() {
      @Override
      public List<ShowDownload> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfScheduleShowId = CursorUtil.getColumnIndexOrThrow(_cursor, "SCHEDULE_SHOW_ID");
          final int _cursorIndexOfEpisodeId = CursorUtil.getColumnIndexOrThrow(_cursor, "EPISODE_ID");
          final int _cursorIndexOfFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "FILEPATH");
          final List<ShowDownload> _result = new ArrayList<ShowDownload>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ShowDownload _item;
            final int _tmpScheduleShowId;
            // The schedule id is read through getInt, so ShowDownload receives it as a number
            // whatever text form was bound. A NULL column reads as 0.
            _tmpScheduleShowId = _cursor.getInt(_cursorIndexOfScheduleShowId);
            final String _tmpEpisodeId;
            _tmpEpisodeId = _cursor.getString(_cursorIndexOfEpisodeId);
            final String _tmpFilePath;
            _tmpFilePath = _cursor.getString(_cursorIndexOfFilePath);
            _item = new ShowDownload(_tmpScheduleShowId,_tmpEpisodeId,_tmpFilePath);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The pooled statement goes back only when this callable is garbage-collected, because every
      // later subscription still needs its bindings.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }
}
