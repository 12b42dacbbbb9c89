/*
 * Injectable DAO for the cache with no members of its own; its behaviour comes from BaseDao.
 */
package com.ixlevio.i.m.store;

import javax.inject.Inject;

import com.ixlevio.database.dao.BaseDao;

public class CacheStore extends BaseDao{
    @Inject public CacheStore() {}
}
