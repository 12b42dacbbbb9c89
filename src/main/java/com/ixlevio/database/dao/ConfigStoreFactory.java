/*
 * Provider that returns a new AppRepositories on every get() or newInstance() call.
 */
package com.ixlevio.database.dao;

import javax.inject.Provider;

public final class ConfigStoreFactory implements Provider<AppRepositories> {
  @Override
  public AppRepositories get() {
    return new AppRepositories();
  }

  public static AppRepositories newInstance() {
    return new AppRepositories();
  }
}
