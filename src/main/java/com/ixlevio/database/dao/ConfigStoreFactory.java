package com.ixlevio.database.dao;

import g.a.a;

public final class ConfigStoreFactory implements a<AppRepositories> {
  @Override
  public AppRepositories get() {
    return new AppRepositories();
  }

  public static AppRepositories newInstance() {
    return new AppRepositories();
  }
}
