/*
 * Room DAO over the notification_events table. The constructor prepares an insertion adapter,
 * delete and update adapters keyed by uniqueId, and a reusable delete-all statement; each write
 * method runs inside its own transaction so a failure rolls back the whole call, while the two
 * reads bind a query, map cursor rows to NotificationEvent objects and release the cursor and
 * query in finally.
 */
package com.ixlevio.notification.model;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class NotificationEventDao_Impl implements NotificationEventDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<NotificationEvent> __insertionAdapterOfNotificationEvent;

  private final EntityDeletionOrUpdateAdapter<NotificationEvent> __deletionAdapterOfNotificationEvent;

  private final EntityDeletionOrUpdateAdapter<NotificationEvent> __updateAdapterOfNotificationEvent;

  /**
   * Compiled once and reused through acquire and release, since its SQL takes no arguments.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public NotificationEventDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfNotificationEvent = new EntityInsertionAdapter<NotificationEvent>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint clash throw instead of replacing the row; nullif sends a
        // uniqueId of 0 as NULL, so 0 becomes NULL while 7 stays 7.
        return "INSERT OR ABORT INTO `notification_events` (`id`,`state`,`failure_reason`,`ts`,`uniqueId`) VALUES (?,?,?,?,nullif(?, 0))";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, NotificationEvent value) {
        stmt.bindLong(1, value.getId());
        // state and failure_reason may be null and are then bound as SQL NULL; id, ts and uniqueId
        // are always bound as numbers.
        if (value.getState() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getState());
        }
        if (value.getFailure_reason() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getFailure_reason());
        }
        stmt.bindLong(4, value.getTs());
        stmt.bindLong(5, value.getUniqueId());
      }
    };
    this.__deletionAdapterOfNotificationEvent = new EntityDeletionOrUpdateAdapter<NotificationEvent>(__db) {
      @Override
      public String createQuery() {
        // Rows are matched on uniqueId alone; the entity's other fields are ignored.
        return "DELETE FROM `notification_events` WHERE `uniqueId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, NotificationEvent value) {
        stmt.bindLong(1, value.getUniqueId());
      }
    };
    this.__updateAdapterOfNotificationEvent = new EntityDeletionOrUpdateAdapter<NotificationEvent>(__db) {
      @Override
      public String createQuery() {
        // The sixth parameter is the WHERE key; binding the same uniqueId to both the SET and
        // WHERE slots keeps the key unchanged while every other column is rewritten.
        return "UPDATE OR ABORT `notification_events` SET `id` = ?,`state` = ?,`failure_reason` = ?,`ts` = ?,`uniqueId` = ? WHERE `uniqueId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, NotificationEvent value) {
        stmt.bindLong(1, value.getId());
        if (value.getState() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getState());
        }
        if (value.getFailure_reason() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getFailure_reason());
        }
        stmt.bindLong(4, value.getTs());
        stmt.bindLong(5, value.getUniqueId());
        // An entity whose uniqueId matches no row updates nothing and raises no error.
        stmt.bindLong(6, value.getUniqueId());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM notification_events";
        return _query;
      }
    };
  }

  @Override
  public void delete(NotificationEvent notificationEvent) {
    // Room's guard against running this blocking call within a suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfNotificationEvent.handle(notificationEvent);
      // Only reached when handle succeeds; without it endTransaction rolls the delete back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction and released after it ends, so the compiled
    // statement returns to the shared slot even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public NotificationEvent findByTime(long time) {
    // Strictly greater than: with rows at ts 100 and 200, a time of 150 returns the 200 row and a
    // time of 200 returns null.
    final String _sql = "SELECT * FROM notification_events WHERE ts > ?";
    // Pooled query with one argument slot, bound at index 1 below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, time);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Throws if the result lacks any expected column, rather than reading a wrong index.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
      final int _cursorIndexOfFailureReason = CursorUtil.getColumnIndexOrThrow(_cursor, "failure_reason");
      final int _cursorIndexOfTs = CursorUtil.getColumnIndexOrThrow(_cursor, "ts");
      final int _cursorIndexOfUniqueId = CursorUtil.getColumnIndexOrThrow(_cursor, "uniqueId");
      final NotificationEvent _result;
      // Only the first row is read; with several matches and no ORDER BY, which one comes first is
      // up to SQLite.
      if(_cursor.moveToFirst()) {
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final Integer _tmpState;
        if (_cursor.isNull(_cursorIndexOfState)) {
          _tmpState = null;
        } else {
          _tmpState = _cursor.getInt(_cursorIndexOfState);
        }
        final String _tmpFailure_reason;
        if (_cursor.isNull(_cursorIndexOfFailureReason)) {
          _tmpFailure_reason = null;
        } else {
          _tmpFailure_reason = _cursor.getString(_cursorIndexOfFailureReason);
        }
        // The constructor takes id, state and failure_reason; ts and uniqueId are set afterwards.
        _result = new NotificationEvent(_tmpId,_tmpState,_tmpFailure_reason);
        _result.setTs(_cursor.getLong(_cursorIndexOfTs));
        _result.setUniqueId(_cursor.getInt(_cursorIndexOfUniqueId));
      } else {
        // No row newer than time gives null, not an exception.
        _result = null;
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the pooled query happen on every path, including
      // exceptions thrown while mapping.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<NotificationEvent> getAll() {
    final String _sql = "SELECT * FROM notification_events";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
      final int _cursorIndexOfFailureReason = CursorUtil.getColumnIndexOrThrow(_cursor, "failure_reason");
      final int _cursorIndexOfTs = CursorUtil.getColumnIndexOrThrow(_cursor, "ts");
      final int _cursorIndexOfUniqueId = CursorUtil.getColumnIndexOrThrow(_cursor, "uniqueId");
      // Sized from the row count; an empty table yields an empty list, never null.
      final List<NotificationEvent> _result = new ArrayList<NotificationEvent>(_cursor.getCount());
      // moveToNext starts before the first row, so the loop visits each row once.
      while(_cursor.moveToNext()) {
        final NotificationEvent _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final Integer _tmpState;
        if (_cursor.isNull(_cursorIndexOfState)) {
          _tmpState = null;
        } else {
          _tmpState = _cursor.getInt(_cursorIndexOfState);
        }
        final String _tmpFailure_reason;
        if (_cursor.isNull(_cursorIndexOfFailureReason)) {
          _tmpFailure_reason = null;
        } else {
          _tmpFailure_reason = _cursor.getString(_cursorIndexOfFailureReason);
        }
        _item = new NotificationEvent(_tmpId,_tmpState,_tmpFailure_reason);
        _item.setTs(_cursor.getLong(_cursorIndexOfTs));
        _item.setUniqueId(_cursor.getInt(_cursorIndexOfUniqueId));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void insertAll(NotificationEvent... notificationEvents) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfNotificationEvent.insert(notificationEvents);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateNotificationEvent(NotificationEvent... notificationEvents) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handleMultiple runs the update once per event; the affected-row count it returns is not
      // used here.
      __updateAdapterOfNotificationEvent.handleMultiple(notificationEvents);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * No type converters are needed, as every column maps to a number or a string.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
