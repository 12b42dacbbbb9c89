package com.ixlevio.i.m.store;

import com.ixlevio.database.dao.BaseDao;

public class CacheStore extends BaseDao{
}
