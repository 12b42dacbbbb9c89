package com.ixlevio.i.m.cachedata

import com.google.gson.Gson
import javax.inject.Inject

/**
 * Holds an injected Gson instance.
 */
class GsonHolder @Inject constructor() {
    /**
     * Set after construction. Reading it earlier throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var gson: Gson
}
