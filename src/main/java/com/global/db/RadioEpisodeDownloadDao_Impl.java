/*
 * Carries out RadioEpisodeDownloadDao against the database in __db. The constructor builds one
 * adapter or shared statement per write: insert adapters for shows and episodes, a delete adapter
 * for episodes, an update adapter for shows, and three reusable UPDATE/DELETE statements. Each
 * write method runs its SQL in its own transaction. The composite methods insert and deleteEpisode
 * wrap the abstract class's logic in an outer transaction, so their nested writes commit or roll
 * back together. Reads bind their arguments up front and map cursor rows into entities, either at
 * once or inside Rx callables that run per subscription.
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
import androidx.sqlite.db.SupportSQLiteStatement;
import com.global.guacamole.download.CategoryItem;
import com.global.guacamole.download.DownloadState;
import com.global.guacamole.download.ShowType;
import io.reactivex.Flowable;
import io.reactivex.Maybe;
import io.reactivex.Single;
import java.lang.Exception;
import java.lang.Integer;
import java.lang.Long;
import java.lang.Override;
import java.lang.String;
import java.lang.SuppressWarnings;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class RadioEpisodeDownloadDao_Impl extends RadioEpisodeDownloadDao {
  // Every query, transaction and change-tracked stream in this class goes through this one
  // database instance.
  private final RoomDatabase __db;

  // Used only by insertShow. Its SQL aborts on a constraint conflict rather than replacing the
  // row.
  private final EntityInsertionAdapter<ShowsEntity> __insertionAdapterOfShowsEntity;

  // Used by insertEpisode. Its SQL replaces a row whose primary key clashes.
  private final EntityInsertionAdapter<EpisodesEntity> __insertionAdapterOfEpisodesEntity;

  // Used by deleteEpisodeRow. It binds the primary key and nothing else.
  private final EntityDeletionOrUpdateAdapter<EpisodesEntity> __deletionAdapterOfEpisodesEntity;

  // Used by updateAsSingle to rewrite a show row found by its primary key.
  private final EntityDeletionOrUpdateAdapter<ShowsEntity> __updateAdapterOfShowsEntity;

  // acquire hands out a shared compiled statement and release hands it back. Each method using one
  // of these must release it in finally, or later calls cannot reuse it.
  private final SharedSQLiteStatement __preparedStmtOfUpdateDownloadId;

  private final SharedSQLiteStatement __preparedStmtOfUpdateDownloadState;

  private final SharedSQLiteStatement __preparedStmtOfDeleteShowsWithoutEpisodes;

  // Builds each adapter and shared statement once for this DAO instance, all tied to __db.
  public RadioEpisodeDownloadDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfShowsEntity = new EntityInsertionAdapter<ShowsEntity>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns a pkId of 0 into NULL, so SQLite assigns the next rowid. A
        // ShowsEntity with pkId 0 therefore gets a new key. pkId 12 is stored as 12, and the
        // insert aborts if row 12 already exists.
        return "INSERT OR ABORT INTO `shows` (`PK_SHOW_ID`,`SCHEDULE_SHOW_ID`,`SHOW_ID`,`HREF`,`BRAND`,`TITLE`,`AUTHOR`,`SHOW_TYPE`,`IMAGE_URL`,`DESCRIPTION`,`CATEGORIES`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ShowsEntity value) {
        // Binding positions follow the column list in createQuery. Reordering one without the
        // other would shift values into the wrong columns.
        stmt.bindLong(1, value.getPkId());
        // scheduleShowId is a primitive, so it is always bound as a number and never as NULL.
        stmt.bindLong(2, value.getScheduleShowId());
        // Null strings are bound with bindNull, because bindString does not accept null.
        if (value.getShowId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getShowId());
        }
        if (value.getHref() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getHref());
        }
        if (value.getBrand() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getBrand());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getTitle());
        }
        if (value.getAuthor() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getAuthor());
        }
        final int _tmp;
        // ShowType is stored as the int DbConverters returns. Reads turn it back with
        // intToShowType, so the two conversions must stay inverse.
        _tmp = DbConverters.showTypeToInt(value.getShowType());
        stmt.bindLong(8, _tmp);
        if (value.getImageUrl() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getImageUrl());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getDescription());
        }
        final String _tmp_1;
        // The category list is stored as one string column. If the converter returns null, the
        // column stays NULL.
        _tmp_1 = DbConverters.categoriesToString(value.getCategories());
        if (_tmp_1 == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, _tmp_1);
        }
      }
    };
    // Used by insertEpisode, and through insert, to store an episode under its parent show.
    this.__insertionAdapterOfEpisodesEntity = new EntityInsertionAdapter<EpisodesEntity>(__db) {
      @Override
      public String createQuery() {
        // REPLACE deletes the row with the clashing key and inserts this one, so a pkId already
        // stored ends up with all columns taken from this entity.
        return "INSERT OR REPLACE INTO `episodes` (`PK_EPISODE_ID`,`FK_SHOW_ID`,`EPISODE_ID`,`HREF`,`AIRTIME`,`TITLE`,`AUTHOR`,`SIZE`,`DURATION`,`PUB_DATE`,`EXT_PUB_DATE`,`REMOTE_URL`,`DOWNLOAD_MANAGER_ID`,`DOWNLOAD_STATE`,`DOWNLOAD_TIME`,`FILEPATH`,`IMAGE_URL`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, EpisodesEntity value) {
        stmt.bindLong(1, value.getPkId());
        // fkShowId is bound as given. insert in the abstract DAO sets it to the parent show's PK
        // before this runs.
        stmt.bindLong(2, value.getFkShowId());
        if (value.getEpisodeId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getEpisodeId());
        }
        if (value.getHref() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getHref());
        }
        final Long _tmp;
        // AIRTIME is stored as the Long from dateToLong. A null from the converter leaves the
        // column NULL.
        _tmp = DbConverters.dateToLong(value.getStartDate());
        if (_tmp == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, _tmp);
        }
        if (value.getTitle() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getTitle());
        }
        if (value.getAuthor() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getAuthor());
        }
        // size and duration are primitives, so they are always bound, never NULL.
        stmt.bindLong(8, value.getSize());
        stmt.bindLong(9, value.getDuration());
        if (value.getPubDate() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getPubDate());
        }
        if (value.getExtPubDate() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getExtPubDate());
        }
        if (value.getRemoteFilePath() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getRemoteFilePath());
        }
        // Stored as a plain number. updateDownloadState later finds rows by this same value.
        stmt.bindLong(13, value.getDownloadManagerId());
        final int _tmp_1;
        // DownloadState is stored as an int. updateDownloadState binds the same encoding, and
        // loadEpisodeDownloadSummaryByDownloadState compares against it.
        _tmp_1 = DbConverters.downloadStateToInt(value.getDownloadState());
        stmt.bindLong(14, _tmp_1);
        final Long _tmp_2;
        _tmp_2 = DbConverters.dateToLong(value.getDownloadDate());
        if (_tmp_2 == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindLong(15, _tmp_2);
        }
        if (value.getFilePath() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getFilePath());
        }
        if (value.getImageUrl() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getImageUrl());
        }
      }
    };
    // Used by deleteEpisodeRow, and through it by deleteEpisode.
    this.__deletionAdapterOfEpisodesEntity = new EntityDeletionOrUpdateAdapter<EpisodesEntity>(__db) {
      @Override
      public String createQuery() {
        // Only the primary key picks the row to delete. A pkId that was never stored, such as 0,
        // which nullif never writes, deletes nothing.
        return "DELETE FROM `episodes` WHERE `PK_EPISODE_ID` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, EpisodesEntity value) {
        stmt.bindLong(1, value.getPkId());
      }
    };
    // Used by updateAsSingle. The whole row is rewritten, not only the columns that changed.
    this.__updateAdapterOfShowsEntity = new EntityDeletionOrUpdateAdapter<ShowsEntity>(__db) {
      @Override
      public String createQuery() {
        // Rewrites every column of the row whose PK_SHOW_ID equals the entity's pkId. A constraint
        // conflict aborts the statement.
        return "UPDATE OR ABORT `shows` SET `PK_SHOW_ID` = ?,`SCHEDULE_SHOW_ID` = ?,`SHOW_ID` = ?,`HREF` = ?,`BRAND` = ?,`TITLE` = ?,`AUTHOR` = ?,`SHOW_TYPE` = ?,`IMAGE_URL` = ?,`DESCRIPTION` = ?,`CATEGORIES` = ? WHERE `PK_SHOW_ID` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ShowsEntity value) {
        // Position 1 sets PK_SHOW_ID to its current value, and position 12 at the end supplies the
        // WHERE key.
        stmt.bindLong(1, value.getPkId());
        stmt.bindLong(2, value.getScheduleShowId());
        if (value.getShowId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getShowId());
        }
        if (value.getHref() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getHref());
        }
        if (value.getBrand() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getBrand());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getTitle());
        }
        if (value.getAuthor() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getAuthor());
        }
        final int _tmp;
        _tmp = DbConverters.showTypeToInt(value.getShowType());
        stmt.bindLong(8, _tmp);
        if (value.getImageUrl() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getImageUrl());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getDescription());
        }
        final String _tmp_1;
        _tmp_1 = DbConverters.categoriesToString(value.getCategories());
        if (_tmp_1 == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, _tmp_1);
        }
        // The WHERE key is the same pkId bound at position 1, so the update never moves a row to a
        // new key.
        stmt.bindLong(12, value.getPkId());
      }
    };
    this.__preparedStmtOfUpdateDownloadId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The placeholder order here fixes the argument indices in updateDownloadId: manager id,
        // state, time, then the episode id in WHERE.
        final String _query = "UPDATE episodes SET DOWNLOAD_MANAGER_ID = ?, DOWNLOAD_STATE = ?, DOWNLOAD_TIME = ? WHERE EPISODE_ID = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateDownloadState = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The state is parameter 1 and the download-manager id is parameter 2.
        final String _query = "UPDATE episodes SET DOWNLOAD_STATE = ? WHERE DOWNLOAD_MANAGER_ID = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteShowsWithoutEpisodes = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The statement has no parameters, so each call executes it as it stands.
        final String _query = "DELETE FROM shows WHERE NOT EXISTS (SELECT 1 FROM episodes WHERE episodes.FK_SHOW_ID = shows.PK_SHOW_ID)";
        return _query;
      }
    };
  }

  @Override
  public void insert(final ShowsEntity show, final EpisodesEntity episode) {
    // The outer transaction makes the transactions inside insertShow and insertEpisode nest into
    // it. If inserting the episode throws, the new show row is rolled back as well.
    __db.beginTransaction();
    try {
      // Runs the abstract class's body: look up or insert the show, then insert the episode under
      // the resolved key.
      RadioEpisodeDownloadDao_Impl.super.insert(show, episode);
      // Reached only if the body returned normally. An exception skips this call, so
      // endTransaction rolls everything back.
      __db.setTransactionSuccessful();
    } finally {
      // Always ends the transaction, and commits only when it was marked successful.
      __db.endTransaction();
    }
  }

  @Override
  public Long loadShowPkIdByShowId(final String showId) {
    final String _sql = "SELECT PK_SHOW_ID FROM shows WHERE SHOW_ID = ? LIMIT 1";
    // The query object comes from a shared pool and returns to it in the finally block below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null showId binds NULL. SHOW_ID = NULL is never true, so the method then returns null.
    if (showId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, showId);
    }
    // This call blocks on the caller's thread. The guard rejects it when made inside a suspending
    // transaction.
    __db.assertNotSuspendingTransaction();
    // The cursor is read directly, with no copy made and no cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final Long _result;
      // With no matching row the cursor cannot move to its first position, so the result is null.
      // That null makes insert fall back to insertShow.
      if(_cursor.moveToFirst()) {
        // Column 0 is PK_SHOW_ID. It is checked for NULL first because getLong would read NULL as
        // 0.
        if (_cursor.isNull(0)) {
          _result = null;
        } else {
          _result = _cursor.getLong(0);
        }
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor and the pooled query are released on every exit, including exceptions.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public long insertShow(final ShowsEntity show) {
    __db.assertNotSuspendingTransaction();
    // Opens its own transaction. When called from insert, it nests into the outer one and commits
    // only with it.
    __db.beginTransaction();
    try {
      // Returns the rowid SQLite assigned, which is the new PK_SHOW_ID because that column is the
      // integer primary key. A conflict throws instead of returning.
      long _result = __insertionAdapterOfShowsEntity.insertAndReturnId(show);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long insertEpisode(final EpisodesEntity episode) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Under REPLACE the returned id belongs to the row now holding the episode: the given pkId
      // when it is non-zero, otherwise a newly assigned one.
      long _result = __insertionAdapterOfEpisodesEntity.insertAndReturnId(episode);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Single<Integer> updateAsSingle(final ShowsEntity show) {
    // Single.fromCallable defers the update until subscription, and each subscriber runs it again.
    return Single.fromCallable(new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        int _total = 0;
        __db.beginTransaction();
        try {
          // handle returns the number of rows the UPDATE changed. That is at most 1, since the
          // match is on the primary key.
          _total +=__updateAdapterOfShowsEntity.handle(show);
          __db.setTransactionSuccessful();
          // Returned from inside try, so endTransaction in finally still runs and commits the
          // change.
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Maybe<ShowsEntity> loadShowByHref(final String href) {
    // If several shows share an href, LIMIT 1 uses only the first row SQLite returns.
    final String _sql = "SELECT * FROM shows WHERE HREF = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (href == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, href);
    }
    // Maybe.fromCallable completes empty when the callable returns null. That is how a missing
    // show reaches subscribers, instead of as an error.
    return Maybe.fromCallable(new Callable<ShowsEntity>() {
      @Override
      public ShowsEntity call() throws Exception {
        // The query runs at subscription time on the subscriber's thread, reusing the statement
        // bound above.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column indices are looked up by name, so a renamed column throws
          // IllegalArgumentException here rather than reading the wrong field.
          final int _cursorIndexOfPkId = CursorUtil.getColumnIndexOrThrow(_cursor, "PK_SHOW_ID");
          final int _cursorIndexOfScheduleShowId = CursorUtil.getColumnIndexOrThrow(_cursor, "SCHEDULE_SHOW_ID");
          final int _cursorIndexOfShowId = CursorUtil.getColumnIndexOrThrow(_cursor, "SHOW_ID");
          final int _cursorIndexOfHref = CursorUtil.getColumnIndexOrThrow(_cursor, "HREF");
          final int _cursorIndexOfBrand = CursorUtil.getColumnIndexOrThrow(_cursor, "BRAND");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "TITLE");
          final int _cursorIndexOfAuthor = CursorUtil.getColumnIndexOrThrow(_cursor, "AUTHOR");
          final int _cursorIndexOfShowType = CursorUtil.getColumnIndexOrThrow(_cursor, "SHOW_TYPE");
          final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "IMAGE_URL");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "DESCRIPTION");
          final int _cursorIndexOfCategories = CursorUtil.getColumnIndexOrThrow(_cursor, "CATEGORIES");
          final ShowsEntity _result;
          if(_cursor.moveToFirst()) {
            final long _tmpPkId;
            _tmpPkId = _cursor.getLong(_cursorIndexOfPkId);
            final int _tmpScheduleShowId;
            // SCHEDULE_SHOW_ID is read with getInt to match ShowsEntity's int field, and a NULL
            // column reads as 0.
            _tmpScheduleShowId = _cursor.getInt(_cursorIndexOfScheduleShowId);
            final String _tmpShowId;
            _tmpShowId = _cursor.getString(_cursorIndexOfShowId);
            final String _tmpHref;
            _tmpHref = _cursor.getString(_cursorIndexOfHref);
            final String _tmpBrand;
            _tmpBrand = _cursor.getString(_cursorIndexOfBrand);
            final String _tmpTitle;
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            final String _tmpAuthor;
            _tmpAuthor = _cursor.getString(_cursorIndexOfAuthor);
            final ShowType _tmpShowType;
            final int _tmp;
            // The stored int becomes a ShowType again through intToShowType, the reverse of how
            // the insert adapter bound it.
            _tmp = _cursor.getInt(_cursorIndexOfShowType);
            _tmpShowType = DbConverters.intToShowType(_tmp);
            final String _tmpImageUrl;
            _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
            final String _tmpDescription;
            _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            final List<CategoryItem> _tmpCategories;
            final String _tmp_1;
            _tmp_1 = _cursor.getString(_cursorIndexOfCategories);
            // DbConverters parses the CATEGORIES string back into a list of CategoryItem.
            _tmpCategories = DbConverters.stringToCategories(_tmp_1);
            // The arguments follow ShowsEntity's constructor order. The column order in the cursor
            // does not matter, since the indices were looked up by name.
            _result = new ShowsEntity(_tmpPkId,_tmpScheduleShowId,_tmpShowId,_tmpHref,_tmpBrand,_tmpTitle,_tmpAuthor,_tmpShowType,_tmpImageUrl,_tmpDescription,_tmpCategories);
          } else {
            // No row gives null here, which turns the Maybe into an empty completion.
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The pooled statement is returned only when this callable is collected, because every
        // later subscription reuses its bindings.
        _statement.release();
      }
    });
  }

  @Override
  public Single<List<ShowAndEpisode>> loadShowAndEpisodesByShowHref(final String href) {
    // Show columns keep their names, and episode columns carry an E_ prefix. Without the aliases,
    // HREF, TITLE, AUTHOR and IMAGE_URL would each appear twice in the cursor, and a lookup by
    // name could not tell show from episode.
    final String _sql = "SELECT shows.*, episodes.PK_EPISODE_ID AS E_PK_EPISODE_ID, episodes.FK_SHOW_ID AS E_FK_SHOW_ID, episodes.EPISODE_ID AS E_EPISODE_ID, episodes.HREF AS E_HREF, episodes.AIRTIME AS E_AIRTIME, episodes.TITLE AS E_TITLE, episodes.AUTHOR AS E_AUTHOR, episodes.SIZE AS E_SIZE, episodes.DURATION AS E_DURATION, episodes.PUB_DATE AS E_PUB_DATE, episodes.EXT_PUB_DATE AS E_EXT_PUB_DATE, episodes.REMOTE_URL AS E_REMOTE_URL, episodes.DOWNLOAD_MANAGER_ID AS E_DOWNLOAD_MANAGER_ID, episodes.DOWNLOAD_STATE AS E_DOWNLOAD_STATE, episodes.DOWNLOAD_TIME AS E_DOWNLOAD_TIME, episodes.FILEPATH AS E_FILEPATH, episodes.IMAGE_URL AS E_IMAGE_URL FROM shows INNER JOIN episodes ON episodes.FK_SHOW_ID = shows.PK_SHOW_ID WHERE shows.HREF = ? ORDER BY episodes.AIRTIME DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (href == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, href);
    }
    // The result list is never null, so an href with no matches emits an empty list rather than an
    // error.
    return RxRoom.createSingle(new Callable<List<ShowAndEpisode>>() {
      @Override
      public List<ShowAndEpisode> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // PK_SHOW_ID through CATEGORIES are read by their bare names, which now refer only to
          // the shows.* columns.
          final int _cursorIndexOfShowPkId = CursorUtil.getColumnIndexOrThrow(_cursor, "PK_SHOW_ID");
          final int _cursorIndexOfShowScheduleShowId = CursorUtil.getColumnIndexOrThrow(_cursor, "SCHEDULE_SHOW_ID");
          final int _cursorIndexOfShowShowId = CursorUtil.getColumnIndexOrThrow(_cursor, "SHOW_ID");
          final int _cursorIndexOfShowHref = CursorUtil.getColumnIndexOrThrow(_cursor, "HREF");
          final int _cursorIndexOfShowBrand = CursorUtil.getColumnIndexOrThrow(_cursor, "BRAND");
          final int _cursorIndexOfShowTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "TITLE");
          final int _cursorIndexOfShowAuthor = CursorUtil.getColumnIndexOrThrow(_cursor, "AUTHOR");
          final int _cursorIndexOfShowShowType = CursorUtil.getColumnIndexOrThrow(_cursor, "SHOW_TYPE");
          final int _cursorIndexOfShowImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "IMAGE_URL");
          final int _cursorIndexOfShowDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "DESCRIPTION");
          final int _cursorIndexOfShowCategories = CursorUtil.getColumnIndexOrThrow(_cursor, "CATEGORIES");
          // From here on the E_ names select the episode's copies of the columns.
          final int _cursorIndexOfEpisodePkId = CursorUtil.getColumnIndexOrThrow(_cursor, "E_PK_EPISODE_ID");
          final int _cursorIndexOfEpisodeFkShowId = CursorUtil.getColumnIndexOrThrow(_cursor, "E_FK_SHOW_ID");
          final int _cursorIndexOfEpisodeEpisodeId = CursorUtil.getColumnIndexOrThrow(_cursor, "E_EPISODE_ID");
          final int _cursorIndexOfEpisodeHref = CursorUtil.getColumnIndexOrThrow(_cursor, "E_HREF");
          final int _cursorIndexOfEpisodeStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "E_AIRTIME");
          final int _cursorIndexOfEpisodeTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "E_TITLE");
          final int _cursorIndexOfEpisodeAuthor = CursorUtil.getColumnIndexOrThrow(_cursor, "E_AUTHOR");
          final int _cursorIndexOfEpisodeSize = CursorUtil.getColumnIndexOrThrow(_cursor, "E_SIZE");
          final int _cursorIndexOfEpisodeDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "E_DURATION");
          final int _cursorIndexOfEpisodePubDate = CursorUtil.getColumnIndexOrThrow(_cursor, "E_PUB_DATE");
          final int _cursorIndexOfEpisodeExtPubDate = CursorUtil.getColumnIndexOrThrow(_cursor, "E_EXT_PUB_DATE");
          final int _cursorIndexOfEpisodeRemoteFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "E_REMOTE_URL");
          final int _cursorIndexOfEpisodeDownloadManagerId = CursorUtil.getColumnIndexOrThrow(_cursor, "E_DOWNLOAD_MANAGER_ID");
          final int _cursorIndexOfEpisodeDownloadState = CursorUtil.getColumnIndexOrThrow(_cursor, "E_DOWNLOAD_STATE");
          final int _cursorIndexOfEpisodeDownloadDate = CursorUtil.getColumnIndexOrThrow(_cursor, "E_DOWNLOAD_TIME");
          final int _cursorIndexOfEpisodeFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "E_FILEPATH");
          final int _cursorIndexOfEpisodeImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "E_IMAGE_URL");
          // The list is presized to the row count so it does not grow during the loop.
          final List<ShowAndEpisode> _result = new ArrayList<ShowAndEpisode>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ShowAndEpisode _item;
            final ShowsEntity _tmpShow;
            final long _tmpShowPkId;
            // Each row rebuilds the show, so items for the same show hold equal but separate
            // ShowsEntity instances.
            _tmpShowPkId = _cursor.getLong(_cursorIndexOfShowPkId);
            final int _tmpShowScheduleShowId;
            _tmpShowScheduleShowId = _cursor.getInt(_cursorIndexOfShowScheduleShowId);
            final String _tmpShowShowId;
            _tmpShowShowId = _cursor.getString(_cursorIndexOfShowShowId);
            final String _tmpShowHref;
            _tmpShowHref = _cursor.getString(_cursorIndexOfShowHref);
            final String _tmpShowBrand;
            _tmpShowBrand = _cursor.getString(_cursorIndexOfShowBrand);
            final String _tmpShowTitle;
            _tmpShowTitle = _cursor.getString(_cursorIndexOfShowTitle);
            final String _tmpShowAuthor;
            _tmpShowAuthor = _cursor.getString(_cursorIndexOfShowAuthor);
            final ShowType _tmpShowShowType;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfShowShowType);
            _tmpShowShowType = DbConverters.intToShowType(_tmp);
            final String _tmpShowImageUrl;
            _tmpShowImageUrl = _cursor.getString(_cursorIndexOfShowImageUrl);
            final String _tmpShowDescription;
            _tmpShowDescription = _cursor.getString(_cursorIndexOfShowDescription);
            final List<CategoryItem> _tmpShowCategories;
            final String _tmp_1;
            _tmp_1 = _cursor.getString(_cursorIndexOfShowCategories);
            _tmpShowCategories = DbConverters.stringToCategories(_tmp_1);
            _tmpShow = new ShowsEntity(_tmpShowPkId,_tmpShowScheduleShowId,_tmpShowShowId,_tmpShowHref,_tmpShowBrand,_tmpShowTitle,_tmpShowAuthor,_tmpShowShowType,_tmpShowImageUrl,_tmpShowDescription,_tmpShowCategories);
            final EpisodesEntity _tmpEpisode;
            final long _tmpEpisodePkId;
            _tmpEpisodePkId = _cursor.getLong(_cursorIndexOfEpisodePkId);
            final long _tmpEpisodeFkShowId;
            _tmpEpisodeFkShowId = _cursor.getLong(_cursorIndexOfEpisodeFkShowId);
            final String _tmpEpisodeEpisodeId;
            _tmpEpisodeEpisodeId = _cursor.getString(_cursorIndexOfEpisodeEpisodeId);
            final String _tmpEpisodeHref;
            _tmpEpisodeHref = _cursor.getString(_cursorIndexOfEpisodeHref);
            final Date _tmpEpisodeStartDate;
            final Long _tmp_2;
            // AIRTIME is checked for NULL first, because getLong would read NULL as 0. The
            // converter then receives null rather than 0.
            if (_cursor.isNull(_cursorIndexOfEpisodeStartDate)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getLong(_cursorIndexOfEpisodeStartDate);
            }
            _tmpEpisodeStartDate = DbConverters.longToDate(_tmp_2);
            final String _tmpEpisodeTitle;
            _tmpEpisodeTitle = _cursor.getString(_cursorIndexOfEpisodeTitle);
            final String _tmpEpisodeAuthor;
            _tmpEpisodeAuthor = _cursor.getString(_cursorIndexOfEpisodeAuthor);
            final long _tmpEpisodeSize;
            _tmpEpisodeSize = _cursor.getLong(_cursorIndexOfEpisodeSize);
            final long _tmpEpisodeDuration;
            _tmpEpisodeDuration = _cursor.getLong(_cursorIndexOfEpisodeDuration);
            final String _tmpEpisodePubDate;
            _tmpEpisodePubDate = _cursor.getString(_cursorIndexOfEpisodePubDate);
            final String _tmpEpisodeExtPubDate;
            _tmpEpisodeExtPubDate = _cursor.getString(_cursorIndexOfEpisodeExtPubDate);
            final String _tmpEpisodeRemoteFilePath;
            _tmpEpisodeRemoteFilePath = _cursor.getString(_cursorIndexOfEpisodeRemoteFilePath);
            final long _tmpEpisodeDownloadManagerId;
            _tmpEpisodeDownloadManagerId = _cursor.getLong(_cursorIndexOfEpisodeDownloadManagerId);
            final DownloadState _tmpEpisodeDownloadState;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfEpisodeDownloadState);
            // The DOWNLOAD_STATE int becomes the enum again through intToDownloadState.
            _tmpEpisodeDownloadState = DbConverters.intToDownloadState(_tmp_3);
            final Date _tmpEpisodeDownloadDate;
            final Long _tmp_4;
            if (_cursor.isNull(_cursorIndexOfEpisodeDownloadDate)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getLong(_cursorIndexOfEpisodeDownloadDate);
            }
            _tmpEpisodeDownloadDate = DbConverters.longToDate(_tmp_4);
            final String _tmpEpisodeFilePath;
            _tmpEpisodeFilePath = _cursor.getString(_cursorIndexOfEpisodeFilePath);
            final String _tmpEpisodeImageUrl;
            _tmpEpisodeImageUrl = _cursor.getString(_cursorIndexOfEpisodeImageUrl);
            // The arguments follow EpisodesEntity's constructor order, with pkId and fkShowId
            // first as in the entity declaration.
            _tmpEpisode = new EpisodesEntity(_tmpEpisodePkId,_tmpEpisodeFkShowId,_tmpEpisodeEpisodeId,_tmpEpisodeHref,_tmpEpisodeStartDate,_tmpEpisodeTitle,_tmpEpisodeAuthor,_tmpEpisodeSize,_tmpEpisodeDuration,_tmpEpisodePubDate,_tmpEpisodeExtPubDate,_tmpEpisodeRemoteFilePath,_tmpEpisodeDownloadManagerId,_tmpEpisodeDownloadState,_tmpEpisodeDownloadDate,_tmpEpisodeFilePath,_tmpEpisodeImageUrl);
            // One ShowAndEpisode is built per joined row, in the AIRTIME DESC order of the query.
            _item = new ShowAndEpisode(_tmpShow,_tmpEpisode);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Released only at collection time, because a resubscribed Single runs the same bound
        // statement again.
        _statement.release();
      }
    });
  }

  @Override
  public Flowable<List<ShowDownloadsSummary>> loadShowDownloadsSummaryAsFlowable(final ShowType showType) {
    // With MAX(DOWNLOAD_TIME) in the query, SQLite takes the bare IMAGE_URL from the row holding
    // that maximum, so EPISODE_IMAGE comes from each show's most recent download. For example, a
    // show with episodes downloaded at times 100 and 250 yields one row with LAST_DOWNLOAD 250 and
    // the second episode's image.
    final String _sql = "SELECT shows.SHOW_ID, shows.TITLE, shows.AUTHOR, shows.BRAND, episodes.IMAGE_URL AS EPISODE_IMAGE, MAX(episodes.DOWNLOAD_TIME) AS LAST_DOWNLOAD FROM shows INNER JOIN episodes ON episodes.FK_SHOW_ID = shows.PK_SHOW_ID WHERE shows.SHOW_TYPE = ? GROUP BY shows.PK_SHOW_ID ORDER BY LAST_DOWNLOAD DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    final int _tmp;
    // The enum is bound as the same int the insert adapter stored in shows.SHOW_TYPE, so the
    // equality test compares encoded values.
    _tmp = DbConverters.showTypeToInt(showType);
    _statement.bindLong(_argIndex, _tmp);
    // The Flowable reruns the query and emits a new list whenever Room reports a change to shows
    // or episodes, so new downloads and deletions refresh the summary.
    return RxRoom.createFlowable(__db, false, new String[]{"shows","episodes"}, new Callable<List<ShowDownloadsSummary>>() {
      @Override
      public List<ShowDownloadsSummary> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // LAST_DOWNLOAD is never read into the result. It only orders the rows.
          final int _cursorIndexOfShowId = CursorUtil.getColumnIndexOrThrow(_cursor, "SHOW_ID");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "TITLE");
          final int _cursorIndexOfAuthor = CursorUtil.getColumnIndexOrThrow(_cursor, "AUTHOR");
          final int _cursorIndexOfBrand = CursorUtil.getColumnIndexOrThrow(_cursor, "BRAND");
          final int _cursorIndexOfEpisodeImage = CursorUtil.getColumnIndexOrThrow(_cursor, "EPISODE_IMAGE");
          final List<ShowDownloadsSummary> _result = new ArrayList<ShowDownloadsSummary>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ShowDownloadsSummary _item;
            final String _tmpShowId;
            _tmpShowId = _cursor.getString(_cursorIndexOfShowId);
            final String _tmpTitle;
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            final String _tmpAuthor;
            _tmpAuthor = _cursor.getString(_cursorIndexOfAuthor);
            final String _tmpBrand;
            _tmpBrand = _cursor.getString(_cursorIndexOfBrand);
            final String _tmpEpisodeImage;
            _tmpEpisodeImage = _cursor.getString(_cursorIndexOfEpisodeImage);
            _item = new ShowDownloadsSummary(_tmpShowId,_tmpTitle,_tmpAuthor,_tmpBrand,_tmpEpisodeImage);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The pooled statement is held as long as the stream's callable lives, because every rerun
        // of the query needs its binding.
        _statement.release();
      }
    });
  }

  @Override
  public void updateDownloadId(final String episodeId, final long downloadManagerId, final int downloadState, final Date downloadDate) {
    // Runs on the calling thread, and must not be called inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    // Takes the shared compiled statement. The finally block hands it back so the next call can
    // reuse it.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateDownloadId.acquire();
    int _argIndex = 1;
    // The argument indices follow the placeholder order in the UPDATE: manager id, state, time,
    // then the episode id in WHERE.
    _stmt.bindLong(_argIndex, downloadManagerId);
    _argIndex = 2;
    // downloadState arrives already encoded as an int and is bound as is, without going through
    // DbConverters.
    _stmt.bindLong(_argIndex, downloadState);
    _argIndex = 3;
    final Long _tmp;
    // A null from dateToLong binds NULL to DOWNLOAD_TIME.
    _tmp = DbConverters.dateToLong(downloadDate);
    if (_tmp == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindLong(_argIndex, _tmp);
    }
    _argIndex = 4;
    // A null episodeId binds NULL. EPISODE_ID = NULL matches nothing, so no row changes.
    if (episodeId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, episodeId);
    }
    __db.beginTransaction();
    try {
      // executeUpdateDelete reports the number of affected rows, and this method discards it.
      // Matching no row is not an error.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Release runs after endTransaction and inside finally, so the statement is returned even
      // when the update throws.
      __preparedStmtOfUpdateDownloadId.release(_stmt);
    }
  }

  @Override
  public void updateDownloadState(final long downloadManagerId, final DownloadState downloadState) {
    // Blocking call, guarded the same way as updateDownloadId.
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateDownloadState.acquire();
    int _argIndex = 1;
    final int _tmp;
    // Unlike updateDownloadId, this method encodes the enum itself through downloadStateToInt.
    _tmp = DbConverters.downloadStateToInt(downloadState);
    _stmt.bindLong(_argIndex, _tmp);
    _argIndex = 2;
    // Every row holding this manager id changes. For example, two episode rows that both hold id
    // 42 both move to the new state.
    _stmt.bindLong(_argIndex, downloadManagerId);
    __db.beginTransaction();
    try {
      // Runs in its own transaction and returns nothing, so a caller cannot tell whether any row
      // matched.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Handed back in finally so the shared statement stays available for the next state change.
      __preparedStmtOfUpdateDownloadState.release(_stmt);
    }
  }

  @Override
  public Single<EpisodesEntity> loadEpisodeById(final String episodeId) {
    // Same SQL as loadByEpisodeId, but this variant is deferred to subscription and reports
    // absence as an error.
    final String _sql = "SELECT * FROM episodes WHERE EPISODE_ID = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (episodeId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, episodeId);
    }
    // On each subscription the Single emits the first matching row.
    return RxRoom.createSingle(new Callable<EpisodesEntity>() {
      @Override
      public EpisodesEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfPkId = CursorUtil.getColumnIndexOrThrow(_cursor, "PK_EPISODE_ID");
          final int _cursorIndexOfFkShowId = CursorUtil.getColumnIndexOrThrow(_cursor, "FK_SHOW_ID");
          final int _cursorIndexOfEpisodeId = CursorUtil.getColumnIndexOrThrow(_cursor, "EPISODE_ID");
          final int _cursorIndexOfHref = CursorUtil.getColumnIndexOrThrow(_cursor, "HREF");
          final int _cursorIndexOfStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "AIRTIME");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "TITLE");
          final int _cursorIndexOfAuthor = CursorUtil.getColumnIndexOrThrow(_cursor, "AUTHOR");
          final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "SIZE");
          final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "DURATION");
          final int _cursorIndexOfPubDate = CursorUtil.getColumnIndexOrThrow(_cursor, "PUB_DATE");
          final int _cursorIndexOfExtPubDate = CursorUtil.getColumnIndexOrThrow(_cursor, "EXT_PUB_DATE");
          final int _cursorIndexOfRemoteFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "REMOTE_URL");
          final int _cursorIndexOfDownloadManagerId = CursorUtil.getColumnIndexOrThrow(_cursor, "DOWNLOAD_MANAGER_ID");
          final int _cursorIndexOfDownloadState = CursorUtil.getColumnIndexOrThrow(_cursor, "DOWNLOAD_STATE");
          final int _cursorIndexOfDownloadDate = CursorUtil.getColumnIndexOrThrow(_cursor, "DOWNLOAD_TIME");
          final int _cursorIndexOfFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "FILEPATH");
          final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "IMAGE_URL");
          final EpisodesEntity _result;
          if(_cursor.moveToFirst()) {
            final long _tmpPkId;
            _tmpPkId = _cursor.getLong(_cursorIndexOfPkId);
            final long _tmpFkShowId;
            _tmpFkShowId = _cursor.getLong(_cursorIndexOfFkShowId);
            final String _tmpEpisodeId;
            _tmpEpisodeId = _cursor.getString(_cursorIndexOfEpisodeId);
            final String _tmpHref;
            _tmpHref = _cursor.getString(_cursorIndexOfHref);
            final Date _tmpStartDate;
            final Long _tmp;
            // Each date column is checked for NULL before it is read, so a NULL timestamp reaches
            // longToDate as null, not as 0.
            if (_cursor.isNull(_cursorIndexOfStartDate)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(_cursorIndexOfStartDate);
            }
            _tmpStartDate = DbConverters.longToDate(_tmp);
            final String _tmpTitle;
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            final String _tmpAuthor;
            _tmpAuthor = _cursor.getString(_cursorIndexOfAuthor);
            final long _tmpSize;
            _tmpSize = _cursor.getLong(_cursorIndexOfSize);
            final long _tmpDuration;
            _tmpDuration = _cursor.getLong(_cursorIndexOfDuration);
            final String _tmpPubDate;
            _tmpPubDate = _cursor.getString(_cursorIndexOfPubDate);
            final String _tmpExtPubDate;
            _tmpExtPubDate = _cursor.getString(_cursorIndexOfExtPubDate);
            final String _tmpRemoteFilePath;
            _tmpRemoteFilePath = _cursor.getString(_cursorIndexOfRemoteFilePath);
            final long _tmpDownloadManagerId;
            _tmpDownloadManagerId = _cursor.getLong(_cursorIndexOfDownloadManagerId);
            final DownloadState _tmpDownloadState;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfDownloadState);
            _tmpDownloadState = DbConverters.intToDownloadState(_tmp_1);
            final Date _tmpDownloadDate;
            final Long _tmp_2;
            if (_cursor.isNull(_cursorIndexOfDownloadDate)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getLong(_cursorIndexOfDownloadDate);
            }
            _tmpDownloadDate = DbConverters.longToDate(_tmp_2);
            final String _tmpFilePath;
            _tmpFilePath = _cursor.getString(_cursorIndexOfFilePath);
            final String _tmpImageUrl;
            _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
            _result = new EpisodesEntity(_tmpPkId,_tmpFkShowId,_tmpEpisodeId,_tmpHref,_tmpStartDate,_tmpTitle,_tmpAuthor,_tmpSize,_tmpDuration,_tmpPubDate,_tmpExtPubDate,_tmpRemoteFilePath,_tmpDownloadManagerId,_tmpDownloadState,_tmpDownloadDate,_tmpFilePath,_tmpImageUrl);
          } else {
            _result = null;
          }
          // A null result is turned into EmptyResultSetException, and the Single delivers it as
          // onError. The message carries the SQL text.
          if(_result == null) {
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The statement outlives this call, because the Single can be subscribed again later.
        _statement.release();
      }
    });
  }

  @Override
  public EpisodesEntity loadByEpisodeId(final String episodeId) {
    final String _sql = "SELECT * FROM episodes WHERE EPISODE_ID = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (episodeId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, episodeId);
    }
    // Runs at once on the calling thread, unlike the Rx reads, and must not be used from inside a
    // suspending transaction.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfPkId = CursorUtil.getColumnIndexOrThrow(_cursor, "PK_EPISODE_ID");
      final int _cursorIndexOfFkShowId = CursorUtil.getColumnIndexOrThrow(_cursor, "FK_SHOW_ID");
      final int _cursorIndexOfEpisodeId = CursorUtil.getColumnIndexOrThrow(_cursor, "EPISODE_ID");
      final int _cursorIndexOfHref = CursorUtil.getColumnIndexOrThrow(_cursor, "HREF");
      final int _cursorIndexOfStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "AIRTIME");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "TITLE");
      final int _cursorIndexOfAuthor = CursorUtil.getColumnIndexOrThrow(_cursor, "AUTHOR");
      final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "SIZE");
      final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "DURATION");
      final int _cursorIndexOfPubDate = CursorUtil.getColumnIndexOrThrow(_cursor, "PUB_DATE");
      final int _cursorIndexOfExtPubDate = CursorUtil.getColumnIndexOrThrow(_cursor, "EXT_PUB_DATE");
      final int _cursorIndexOfRemoteFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "REMOTE_URL");
      final int _cursorIndexOfDownloadManagerId = CursorUtil.getColumnIndexOrThrow(_cursor, "DOWNLOAD_MANAGER_ID");
      final int _cursorIndexOfDownloadState = CursorUtil.getColumnIndexOrThrow(_cursor, "DOWNLOAD_STATE");
      final int _cursorIndexOfDownloadDate = CursorUtil.getColumnIndexOrThrow(_cursor, "DOWNLOAD_TIME");
      final int _cursorIndexOfFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "FILEPATH");
      final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "IMAGE_URL");
      final EpisodesEntity _result;
      // moveToFirst is false for an empty result, which gives null rather than an exception.
      if(_cursor.moveToFirst()) {
        final long _tmpPkId;
        _tmpPkId = _cursor.getLong(_cursorIndexOfPkId);
        final long _tmpFkShowId;
        _tmpFkShowId = _cursor.getLong(_cursorIndexOfFkShowId);
        final String _tmpEpisodeId;
        _tmpEpisodeId = _cursor.getString(_cursorIndexOfEpisodeId);
        final String _tmpHref;
        _tmpHref = _cursor.getString(_cursorIndexOfHref);
        final Date _tmpStartDate;
        final Long _tmp;
        if (_cursor.isNull(_cursorIndexOfStartDate)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfStartDate);
        }
        _tmpStartDate = DbConverters.longToDate(_tmp);
        final String _tmpTitle;
        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        final String _tmpAuthor;
        _tmpAuthor = _cursor.getString(_cursorIndexOfAuthor);
        final long _tmpSize;
        _tmpSize = _cursor.getLong(_cursorIndexOfSize);
        final long _tmpDuration;
        _tmpDuration = _cursor.getLong(_cursorIndexOfDuration);
        final String _tmpPubDate;
        _tmpPubDate = _cursor.getString(_cursorIndexOfPubDate);
        final String _tmpExtPubDate;
        _tmpExtPubDate = _cursor.getString(_cursorIndexOfExtPubDate);
        final String _tmpRemoteFilePath;
        _tmpRemoteFilePath = _cursor.getString(_cursorIndexOfRemoteFilePath);
        final long _tmpDownloadManagerId;
        _tmpDownloadManagerId = _cursor.getLong(_cursorIndexOfDownloadManagerId);
        final DownloadState _tmpDownloadState;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfDownloadState);
        _tmpDownloadState = DbConverters.intToDownloadState(_tmp_1);
        final Date _tmpDownloadDate;
        final Long _tmp_2;
        if (_cursor.isNull(_cursorIndexOfDownloadDate)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getLong(_cursorIndexOfDownloadDate);
        }
        _tmpDownloadDate = DbConverters.longToDate(_tmp_2);
        final String _tmpFilePath;
        _tmpFilePath = _cursor.getString(_cursorIndexOfFilePath);
        final String _tmpImageUrl;
        _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
        _result = new EpisodesEntity(_tmpPkId,_tmpFkShowId,_tmpEpisodeId,_tmpHref,_tmpStartDate,_tmpTitle,_tmpAuthor,_tmpSize,_tmpDuration,_tmpPubDate,_tmpExtPubDate,_tmpRemoteFilePath,_tmpDownloadManagerId,_tmpDownloadState,_tmpDownloadDate,_tmpFilePath,_tmpImageUrl);
      } else {
        _result = null;
      }
      // The entity is complete before finally closes the cursor, so it does not depend on the
      // cursor afterwards.
      return _result;
    } finally {
      _cursor.close();
      // The pooled query is released right away, since nothing uses it after this call.
      _statement.release();
    }
  }

  @Override
  public Flowable<List<EpisodesEntity>> loadByEpisodeIdAsFlowableList(final String episodeId) {
    // There is no LIMIT, so every row with this EPISODE_ID is returned. A stream can therefore
    // carry more than one entity for the same id.
    final String _sql = "SELECT * FROM episodes WHERE EPISODE_ID = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (episodeId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, episodeId);
    }
    // Watches only the episodes table, so a change to shows alone does not rerun the query. A
    // missing episode emits an empty list, since an Rx stream cannot carry null.
    return RxRoom.createFlowable(__db, false, new String[]{"episodes"}, new Callable<List<EpisodesEntity>>() {
      @Override
      public List<EpisodesEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfPkId = CursorUtil.getColumnIndexOrThrow(_cursor, "PK_EPISODE_ID");
          final int _cursorIndexOfFkShowId = CursorUtil.getColumnIndexOrThrow(_cursor, "FK_SHOW_ID");
          final int _cursorIndexOfEpisodeId = CursorUtil.getColumnIndexOrThrow(_cursor, "EPISODE_ID");
          final int _cursorIndexOfHref = CursorUtil.getColumnIndexOrThrow(_cursor, "HREF");
          final int _cursorIndexOfStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "AIRTIME");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "TITLE");
          final int _cursorIndexOfAuthor = CursorUtil.getColumnIndexOrThrow(_cursor, "AUTHOR");
          final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "SIZE");
          final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "DURATION");
          final int _cursorIndexOfPubDate = CursorUtil.getColumnIndexOrThrow(_cursor, "PUB_DATE");
          final int _cursorIndexOfExtPubDate = CursorUtil.getColumnIndexOrThrow(_cursor, "EXT_PUB_DATE");
          final int _cursorIndexOfRemoteFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "REMOTE_URL");
          final int _cursorIndexOfDownloadManagerId = CursorUtil.getColumnIndexOrThrow(_cursor, "DOWNLOAD_MANAGER_ID");
          final int _cursorIndexOfDownloadState = CursorUtil.getColumnIndexOrThrow(_cursor, "DOWNLOAD_STATE");
          final int _cursorIndexOfDownloadDate = CursorUtil.getColumnIndexOrThrow(_cursor, "DOWNLOAD_TIME");
          final int _cursorIndexOfFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "FILEPATH");
          final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "IMAGE_URL");
          // An empty cursor gives an empty list, which is the stream's signal that the episode is
          // not present.
          final List<EpisodesEntity> _result = new ArrayList<EpisodesEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final EpisodesEntity _item;
            final long _tmpPkId;
            _tmpPkId = _cursor.getLong(_cursorIndexOfPkId);
            final long _tmpFkShowId;
            _tmpFkShowId = _cursor.getLong(_cursorIndexOfFkShowId);
            final String _tmpEpisodeId;
            _tmpEpisodeId = _cursor.getString(_cursorIndexOfEpisodeId);
            final String _tmpHref;
            _tmpHref = _cursor.getString(_cursorIndexOfHref);
            final Date _tmpStartDate;
            final Long _tmp;
            if (_cursor.isNull(_cursorIndexOfStartDate)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(_cursorIndexOfStartDate);
            }
            _tmpStartDate = DbConverters.longToDate(_tmp);
            final String _tmpTitle;
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            final String _tmpAuthor;
            _tmpAuthor = _cursor.getString(_cursorIndexOfAuthor);
            final long _tmpSize;
            _tmpSize = _cursor.getLong(_cursorIndexOfSize);
            final long _tmpDuration;
            _tmpDuration = _cursor.getLong(_cursorIndexOfDuration);
            final String _tmpPubDate;
            _tmpPubDate = _cursor.getString(_cursorIndexOfPubDate);
            final String _tmpExtPubDate;
            _tmpExtPubDate = _cursor.getString(_cursorIndexOfExtPubDate);
            final String _tmpRemoteFilePath;
            _tmpRemoteFilePath = _cursor.getString(_cursorIndexOfRemoteFilePath);
            final long _tmpDownloadManagerId;
            _tmpDownloadManagerId = _cursor.getLong(_cursorIndexOfDownloadManagerId);
            final DownloadState _tmpDownloadState;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfDownloadState);
            _tmpDownloadState = DbConverters.intToDownloadState(_tmp_1);
            final Date _tmpDownloadDate;
            final Long _tmp_2;
            if (_cursor.isNull(_cursorIndexOfDownloadDate)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getLong(_cursorIndexOfDownloadDate);
            }
            _tmpDownloadDate = DbConverters.longToDate(_tmp_2);
            final String _tmpFilePath;
            _tmpFilePath = _cursor.getString(_cursorIndexOfFilePath);
            final String _tmpImageUrl;
            _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
            _item = new EpisodesEntity(_tmpPkId,_tmpFkShowId,_tmpEpisodeId,_tmpHref,_tmpStartDate,_tmpTitle,_tmpAuthor,_tmpSize,_tmpDuration,_tmpPubDate,_tmpExtPubDate,_tmpRemoteFilePath,_tmpDownloadManagerId,_tmpDownloadState,_tmpDownloadDate,_tmpFilePath,_tmpImageUrl);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Kept until the callable is collected, because every table change reruns the query with
        // this binding.
        _statement.release();
      }
    });
  }

  @Override
  public Flowable<List<EpisodesEntity>> loadEpisodeDownloadsByShowIdAsFlowable(final String showId) {
    // Selects only episode columns and joins shows just to filter by SHOW_ID. Rows come with the
    // newest air time first.
    final String _sql = "SELECT episodes.* FROM episodes INNER JOIN shows ON episodes.FK_SHOW_ID = shows.PK_SHOW_ID WHERE shows.SHOW_ID = ? ORDER BY episodes.AIRTIME DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null showId binds NULL, and the stream then emits only empty lists.
    if (showId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, showId);
    }
    // Watches both tables because the filter depends on shows. Deleting or changing a show row
    // reruns the query.
    return RxRoom.createFlowable(__db, false, new String[]{"episodes","shows"}, new Callable<List<EpisodesEntity>>() {
      @Override
      public List<EpisodesEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfPkId = CursorUtil.getColumnIndexOrThrow(_cursor, "PK_EPISODE_ID");
          final int _cursorIndexOfFkShowId = CursorUtil.getColumnIndexOrThrow(_cursor, "FK_SHOW_ID");
          final int _cursorIndexOfEpisodeId = CursorUtil.getColumnIndexOrThrow(_cursor, "EPISODE_ID");
          final int _cursorIndexOfHref = CursorUtil.getColumnIndexOrThrow(_cursor, "HREF");
          final int _cursorIndexOfStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "AIRTIME");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "TITLE");
          final int _cursorIndexOfAuthor = CursorUtil.getColumnIndexOrThrow(_cursor, "AUTHOR");
          final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "SIZE");
          final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "DURATION");
          final int _cursorIndexOfPubDate = CursorUtil.getColumnIndexOrThrow(_cursor, "PUB_DATE");
          final int _cursorIndexOfExtPubDate = CursorUtil.getColumnIndexOrThrow(_cursor, "EXT_PUB_DATE");
          final int _cursorIndexOfRemoteFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "REMOTE_URL");
          final int _cursorIndexOfDownloadManagerId = CursorUtil.getColumnIndexOrThrow(_cursor, "DOWNLOAD_MANAGER_ID");
          final int _cursorIndexOfDownloadState = CursorUtil.getColumnIndexOrThrow(_cursor, "DOWNLOAD_STATE");
          final int _cursorIndexOfDownloadDate = CursorUtil.getColumnIndexOrThrow(_cursor, "DOWNLOAD_TIME");
          final int _cursorIndexOfFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "FILEPATH");
          final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "IMAGE_URL");
          final List<EpisodesEntity> _result = new ArrayList<EpisodesEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final EpisodesEntity _item;
            final long _tmpPkId;
            _tmpPkId = _cursor.getLong(_cursorIndexOfPkId);
            final long _tmpFkShowId;
            _tmpFkShowId = _cursor.getLong(_cursorIndexOfFkShowId);
            final String _tmpEpisodeId;
            _tmpEpisodeId = _cursor.getString(_cursorIndexOfEpisodeId);
            final String _tmpHref;
            _tmpHref = _cursor.getString(_cursorIndexOfHref);
            final Date _tmpStartDate;
            final Long _tmp;
            if (_cursor.isNull(_cursorIndexOfStartDate)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(_cursorIndexOfStartDate);
            }
            _tmpStartDate = DbConverters.longToDate(_tmp);
            final String _tmpTitle;
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            final String _tmpAuthor;
            _tmpAuthor = _cursor.getString(_cursorIndexOfAuthor);
            final long _tmpSize;
            _tmpSize = _cursor.getLong(_cursorIndexOfSize);
            final long _tmpDuration;
            _tmpDuration = _cursor.getLong(_cursorIndexOfDuration);
            final String _tmpPubDate;
            _tmpPubDate = _cursor.getString(_cursorIndexOfPubDate);
            final String _tmpExtPubDate;
            _tmpExtPubDate = _cursor.getString(_cursorIndexOfExtPubDate);
            final String _tmpRemoteFilePath;
            _tmpRemoteFilePath = _cursor.getString(_cursorIndexOfRemoteFilePath);
            final long _tmpDownloadManagerId;
            _tmpDownloadManagerId = _cursor.getLong(_cursorIndexOfDownloadManagerId);
            final DownloadState _tmpDownloadState;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfDownloadState);
            _tmpDownloadState = DbConverters.intToDownloadState(_tmp_1);
            final Date _tmpDownloadDate;
            final Long _tmp_2;
            if (_cursor.isNull(_cursorIndexOfDownloadDate)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getLong(_cursorIndexOfDownloadDate);
            }
            _tmpDownloadDate = DbConverters.longToDate(_tmp_2);
            final String _tmpFilePath;
            _tmpFilePath = _cursor.getString(_cursorIndexOfFilePath);
            final String _tmpImageUrl;
            _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
            _item = new EpisodesEntity(_tmpPkId,_tmpFkShowId,_tmpEpisodeId,_tmpHref,_tmpStartDate,_tmpTitle,_tmpAuthor,_tmpSize,_tmpDuration,_tmpPubDate,_tmpExtPubDate,_tmpRemoteFilePath,_tmpDownloadManagerId,_tmpDownloadState,_tmpDownloadDate,_tmpFilePath,_tmpImageUrl);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Released only when the stream's callable is collected, for the same reason as the other
        // Flowable reads.
        _statement.release();
      }
    });
  }

  @Override
  public Single<List<EpisodeDownloadSummary>> loadEpisodeDownloadSummaryByDownloadState(final int downloadState) {
    // The inner join adds each episode's SHOW_TYPE, and rows are selected by a state already
    // encoded as an int.
    final String _sql = "SELECT episodes.EPISODE_ID, episodes.TITLE, episodes.REMOTE_URL, episodes.FILEPATH, episodes.DOWNLOAD_MANAGER_ID, shows.SHOW_TYPE FROM episodes INNER JOIN shows ON episodes.FK_SHOW_ID = shows.PK_SHOW_ID WHERE episodes.DOWNLOAD_STATE = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The int is compared with the stored value, so it must use the downloadStateToInt encoding
    // the insert adapter writes.
    _statement.bindLong(_argIndex, downloadState);
    // A one-shot Single: it reads the current rows once per subscription and does not follow later
    // changes.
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
            // The manager id comes back as stored by insertEpisode or updateDownloadId, ready for
            // a later updateDownloadState call.
            _tmpDownloadManagerId = _cursor.getLong(_cursorIndexOfDownloadManagerId);
            final ShowType _tmpShowType;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfShowType);
            // SHOW_TYPE comes from the joined show row and is decoded with intToShowType.
            _tmpShowType = DbConverters.intToShowType(_tmp);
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

  @Override
  public Maybe<ShowsEntity> loadShowByEpisodeId(final String episodeId) {
    // Finds the parent show through the join. If several episode rows share the id, LIMIT 1 takes
    // the first.
    final String _sql = "SELECT shows.* FROM shows INNER JOIN episodes ON episodes.FK_SHOW_ID = shows.PK_SHOW_ID WHERE episodes.EPISODE_ID = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (episodeId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, episodeId);
    }
    // When no episode matches, Maybe.fromCallable completes empty.
    return Maybe.fromCallable(new Callable<ShowsEntity>() {
      @Override
      public ShowsEntity call() throws Exception {
        // Runs once per subscription and, unlike the Flowable reads, does not watch for changes.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfPkId = CursorUtil.getColumnIndexOrThrow(_cursor, "PK_SHOW_ID");
          final int _cursorIndexOfScheduleShowId = CursorUtil.getColumnIndexOrThrow(_cursor, "SCHEDULE_SHOW_ID");
          final int _cursorIndexOfShowId = CursorUtil.getColumnIndexOrThrow(_cursor, "SHOW_ID");
          final int _cursorIndexOfHref = CursorUtil.getColumnIndexOrThrow(_cursor, "HREF");
          final int _cursorIndexOfBrand = CursorUtil.getColumnIndexOrThrow(_cursor, "BRAND");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "TITLE");
          final int _cursorIndexOfAuthor = CursorUtil.getColumnIndexOrThrow(_cursor, "AUTHOR");
          final int _cursorIndexOfShowType = CursorUtil.getColumnIndexOrThrow(_cursor, "SHOW_TYPE");
          final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "IMAGE_URL");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "DESCRIPTION");
          final int _cursorIndexOfCategories = CursorUtil.getColumnIndexOrThrow(_cursor, "CATEGORIES");
          final ShowsEntity _result;
          if(_cursor.moveToFirst()) {
            final long _tmpPkId;
            _tmpPkId = _cursor.getLong(_cursorIndexOfPkId);
            final int _tmpScheduleShowId;
            _tmpScheduleShowId = _cursor.getInt(_cursorIndexOfScheduleShowId);
            final String _tmpShowId;
            _tmpShowId = _cursor.getString(_cursorIndexOfShowId);
            final String _tmpHref;
            _tmpHref = _cursor.getString(_cursorIndexOfHref);
            final String _tmpBrand;
            _tmpBrand = _cursor.getString(_cursorIndexOfBrand);
            final String _tmpTitle;
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            final String _tmpAuthor;
            _tmpAuthor = _cursor.getString(_cursorIndexOfAuthor);
            final ShowType _tmpShowType;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfShowType);
            _tmpShowType = DbConverters.intToShowType(_tmp);
            final String _tmpImageUrl;
            _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
            final String _tmpDescription;
            _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            final List<CategoryItem> _tmpCategories;
            final String _tmp_1;
            _tmp_1 = _cursor.getString(_cursorIndexOfCategories);
            _tmpCategories = DbConverters.stringToCategories(_tmp_1);
            _result = new ShowsEntity(_tmpPkId,_tmpScheduleShowId,_tmpShowId,_tmpHref,_tmpBrand,_tmpTitle,_tmpAuthor,_tmpShowType,_tmpImageUrl,_tmpDescription,_tmpCategories);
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
        _statement.release();
      }
    });
  }

  @Override
  public void deleteEpisode(final EpisodesEntity episode) {
    // The outer transaction keeps the row delete and the show sweep together. If the sweep fails,
    // the episode row is restored.
    __db.beginTransaction();
    try {
      // Runs deleteEpisodeRow, then deleteShowsWithoutEpisodes. Each opens a nested transaction
      // that commits only with this one.
      RadioEpisodeDownloadDao_Impl.super.deleteEpisode(episode);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteEpisodeRow(final EpisodesEntity episode) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle binds the entity's pkId into the DELETE by primary key. The count it returns is
      // dropped here.
      __deletionAdapterOfEpisodesEntity.handle(episode);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteShowsWithoutEpisodes() {
    __db.assertNotSuspendingTransaction();
    // The statement takes no arguments, so it runs straight after acquire.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteShowsWithoutEpisodes.acquire();

    __db.beginTransaction();
    try {
      // Removes every show with no episodes in one pass. For example, with show A holding two
      // episodes and show B holding none, only B is deleted. The cascade on episodes has nothing
      // to remove, since these shows have no episodes.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Returned in finally, after the transaction ends, whether or not the delete succeeded.
      __preparedStmtOfDeleteShowsWithoutEpisodes.release(_stmt);
    }
  }
}
