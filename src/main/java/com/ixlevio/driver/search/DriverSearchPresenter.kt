/*
 * Drives a searchable driver picker list. On construction it injects its dependencies and asks the
 * repository to refresh drivers. It then waits for a success notification on the event bus before
 * it reads the driver list from DriverDataManager. Each refresh reports whether the list is empty
 * to the caller's callback and shows or hides the RecyclerView. For a non-empty list it rebuilds
 * the adapter and re-binds any SearchView already supplied, so setSearchView may be called before
 * or after the first refresh. Query text reaches the adapter through filterData, and onDataReady
 * reloads the list while keeping the query only if the loading state is still set.
 */
package com.ixlevio.driver.search

import javax.inject.Inject
import android.content.Context
import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ixlevio.R
import com.ixlevio.common.controller.BaseLandingController
import com.ixlevio.common.manager.data.DriverDataManager
import com.ixlevio.analytics.AnalyticsLogger
import com.ixlevio.core.di.AppComponentHolder
import com.ixlevio.errors.BaseError
import com.ixlevio.core.helper.applyVisibility
import com.ixlevio.core.helper.styleSearchView
import com.ixlevio.drivers.data.DriversRepository
import com.ixlevio.drivers.select.DriverSelectAdapter
import com.ixlevio.drivers.model.base.DriverModel
import com.ixlevio.initlializer.notify.DriverManagerNotifier
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * The id is handed unchanged to each adapter built here, and emptyDriverListListener receives true
 * for an empty loaded list and false otherwise.
 */
class DriverSearchPresenter(
    private val id : Long,
    private val recyclerView: RecyclerView,
    private val add_unselect_driver : Boolean,
    val emptyDriverListListener: (isEmpty: Boolean) -> Unit
) : BaseLandingController<DriverModel>() {

    @Inject lateinit var driversHttpApiService: DriversRepository

    private var searchView: androidx.appcompat.widget.SearchView? = null
    private var driverListAdapter: DriverSelectAdapter ?= null

    private var driverList: MutableList<DriverModel> = ArrayList()
    private val context: Context = recyclerView.context
    private var query: String? = null

    init {
        val applicationComponentHolder = AppComponentHolder.getInstance()
        applicationComponentHolder.getAppInjector().inject(this)
        // The list is not read here; it is loaded only once the success notification arrives in
        // onEventMainThread.
        driversHttpApiService.refreshDrivers()
    }

    override fun initialize() {
    }

    private fun setupRecyclerView(view: RecyclerView) {
        driverListAdapter = DriverSelectAdapter(id,driverList)
        view.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        view.adapter = driverListAdapter
        // Runs on every refresh, so each call builds a fresh adapter over the current driverList.
        view.addOnScrollListener(ScrollListener())
    }

    private fun attachQueryListener() {
        searchView?.setOnQueryTextListener(createQueryListener())
    }

    override fun getLatestEvent(): BaseError = DriverManagerNotifier("update_driver_ui")

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: DriverManagerNotifier) {
        if (event.message == "notify_driver_manager_refreshed_success") {
            refreshDriverList()
        }
    }

    private fun refreshDriverList(){
        // A null manager or a result that is not a List gives null, and then nothing below runs,
        // not even the empty callback.
        val dataList = DriverDataManager.getInstance()?.getDataList() as? List<DriverModel>
        dataList?.let {
            emptyDriverListListener(it.isEmpty())
            recyclerView.applyVisibility(it.isNotEmpty())
            if(it.isNotEmpty()) {
                setDriverList(it)
                setupRecyclerView(recyclerView)
                // Re-binding the stored SearchView sets the hint and query listener again after
                // the adapter has been replaced.
                searchView?.let {
                    setSearchView(it)
                }
            }
        }
    }

    private fun setDriverList(list: List<DriverModel>) {
        this.driverList = list as ArrayList<DriverModel>
        if(add_unselect_driver) {
            // Placeholder entry at the top that lets the user clear the selection
            val dummyUnselect = DriverModel()
            dummyUnselect.name = context.getString(R.string.unselect_driver)
            // The -1 id marks the placeholder, which sits at index 0 ahead of every real driver.
            dummyUnselect.setUniqueId(-1L)
            driverList.add(0, dummyUnselect)
        }
    }

    private fun setupSearchHint() {
        searchView?.queryHint = context.getString(R.string.vehicle_search_title)
        searchView?.styleSearchView()
    }

    override fun onDataReady() {
        val dataList = DriverDataManager.getInstance()?.getDataList() as? List<DriverModel>
        dataList?.let {
            setDriverList(it)
        }

        driverListAdapter?.refreshData(driverList)
        // Re-apply the pending query only while searching; otherwise clear it
        val currentQuery = query
        // Example: a query of "ab" while loading is re-applied to the refreshed adapter; a null
        // query or a cleared loading state resets query to the empty string.
        if(currentQuery != null && isLoading()){
            val adapter = driverListAdapter
            if(adapter != null) {
                adapter.setSearchQueryAndApply(currentQuery)
            }else{
                query = ""
            }
        } else {
            query = ""
        }
    }

    /**
     * A non-empty query sets the loading state and an empty one clears it, and that state is read
     * back as the adapter's isSearchEnabled, so "" turns search off before it is applied.
     */
    override fun filterData(query: String) {
        this.query = query
        if(query.isNotEmpty())
            showLoading()
        else
            hideLoading()
        driverListAdapter?.isSearchEnabled = isLoading()
        driverListAdapter?.setSearchQueryAndApply(query)
    }

    fun setSearchView(searchView: SearchView) {
        this.searchView = searchView
        setupSearchHint()
        attachQueryListener()
    }

    class ScrollListener() : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)

            // Only transitions into the settling state after a fling are logged, not drags or
            // idle.
            if (newState == RecyclerView.SCROLL_STATE_SETTLING) {
                AnalyticsLogger.logEvent("Mileage_scroll")
            }
        }
    }
}
