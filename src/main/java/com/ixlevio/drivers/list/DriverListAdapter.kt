/*
 * Backs a RecyclerView of drivers, showing each driver's name, phone and either the assigned
 * vehicle number or a status text. The adapter keeps one selected position: binding that row
 * highlights it and posts a "driver_layout_selected" event with its item, and tapping another row
 * moves the highlight and posts the same event. Applying a search query resets the selection to
 * the first row, and no sorter is supplied.
 */
package com.ixlevio.drivers.list

import android.util.Pair
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.core.widget.TextViewCompat
import com.ixlevio.R
import com.ixlevio.binding.ItemDriverListBinding
import com.ixlevio.common.base.BaseRecyclerListAdapter
import com.ixlevio.common.base.BaseSorter
import com.ixlevio.holder.BindingViewHolder
import com.ixlevio.core.ui.ThemeColors
import com.ixlevio.u.h.cards.VehicleFragmentDataManager
import com.ixlevio.drivers.events.DriverEvent
import com.ixlevio.drivers.model.base.DriverModel
import org.greenrobot.eventbus.EventBus

class DriverListAdapter(itemList: List<DriverModel>) :
    BaseRecyclerListAdapter<DriverModel>(itemList) {
    /**
     * Holds the highlighted row's layout so a tap elsewhere can reset its background to white.
     */
    private var selectedLayout: LinearLayout? = null
    /**
     * Starts at 0, so the first displayed row is selected and its event is posted as soon as it is
     * bound.
     */
    private var selectedPosition: Int = 0

    override fun setSearchQueryAndApply(searchQuery: String) {
        super.setSearchQueryAndApply(searchQuery)
        // After filtering, the first row of the new results becomes the selected one.
        selectedPosition = 0
    }

    override fun createSorter(): Pair<BaseSorter<DriverModel>, Boolean>? = null

    override fun getLayoutResource(viewType: Int): Int = R.layout.item_driver_list

    override fun createViewHolder(view: View, viewType: Int): BindingViewHolder<DriverModel> {
        val inflater = LayoutInflater.from(view.context)
        // The passed view is used only for its context; the item binding is inflated without a
        // parent.
        val binding = ItemDriverListBinding.inflate(inflater)
        return DriverViewHolder(binding)
    }

    override fun onBindViewHolder(holder: BindingViewHolder<DriverModel>, position: Int) {
        // The event is posted each time the selected row is bound, for example when it scrolls
        // back into view, not only on a tap.
        if (selectedPosition == position) {
            (holder as DriverViewHolder).apply {
                this@DriverListAdapter.selectedLayout = driverLayout
                highlight()
                EventBus.getDefault().post(DriverEvent("driver_layout_selected", displayItems[position]))
            }
        } else {
            (holder as DriverViewHolder).unhighlight()
        }

        // Tapping a row moves the highlight from the previously selected row to this one
        holder.driverLayout.setOnClickListener {
            // position is the one captured when this row was bound, and it indexes displayItems
            // for the event payload.
            EventBus.getDefault().post(DriverEvent("driver_layout_selected", displayItems[position]))
            selectedLayout?.setBackgroundColor(ContextCompat.getColor(holder.itemView.context, R.color.white))
            selectedLayout = holder.driverLayout
            holder.driverLayout.setBackgroundColor(ThemeColors.getColorOrBrand( R.color.ice_blue))
            selectedPosition = position
        }
        super.onBindViewHolder(holder, position)
    }

    inner class DriverViewHolder(private val binding: ItemDriverListBinding) :
        BindingViewHolder<DriverModel>(binding.root) {

        val statusView = binding.status
        val driverLayout = binding.driverLayout

        private val context = itemView.context

        override fun bind(t: DriverModel) {
            binding.driverName.text = t.name
            binding.driverNumber.text = t.phoneNumber
            // The stored vehicle id is converted to Long for the cache lookup. As in the details
            // card: found gives its number, not found gives "no vehicle", both in the dark style;
            // a null id gives "unassigned" in the error style.
            t.vehicleId?.let { vehicleId ->
                val listItem = VehicleFragmentDataManager.getInstance()?.getVehicleById(vehicleId.toLong())
                listItem?.let {
                    statusView.text = it.vehicleNumber
                    TextViewCompat.setTextAppearance(statusView, R.style.ListMediumInfoDark)
                } ?: run {
                    statusView.text = context.getString(R.string.no_vehicle)
                    TextViewCompat.setTextAppearance(statusView, R.style.ListMediumInfoDark)
                }
            } ?: run {
                TextViewCompat.setTextAppearance(statusView, R.style.ListErrorMediumInfo)
                statusView.text = context.getString(R.string.unassigned)
            }
        }

        /**
         * Left empty: the holder needs no one-time setup beyond the field initialisers.
         */
        override fun setUp() {
        }

        fun unhighlight() {
            driverLayout.setBackgroundColor(ContextCompat.getColor(context, R.color.white))
        }

        fun highlight() {
            driverLayout.setBackgroundColor(ThemeColors.getColorOrBrand(R.color.ice_blue))
        }
    }
}
