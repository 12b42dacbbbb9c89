/*
 * Returns a new UpdateRepository per call; its api field is set only once the members injector
 * runs on it.
 */
package com.ixlevio.landing.updater;

import javax.inject.Provider;

/**
 * Provides {@link UpdateRepository} instances.
 */
public final class UpdateRepositoryFactory implements Provider<UpdateRepository> {
  @Override public UpdateRepository get() {
    return create();
  }

  public static UpdateRepository create() {
    return new UpdateRepository();
  }
}
