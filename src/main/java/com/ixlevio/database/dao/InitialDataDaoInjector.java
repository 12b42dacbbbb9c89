/*
 * Static setters for the three fields that InitialDataDao declares; injectModelMapper fills the
 * modelMapping field. The database and cursor reader it inherits are set through BaseDaoInjector
 * instead.
 */
package com.ixlevio.database.dao;

import com.ixlevio.i.m.cachedata.CacheDataAccessor;
import com.ixlevio.i.m.query.QueryBuilder;
import com.ixlevio.i.m.store.CacheStore;

import dagger.MembersInjector;

public final class InitialDataDaoInjector implements MembersInjector<InitialDataDao> {
  public static void injectValueBuilder(InitialDataDao instance, CacheStore valueBuilder) {
    instance.valueBuilder = valueBuilder;
  }

  public static void injectModelMapper(InitialDataDao instance, CacheDataAccessor modelMapping) {
    instance.modelMapping = modelMapping;
  }

  public static void injectQueryBuilder(InitialDataDao instance, QueryBuilder mQueryBuilder) {
    instance.mQueryBuilder = mQueryBuilder;
  }
}
