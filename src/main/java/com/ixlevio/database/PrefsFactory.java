/*
 * Provider for the unqualified PreferenceStore. Each get() takes a Context and a Gson from their
 * providers and has DatabaseModule.createPrefs build a store on the "MyPrefs" file.
 */
package com.ixlevio.database;

import android.content.Context;

import com.google.gson.Gson;

import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class PrefsFactory implements Provider<PreferenceStore> {
  private final DatabaseModule module;

  private final Provider<Context> contextProvider;

  private final Provider<Gson> gsonProvider;

  public PrefsFactory(
      DatabaseModule module, Provider<Context> contextProvider, Provider<Gson> gsonProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public PreferenceStore get() {
    // Nothing is cached here, so each call yields a new PreferenceStore object.
    return proxyCreatePrefs(module, contextProvider.get(), gsonProvider.get());
  }

  public static PrefsFactory create(
      DatabaseModule module, Provider<Context> contextProvider, Provider<Gson> gsonProvider) {
    return new PrefsFactory(module, contextProvider, gsonProvider);
  }

  /** Proxies {@link DatabaseModule#createPrefs(Context, Gson)}. */
  public static PreferenceStore proxyCreatePrefs(
      DatabaseModule instance, Context context, Gson gson) {
    // Throws NullPointerException if createPrefs returns null, rather than handing null on to
    // callers.
    return Preconditions.checkNotNullFromProvides(instance.createPrefs(context, gson));
  }
}
