/*
 * Shows a fixed five-row summary of distance travelled per speed band for one
 * SpeedReportRequestResponse in a RecyclerView. Each row's position picks a band, and
 * RangeViewHolder reads the adapter's current response through getReportResponse. Replacing that
 * response with updateData, which asks for a full refresh, therefore changes every row on the next
 * bind. The two label helpers build the column headings from the same response.
 */
package com.ixlevio.reports.speed

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.ixlevio.R
import com.ixlevio.binding.SpeedReportItemBinding

class SpeedReportAdapter(private var context: Context, private var reportResponse: SpeedReportRequestResponse) :
        RecyclerView.Adapter<SpeedReportAdapter.RangeViewHolder>() {
    override fun onBindViewHolder(holder: RangeViewHolder, position: Int) {
        holder.bindRange(position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RangeViewHolder {
        val binding = SpeedReportItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return RangeViewHolder(binding)
    }

    /**
     * Always five rows, one per branch in bindRange; adding a band means changing both this count
     * and the when.
     */
    override fun getItemCount(): Int {
        return 5
    }

    /**
     * Swaps the whole response and asks for a full rebind, because all five rows read from it.
     */
    fun updateData(speedReportRequestResponse: SpeedReportRequestResponse) {
        reportResponse = speedReportRequestResponse
        notifyDataSetChanged()
    }

    fun getSpeedLabel(): String {
        return java.lang.String.format(context.getString(R.string.speed_in_unit), reportResponse.speedUnit)
    }

    fun getDistanceLabel(): String {
        // The distance unit is read from the low band alone, so one heading serves all rows.
        return java.lang.String.format(context.getString(R.string.distance_in_unit), reportResponse.lowRangeDistance?.unit)
    }

    fun getReportResponse(): SpeedReportRequestResponse {
        return reportResponse
    }

    inner class RangeViewHolder(itemBinding: SpeedReportItemBinding) : RecyclerView.ViewHolder(itemBinding.root) {
        private val binding = itemBinding
        /**
         * Position 0 is the lowest band and 4 the highest; each branch sets the indicator
         * drawable, the band name and the formatted distance. A missing band sets valueText to
         * null, which a TextView shows as empty text. Positions outside 0..4 would leave the views
         * as they were, but getItemCount never produces them.
         */
        fun bindRange(position: Int) {
            when (position) {
                0 -> {
                    binding.speedIndicatorLayout.background = ContextCompat.getDrawable(binding.root.context, R.drawable.shape_low_speed)
                    binding.speedText.text = binding.root.context.getString(R.string.speed_low)
                    binding.valueText.text = getReportResponse().lowRangeDistance?.getStringValueWithUnit()
                }
                1 -> {
                    binding.speedIndicatorLayout.background = ContextCompat.getDrawable(binding.root.context, R.drawable.shape_med_speed)
                    binding.speedText.text = binding.root.context.getString(R.string.speed_mid)
                    binding.valueText.text = getReportResponse().midRangeDistance?.getStringValueWithUnit()
                }
                2 -> {
                    binding.speedIndicatorLayout.background = ContextCompat.getDrawable(binding.root.context, R.drawable.shape_high_speed)
                    binding.speedText.text = binding.root.context.getString(R.string.speed_high)
                    binding.valueText.text = getReportResponse().highRangeDistance?.getStringValueWithUnit()
                }
                3 -> {
                    binding.speedIndicatorLayout.background = ContextCompat.getDrawable(binding.root.context, R.drawable.shape_very_high_speed)
                    binding.speedText.text = binding.root.context.getString(R.string.speed_higher)
                    binding.valueText.text = getReportResponse().higherRangeDistance?.getStringValueWithUnit()
                }
                4 -> {
                    binding.speedIndicatorLayout.background = ContextCompat.getDrawable(binding.root.context, R.drawable.shapre_highest_speed)
                    binding.speedText.text = binding.root.context.getString(R.string.speed_highest)
                    binding.valueText.text = getReportResponse().highestRangeDistance?.getStringValueWithUnit()
                }
            }
        }
    }
}
