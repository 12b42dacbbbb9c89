/*
 * Injectable BaseDao subclass whose Placeholder, GsonHolder, CacheStore and Gson fields Dagger
 * fills after construction; it declares no methods of its own.
 */
package com.ixlevio.database.dao

import com.google.gson.Gson
import com.ixlevio.i.m.cachedata.GsonHolder
import com.ixlevio.i.m.query.Placeholder
import com.ixlevio.i.m.store.CacheStore
import javax.inject.Inject

class AppRepositories @Inject constructor() : BaseDao() {

    @Inject
    lateinit var marker: Placeholder

    @Inject
    lateinit var gsonConfig: GsonHolder

    @Inject
    lateinit var localStore: CacheStore

    @Inject
    lateinit var gson: Gson

    companion object
}
