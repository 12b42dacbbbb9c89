/*
 * Provider for the PreferenceStore qualified "non_deleting". Each get() pulls a Context and a Gson
 * from their providers and asks DatabaseModule.createNonDeletingPrefs for a store on the
 * "MyPrefsForNonDeletingPrefs" file.
 */
package com.ixlevio.database;

import android.content.Context;

import com.google.gson.Gson;

import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class NonDeletingPrefsFactory implements Provider<PreferenceStore> {
  private final DatabaseModule module;

  private final Provider<Context> contextProvider;

  private final Provider<Gson> gsonProvider;

  public NonDeletingPrefsFactory(
      DatabaseModule module, Provider<Context> contextProvider, Provider<Gson> gsonProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public PreferenceStore get() {
    // The providers are queried and a new PreferenceStore object is built on every call.
    return proxyCreateNonDeletingPrefs(module, contextProvider.get(), gsonProvider.get());
  }

  public static NonDeletingPrefsFactory create(
      DatabaseModule module, Provider<Context> contextProvider, Provider<Gson> gsonProvider) {
    return new NonDeletingPrefsFactory(module, contextProvider, gsonProvider);
  }

  /** Proxies {@link DatabaseModule#createNonDeletingPrefs(Context, Gson)}. */
  public static PreferenceStore proxyCreateNonDeletingPrefs(
      DatabaseModule instance, Context context, Gson gson) {
    // Throws NullPointerException if the module returns a null store.
    return Preconditions.checkNotNullFromProvides(instance.createNonDeletingPrefs(context, gson));
  }
}
