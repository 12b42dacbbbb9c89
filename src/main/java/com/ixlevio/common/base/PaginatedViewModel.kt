package com.ixlevio.common.base

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.recyclerview.widget.LinearLayoutManager
import com.ixlevio.scroll.EndlessScrollListener

abstract class PaginatedViewModel<T> : ViewModel() {

    private var loading: Boolean = false
    /**
     * The logical start of this range of data items or the point from which
     * pagination must start
     */
    private var rangeStart = 0

    /**
     * The logical end of this range of data items or the point till where
     * pagination must continue
     */
    private var rangeEnd = 0
    private var page = 0
    private val loadingLiveData = MutableLiveData<Boolean>()
    private val errorLiveData = MutableLiveData<Boolean>()
    val paginatingLiveData = MutableLiveData<Boolean>()

    val emptyLiveData = MutableLiveData<Boolean>()

    abstract fun getAdapter(): PaginatedAdapter<T>?

    private fun resetPagination() {
        rangeStart = 0
        rangeEnd = getPageSize()
        loading = false
    }

    /**
     * Decides the size of the page.
     */
    abstract fun getPageSize(): Int

    /**
     * Decides whether there is another page to be fetched or not.
     */
    abstract fun hasNextPage(): Boolean

    /**
     * With fromStart the range restarts at 0, otherwise it continues from the previous end; with a
     * page size of 20, the ranges are 0-20, then 20-40.
     */
    fun fetchDataFromServer(fromStart: Boolean = true) {
        // Set before the fetch so isLoading holds back more load-more calls until setData clears
        // it.
        loading = true
        rangeStart = if (fromStart) 0 else rangeEnd
        rangeEnd = rangeStart + getPageSize()
        // The paginating flag is only raised for follow-up pages, never for the first.
        if (rangeStart != 0) {
            paginatingLiveData.value = true
        }
        onFetchRange(rangeStart, rangeEnd, fromStart)
    }

    fun refresh() {
        // fetchDataFromServer with its default of true recomputes both range ends anyway.
        resetPagination()
        fetchDataFromServer()
    }


    fun getErrorLiveData(): MutableLiveData<Boolean> {
        return errorLiveData
    }

    fun getLoadingLiveData(): MutableLiveData<Boolean> {
        return loadingLiveData
    }

    abstract fun onFetchRange(rangeStart: Int, rangeEnd: Int, fromStart: Boolean)

    fun getPage(): Int {
        return page
    }

    fun createScrollListener(layoutManager: LinearLayoutManager): EndlessScrollListener {
        return object : EndlessScrollListener(layoutManager, 5) {
            override fun isLastPage(): Boolean = hasNextPage()

            override fun isLoading(): Boolean = this@PaginatedViewModel.isLoading()

            /**
             * Continues from the current rangeEnd.
             */
            override fun onLoadMore() {
                fetchDataFromServer(false)
            }

        }
    }

    /**
     * Returns the current loading state.
     */
    fun isLoading(): Boolean {
        return loading
    }

    /**
     * Populate the ViewModel with the data fetched
     */
    fun setData(dataList: List<T>) {
        // loading is cleared only here and in resetPagination.
        loading = false
        paginatingLiveData.value = false
        errorLiveData.value = false
        loadingLiveData.value = true

        // An empty result sets emptyLiveData even on later pages; items already in the adapter
        // stay.
        if (dataList.isEmpty()) {
            emptyLiveData.value = true
        } else {
            // add items to the adapter and notify it
            emptyLiveData.value = false
            // Appends to whatever the adapter already holds.
            getAdapter()?.addItems(dataList)
        }
    }

    fun setPage(page: Int) {
        this.page = page
    }
}
