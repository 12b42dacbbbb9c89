package com.ixlevio.accesscontrol.model;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.Collections;
import java.util.List;

public final class PermissionsDao_Impl implements PermissionsDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<PermissionsData> __insertionAdapterOfPermissionsData;

  public PermissionsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPermissionsData = new EntityInsertionAdapter<PermissionsData>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `permissions_response` (`type_id`,`permissionsData`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PermissionsData value) {
        if (value.getTypeId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getTypeId());
        }
        if (value.getPermissionsData() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getPermissionsData());
        }
      }
    };
  }

  @Override
  public void upsert(final PermissionsData permissionsData) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfPermissionsData.insert(permissionsData);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public boolean isPermissionExistByType(final int typeId) {
    final String _sql = "SELECT EXISTS(SELECT * FROM permissions_response WHERE type_id = ?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, typeId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final boolean _result;
      if(_cursor.moveToFirst()) {
        final int _tmp;
        _tmp = _cursor.getInt(0);
        _result = _tmp != 0;
      } else {
        _result = false;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public PermissionsData getPermissionsByType(final int typeId) {
    final String _sql = "SELECT * FROM permissions_response WHERE type_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, typeId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "type_id");
      final int _cursorIndexOfPermissionsData = CursorUtil.getColumnIndexOrThrow(_cursor, "permissionsData");
      final PermissionsData _result;
      if(_cursor.moveToFirst()) {
        final Integer _tmpTypeId;
        if (_cursor.isNull(_cursorIndexOfTypeId)) {
          _tmpTypeId = null;
        } else {
          _tmpTypeId = _cursor.getInt(_cursorIndexOfTypeId);
        }
        final String _tmpPermissionsData;
        if (_cursor.isNull(_cursorIndexOfPermissionsData)) {
          _tmpPermissionsData = null;
        } else {
          _tmpPermissionsData = _cursor.getString(_cursorIndexOfPermissionsData);
        }
        _result = new PermissionsData(_tmpTypeId,_tmpPermissionsData);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
