/*
 * Static setters that fill the four injected fields of AppRepositories, one per method. The method
 * names differ from the fields they write: injectSessionStore sets gsonConfig, injectMetaStore
 * sets marker, and injectConfigStore sets localStore.
 */
package com.ixlevio.database.dao;

import com.google.gson.Gson;
import com.ixlevio.i.m.cachedata.GsonHolder;
import com.ixlevio.i.m.query.Placeholder;
import com.ixlevio.i.m.store.CacheStore;

import dagger.MembersInjector;

public final class ConfigStoreInjector implements MembersInjector<AppRepositories> {
  public static void injectSessionStore(AppRepositories instance, GsonHolder sessionStore) {
    instance.gsonConfig = sessionStore;
  }

  public static void injectMetaStore(AppRepositories instance, Placeholder metaStore) {
    instance.marker = metaStore;
  }

  public static void injectConfigStore(AppRepositories instance, CacheStore configStore) {
    instance.localStore = configStore;
  }

  public static void injectGson(AppRepositories instance, Gson gson) {
    instance.gson = gson;
  }
}
