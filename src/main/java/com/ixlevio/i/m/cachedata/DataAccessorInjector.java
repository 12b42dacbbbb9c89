package com.ixlevio.i.m.cachedata;

import com.google.gson.Gson;

public final class DataAccessorInjector implements dagger.MembersInjector<CacheDataAccessor> {
  public static void injectGson(CacheDataAccessor instance, Gson gson) {
    instance.gson = gson;
  }
}
