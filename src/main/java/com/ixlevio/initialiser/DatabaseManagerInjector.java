/*
 * Provides Dagger helpers that set DatabaseManager's injected store and prefs fields directly.
 */
package com.ixlevio.initialiser;

import com.ixlevio.database.dao.InitialDataDao;
import com.ixlevio.i.m.store.CacheStore;

import dagger.MembersInjector;

public final class DatabaseManagerInjector implements MembersInjector<DatabaseManager> {
  public static void injectStore(DatabaseManager instance, InitialDataDao store) {
    instance.store = store;
  }

  public static void injectPrefs(DatabaseManager instance, CacheStore prefs) {
    instance.prefs = prefs;
  }
}
