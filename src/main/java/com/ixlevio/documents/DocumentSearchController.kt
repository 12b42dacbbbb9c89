/*
 * Connects a SearchView to the landing-controller base class and sends each query to the listener
 * passed in the constructor. attachSearchView installs the inherited query listener and then sets
 * the hint and style. filterData keeps the latest query and passes it on to the caller's callback.
 * The SearchView reference is dropped on destroy, so after that the hint and clear calls do
 * nothing.
 */
package com.ixlevio.documents

import androidx.appcompat.widget.SearchView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.ixlevio.R
import com.ixlevio.cache2.ExpiringCacheEntry
import com.ixlevio.common.controller.BaseLandingController
import com.ixlevio.errors.BaseError
import com.ixlevio.core.helper.getPhrasedString
import com.ixlevio.core.helper.styleSearchView

/**
 * Document search controller for handling search interactions
 */
class DocumentSearchController<T : ExpiringCacheEntry>(private val searchListener: (String) -> Unit) :
    BaseLandingController<T>(), LifecycleObserver {
    /**
     * Nullable because the view is attached after construction and released on destroy; every use
     * goes through a null-safe call.
     */
    private var searchView: SearchView? = null
    /**
     * Holds the last query passed to filterData; it starts empty.
     */
    private var query: String = ""

    override fun initialize() {
        // Controller initialization if needed
    }

    /**
     * Calling this again replaces the listener and hint on the new view. Passing null only drops
     * the reference, and the listener stays on the previous view.
     */
    fun attachSearchView(searchView: SearchView?) {
        this.searchView = searchView
        bindQueryListener()
        setupSearchView()
    }

    private fun bindQueryListener() {
        searchView?.setOnQueryTextListener(createQueryListener())
    }

    private fun setupSearchView() {
        searchView?.apply {
            // The qualified this calls the controller's getPhrasedString rather than one resolved
            // against the SearchView receiver of apply.
            queryHint = this@DocumentSearchController.getPhrasedString(R.string.search_title)
            styleSearchView()
        }
    }

    override fun filterData(query: String) {
        this.query = query
        searchListener(query)
    }

    override fun getLatestEvent(): BaseError? {
        return null
    }

    override fun onDataReady() {
        // Handle data ready state if needed
    }

    /**
     * This fires only if the controller has been added as an observer to a lifecycle.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    override fun onDestroy() {
        super.onDestroy()
        searchView = null
    }

    fun setSearchHint(searchHintText: String) {
        searchView?.queryHint = searchHintText
    }

    fun clearSearch() {
        searchView?.let {
            // The second argument false sets the text without submitting the empty query.
            it.setQuery("", false)
            it.clearFocus()
        }
    }
}
