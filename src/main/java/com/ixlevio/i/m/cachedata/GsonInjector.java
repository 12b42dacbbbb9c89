package com.ixlevio.i.m.cachedata;

import com.google.gson.Gson;

public final class GsonInjector implements dagger.MembersInjector<GsonHolder> {
  public static void injectGson(GsonHolder instance, Gson gson) {
    instance.gson = gson;
  }
}
