/*
 * Implements CatchupEpisodesDao on a RoomDatabase. Writes go through insertion, deletion and
 * shared update statements prepared in the constructor. Reads build a RoomSQLiteQuery, bind its
 * arguments and map each cursor row back into a CatchupEpisodeEntity or an EpisodeDownloadSummary.
 * Dates, download states and show types pass through DbConverters both ways. Each write runs in
 * its own transaction, and insert opens an outer one so the show and episode commit together. The
 * Rx readers run their query on subscription; loadEpisodeIdsDownloadedBefore queries on the
 * caller's thread.
 */
package com.global.db;

import android.database.Cursor;
import androidx.room.EmptyResultSetException;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.global.guacamole.download.DownloadState;
import com.global.guacamole.download.ShowType;
import io.reactivex.Flowable;
import io.reactivex.Single;
import java.lang.Boolean;
import java.lang.Exception;
import java.lang.Integer;
import java.lang.Long;
import java.lang.Override;
import java.lang.String;
import java.lang.StringBuilder;
import java.lang.SuppressWarnings;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class CatchupEpisodesDao_Impl extends CatchupEpisodesDao {
  // The database every statement and query runs against; transactions are begun and ended on it.
  private final RoomDatabase __db;

  // Builds and binds the INSERT OR IGNORE into catchup_shows that insertShow uses.
  private final EntityInsertionAdapter<CatchupShowEntity> __insertionAdapterOfCatchupShowEntity;

  // Binds all ten episode columns for the INSERT OR REPLACE that insertEpisode uses.
  private final EntityInsertionAdapter<CatchupEpisodeEntity> __insertionAdapterOfCatchupEpisodeEntity;

  // Deletes an episode row matched on its EPISODE_ID primary key; the entity's other fields are
  // not consulted.
  private final EntityDeletionOrUpdateAdapter<CatchupEpisodeEntity> __deletionAdapterOfCatchupEpisodeEntity;

  // One reusable compiled UPDATE for updateDownloadId: acquire hands the statement out and release
  // returns it for the next call.
  private final SharedSQLiteStatement __preparedStmtOfUpdateDownloadId;

  // The reusable compiled UPDATE for updateDownloadState, borrowed and returned in the same way.
  private final SharedSQLiteStatement __preparedStmtOfUpdateDownloadState;

  // Only prepares the adapters and statements; no SQL runs until a method is called.
  public CatchupEpisodesDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCatchupShowEntity = new EntityInsertionAdapter<CatchupShowEntity>(__db) {
      @Override
      public String createQuery() {
        // OR IGNORE leaves an existing show with the same SHOW_ID untouched, so its subscription
        // and auto-download flags survive when another of its episodes is added. The eight
        // placeholders are bound in the column order listed here.
        return "INSERT OR IGNORE INTO `catchup_shows` (`SHOW_ID`,`TITLE`,`DESCRIPTION`,`IMAGE_URL`,`BRAND`,`STATION_ID`,`IS_SUBSCRIBED`,`AUTODOWNLOAD`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CatchupShowEntity value) {
        // Each nullable string column is bound as SQL NULL when its getter returns null, and as
        // text otherwise, at the placeholder index of its column.
        if (value.getShowId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getShowId());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTitle());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDescription());
        }
        if (value.getImageUrl() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getImageUrl());
        }
        if (value.getBrand() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getBrand());
        }
        // STATION_ID is bound directly as a long, with no null branch.
        stmt.bindLong(6, value.getStationId());
        final int _tmp;
        // SQLite has no boolean type, so IS_SUBSCRIBED and AUTODOWNLOAD are stored as 1 for true
        // and 0 for false.
        _tmp = value.isSubscribed() ? 1 : 0;
        stmt.bindLong(7, _tmp);
        final int _tmp_1;
        _tmp_1 = value.getAutoDownload() ? 1 : 0;
        stmt.bindLong(8, _tmp_1);
      }
    };
    // Binds the full episode row; the read methods below map the same ten columns back by name.
    this.__insertionAdapterOfCatchupEpisodeEntity = new EntityInsertionAdapter<CatchupEpisodeEntity>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE makes a second insert with the same EPISODE_ID overwrite the whole row,
        // download fields included, with the values of the entity passed in.
        return "INSERT OR REPLACE INTO `catchup_episodes` (`EPISODE_ID`,`SHOW_ID`,`START_DATE`,`END_DATE`,`FILE_URL`,`FILEPATH`,`DOWNLOAD_MANAGER_ID`,`DOWNLOAD_STATE`,`DOWNLOAD_DATE`,`SEEN`) VALUES (?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CatchupEpisodeEntity value) {
        if (value.getEpisodeId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getEpisodeId());
        }
        if (value.getShowId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getShowId());
        }
        final Long _tmp;
        // Dates go through DbConverters.dateToLong, and whenever the converter returns null the
        // column gets SQL NULL.
        _tmp = DbConverters.dateToLong(value.getStartDate());
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, _tmp);
        }
        final Long _tmp_1;
        _tmp_1 = DbConverters.dateToLong(value.getEndDate());
        if (_tmp_1 == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, _tmp_1);
        }
        if (value.getFileRemoteUrl() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getFileRemoteUrl());
        }
        if (value.getFilePath() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getFilePath());
        }
        // DOWNLOAD_MANAGER_ID has no null branch, so an entity built with the default stores 0.
        stmt.bindLong(7, value.getDownloadManagerId());
        final int _tmp_2;
        // The download state is stored as the int DbConverters gives for it; the readers reverse
        // that mapping with intToDownloadState.
        _tmp_2 = DbConverters.downloadStateToInt(value.getDownloadState());
        stmt.bindLong(8, _tmp_2);
        final Long _tmp_3;
        _tmp_3 = DbConverters.dateToLong(value.getDownloadDate());
        if (_tmp_3 == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, _tmp_3);
        }
        final Integer _tmp_4;
        // SEEN keeps three states: null stays NULL, true becomes 1 and false becomes 0. The
        // readers map NULL back to null and any non-zero value to true.
        _tmp_4 = value.getSeen() == null ? null : (value.getSeen() ? 1 : 0);
        if (_tmp_4 == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, _tmp_4);
        }
      }
    };
    // The delete binds only the primary key, so two entities with the same EPISODE_ID delete the
    // same row.
    this.__deletionAdapterOfCatchupEpisodeEntity = new EntityDeletionOrUpdateAdapter<CatchupEpisodeEntity>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `catchup_episodes` WHERE `EPISODE_ID` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CatchupEpisodeEntity value) {
        if (value.getEpisodeId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getEpisodeId());
        }
      }
    };
    // The UPDATE takes the new values first and the episode id last, in the order of its four
    // placeholders.
    this.__preparedStmtOfUpdateDownloadId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE catchup_episodes SET DOWNLOAD_MANAGER_ID = ?, DOWNLOAD_STATE = ?, DOWNLOAD_DATE = ? WHERE EPISODE_ID = ?";
        return _query;
      }
    };
    // Updates by DOWNLOAD_MANAGER_ID rather than by episode, so every row sharing that id changes
    // together.
    this.__preparedStmtOfUpdateDownloadState = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE catchup_episodes SET DOWNLOAD_STATE = ? WHERE DOWNLOAD_MANAGER_ID = ?";
        return _query;
      }
    };
  }

  @Override
  public void insert(final CatchupShowEntity show, final CatchupEpisodeEntity episode) {
    // One outer transaction spans both inserts. The transactions opened inside insertShow and
    // insertEpisode nest in it and commit only when it does, so a failure in either rolls back the
    // show and the episode together.
    __db.beginTransaction();
    try {
      // Runs the Kotlin body of CatchupEpisodesDao.insert, which calls insertShow and then
      // insertEpisode on this object.
      CatchupEpisodesDao_Impl.super.insert(show, episode);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertShow(final CatchupShowEntity show) {
    // Fails fast if the calling thread is inside one of Room's suspending transactions, where this
    // blocking call is not allowed.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfCatchupShowEntity.insert(show);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertEpisode(final CatchupEpisodeEntity episode) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfCatchupEpisodeEntity.insert(episode);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateDownloadId(final String episodeId, final long downloadManagerId, final int downloadState, final Date downloadDate) {
    __db.assertNotSuspendingTransaction();
    // Borrows the shared compiled statement. It must go back through release, which the finally
    // block below does even when the update throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateDownloadId.acquire();
    int _argIndex = 1;
    // Placeholders 1 to 3 take the SET values and 4 takes the WHERE id. For updateDownloadId("e1",
    // 42, 3, date) the statement gets 42, then 3 unchanged, then the date's converted long, then
    // "e1".
    _stmt.bindLong(_argIndex, downloadManagerId);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, downloadState);
    _argIndex = 3;
    final Long _tmp;
    _tmp = DbConverters.dateToLong(downloadDate);
    if (_tmp == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindLong(_argIndex, _tmp);
    }
    _argIndex = 4;
    if (episodeId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, episodeId);
    }
    __db.beginTransaction();
    try {
      // The update may change no rows, when no episode has that id; the changed-row count is
      // discarded.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Releasing after endTransaction returns the statement to the shared slot whether the update
      // succeeded or threw.
      __preparedStmtOfUpdateDownloadId.release(_stmt);
    }
  }

  @Override
  public void updateDownloadState(final long downloadManagerId, final DownloadState downloadState) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateDownloadState.acquire();
    int _argIndex = 1;
    final int _tmp;
    _tmp = DbConverters.downloadStateToInt(downloadState);
    // The enum goes through the same downloadStateToInt mapping as the insert adapter, so the
    // stored value matches what the readers decode.
    _stmt.bindLong(_argIndex, _tmp);
    _argIndex = 2;
    // Rows are matched on DOWNLOAD_MANAGER_ID, so an id of 0, the entity default, matches every
    // episode never given a download id.
    _stmt.bindLong(_argIndex, downloadManagerId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateDownloadState.release(_stmt);
    }
  }

  @Override
  public Single<CatchupEpisodeEntity> loadEpisodeById(final String episodeId) {
    final String _sql = "SELECT * FROM catchup_episodes WHERE EPISODE_ID = ?";
    // Acquires a pooled query with one argument slot. It stays bound until finalize releases it,
    // so each subscription to the returned Single re-runs the same bound query.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (episodeId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, episodeId);
    }
    // createSingle defers the query until subscription and runs the callable then.
    return RxRoom.createSingle(new Callable<CatchupEpisodeEntity>() {
      @Override
      public CatchupEpisodeEntity call() throws Exception {
        // The cursor is closed in finally whether mapping succeeds or throws.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column indexes are looked up by name once, before any row is read; a missing column
          // throws instead of yielding -1.
          final int _cursorIndexOfEpisodeId = CursorUtil.getColumnIndexOrThrow(_cursor, "EPISODE_ID");
          final int _cursorIndexOfShowId = CursorUtil.getColumnIndexOrThrow(_cursor, "SHOW_ID");
          final int _cursorIndexOfStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "START_DATE");
          final int _cursorIndexOfEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "END_DATE");
          final int _cursorIndexOfFileRemoteUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "FILE_URL");
          final int _cursorIndexOfFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "FILEPATH");
          final int _cursorIndexOfDownloadManagerId = CursorUtil.getColumnIndexOrThrow(_cursor, "DOWNLOAD_MANAGER_ID");
          final int _cursorIndexOfDownloadState = CursorUtil.getColumnIndexOrThrow(_cursor, "DOWNLOAD_STATE");
          final int _cursorIndexOfDownloadDate = CursorUtil.getColumnIndexOrThrow(_cursor, "DOWNLOAD_DATE");
          final int _cursorIndexOfSeen = CursorUtil.getColumnIndexOrThrow(_cursor, "SEEN");
          final CatchupEpisodeEntity _result;
          // Only the first row is mapped; EPISODE_ID is the primary key, so at most one row can
          // match.
          if(_cursor.moveToFirst()) {
            final String _tmpEpisodeId;
            _tmpEpisodeId = _cursor.getString(_cursorIndexOfEpisodeId);
            final String _tmpShowId;
            _tmpShowId = _cursor.getString(_cursorIndexOfShowId);
            final Date _tmpStartDate;
            final Long _tmp;
            // A NULL column becomes a null Long before DbConverters.longToDate sees it; the same
            // pattern repeats for each date column.
            if (_cursor.isNull(_cursorIndexOfStartDate)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(_cursorIndexOfStartDate);
            }
            _tmpStartDate = DbConverters.longToDate(_tmp);
            final Date _tmpEndDate;
            final Long _tmp_1;
            if (_cursor.isNull(_cursorIndexOfEndDate)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getLong(_cursorIndexOfEndDate);
            }
            _tmpEndDate = DbConverters.longToDate(_tmp_1);
            final String _tmpFileRemoteUrl;
            _tmpFileRemoteUrl = _cursor.getString(_cursorIndexOfFileRemoteUrl);
            final String _tmpFilePath;
            _tmpFilePath = _cursor.getString(_cursorIndexOfFilePath);
            final long _tmpDownloadManagerId;
            _tmpDownloadManagerId = _cursor.getLong(_cursorIndexOfDownloadManagerId);
            final DownloadState _tmpDownloadState;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfDownloadState);
            _tmpDownloadState = DbConverters.intToDownloadState(_tmp_2);
            final Date _tmpDownloadDate;
            final Long _tmp_3;
            if (_cursor.isNull(_cursorIndexOfDownloadDate)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getLong(_cursorIndexOfDownloadDate);
            }
            _tmpDownloadDate = DbConverters.longToDate(_tmp_3);
            final Boolean _tmpSeen;
            final Integer _tmp_4;
            if (_cursor.isNull(_cursorIndexOfSeen)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getInt(_cursorIndexOfSeen);
            }
            // Any non-zero stored SEEN reads back as true.
            _tmpSeen = _tmp_4 == null ? null : _tmp_4 != 0;
            // The constructor arguments follow the entity's declared parameter order.
            _result = new CatchupEpisodeEntity(_tmpEpisodeId,_tmpShowId,_tmpStartDate,_tmpEndDate,_tmpFileRemoteUrl,_tmpFilePath,_tmpDownloadManagerId,_tmpDownloadState,_tmpDownloadDate,_tmpSeen);
          } else {
            _result = null;
          }
          // When no row matches, the Single fails with EmptyResultSetException instead of emitting
          // null.
          if(_result == null) {
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The pooled statement goes back only when the callable is garbage-collected, because the
      // Single may be subscribed again after the first run.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Flowable<List<CatchupEpisodeEntity>> loadByEpisodeIdAsFlowableList(final String episodeId) {
    final String _sql = "SELECT * FROM catchup_episodes WHERE EPISODE_ID = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (episodeId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, episodeId);
    }
    // createFlowable watches the catchup_episodes table. It runs the query on subscription and
    // again after each committed change to that table, including changes to other episodes, so it
    // can emit equal lists more than once.
    return RxRoom.createFlowable(__db, false, new String[]{"catchup_episodes"}, new Callable<List<CatchupEpisodeEntity>>() {
      @Override
      public List<CatchupEpisodeEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfEpisodeId = CursorUtil.getColumnIndexOrThrow(_cursor, "EPISODE_ID");
          final int _cursorIndexOfShowId = CursorUtil.getColumnIndexOrThrow(_cursor, "SHOW_ID");
          final int _cursorIndexOfStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "START_DATE");
          final int _cursorIndexOfEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "END_DATE");
          final int _cursorIndexOfFileRemoteUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "FILE_URL");
          final int _cursorIndexOfFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "FILEPATH");
          final int _cursorIndexOfDownloadManagerId = CursorUtil.getColumnIndexOrThrow(_cursor, "DOWNLOAD_MANAGER_ID");
          final int _cursorIndexOfDownloadState = CursorUtil.getColumnIndexOrThrow(_cursor, "DOWNLOAD_STATE");
          final int _cursorIndexOfDownloadDate = CursorUtil.getColumnIndexOrThrow(_cursor, "DOWNLOAD_DATE");
          final int _cursorIndexOfSeen = CursorUtil.getColumnIndexOrThrow(_cursor, "SEEN");
          // The list is sized to the cursor's row count, and no match gives an empty list rather
          // than an error, unlike loadEpisodeById.
          final List<CatchupEpisodeEntity> _result = new ArrayList<CatchupEpisodeEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final CatchupEpisodeEntity _item;
            final String _tmpEpisodeId;
            _tmpEpisodeId = _cursor.getString(_cursorIndexOfEpisodeId);
            final String _tmpShowId;
            _tmpShowId = _cursor.getString(_cursorIndexOfShowId);
            final Date _tmpStartDate;
            final Long _tmp;
            if (_cursor.isNull(_cursorIndexOfStartDate)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(_cursorIndexOfStartDate);
            }
            _tmpStartDate = DbConverters.longToDate(_tmp);
            final Date _tmpEndDate;
            final Long _tmp_1;
            if (_cursor.isNull(_cursorIndexOfEndDate)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getLong(_cursorIndexOfEndDate);
            }
            _tmpEndDate = DbConverters.longToDate(_tmp_1);
            final String _tmpFileRemoteUrl;
            _tmpFileRemoteUrl = _cursor.getString(_cursorIndexOfFileRemoteUrl);
            final String _tmpFilePath;
            _tmpFilePath = _cursor.getString(_cursorIndexOfFilePath);
            final long _tmpDownloadManagerId;
            _tmpDownloadManagerId = _cursor.getLong(_cursorIndexOfDownloadManagerId);
            final DownloadState _tmpDownloadState;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfDownloadState);
            _tmpDownloadState = DbConverters.intToDownloadState(_tmp_2);
            final Date _tmpDownloadDate;
            final Long _tmp_3;
            if (_cursor.isNull(_cursorIndexOfDownloadDate)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getLong(_cursorIndexOfDownloadDate);
            }
            _tmpDownloadDate = DbConverters.longToDate(_tmp_3);
            final Boolean _tmpSeen;
            final Integer _tmp_4;
            if (_cursor.isNull(_cursorIndexOfSeen)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getInt(_cursorIndexOfSeen);
            }
            _tmpSeen = _tmp_4 == null ? null : _tmp_4 != 0;
            _item = new CatchupEpisodeEntity(_tmpEpisodeId,_tmpShowId,_tmpStartDate,_tmpEndDate,_tmpFileRemoteUrl,_tmpFilePath,_tmpDownloadManagerId,_tmpDownloadState,_tmpDownloadDate,_tmpSeen);
            _result.add(_item);
          }
          return _result;
        } finally {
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
  public Single<List<CatchupEpisodeEntity>> loadByEpisodesIds(final List<String> episodesIds) {
    // The IN list is built at call time with one placeholder per id, so the SQL text changes with
    // the list size; for three ids it ends in IN (?,?,?).
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM catchup_episodes WHERE EPISODE_ID IN (");
    final int _inputSize = episodesIds.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // Each id takes one argument slot, and a null id is bound as NULL, which equals nothing in SQL
    // and so matches no row.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : episodesIds) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    return RxRoom.createSingle(new Callable<List<CatchupEpisodeEntity>>() {
      @Override
      public List<CatchupEpisodeEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfEpisodeId = CursorUtil.getColumnIndexOrThrow(_cursor, "EPISODE_ID");
          final int _cursorIndexOfShowId = CursorUtil.getColumnIndexOrThrow(_cursor, "SHOW_ID");
          final int _cursorIndexOfStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "START_DATE");
          final int _cursorIndexOfEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "END_DATE");
          final int _cursorIndexOfFileRemoteUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "FILE_URL");
          final int _cursorIndexOfFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "FILEPATH");
          final int _cursorIndexOfDownloadManagerId = CursorUtil.getColumnIndexOrThrow(_cursor, "DOWNLOAD_MANAGER_ID");
          final int _cursorIndexOfDownloadState = CursorUtil.getColumnIndexOrThrow(_cursor, "DOWNLOAD_STATE");
          final int _cursorIndexOfDownloadDate = CursorUtil.getColumnIndexOrThrow(_cursor, "DOWNLOAD_DATE");
          final int _cursorIndexOfSeen = CursorUtil.getColumnIndexOrThrow(_cursor, "SEEN");
          // Rows come back in whatever order SQLite returns them, not in the order of episodesIds,
          // and ids with no row are simply absent.
          final List<CatchupEpisodeEntity> _result = new ArrayList<CatchupEpisodeEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final CatchupEpisodeEntity _item;
            final String _tmpEpisodeId;
            _tmpEpisodeId = _cursor.getString(_cursorIndexOfEpisodeId);
            final String _tmpShowId;
            _tmpShowId = _cursor.getString(_cursorIndexOfShowId);
            final Date _tmpStartDate;
            final Long _tmp;
            if (_cursor.isNull(_cursorIndexOfStartDate)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(_cursorIndexOfStartDate);
            }
            _tmpStartDate = DbConverters.longToDate(_tmp);
            final Date _tmpEndDate;
            final Long _tmp_1;
            if (_cursor.isNull(_cursorIndexOfEndDate)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getLong(_cursorIndexOfEndDate);
            }
            _tmpEndDate = DbConverters.longToDate(_tmp_1);
            final String _tmpFileRemoteUrl;
            _tmpFileRemoteUrl = _cursor.getString(_cursorIndexOfFileRemoteUrl);
            final String _tmpFilePath;
            _tmpFilePath = _cursor.getString(_cursorIndexOfFilePath);
            final long _tmpDownloadManagerId;
            _tmpDownloadManagerId = _cursor.getLong(_cursorIndexOfDownloadManagerId);
            final DownloadState _tmpDownloadState;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfDownloadState);
            _tmpDownloadState = DbConverters.intToDownloadState(_tmp_2);
            final Date _tmpDownloadDate;
            final Long _tmp_3;
            if (_cursor.isNull(_cursorIndexOfDownloadDate)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getLong(_cursorIndexOfDownloadDate);
            }
            _tmpDownloadDate = DbConverters.longToDate(_tmp_3);
            final Boolean _tmpSeen;
            final Integer _tmp_4;
            if (_cursor.isNull(_cursorIndexOfSeen)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getInt(_cursorIndexOfSeen);
            }
            _tmpSeen = _tmp_4 == null ? null : _tmp_4 != 0;
            _item = new CatchupEpisodeEntity(_tmpEpisodeId,_tmpShowId,_tmpStartDate,_tmpEndDate,_tmpFileRemoteUrl,_tmpFilePath,_tmpDownloadManagerId,_tmpDownloadState,_tmpDownloadDate,_tmpSeen);
            _result.add(_item);
          }
          return _result;
        } finally {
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
  public Single<List<EpisodeDownloadSummary>> loadEpisodeDownloadSummaryByDownloadState(final int downloadState) {
    // The INNER JOIN drops any episode whose SHOW_ID has no show row. TITLE comes from the show,
    // FILE_URL is renamed REMOTE_URL to match the summary's column, and SHOW_TYPE is the constant
    // 0 on every row.
    final String _sql = "SELECT catchup_episodes.EPISODE_ID, catchup_shows.TITLE, catchup_episodes.FILE_URL AS REMOTE_URL, catchup_episodes.FILEPATH, catchup_episodes.DOWNLOAD_MANAGER_ID, 0 AS SHOW_TYPE FROM catchup_episodes INNER JOIN catchup_shows ON catchup_episodes.SHOW_ID = catchup_shows.SHOW_ID WHERE catchup_episodes.DOWNLOAD_STATE = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // downloadState is compared as the raw int passed in.
    _statement.bindLong(_argIndex, downloadState);
    return RxRoom.createSingle(new Callable<List<EpisodeDownloadSummary>>() {
      @Override
      public List<EpisodeDownloadSummary> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfEpisodeId = CursorUtil.getColumnIndexOrThrow(_cursor, "EPISODE_ID");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "TITLE");
          final int _cursorIndexOfRemoteUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "REMOTE_URL");
          final int _cursorIndexOfFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "FILEPATH");
          final int _cursorIndexOfDownloadManagerId = CursorUtil.getColumnIndexOrThrow(_cursor, "DOWNLOAD_MANAGER_ID");
          final int _cursorIndexOfShowType = CursorUtil.getColumnIndexOrThrow(_cursor, "SHOW_TYPE");
          final List<EpisodeDownloadSummary> _result = new ArrayList<EpisodeDownloadSummary>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final EpisodeDownloadSummary _item;
            final String _tmpEpisodeId;
            _tmpEpisodeId = _cursor.getString(_cursorIndexOfEpisodeId);
            final String _tmpTitle;
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            final String _tmpRemoteUrl;
            _tmpRemoteUrl = _cursor.getString(_cursorIndexOfRemoteUrl);
            final String _tmpFilePath;
            _tmpFilePath = _cursor.getString(_cursorIndexOfFilePath);
            final long _tmpDownloadManagerId;
            _tmpDownloadManagerId = _cursor.getLong(_cursorIndexOfDownloadManagerId);
            final ShowType _tmpShowType;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfShowType);
            // The constant 0 is decoded by DbConverters.intToShowType; the DAO documents it as
            // ShowType.RADIO.
            _tmpShowType = DbConverters.intToShowType(_tmp);
            // The summary's arguments follow the select list: id, title, remote URL, file path,
            // download id, show type.
            _item = new EpisodeDownloadSummary(_tmpEpisodeId,_tmpTitle,_tmpRemoteUrl,_tmpFilePath,_tmpDownloadManagerId,_tmpShowType);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Runs the query synchronously and returns the list directly, blocking the calling thread until
  // the cursor has been read.
  @Override
  public List<String> loadEpisodeIdsDownloadedBefore(final Date before) {
    final String _sql = "SELECT EPISODE_ID FROM catchup_episodes WHERE DOWNLOAD_DATE < ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    final Long _tmp;
    // If the converter returns null, NULL is bound; a comparison with NULL is never true, so no
    // ids come back. Rows whose DOWNLOAD_DATE is NULL are never returned either, and a row stored
    // with the same value as before is left out because the comparison is strict.
    _tmp = DbConverters.dateToLong(before);
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, _tmp);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<String> _result = new ArrayList<String>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final String _item;
        // Index 0 is the only selected column, EPISODE_ID.
        _item = _cursor.getString(0);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // Unlike the Rx readers, this method hands the statement back to the pool at once, since it
      // will not run again.
      _statement.release();
    }
  }

  @Override
  public void deleteEpisode(final CatchupEpisodeEntity episode) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle binds only the entity's EPISODE_ID, so any entity with the right id deletes the
      // row, and an unknown id deletes nothing.
      __deletionAdapterOfCatchupEpisodeEntity.handle(episode);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
