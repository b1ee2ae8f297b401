/*
 * Implements a Room database over seven SQLite tables: radio subscriptions, playback positions,
 * shows with their episodes, revisions, and catch-up shows with their episodes. The framework asks
 * createOpenHelper for the open helper; its RoomOpenHelper delegate creates, drops and validates
 * the schema and turns on foreign-key enforcement each time a connection opens.
 * createInvalidationTracker registers the same seven table names so observers learn of changes to
 * them. clearAllTables empties every table in one transaction, then compacts the file. The DAO
 * accessors each build one DAO instance on first use and return it after that, sharing the
 * database as their backing store.
 */
package com.global.db;

import android.os.Build;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

@SuppressWarnings("unchecked")
public final class GlobalPlayerDb_Impl extends GlobalPlayerDb {
  /**
   * Each DAO field stays null until its accessor first runs, then holds one instance for the life
   * of the database. volatile lets the unlocked first read in the accessor see a fully constructed
   * object that another thread published inside the synchronized block.
   */
  private volatile RadioShowSubscriptionsDao _radioShowSubscriptionsDao;

  private volatile RadioEpisodeDownloadDao _radioEpisodeDownloadDao;

  private volatile RadioEpisodePositionsDao _radioEpisodePositionsDao;

  private volatile MyLibraryDao _myLibraryDao;

  private volatile RevisionsDao _revisionsDao;

  private volatile CatchupShowsDao _catchupShowsDao;

