package com.ixlevio.database;

import android.content.Context;

import com.google.gson.Gson;

import f.c.c_2;
import g.a.a;

public final class NonDeletingPrefsFactory implements a<PreferenceStore> {
  private final DatabaseModule module;

  private final a<Context> contextProvider;

  private final a<Gson> gsonProvider;

  public NonDeletingPrefsFactory(
      DatabaseModule module, a<Context> contextProvider, a<Gson> gsonProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public PreferenceStore get() {
    return proxyCreateNonDeletingPrefs(module, contextProvider.get(), gsonProvider.get());
  }

  public static NonDeletingPrefsFactory create(
      DatabaseModule module, a<Context> contextProvider, a<Gson> gsonProvider) {
    return new NonDeletingPrefsFactory(module, contextProvider, gsonProvider);
  }

  /** Proxies {@link DatabaseModule#createNonDeletingPrefs(Context, Gson)}. */
  public static PreferenceStore proxyCreateNonDeletingPrefs(
      DatabaseModule instance, Context context, Gson gson) {
    return c_2.d(instance.createNonDeletingPrefs(context, gson));
  }
}
