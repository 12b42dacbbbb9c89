package com.ixlevio.database;

import android.content.Context;

import com.google.gson.Gson;

import f.c.c_2;
import g.a.a;

public final class PrefsFactory implements a<PreferenceStore> {
  private final DatabaseModule module;

  private final a<Context> contextProvider;

  private final a<Gson> gsonProvider;

  public PrefsFactory(
      DatabaseModule module, a<Context> contextProvider, a<Gson> gsonProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public PreferenceStore get() {
    return proxyCreatePrefs(module, contextProvider.get(), gsonProvider.get());
  }

  public static PrefsFactory create(
      DatabaseModule module, a<Context> contextProvider, a<Gson> gsonProvider) {
    return new PrefsFactory(module, contextProvider, gsonProvider);
  }

  /** Proxies {@link DatabaseModule#createPrefs(Context, Gson)}. */
  public static PreferenceStore proxyCreatePrefs(
      DatabaseModule instance, Context context, Gson gson) {
    return c_2.d(instance.createPrefs(context, gson));
  }
}
