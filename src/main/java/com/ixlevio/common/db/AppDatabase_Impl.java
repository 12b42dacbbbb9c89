/*
 * Room database implementation backing two tables, notification_events and permissions_response,
 * and handing out one lazily built DAO for each. createOpenHelper wraps a RoomOpenHelper delegate
 * that creates, drops, validates and opens the schema at version 2, then builds the SQLite helper
 * with the factory held in the configuration. Each DAO is built with this same database object.
 * The invalidation tracker watches both tables so that observers hear of writes. clearAllTables
 * empties both tables in one transaction and then compacts the file.
 */
package com.ixlevio.common.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;

import com.ixlevio.accesscontrol.model.PermissionsDao;
import com.ixlevio.accesscontrol.model.PermissionsDao_Impl;
import com.ixlevio.notification.model.NotificationEventDao;
import com.ixlevio.notification.model.NotificationEventDao_Impl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
  // Set once under the lock and read outside it; volatile lets threads on the unlocked fast path
  // see a fully built DAO.
  private volatile NotificationEventDao notificationEventDao;

  private volatile PermissionsDao permissionsDao;

  @Override
  public NotificationEventDao getNotificationEventDao() {
    // The fast path returns the cached DAO without locking; the null check is repeated inside the
    // lock, so two racing callers still create only one instance.
    if (notificationEventDao != null) {
      return notificationEventDao;
    } else {
      synchronized(this) {
        if(notificationEventDao == null) {
          notificationEventDao = new NotificationEventDao_Impl(this);
        }
        return notificationEventDao;
      }
    }
  }

  @Override
  public PermissionsDao getPermissionsDao() {
    if (permissionsDao != null) {
      return permissionsDao;
    } else {
      synchronized(this) {
        if(permissionsDao == null) {
          permissionsDao = new PermissionsDao_Impl(this);
        }
        return permissionsDao;
      }
    }
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // There are no shadow (FTS) tables and no views, so both maps are empty and only the two named
    // tables are tracked.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "notification_events","permissions_response");
  }

  @Override
  protected androidx.sqlite.db.SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The delegate carries schema version 2; RoomOpenHelper checks the hash strings passed after
    // it against the value stored in room_master_table.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(2) {
      @Override
      public void createAllTables(androidx.sqlite.db.SupportSQLiteDatabase _db) {
        // uniqueId is the autoincrement key, while id is a plain required column with no
        // uniqueness constraint.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `notification_events` (`id` INTEGER NOT NULL, `state` INTEGER, `failure_reason` TEXT, `ts` INTEGER NOT NULL, `uniqueId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        // type_id is the primary key but nullable, which matches its notNull=false entry in
        // onValidateSchema.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `permissions_response` (`type_id` INTEGER, `permissionsData` TEXT, PRIMARY KEY(`type_id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Stores the identity hash under the fixed row id 42, so later opens can confirm that the
        // file matches this schema.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'd826cd582c04408ce634f1c90a5135af')");
      }

      @Override
      public void dropAllTables(androidx.sqlite.db.SupportSQLiteDatabase _db) {
        // Used for destructive migration; room_master_table is left in place, and registered
        // callbacks are told only after both tables are gone.
        _db.execSQL("DROP TABLE IF EXISTS `notification_events`");
        _db.execSQL("DROP TABLE IF EXISTS `permissions_response`");
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      protected void onCreate(androidx.sqlite.db.SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(androidx.sqlite.db.SupportSQLiteDatabase _db) {
        // The opened handle is stored first, so the tracker setup and the callbacks that follow
        // work against the live database.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPostMigrate(androidx.sqlite.db.SupportSQLiteDatabase _db) {
      }

      @Override
      public void onPreMigrate(androidx.sqlite.db.SupportSQLiteDatabase _db) {
        androidx.room.util.DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(androidx.sqlite.db.SupportSQLiteDatabase _db) {
        // Column arguments are name, type affinity, notNull, primary-key position (0 means not
        // part of the key), default value and origin; for example, uniqueId is notNull with
        // position 1 as the sole key column. The expected set is compared with TableInfo.read of
        // the live table, and any difference returns a failure that prints both shapes.
        final HashMap<String, TableInfo.Column> _columnsNotificationEvent = new HashMap<String, TableInfo.Column>(5);
        _columnsNotificationEvent.put("id", new TableInfo.Column("id", "INTEGER", true, 0, null, 1));
        _columnsNotificationEvent.put("state", new TableInfo.Column("state", "INTEGER", false, 0, null, 1));
        _columnsNotificationEvent.put("failure_reason", new TableInfo.Column("failure_reason", "TEXT", false, 0, null, 1));
        _columnsNotificationEvent.put("ts", new TableInfo.Column("ts", "INTEGER", true, 0, null, 1));
        _columnsNotificationEvent.put("uniqueId", new TableInfo.Column("uniqueId", "INTEGER", true, 1, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysNotificationEvent = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesNotificationEvent = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoNotificationEvent = new TableInfo("notification_events", _columnsNotificationEvent, _foreignKeysNotificationEvent, _indicesNotificationEvent);
        final TableInfo _existingNotificationEvent = TableInfo.read(_db, "notification_events");
        // Tables are checked one at a time, so a mismatch here returns before permissions_response
        // is read.
        if (! _infoNotificationEvent.equals(_existingNotificationEvent)) {
          return new RoomOpenHelper.ValidationResult(false, "notification_events(com.ixlevio.notification.model.NotificationEvent).\n"
                  + " Expected:\n" + _infoNotificationEvent + "\n"
                  + " Found:\n" + _existingNotificationEvent);
        }
        final HashMap<String, TableInfo.Column> _columnsPermissionsResponse = new HashMap<String, TableInfo.Column>(2);
        _columnsPermissionsResponse.put("type_id", new TableInfo.Column("type_id", "INTEGER", false, 1, null, 1));
        _columnsPermissionsResponse.put("permissionsData", new TableInfo.Column("permissionsData", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPermissionsResponse = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPermissionsResponse = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPermissionsResponse = new TableInfo("permissions_response", _columnsPermissionsResponse, _foreignKeysPermissionsResponse, _indicesPermissionsResponse);
        final TableInfo _existingPermissionsResponse = TableInfo.read(_db, "permissions_response");
        if (! _infoPermissionsResponse.equals(_existingPermissionsResponse)) {
          return new RoomOpenHelper.ValidationResult(false, "permissions_response(com.ixlevio.accesscontrol.model.PermissionsData).\n"
                  + " Expected:\n" + _infoPermissionsResponse + "\n"
                  + " Found:\n" + _existingPermissionsResponse);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "d826cd582c04408ce634f1c90a5135af", "6b0684b293e9cdf737c71b7d9cd91bda");
    final androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration _sqliteConfig = androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final androidx.sqlite.db.SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public void clearAllTables() {
    // Must run off the main thread, because the deletes and the VACUUM that follows touch the
    // whole file.
    super.assertNotMainThread();
    final androidx.sqlite.db.SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Both deletes share one transaction, so either both tables are emptied or, on failure,
      // neither is.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `notification_events`");
      _db.execSQL("DELETE FROM `permissions_response`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Once the transaction has ended, a full WAL checkpoint writes logged pages back to the main
      // file; the cursor is closed at once because only the side effect is wanted.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite rejects VACUUM inside a transaction, so it is skipped while an outer transaction is
      // still open on this connection.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Maps each DAO interface to the converter classes its implementation needs, so Room can check
    // that those converters were supplied.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(NotificationEventDao.class, NotificationEventDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(PermissionsDao.class, PermissionsDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }
}