  private volatile CatchupEpisodesDao _catchupEpisodesDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // 12 is the schema version, which RoomOpenHelper compares with the version stored in the file
    // to choose between create, migrate and open. The first hash passed at the end is the identity
    // hash written into room_master_table by createAllTables. The second is the legacy hash
    // RoomOpenHelper also accepts.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(12) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // One subscription row per text SHOW_ID, since it is the primary key. EPISODE_ID is the
        // only column that may be NULL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `radio_subscriptions` (`SHOW_ID` TEXT NOT NULL, `EPISODE_ID` TEXT, `SCHEDULE_SHOW_ID` INTEGER NOT NULL, `BRAND` TEXT NOT NULL, `TITLE` TEXT NOT NULL, `IMAGE_URL` TEXT NOT NULL, PRIMARY KEY(`SHOW_ID`))");
        // Keyed by EPISODE_ID, so an episode has at most one stored position and duration.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `radio_positions` (`EPISODE_ID` TEXT NOT NULL, `EPISODE_POSITION` INTEGER NOT NULL, `EPISODE_DURATION` INTEGER NOT NULL, PRIMARY KEY(`EPISODE_ID`))");
        // The integer surrogate PK_SHOW_ID is the key episodes point to. The text SHOW_ID is only
        // indexed, not unique, so the schema allows two rows with the same SHOW_ID.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `shows` (`PK_SHOW_ID` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `SCHEDULE_SHOW_ID` INTEGER NOT NULL, `SHOW_ID` TEXT NOT NULL, `HREF` TEXT, `BRAND` TEXT NOT NULL, `TITLE` TEXT NOT NULL, `AUTHOR` TEXT, `SHOW_TYPE` INTEGER NOT NULL, `IMAGE_URL` TEXT NOT NULL, `DESCRIPTION` TEXT, `CATEGORIES` TEXT)");
        // Non-unique index for lookups by SCHEDULE_SHOW_ID. Its name must match the one listed in
        // onValidateSchema exactly.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_shows_SCHEDULE_SHOW_ID` ON `shows` (`SCHEDULE_SHOW_ID`)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_shows_SHOW_ID` ON `shows` (`SHOW_ID`)");
        // Episodes reference shows by PK_SHOW_ID, not by the text SHOW_ID, and are deleted with
        // their show. The CASCADE only fires on connections where onOpen has set foreign_keys on.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `episodes` (`PK_EPISODE_ID` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `FK_SHOW_ID` INTEGER NOT NULL, `EPISODE_ID` TEXT NOT NULL, `HREF` TEXT, `AIRTIME` INTEGER NOT NULL, `TITLE` TEXT NOT NULL, `AUTHOR` TEXT, `SIZE` INTEGER NOT NULL, `DURATION` INTEGER NOT NULL, `PUB_DATE` TEXT, `EXT_PUB_DATE` TEXT, `REMOTE_URL` TEXT NOT NULL, `DOWNLOAD_MANAGER_ID` INTEGER NOT NULL, `DOWNLOAD_STATE` INTEGER NOT NULL, `DOWNLOAD_TIME` INTEGER NOT NULL, `FILEPATH` TEXT NOT NULL, `IMAGE_URL` TEXT NOT NULL, FOREIGN KEY(`FK_SHOW_ID`) REFERENCES `shows`(`PK_SHOW_ID`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // Indexing the child column of the foreign key lets a cascade delete from shows find its
        // episodes without scanning the whole table.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_episodes_FK_SHOW_ID` ON `episodes` (`FK_SHOW_ID`)");
        // Lets lookups by DOWNLOAD_MANAGER_ID avoid a full table scan. The index is non-unique, so
        // many rows may share one id value, such as a common initial value.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_episodes_DOWNLOAD_MANAGER_ID` ON `episodes` (`DOWNLOAD_MANAGER_ID`)");
        // Holds a single VALUE per TYPE, because TYPE is the primary key.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `revisions` (`TYPE` TEXT NOT NULL, `VALUE` TEXT NOT NULL, PRIMARY KEY(`TYPE`))");
        // Catch-up shows are keyed directly by the text SHOW_ID. The IS_SUBSCRIBED and
        // AUTODOWNLOAD flags are stored as INTEGER, since SQLite has no boolean type.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `catchup_shows` (`SHOW_ID` TEXT NOT NULL, `TITLE` TEXT NOT NULL, `DESCRIPTION` TEXT NOT NULL, `IMAGE_URL` TEXT NOT NULL, `BRAND` TEXT NOT NULL, `STATION_ID` INTEGER NOT NULL, `IS_SUBSCRIBED` INTEGER NOT NULL, `AUTODOWNLOAD` INTEGER NOT NULL, PRIMARY KEY(`SHOW_ID`))");
        // Unlike episodes, catch-up episodes reference their parent through the text SHOW_ID.
        // Deleting a catch-up show cascades to its episodes when foreign keys are on. END_DATE,
        // DOWNLOAD_DATE and SEEN may be NULL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `catchup_episodes` (`EPISODE_ID` TEXT NOT NULL, `SHOW_ID` TEXT NOT NULL, `START_DATE` INTEGER NOT NULL, `END_DATE` INTEGER, `FILE_URL` TEXT NOT NULL, `FILEPATH` TEXT NOT NULL, `DOWNLOAD_MANAGER_ID` INTEGER NOT NULL, `DOWNLOAD_STATE` INTEGER NOT NULL, `DOWNLOAD_DATE` INTEGER, `SEEN` INTEGER, PRIMARY KEY(`EPISODE_ID`), FOREIGN KEY(`SHOW_ID`) REFERENCES `catchup_shows`(`SHOW_ID`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_catchup_episodes_DOWNLOAD_MANAGER_ID` ON `catchup_episodes` (`DOWNLOAD_MANAGER_ID`)");
        // room_master_table holds a single row, id 42, with the schema identity hash.
        // RoomOpenHelper reads it back on open and compares it with the identity hash passed to
        // its constructor. These DDL statements, that hash and onValidateSchema must therefore
        // change together.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'c6fbc413686fdd79e49fd54af87c447f')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `radio_subscriptions`");
        _db.execSQL("DROP TABLE IF EXISTS `radio_positions`");
        _db.execSQL("DROP TABLE IF EXISTS `shows`");
        _db.execSQL("DROP TABLE IF EXISTS `episodes`");
        _db.execSQL("DROP TABLE IF EXISTS `revisions`");
        _db.execSQL("DROP TABLE IF EXISTS `catchup_shows`");
        _db.execSQL("DROP TABLE IF EXISTS `catchup_episodes`");
        // mCallbacks is null when no callbacks were registered, so each loop over it is guarded.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        mDatabase = _db;
        // foreign_keys is a per-connection SQLite setting and is off by default. It must be set on
        // every open, or the ON DELETE CASCADE rules on episodes and catchup_episodes never take
        // effect.
        _db.execSQL("PRAGMA foreign_keys = ON");
        // Sets up the invalidation tracker on this connection before any callback's onOpen can
        // write to the tables.
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Removes Room's FTS content-sync triggers before migrations run. This schema declares no
        // FTS tables, so none are expected to exist here.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Initial capacity 6 equals the number of columns put below.
        final HashMap<String, TableInfo.Column> _columnsRadioSubscriptions = new HashMap<String, TableInfo.Column>(6);
        // Column arguments are name, declared type, notNull, primary-key position, default value
        // and origin. Here SHOW_ID is NOT NULL with position 1, the first and only key column,
        // while 0 on the other columns means they are not part of the key.
        _columnsRadioSubscriptions.put("SHOW_ID", new TableInfo.Column("SHOW_ID", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        // notNull false matches the nullable EPISODE_ID in the CREATE statement. Flipping it, or
        // adding NOT NULL to the DDL alone, makes validation fail.
        _columnsRadioSubscriptions.put("EPISODE_ID", new TableInfo.Column("EPISODE_ID", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRadioSubscriptions.put("SCHEDULE_SHOW_ID", new TableInfo.Column("SCHEDULE_SHOW_ID", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRadioSubscriptions.put("BRAND", new TableInfo.Column("BRAND", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRadioSubscriptions.put("TITLE", new TableInfo.Column("TITLE", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRadioSubscriptions.put("IMAGE_URL", new TableInfo.Column("IMAGE_URL", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRadioSubscriptions = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesRadioSubscriptions = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoRadioSubscriptions = new TableInfo("radio_subscriptions", _columnsRadioSubscriptions, _foreignKeysRadioSubscriptions, _indicesRadioSubscriptions);
        final TableInfo _existingRadioSubscriptions = TableInfo.read(_db, "radio_subscriptions");
        // Equality covers the table name, the columns, the foreign keys and the indices. A renamed
        // index or an extra column in the file therefore counts as a mismatch.
        if (! _infoRadioSubscriptions.equals(_existingRadioSubscriptions)) {
          return new RoomOpenHelper.ValidationResult(false, "radio_subscriptions(com.global.db.RadioShowSubscription).\n"
                  + " Expected:\n" + _infoRadioSubscriptions + "\n"
                  + " Found:\n" + _existingRadioSubscriptions);
        }
        final HashMap<String, TableInfo.Column> _columnsRadioPositions = new HashMap<String, TableInfo.Column>(3);
        _columnsRadioPositions.put("EPISODE_ID", new TableInfo.Column("EPISODE_ID", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRadioPositions.put("EPISODE_POSITION", new TableInfo.Column("EPISODE_POSITION", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRadioPositions.put("EPISODE_DURATION", new TableInfo.Column("EPISODE_DURATION", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRadioPositions = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesRadioPositions = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoRadioPositions = new TableInfo("radio_positions", _columnsRadioPositions, _foreignKeysRadioPositions, _indicesRadioPositions);
        final TableInfo _existingRadioPositions = TableInfo.read(_db, "radio_positions");
        if (! _infoRadioPositions.equals(_existingRadioPositions)) {
          return new RoomOpenHelper.ValidationResult(false, "radio_positions(com.global.db.RadioEpisodePosition).\n"
                  + " Expected:\n" + _infoRadioPositions + "\n"
                  + " Found:\n" + _existingRadioPositions);
        }
        final HashMap<String, TableInfo.Column> _columnsShows = new HashMap<String, TableInfo.Column>(11);
        _columnsShows.put("PK_SHOW_ID", new TableInfo.Column("PK_SHOW_ID", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShows.put("SCHEDULE_SHOW_ID", new TableInfo.Column("SCHEDULE_SHOW_ID", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShows.put("SHOW_ID", new TableInfo.Column("SHOW_ID", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShows.put("HREF", new TableInfo.Column("HREF", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShows.put("BRAND", new TableInfo.Column("BRAND", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShows.put("TITLE", new TableInfo.Column("TITLE", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShows.put("AUTHOR", new TableInfo.Column("AUTHOR", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShows.put("SHOW_TYPE", new TableInfo.Column("SHOW_TYPE", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShows.put("IMAGE_URL", new TableInfo.Column("IMAGE_URL", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShows.put("DESCRIPTION", new TableInfo.Column("DESCRIPTION", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShows.put("CATEGORIES", new TableInfo.Column("CATEGORIES", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysShows = new HashSet<TableInfo.ForeignKey>(0);
        // Two entries, matching the two CREATE INDEX statements for shows. The unique flag is
        // false, as those are plain CREATE INDEX statements.
        final HashSet<TableInfo.Index> _indicesShows = new HashSet<TableInfo.Index>(2);
        _indicesShows.add(new TableInfo.Index("index_shows_SCHEDULE_SHOW_ID", false, Arrays.asList("SCHEDULE_SHOW_ID")));
        _indicesShows.add(new TableInfo.Index("index_shows_SHOW_ID", false, Arrays.asList("SHOW_ID")));
        final TableInfo _infoShows = new TableInfo("shows", _columnsShows, _foreignKeysShows, _indicesShows);
        final TableInfo _existingShows = TableInfo.read(_db, "shows");
        if (! _infoShows.equals(_existingShows)) {
          return new RoomOpenHelper.ValidationResult(false, "shows(com.global.db.ShowsEntity).\n"
                  + " Expected:\n" + _infoShows + "\n"
                  + " Found:\n" + _existingShows);
        }
        final HashMap<String, TableInfo.Column> _columnsEpisodes = new HashMap<String, TableInfo.Column>(17);
        _columnsEpisodes.put("PK_EPISODE_ID", new TableInfo.Column("PK_EPISODE_ID", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEpisodes.put("FK_SHOW_ID", new TableInfo.Column("FK_SHOW_ID", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEpisodes.put("EPISODE_ID", new TableInfo.Column("EPISODE_ID", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEpisodes.put("HREF", new TableInfo.Column("HREF", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEpisodes.put("AIRTIME", new TableInfo.Column("AIRTIME", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEpisodes.put("TITLE", new TableInfo.Column("TITLE", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEpisodes.put("AUTHOR", new TableInfo.Column("AUTHOR", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEpisodes.put("SIZE", new TableInfo.Column("SIZE", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEpisodes.put("DURATION", new TableInfo.Column("DURATION", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEpisodes.put("PUB_DATE", new TableInfo.Column("PUB_DATE", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEpisodes.put("EXT_PUB_DATE", new TableInfo.Column("EXT_PUB_DATE", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEpisodes.put("REMOTE_URL", new TableInfo.Column("REMOTE_URL", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEpisodes.put("DOWNLOAD_MANAGER_ID", new TableInfo.Column("DOWNLOAD_MANAGER_ID", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEpisodes.put("DOWNLOAD_STATE", new TableInfo.Column("DOWNLOAD_STATE", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEpisodes.put("DOWNLOAD_TIME", new TableInfo.Column("DOWNLOAD_TIME", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEpisodes.put("FILEPATH", new TableInfo.Column("FILEPATH", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEpisodes.put("IMAGE_URL", new TableInfo.Column("IMAGE_URL", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysEpisodes = new HashSet<TableInfo.ForeignKey>(1);
        // ForeignKey takes the referenced table, the ON DELETE action, the ON UPDATE action, the
        // child columns and then the parent columns. CASCADE before NO ACTION matches "ON UPDATE
        // NO ACTION ON DELETE CASCADE" in the DDL.
        _foreignKeysEpisodes.add(new TableInfo.ForeignKey("shows", "CASCADE", "NO ACTION", Arrays.asList("FK_SHOW_ID"), Arrays.asList("PK_SHOW_ID")));
        final HashSet<TableInfo.Index> _indicesEpisodes = new HashSet<TableInfo.Index>(2);
        _indicesEpisodes.add(new TableInfo.Index("index_episodes_FK_SHOW_ID", false, Arrays.asList("FK_SHOW_ID")));
        // Both episodes indices have to exist under these exact names for the index sets to
        // compare equal.
        _indicesEpisodes.add(new TableInfo.Index("index_episodes_DOWNLOAD_MANAGER_ID", false, Arrays.asList("DOWNLOAD_MANAGER_ID")));
        final TableInfo _infoEpisodes = new TableInfo("episodes", _columnsEpisodes, _foreignKeysEpisodes, _indicesEpisodes);
        final TableInfo _existingEpisodes = TableInfo.read(_db, "episodes");
        if (! _infoEpisodes.equals(_existingEpisodes)) {
          return new RoomOpenHelper.ValidationResult(false, "episodes(com.global.db.EpisodesEntity).\n"
                  + " Expected:\n" + _infoEpisodes + "\n"
                  + " Found:\n" + _existingEpisodes);
        }
        final HashMap<String, TableInfo.Column> _columnsRevisions = new HashMap<String, TableInfo.Column>(2);
        _columnsRevisions.put("TYPE", new TableInfo.Column("TYPE", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRevisions.put("VALUE", new TableInfo.Column("VALUE", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRevisions = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesRevisions = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoRevisions = new TableInfo("revisions", _columnsRevisions, _foreignKeysRevisions, _indicesRevisions);
        final TableInfo _existingRevisions = TableInfo.read(_db, "revisions");
        if (! _infoRevisions.equals(_existingRevisions)) {
          return new RoomOpenHelper.ValidationResult(false, "revisions(com.global.db.RevisionsEntity).\n"
                  + " Expected:\n" + _infoRevisions + "\n"
                  + " Found:\n" + _existingRevisions);
        }
        final HashMap<String, TableInfo.Column> _columnsCatchupShows = new HashMap<String, TableInfo.Column>(8);
        _columnsCatchupShows.put("SHOW_ID", new TableInfo.Column("SHOW_ID", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCatchupShows.put("TITLE", new TableInfo.Column("TITLE", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCatchupShows.put("DESCRIPTION", new TableInfo.Column("DESCRIPTION", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCatchupShows.put("IMAGE_URL", new TableInfo.Column("IMAGE_URL", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCatchupShows.put("BRAND", new TableInfo.Column("BRAND", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCatchupShows.put("STATION_ID", new TableInfo.Column("STATION_ID", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCatchupShows.put("IS_SUBSCRIBED", new TableInfo.Column("IS_SUBSCRIBED", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCatchupShows.put("AUTODOWNLOAD", new TableInfo.Column("AUTODOWNLOAD", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCatchupShows = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCatchupShows = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCatchupShows = new TableInfo("catchup_shows", _columnsCatchupShows, _foreignKeysCatchupShows, _indicesCatchupShows);
        final TableInfo _existingCatchupShows = TableInfo.read(_db, "catchup_shows");
        if (! _infoCatchupShows.equals(_existingCatchupShows)) {
          return new RoomOpenHelper.ValidationResult(false, "catchup_shows(com.global.db.CatchupShowEntity).\n"
                  + " Expected:\n" + _infoCatchupShows + "\n"
                  + " Found:\n" + _existingCatchupShows);
        }
        final HashMap<String, TableInfo.Column> _columnsCatchupEpisodes = new HashMap<String, TableInfo.Column>(10);
        _columnsCatchupEpisodes.put("EPISODE_ID", new TableInfo.Column("EPISODE_ID", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCatchupEpisodes.put("SHOW_ID", new TableInfo.Column("SHOW_ID", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCatchupEpisodes.put("START_DATE", new TableInfo.Column("START_DATE", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCatchupEpisodes.put("END_DATE", new TableInfo.Column("END_DATE", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCatchupEpisodes.put("FILE_URL", new TableInfo.Column("FILE_URL", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCatchupEpisodes.put("FILEPATH", new TableInfo.Column("FILEPATH", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCatchupEpisodes.put("DOWNLOAD_MANAGER_ID", new TableInfo.Column("DOWNLOAD_MANAGER_ID", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCatchupEpisodes.put("DOWNLOAD_STATE", new TableInfo.Column("DOWNLOAD_STATE", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCatchupEpisodes.put("DOWNLOAD_DATE", new TableInfo.Column("DOWNLOAD_DATE", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCatchupEpisodes.put("SEEN", new TableInfo.Column("SEEN", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCatchupEpisodes = new HashSet<TableInfo.ForeignKey>(1);
        // The child column and the parent column are both named SHOW_ID, matching the REFERENCES
        // clause of catchup_episodes.
        _foreignKeysCatchupEpisodes.add(new TableInfo.ForeignKey("catchup_shows", "CASCADE", "NO ACTION", Arrays.asList("SHOW_ID"), Arrays.asList("SHOW_ID")));
        final HashSet<TableInfo.Index> _indicesCatchupEpisodes = new HashSet<TableInfo.Index>(1);
        // Only the DOWNLOAD_MANAGER_ID index is expected. Adding an index on SHOW_ID in the DDL
        // without listing it here would fail validation.
        _indicesCatchupEpisodes.add(new TableInfo.Index("index_catchup_episodes_DOWNLOAD_MANAGER_ID", false, Arrays.asList("DOWNLOAD_MANAGER_ID")));
        final TableInfo _infoCatchupEpisodes = new TableInfo("catchup_episodes", _columnsCatchupEpisodes, _foreignKeysCatchupEpisodes, _indicesCatchupEpisodes);
        final TableInfo _existingCatchupEpisodes = TableInfo.read(_db, "catchup_episodes");
        if (! _infoCatchupEpisodes.equals(_existingCatchupEpisodes)) {
          return new RoomOpenHelper.ValidationResult(false, "catchup_episodes(com.global.db.CatchupEpisodeEntity).\n"
                  + " Expected:\n" + _infoCatchupEpisodes + "\n"
                  + " Found:\n" + _existingCatchupEpisodes);
        }
        // Reached only when all seven tables matched; the null message goes with success.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "c6fbc413686fdd79e49fd54af87c447f", "c59fc566c40eeb05e8b56d7af8e9b042");
    // When configuration.name is null, SupportSQLiteOpenHelper opens an in-memory database instead
    // of a file.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The configured factory decides which SQLite implementation actually backs the helper.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "radio_subscriptions","radio_positions","shows","episodes","revisions","catchup_shows","catchup_episodes");
  }

  @Override
  public void clearAllTables() {
    // Clearing runs blocking SQL, so this throws on the main thread unless the builder allowed
    // main-thread queries.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    // On API 21 and above, the code defers foreign-key checks until commit. Older devices switch
    // enforcement off instead.
    final boolean _supportsDeferForeignKeys = Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    try {
      if (!_supportsDeferForeignKeys) {
        _db.execSQL("PRAGMA foreign_keys = FALSE");
      }
      super.beginTransaction();
      if (_supportsDeferForeignKeys) {
        // defer_foreign_keys applies only to the open transaction and resets at commit. The DELETE
        // order therefore need not follow parent/child order, because the tables are all empty by
        // the time the checks run.
        _db.execSQL("PRAGMA defer_foreign_keys = TRUE");
      }
      _db.execSQL("DELETE FROM `radio_subscriptions`");
      _db.execSQL("DELETE FROM `radio_positions`");
      _db.execSQL("DELETE FROM `shows`");
      _db.execSQL("DELETE FROM `episodes`");
      _db.execSQL("DELETE FROM `revisions`");
      _db.execSQL("DELETE FROM `catchup_shows`");
      _db.execSQL("DELETE FROM `catchup_episodes`");
      // Without this mark, endTransaction in the finally block rolls every DELETE back.
      super.setTransactionSuccessful();
    } finally {
      // Ends the transaction even when a DELETE threw, so the connection is not left inside an
      // open transaction.
      super.endTransaction();
      if (!_supportsDeferForeignKeys) {
        // Restores enforcement switched off before the transaction, on every path, including
        // failure.
        _db.execSQL("PRAGMA foreign_keys = TRUE");
      }
      // The checkpoint returns a cursor that is not needed, so it is closed at once. It writes WAL
      // content back into the main file before the VACUUM.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses VACUUM inside a transaction. If a caller still holds one open around this
      // call, the compaction is skipped rather than failing.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public RadioShowSubscriptionsDao radioShowSubscriptionsDao() {
    if (_radioShowSubscriptionsDao != null) {
      return _radioShowSubscriptionsDao;
    } else {
      // Every accessor locks the same monitor, the database object itself, so the first creations
      // of different DAOs wait on each other briefly.
      synchronized(this) {
        // Checked again under the lock, because another thread may have created the DAO between
        // the unlocked read and acquiring the monitor. Without this, two instances could be built.
        if(_radioShowSubscriptionsDao == null) {
          // The DAO receives this database and runs its queries through it.
          _radioShowSubscriptionsDao = new RadioShowSubscriptionsDao_Impl(this);
        }
        return _radioShowSubscriptionsDao;
      }
    }
  }

  @Override
  public RadioEpisodeDownloadDao radioEpisodeDownloadDao() {
    if (_radioEpisodeDownloadDao != null) {
      return _radioEpisodeDownloadDao;
    } else {
      synchronized(this) {
        if(_radioEpisodeDownloadDao == null) {
          _radioEpisodeDownloadDao = new RadioEpisodeDownloadDao_Impl(this);
        }
        return _radioEpisodeDownloadDao;
      }
    }
  }

  @Override
  public RadioEpisodePositionsDao radioEpisodePositionsDao() {
    if (_radioEpisodePositionsDao != null) {
      return _radioEpisodePositionsDao;
    } else {
      synchronized(this) {
        if(_radioEpisodePositionsDao == null) {
          _radioEpisodePositionsDao = new RadioEpisodePositionsDao_Impl(this);
        }
        return _radioEpisodePositionsDao;
      }
    }
  }

  @Override
  public MyLibraryDao myLibraryDao() {
    if (_myLibraryDao != null) {
      return _myLibraryDao;
    } else {
      synchronized(this) {
        if(_myLibraryDao == null) {
          _myLibraryDao = new MyLibraryDao_Impl(this);
        }
        return _myLibraryDao;
      }
    }
  }

  @Override
  public RevisionsDao revisionsDao() {
    if (_revisionsDao != null) {
      return _revisionsDao;
    } else {
      synchronized(this) {
        if(_revisionsDao == null) {
          _revisionsDao = new RevisionsDao_Impl(this);
        }
        return _revisionsDao;
      }
    }
  }

  @Override
  public CatchupShowsDao catchupShowsDao() {
    if (_catchupShowsDao != null) {
      return _catchupShowsDao;
    } else {
      synchronized(this) {
        if(_catchupShowsDao == null) {
          _catchupShowsDao = new CatchupShowsDao_Impl(this);
        }
        return _catchupShowsDao;
      }
    }
  }

  @Override
  public CatchupEpisodesDao catchupEpisodesDao() {
    if (_catchupEpisodesDao != null) {
      return _catchupEpisodesDao;
    } else {
      synchronized(this) {
        if(_catchupEpisodesDao == null) {
          _catchupEpisodesDao = new CatchupEpisodesDao_Impl(this);
        }
        return _catchupEpisodesDao;
      }
    }
  }
}
