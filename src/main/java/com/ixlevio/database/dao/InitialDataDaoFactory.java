/*
 * Provider that creates a new InitialDataDao on each call; injectors set its fields separately.
 */
package com.ixlevio.database.dao;

import javax.inject.Provider;

public final class InitialDataDaoFactory implements Provider<InitialDataDao> {
  @Override
  public InitialDataDao get() {
    return new InitialDataDao();
  }

  public static InitialDataDao newInstance() {
    return new InitialDataDao();
  }
}
