/*
 * Implements the radio_positions DAO over a RoomDatabase. The constructor prepares one insertion
 * adapter and two shared UPDATE statements. Each write binds its arguments and runs in its own
 * transaction. The load returns a Flowable that re-runs its query whenever radio_positions
 * changes. Shared statements are acquired before binding and released after the transaction ends,
 * so later calls can use them again.
 */
package com.global.db;

import android.database.Cursor;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import io.reactivex.Flowable;
import java.lang.Exception;
import java.lang.Override;
import java.lang.String;
import java.lang.SuppressWarnings;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class RadioEpisodePositionsDao_Impl implements RadioEpisodePositionsDao {
  private final RoomDatabase __db;

  // Binds the entity's three fields to the INSERT OR REPLACE placeholders: id at 1, position at 2,
  // duration at 3.
  private final EntityInsertionAdapter<RadioEpisodePosition> __insertionAdapterOfRadioEpisodePosition;

  private final SharedSQLiteStatement __preparedStmtOfUpdatePosition;

  private final SharedSQLiteStatement __preparedStmtOfUpdateDuration;

  public RadioEpisodePositionsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfRadioEpisodePosition = new EntityInsertionAdapter<RadioEpisodePosition>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE drops any row with the same EPISODE_ID first, so inserting again overwrites
        // both position and duration.
        return "INSERT OR REPLACE INTO `radio_positions` (`EPISODE_ID`,`EPISODE_POSITION`,`EPISODE_DURATION`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RadioEpisodePosition value) {
        if (value.getEpisodeId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getEpisodeId());
        }
        stmt.bindLong(2, value.getEpisodePosition());
        stmt.bindLong(3, value.getEpisodeDuration());
      }
    };
    this.__preparedStmtOfUpdatePosition = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE radio_positions SET EPISODE_POSITION = ? WHERE EPISODE_ID = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateDuration = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE radio_positions SET EPISODE_DURATION = ? WHERE EPISODE_ID = ?";
        return _query;
      }
    };
  }

  @Override
  public void insert(final RadioEpisodePosition position) {
    // Throws if called from within a suspending Room transaction.
    __db.assertNotSuspendingTransaction();
    // endTransaction commits only if setTransactionSuccessful ran; if the insert throws, the row
    // is rolled back and the exception propagates.
    __db.beginTransaction();
    try {
      __insertionAdapterOfRadioEpisodePosition.insert(position);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updatePosition(final String episodeId, final long position) {
    __db.assertNotSuspendingTransaction();
    // The acquired statement is released in the finally block, so it is returned even when the
    // update throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdatePosition.acquire();
    int _argIndex = 1;
    // Index 1 is the SET value and index 2 the WHERE id, following their order in the SQL.
    _stmt.bindLong(_argIndex, position);
    _argIndex = 2;
    if (episodeId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, episodeId);
    }
    __db.beginTransaction();
    try {
      // Affects zero rows when no row has this id; the count is not returned to the caller.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdatePosition.release(_stmt);
    }
  }

  @Override
  public void updateDuration(final String episodeId, final long duration) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateDuration.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, duration);
    _argIndex = 2;
    if (episodeId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, episodeId);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateDuration.release(_stmt);
    }
  }

  @Override
  public Flowable<List<RadioEpisodePosition>> loadPositionByEpisodeId(final String episodeId) {
    final String _sql = "SELECT * FROM radio_positions WHERE EPISODE_ID = ?";
    // A pooled query with one argument slot; it stays bound for the Flowable's lifetime and is
    // released only in finalize below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (episodeId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, episodeId);
    }
    // false means no transaction; the callable runs on each subscription and again after each
    // invalidation of radio_positions, emitting a fresh list each time.
    return RxRoom.createFlowable(__db, false, new String[]{"radio_positions"}, new Callable<List<RadioEpisodePosition>>() {
      @Override
      public List<RadioEpisodePosition> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfEpisodeId = CursorUtil.getColumnIndexOrThrow(_cursor, "EPISODE_ID");
          final int _cursorIndexOfEpisodePosition = CursorUtil.getColumnIndexOrThrow(_cursor, "EPISODE_POSITION");
          final int _cursorIndexOfEpisodeDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "EPISODE_DURATION");
          // EPISODE_ID is the primary key, so the list holds zero or one item, zero when the
          // episode has no saved position.
          final List<RadioEpisodePosition> _result = new ArrayList<RadioEpisodePosition>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final RadioEpisodePosition _item;
            final String _tmpEpisodeId;
            _tmpEpisodeId = _cursor.getString(_cursorIndexOfEpisodeId);
            final long _tmpEpisodePosition;
            _tmpEpisodePosition = _cursor.getLong(_cursorIndexOfEpisodePosition);
            final long _tmpEpisodeDuration;
            _tmpEpisodeDuration = _cursor.getLong(_cursorIndexOfEpisodeDuration);
            _item = new RadioEpisodePosition(_tmpEpisodeId,_tmpEpisodePosition,_tmpEpisodeDuration);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Only the cursor is closed per run; the statement must survive for later re-runs.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }
}
