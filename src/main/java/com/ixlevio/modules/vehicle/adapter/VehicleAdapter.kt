package com.ixlevio.modules.vehicle.adapter

import android.util.Pair
import android.view.View
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.ixlevio.R
import com.ixlevio.callback.ResponseConverter
import com.ixlevio.common.base.BaseRecyclerListAdapter
import com.ixlevio.common.base.BaseSorter
import com.ixlevio.common.base.Filter2
import com.ixlevio.core.LoadingListener
import com.ixlevio.holder.BindingViewHolder
import com.ixlevio.landing.vehiclefragment.model.Vehicle
import com.ixlevio.u.h.spinner.VehicleViewHolder

/** The vehicle list: status filter, search and the rows of [VehicleViewHolder]. */
class VehicleAdapter(
    vehicles: List<Vehicle?>,
    private val fragmentManager: FragmentManager,
    private val layoutManager: LinearLayoutManager,
    private val loadingListener: LoadingListener
) : BaseRecyclerListAdapter<Vehicle>(vehicles.filterNotNull()) {

    private val vehicleAt = ResponseConverter<Vehicle, Int> { position -> displayItems[position] }

    override fun createSorter(): Pair<BaseSorter<Vehicle>, Boolean>? = null

    override fun getLayoutResource(viewType: Int): Int = R.layout.item_vehicle

    override fun createViewHolder(itemView: View, viewType: Int): BindingViewHolder<Vehicle> =
        VehicleViewHolder(itemView, fragmentManager, vehicleAt)

    fun applyFilter(filter: Filter2<Vehicle>) {
        addFilter(filter)
        layoutManager.scrollToPosition(0)
    }

    fun filterByQuery(query: String?) = setSearchQueryAndApply(query ?: "")

    fun setSearchMode(enabled: Boolean) {
        isSearchEnabled = enabled
    }

    fun updateList(vehicles: List<Vehicle?>) {
        loadingListener.onLoadingChanged(true)
        refreshData(vehicles.filterNotNull())
        loadingListener.onLoadingChanged(false)
    }
}
