/*
 * Implements CatchupShowsDao on a RoomDatabase. Each update reuses one compiled statement kept in
 * a field, binds its arguments in the order of the SQL placeholders and runs inside a transaction.
 * Each read binds its arguments once at the start and then runs the query inside a Callable that
 * maps cursor rows to objects. The Flowable reads run that Callable again whenever Room reports a
 * change to the named tables, while the Maybe read runs it once per subscription. Each bound query
 * goes back to Room's pool only when its Callable is finalized.
 */
package com.global.db;

import android.database.Cursor;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import io.reactivex.Flowable;
import io.reactivex.Maybe;
import java.lang.Exception;
import java.lang.Override;
import java.lang.String;
import java.lang.SuppressWarnings;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class CatchupShowsDao_Impl implements CatchupShowsDao {
  // All statements and queries in this class run against this database.
  private final RoomDatabase __db;

  // Holds the compiled IS_SUBSCRIBED update, which acquire and release lend out so that repeated
  // calls reuse it.
  private final SharedSQLiteStatement __preparedStmtOfUpdateSubscribed;

  // Holds the AUTODOWNLOAD update in the same way.
  private final SharedSQLiteStatement __preparedStmtOfUpdateAutoDownload;

  public CatchupShowsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // createQuery supplies the SQL that this holder compiles.
    this.__preparedStmtOfUpdateSubscribed = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE catchup_shows SET IS_SUBSCRIBED = ? WHERE SHOW_ID = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateAutoDownload = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE catchup_shows SET AUTODOWNLOAD = ? WHERE SHOW_ID = ?";
        return _query;
      }
    };
  }

  @Override
  public void updateSubscribed(final String showId, final boolean subscribed) {
    // Room rejects this blocking call when it is made inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateSubscribed.acquire();
    // Placeholders start at 1. Index 1 is the new flag and index 2 is the SHOW_ID in the WHERE
    // clause, so swapping them would write the flag into the wrong rows.
    int _argIndex = 1;
    final int _tmp;
    // SQLite has no boolean type, so true is stored as 1 and false as 0.
    _tmp = subscribed ? 1 : 0;
    _stmt.bindLong(_argIndex, _tmp);
    _argIndex = 2;
    // A null id binds NULL. SHOW_ID = NULL matches no row, so the update changes nothing.
    if (showId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, showId);
    }
    // The change commits only if setTransactionSuccessful runs. If executeUpdateDelete throws,
    // endTransaction rolls it back.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // The statement is released in finally so that it goes back to its holder even when the
      // update fails, and the next call can reuse it.
      __preparedStmtOfUpdateSubscribed.release(_stmt);
    }
  }

  @Override
  public void updateAutoDownload(final String showId, final boolean autoDownload) {
    // Follows the same steps as updateSubscribed, with AUTODOWNLOAD as the column written.
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateAutoDownload.acquire();
    int _argIndex = 1;
    final int _tmp;
    _tmp = autoDownload ? 1 : 0;
    _stmt.bindLong(_argIndex, _tmp);
    _argIndex = 2;
    if (showId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, showId);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateAutoDownload.release(_stmt);
    }
  }

  @Override
  public Flowable<List<CatchupShowSummary>> loadMyLibraryShowsAsFlowable(final int days) {
    // The cutoff is SQLite's current Unix time in seconds times 1000, minus days times 86400000
    // ms. With days = 7 it is now minus 604800000 ms, so only episodes with a DOWNLOAD_DATE at or
    // after that millisecond point remain. An empty or NULL FILEPATH drops the episode. Because of
    // the inner join, a show with no remaining episodes is left out. count adds 1 for each
    // remaining episode whose SEEN is 0 or NULL, so SEEN values 1, 0 and NULL give count 2.
    final String _sql = "SELECT catchup_shows.*, SUM(CASE WHEN IFNULL(catchup_episodes.SEEN, 0) = 0 THEN 1 ELSE 0 END) AS count FROM catchup_shows INNER JOIN catchup_episodes ON catchup_episodes.SHOW_ID = catchup_shows.SHOW_ID WHERE catchup_episodes.FILEPATH <> '' AND catchup_episodes.DOWNLOAD_STATE NOT IN (5, 6) AND catchup_episodes.DOWNLOAD_DATE >= (strftime('%s', 'now') * 1000 - ? * 86400000) GROUP BY catchup_shows.SHOW_ID ORDER BY catchup_shows.TITLE";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // days is bound once as a long, so every re-run keeps the same window length. SQLite evaluates
    // now again on each run, so the cutoff moves forward over time.
    _statement.bindLong(_argIndex, days);
    // Naming both tables makes the list re-query when either shows or episodes change. false means
    // the query is not wrapped in a transaction.
    return RxRoom.createFlowable(__db, false, new String[]{"catchup_shows","catchup_episodes"}, new Callable<List<CatchupShowSummary>>() {
      @Override
      public List<CatchupShowSummary> call() throws Exception {
        // false skips copying the cursor into memory, and null passes no cancellation signal.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are found by name on every run, so the mapping does not depend on the column
          // order of catchup_shows.*. A missing column throws IllegalArgumentException.
          final int _cursorIndexOfShowId = CursorUtil.getColumnIndexOrThrow(_cursor, "SHOW_ID");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "TITLE");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "DESCRIPTION");
          final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "IMAGE_URL");
          final int _cursorIndexOfBrand = CursorUtil.getColumnIndexOrThrow(_cursor, "BRAND");
          final int _cursorIndexOfIsSubscribed = CursorUtil.getColumnIndexOrThrow(_cursor, "IS_SUBSCRIBED");
          final int _cursorIndexOfAutoDownload = CursorUtil.getColumnIndexOrThrow(_cursor, "AUTODOWNLOAD");
          // count is the alias of the SUM in the query. STATION_ID is selected but never read,
          // because the summary has no field for it.
          final int _cursorIndexOfCount = CursorUtil.getColumnIndexOrThrow(_cursor, "count");
          // The list is sized from the row count so it does not have to grow while filling.
          final List<CatchupShowSummary> _result = new ArrayList<CatchupShowSummary>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final CatchupShowSummary _item;
            final String _tmpShowId;
            _tmpShowId = _cursor.getString(_cursorIndexOfShowId);
            final String _tmpTitle;
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            final String _tmpDescription;
            _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            final String _tmpImageUrl;
            _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
            final String _tmpBrand;
            _tmpBrand = _cursor.getString(_cursorIndexOfBrand);
            final boolean _tmpIsSubscribed;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsSubscribed);
            // Any non-zero stored value reads as true.
            _tmpIsSubscribed = _tmp != 0;
            final boolean _tmpAutoDownload;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfAutoDownload);
            _tmpAutoDownload = _tmp_1 != 0;
            final int _tmpCount;
            _tmpCount = _cursor.getInt(_cursorIndexOfCount);
            _item = new CatchupShowSummary(_tmpShowId,_tmpTitle,_tmpDescription,_tmpImageUrl,_tmpBrand,_tmpIsSubscribed,_tmpAutoDownload,_tmpCount);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed in finally so that an exception during mapping does not leave it
          // open.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Maybe<CatchupShowEntity> loadShowByEpisodeId(final String episodeId) {
    final String _sql = "SELECT catchup_shows.* FROM catchup_shows INNER JOIN catchup_episodes ON catchup_episodes.SHOW_ID = catchup_shows.SHOW_ID WHERE catchup_episodes.EPISODE_ID = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null episodeId binds NULL, which equals nothing, so no row is found.
    if (episodeId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, episodeId);
    }
    // Maybe.fromCallable turns a null return into completion without a value, so a missing episode
    // gives an empty Maybe.
    return Maybe.fromCallable(new Callable<CatchupShowEntity>() {
      @Override
      public CatchupShowEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfShowId = CursorUtil.getColumnIndexOrThrow(_cursor, "SHOW_ID");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "TITLE");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "DESCRIPTION");
          final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "IMAGE_URL");
          final int _cursorIndexOfBrand = CursorUtil.getColumnIndexOrThrow(_cursor, "BRAND");
          final int _cursorIndexOfStationId = CursorUtil.getColumnIndexOrThrow(_cursor, "STATION_ID");
          final int _cursorIndexOfIsSubscribed = CursorUtil.getColumnIndexOrThrow(_cursor, "IS_SUBSCRIBED");
          final int _cursorIndexOfAutoDownload = CursorUtil.getColumnIndexOrThrow(_cursor, "AUTODOWNLOAD");
          final CatchupShowEntity _result;
          // Only the first matching row is mapped, and any further rows are ignored.
          if(_cursor.moveToFirst()) {
            final String _tmpShowId;
            _tmpShowId = _cursor.getString(_cursorIndexOfShowId);
            final String _tmpTitle;
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            final String _tmpDescription;
            _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            final String _tmpImageUrl;
            _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
            final String _tmpBrand;
            _tmpBrand = _cursor.getString(_cursorIndexOfBrand);
            final long _tmpStationId;
            _tmpStationId = _cursor.getLong(_cursorIndexOfStationId);
            final boolean _tmpIsSubscribed;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsSubscribed);
            _tmpIsSubscribed = _tmp != 0;
            final boolean _tmpAutoDownload;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfAutoDownload);
            _tmpAutoDownload = _tmp_1 != 0;
            _result = new CatchupShowEntity(_tmpShowId,_tmpTitle,_tmpDescription,_tmpImageUrl,_tmpBrand,_tmpStationId,_tmpIsSubscribed,_tmpAutoDownload);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The query is released on collection because each subscription runs the same bound query
        // again.
        _statement.release();
      }
    });
  }

  @Override
  public Flowable<List<CatchupShowEntity>> loadSubscribedShowsAsFlowable() {
    // IS_SUBSCRIBED = 1 matches the rows that updateSubscribed wrote with true.
    final String _sql = "SELECT * FROM catchup_shows WHERE IS_SUBSCRIBED = 1 ORDER BY TITLE";
    // The SQL has no placeholders, so the query is acquired with zero arguments.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Only catchup_shows is observed, so a change to episodes alone does not emit a new list.
    return RxRoom.createFlowable(__db, false, new String[]{"catchup_shows"}, new Callable<List<CatchupShowEntity>>() {
      @Override
      public List<CatchupShowEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfShowId = CursorUtil.getColumnIndexOrThrow(_cursor, "SHOW_ID");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "TITLE");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "DESCRIPTION");
          final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "IMAGE_URL");
          final int _cursorIndexOfBrand = CursorUtil.getColumnIndexOrThrow(_cursor, "BRAND");
          final int _cursorIndexOfStationId = CursorUtil.getColumnIndexOrThrow(_cursor, "STATION_ID");
          final int _cursorIndexOfIsSubscribed = CursorUtil.getColumnIndexOrThrow(_cursor, "IS_SUBSCRIBED");
          final int _cursorIndexOfAutoDownload = CursorUtil.getColumnIndexOrThrow(_cursor, "AUTODOWNLOAD");
          final List<CatchupShowEntity> _result = new ArrayList<CatchupShowEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final CatchupShowEntity _item;
            final String _tmpShowId;
            _tmpShowId = _cursor.getString(_cursorIndexOfShowId);
            final String _tmpTitle;
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            final String _tmpDescription;
            _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            final String _tmpImageUrl;
            _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
            final String _tmpBrand;
            _tmpBrand = _cursor.getString(_cursorIndexOfBrand);
            final long _tmpStationId;
            _tmpStationId = _cursor.getLong(_cursorIndexOfStationId);
            final boolean _tmpIsSubscribed;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsSubscribed);
            _tmpIsSubscribed = _tmp != 0;
            final boolean _tmpAutoDownload;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfAutoDownload);
            _tmpAutoDownload = _tmp_1 != 0;
            _item = new CatchupShowEntity(_tmpShowId,_tmpTitle,_tmpDescription,_tmpImageUrl,_tmpBrand,_tmpStationId,_tmpIsSubscribed,_tmpAutoDownload);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The query is released on collection for the same reason as in
        // loadMyLibraryShowsAsFlowable.
        _statement.release();
      }
    });
  }
}
