/*
 * Shows vehicle locations as rows of distance, vehicle number and formatted time, with one
 * selected row highlighted. A tap moves the highlight, logs an analytics event and posts a
 * NalEvent carrying the new index on the default EventBus. setSelectedPosition moves the highlight
 * without posting an event. selectedPosition is shared by the adapter and every holder.
 */
package com.ixlevio.assetlocator

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import butterknife.ButterKnife
import com.ixlevio.R
import com.ixlevio.adapter.BaseListAdapter
import com.ixlevio.analytics.AnalyticsLogger
import com.ixlevio.assetlocator.model.VehicleLocation
import com.ixlevio.core.ui.ThemeColors
import com.ixlevio.core.ui.TimeUtils
import org.greenrobot.eventbus.EventBus

class NALRecyclerAdapter(private val context: Context, vehicleLocations: List<VehicleLocation>) : BaseListAdapter<NALRecyclerAdapter.NALRecyclerViewHolder, VehicleLocation>() {

    @JvmField var selectedPosition: Int = 0;

    init {
        items = vehicleLocations
    }


    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NALRecyclerViewHolder =
            NALRecyclerViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_asset_locator, parent, false))

    override fun onBindViewHolder(holder: NALRecyclerViewHolder, position: Int) {
        val currentLocation = items[position]
        holder.bindLocation(currentLocation, position)

        // Both branches set the color, because a recycled row would otherwise keep the highlight
        // of its previous position.
        holder.itemView.setBackgroundColor(if (selectedPosition == position) ThemeColors.getColorOrBrand(R.color.light_purple) else Color.TRANSPARENT)
    }

    inner class NALRecyclerViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), View.OnClickListener {

        @BindView(R.id.vehicle_distance)
        lateinit var vehicleDistance: TextView

        @BindView(R.id.vehicle_number)
        lateinit var vehicleNumber: TextView

        @BindView(R.id.vehicle_time)
        lateinit var vehicleTime: TextView

        init {
            ButterKnife.bind(this, itemView)
            itemView.setOnClickListener(this)
        }

        fun bindLocation(vehicleLocation: VehicleLocation, position: Int) {
            vehicleDistance.text = vehicleLocation.distance?.getStringValueWithUnit()
            vehicleNumber.text = vehicleLocation.vehicleNumber
            vehicleTime.text = TimeUtils.formatHoursMinutes(vehicleLocation.time, context)
        }

        override fun onClick(view: View) {
            // The row may have been removed or not yet laid out, so the click is ignored.
            if (adapterPosition == RecyclerView.NO_POSITION) return

            // The old row is redrawn first so it drops its highlight, then the new index is stored
            // and its row redrawn.
            notifyItemChanged(selectedPosition)
            selectedPosition = adapterPosition
            AnalyticsLogger.logIntEvent("Asset_Locator_Vehicle_Item", "Position", selectedPosition)
            notifyItemChanged(selectedPosition)
            EventBus.getDefault().post(NalEvent("on_vehicle_selected", selectedPosition))
        }
    }

    fun setSelectedPosition(position: Int) {
        selectedPosition = position
        notifyItemChanged(position)
    }
}
