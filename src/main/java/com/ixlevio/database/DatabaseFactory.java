/*
 * Provider for the app's SQLiteDatabase. It delegates to DatabaseModule.createWritableDatabase,
 * using a Context taken from the injected provider.
 */
package com.ixlevio.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DatabaseFactory implements Provider<SQLiteDatabase> {
  private final DatabaseModule module;

  private final Provider<Context> contextProvider;

  public DatabaseFactory(DatabaseModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public SQLiteDatabase get() {
    // The module is called on every get(), so each call builds a new helper and database handle.
    // Any sharing of the handle is left to the component that uses this provider.
    return proxyCreateWritableDatabase(module, contextProvider.get());
  }

  public static DatabaseFactory create(
      DatabaseModule module, Provider<Context> contextProvider) {
    return new DatabaseFactory(module, contextProvider);
  }

  /** Proxies {@link DatabaseModule#createWritableDatabase(Context)}. */
  public static SQLiteDatabase proxyCreateWritableDatabase(
      DatabaseModule instance, Context context) {
    // Throws NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(instance.createWritableDatabase(context));
  }
}
