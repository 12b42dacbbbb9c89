/*
 * Keeps a RecyclerView list of vehicles in step with the shared VehicleFragmentDataManager
 * singleton and filters it through a SearchView. Construction reports whether the source list is
 * empty, copies its non-expired vehicles into the mutable vehicles list, and hands that list to a
 * VehicleNameAdapter. Later data goes through onDataReady, which rebuilds the list and re-applies
 * any active query, while typed queries go through filterData to the adapter.
 */
package com.ixlevio.vehicle1.name.list

import android.content.Context
import android.widget.AutoCompleteTextView
import android.widget.LinearLayout
import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ixlevio.R
import com.ixlevio.errors.BaseError
import com.ixlevio.common.controller.BaseLandingController
import com.ixlevio.u.h.cards.VehicleFragmentDataManager
import com.ixlevio.initlializer.notify.DriverManagerNotifier
import com.ixlevio.landing.vehiclefragment.model.Vehicle
import com.ixlevio.vehicle1.name.adapter.VehicleNameAdapter

class VehicleNameListPresenter(
    private val vehicleId: Long,
    recyclerView: RecyclerView,
    private val removeItemHidden: Boolean,
    private val emptyListListener: (Boolean) -> Unit,
) :
    BaseLandingController<Vehicle>() {


    private val context: Context
    /**
     * Rebuilt in place by populateVehicles; this same list object is passed to the adapter's
     * constructor and to refreshData.
     */
    private val vehicles: MutableList<Vehicle> = ArrayList()
    private var searchView: SearchView? = null
    override fun getLatestEvent(): BaseError = DriverManagerNotifier("update_driver_ui")
    private var adapter: VehicleNameAdapter? = null
    private val dataSource: VehicleFragmentDataManager?
        get() = VehicleFragmentDataManager.getInstance()
    private var queryText: String? = null

    init {
        context = recyclerView.context
        emptyListListener(dataSource?.getDataList()?.isEmpty() == true)
        if (dataSource?.getDataList()?.isEmpty() == false) {
            populateVehicles(dataSource?.getDataList()?.filterNotNull())
        }
        setupRecyclerView(recyclerView)
        // searchView is still null here, so the styling and listener steps do nothing until
        // bindSearchView is called with a real view.
        bindSearchView(searchView)
    }

    override fun initialize() {
    }

    private fun setupRecyclerView(recyclerView: RecyclerView) {
        adapter = VehicleNameAdapter(vehicleId, vehicles)
        recyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        recyclerView.adapter = adapter
    }

    private fun attachQueryListener() {
        searchView?.setOnQueryTextListener(createQueryListener())
    }

    private fun styleSearchView() {
        searchView?.queryHint = context.getString(R.string.vehicle_search_title)
        // Walks SearchView's internal layout down to its query text field
        val searchSrcTextView =
            searchView?.getChildAt(0)?.let { it as? LinearLayout }?.getChildAt(2)?.let { it as? LinearLayout }
                ?.getChildAt(1)?.let { it as? LinearLayout }?.getChildAt(0)?.let { it as? AutoCompleteTextView }
        // Each step casts with as?, so if the layout differs the chain yields null and the text
        // size is left unchanged.
        searchSrcTextView?.textSize = 14f
    }

    private fun populateVehicles(vehicleList: List<Vehicle>?) {
        // A null list leaves the current rows untouched rather than clearing them.
        if (vehicleList == null) return
        vehicles.clear()
        for (bucketVehicle in vehicleList) {
            // Only vehicles whose isExpired is exactly false are kept.
            if (bucketVehicle?.isExpired == false) {
                vehicles.add(bucketVehicle)
            }
        }
        // Unless hidden, a row with id -1 and the remove-vehicle text goes at index 0, ahead of
        // the vehicles; two live vehicles give three rows.
        if (!removeItemHidden)
            vehicles.add(
                0,
                Vehicle(-1L, context.getString(R.string.remove_vehicle), null, null, 0, 0, null, null, null, null, null)
            )
    }

    override fun filterData(queryString: String) {
        this.queryText = queryString;
        // Loading state follows the query: a non-empty query shows it and an empty one hides it.
        // The adapter's search flag is then read from that state.
        if (queryString.isNotEmpty()) {
            showLoading()
        } else {
            hideLoading()
        }
        adapter?.let {
            it.isSearchEnabled = isLoading()
            it.setSearchQueryAndApply(queryString)
        }


    }

    override fun onDataReady() {
        emptyListListener(dataSource?.getDataList()?.isEmpty() == true)
        populateVehicles(dataSource?.getDataList()?.filterNotNull())
        adapter?.refreshData(vehicles)
        // While loading is on, the stored query is re-applied so fresh data stays filtered.
        // Otherwise the query is reset to an empty string.
        if (isLoading() == true) {
            queryText?.let { adapter?.setSearchQueryAndApply(it) }
        } else {
            queryText = ""
        }

    }


    fun bindSearchView(searchView: SearchView?) {
        this.searchView = searchView
        styleSearchView()
        attachQueryListener()
    }
}
