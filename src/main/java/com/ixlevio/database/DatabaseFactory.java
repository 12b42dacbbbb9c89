package com.ixlevio.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import f.c.c_2;
import g.a.a;

public final class DatabaseFactory implements a<SQLiteDatabase> {
  private final DatabaseModule module;

  private final a<Context> contextProvider;

  public DatabaseFactory(DatabaseModule module, a<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public SQLiteDatabase get() {
    return proxyCreateWritableDatabase(module, contextProvider.get());
  }

  public static DatabaseFactory create(
      DatabaseModule module, a<Context> contextProvider) {
    return new DatabaseFactory(module, contextProvider);
  }

  /** Proxies {@link DatabaseModule#createWritableDatabase(Context)}. */
  public static SQLiteDatabase proxyCreateWritableDatabase(
      DatabaseModule instance, Context context) {
    return c_2.d(instance.createWritableDatabase(context));
  }
}
