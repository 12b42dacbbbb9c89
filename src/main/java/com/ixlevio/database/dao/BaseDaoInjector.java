/*
 * Static setters that assign a BaseDao's database and cursor reader fields, one method per field,
 * so injection code can fill them directly.
 */
package com.ixlevio.database.dao;

import android.database.sqlite.SQLiteDatabase;

import com.ixlevio.core.ui.CursorReader;

import dagger.MembersInjector;

public final class BaseDaoInjector implements MembersInjector<BaseDao> {
  public static void injectCursorReader(BaseDao instance, CursorReader cursorReader) {
    instance.cursorReader = cursorReader;
  }

  public static void injectDatabase(BaseDao instance, SQLiteDatabase database) {
    instance.database = database;
  }
}
