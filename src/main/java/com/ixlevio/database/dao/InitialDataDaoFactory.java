package com.ixlevio.database.dao;

import g.a.a;

public final class InitialDataDaoFactory implements a<InitialDataDao> {
  @Override
  public InitialDataDao get() {
    return new InitialDataDao();
  }

  public static InitialDataDao newInstance() {
    return new InitialDataDao();
  }
}
