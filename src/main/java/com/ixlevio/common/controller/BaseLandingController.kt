/*
 * Abstract base for landing screens that registers itself on the event bus when constructed and
 * then calls the subclass's initialize(). Subclasses supply filterData, getLatestEvent and
 * onDataReady: search input reaches filterData through the listener from createQueryListener, and
 * bus events reach onDataReady through OnDataRefreshed. Because initialize() runs from the base
 * init block, subclass properties with initializers are not yet assigned when it executes. Callers
 * must invoke onDestroy to unregister from the bus.
 */
package com.ixlevio.common.controller

import androidx.appcompat.widget.SearchView
import com.ixlevio.cache2.ExpiringCacheEntry
import com.ixlevio.errors.BaseError
import com.ixlevio.core.helper.registerEventBus
import com.ixlevio.core.helper.unregisterEventBus
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

abstract class BaseLandingController<T : ExpiringCacheEntry> {
    private var loading: Boolean = false

    init {
        registerEventBus(this)
        initialize()
    }

    abstract fun initialize()

    // Both callbacks filter after a short delay
    protected fun createQueryListener() = object : SearchView.OnQueryTextListener {
        override fun onQueryTextChange(newText: String): Boolean {
            println("on text chnge text: $newText")
            // Earlier launches are never cancelled, so each keystroke produces its own filterData
            // call 500 ms later, in the order the delays finish.
            CoroutineScope(Dispatchers.Default).launch {
                delay(500L)
                withContext(Dispatchers.Main) { filterData(newText) }
            }
            return true
        }

        override fun onQueryTextSubmit(query: String): Boolean {
            println("on query submit: $query")
            CoroutineScope(Dispatchers.Default).launch {
                delay(500L)
                withContext(Dispatchers.Main) { filterData(query) }
            }
            return true
        }

    }

    abstract fun filterData(query: String)

    /**
     * Delivered on the main thread, so onDataReady can touch views directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun OnDataRefreshed(event: BaseError) {
        // The fixed success message triggers onDataReady whatever getLatestEvent() returns.
        if (event.message == getLatestEvent()?.message || event.message == "app_data_received_success") {
            onDataReady()
        }
    }

    abstract fun getLatestEvent(): BaseError?

    abstract fun onDataReady()

    /**
     * Only sets a flag that isLoading reports; nothing is shown here.
     */
    fun showLoading() {
        loading = true
    }

    fun hideLoading() {
        loading = false
    }

    protected fun isLoading() = loading

    /**
     * Overrides must call super, or the instance stays registered and keeps receiving events.
     */
    open fun onDestroy() {
        unregisterEventBus(this)
    }


}
