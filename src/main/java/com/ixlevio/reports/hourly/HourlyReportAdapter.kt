/*
 * Feeds a RecyclerView with one row per hourly report entry, showing distance, average speed,
 * start and end time and date, and a location text. The adapter holds the list and reads the
 * distance and speed units from its first entry so a screen header can show them. Each row holder
 * binds its entry's values and, through MapItemViewHolder, answers location name, coordinates and
 * fragment manager by reading the adapter's list at the holder's current adapter position.
 */
package com.ixlevio.reports.hourly

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import com.google.android.gms.maps.model.LatLng
import com.ixlevio.R
import com.ixlevio.binding.HourlyReportItemBinding
import com.ixlevio.adapter.BaseListAdapter
import com.ixlevio.constants.DateFormats
import com.ixlevio.core.helper.show
import com.ixlevio.core.ui.AmountFormatter
import com.ixlevio.core.ui.GoogleMapHelper
import com.ixlevio.map.MapItemViewHolder
import java.util.Date

class HourlyReportAdapter(
    private val mapUtils: GoogleMapHelper, hourlyReportRequestResponses: List<HourlyReportRequestResponse?>,
    val fragmentManager: FragmentManager
) :
    BaseListAdapter<HourlyReportAdapter.HourlyReportItemViewHolder?, HourlyReportRequestResponse?>() {

    /**
     * Unit labels for the header. Only the init block assigns them, from the first entry, so they
     * stay null when the list is empty or its first entry is null.
     */
    var distanceUnit: String? = null
        private set
    var speedUnit: String? = null
        private set

    init {
        items = hourlyReportRequestResponses
        if (hourlyReportRequestResponses.isNotEmpty()) {
            val hourlyReportRequestResponse = hourlyReportRequestResponses[0]
            distanceUnit = hourlyReportRequestResponse?.distanceTravelled?.unit
            speedUnit = hourlyReportRequestResponse?.avgSpeed?.unit
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HourlyReportItemViewHolder {
        val itemBinding = HourlyReportItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return HourlyReportItemViewHolder(itemBinding)
    }

    override fun onBindViewHolder(holder: HourlyReportItemViewHolder, position: Int) {
        holder.bind(this.items[position])
    }

    override fun getItemCount(): Int {
        return this.items.size
    }

    inner class HourlyReportItemViewHolder(val itemBinding: HourlyReportItemBinding) :
        MapItemViewHolder(itemBinding.root) {

        /**
         * Looks the entry up by adapterPosition at call time instead of keeping the entry passed
         * to bind.
         */
        override fun getLocationName(): String? {
            return this@HourlyReportAdapter.items[adapterPosition]?.location?.address
        }

        override fun getLatLng(): LatLng? {
            return this@HourlyReportAdapter.items[adapterPosition]?.location?.latLng
        }

        override fun getFragmentManager(): FragmentManager {
            return this@HourlyReportAdapter.fragmentManager
        }

        /**
         * Each view is written only when its value is non-null, so a missing value leaves the view
         * as it was. Timestamps are epoch milliseconds passed to Date, and each is shown twice,
         * once as a time and once as a slash date.
         */
        fun bind(hourlyReportRequestResponse: HourlyReportRequestResponse?) {
            with(itemBinding) {
                hourlyReportRequestResponse?.distanceTravelled
                    ?.value?.let { distance.text = AmountFormatter.format(it.toDouble()) }
                hourlyReportRequestResponse?.avgSpeed
                    ?.value?.let { avgSpeed.text = AmountFormatter.format(it.toDouble()) }
                hourlyReportRequestResponse?.startTs
                    ?.let {
                        time.text = DateFormats.timeFormat().format(Date(it))
                        date.text = DateFormats.slashDateFormat().format(Date(it))
                    }
                hourlyReportRequestResponse?.endTs
                    ?.let {
                        endTime.text = DateFormats.timeFormat().format(Date(it))
                        endDate.text = DateFormats.slashDateFormat().format(Date(it))
                    }
                bindLocation(hourlyReportRequestResponse)
            }
        }

        /**
         * Always makes the location view visible. When the entry, its location or its address is
         * null, it shows the no_loc_found string instead.
         */
        private fun bindLocation(hourlyReportRequestResponse: HourlyReportRequestResponse?) {
            with(itemBinding.location) {
                show()
                text = hourlyReportRequestResponse
                    ?.location
                    ?.address ?: this.context.getString(R.string.no_loc_found)
            }
        }
    }
}
