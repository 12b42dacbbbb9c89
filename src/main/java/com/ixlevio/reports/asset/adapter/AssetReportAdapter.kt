/*
 * Binds asset report readings to list rows: each row shows the address, the reading's date and
 * time, and a formatted value with a unit. The rows come from BaseListAdapter's items property,
 * which init sets and the controller later replaces through setItems. reportType picks both the
 * unit and the field getValue reads: "fuel_report" gives fuelValue with %, "temperature_report"
 * gives temperatureValue with °C, and any other type gives temperatureValue with %.
 */
package com.ixlevio.reports.asset.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ixlevio.R
import com.ixlevio.binding.ItemAssetReportBinding
import com.ixlevio.adapter.BaseListAdapter
import com.ixlevio.constants.DateFormats
import com.ixlevio.core.ui.AmountFormatter
import com.ixlevio.reports.asset.model.AssetInputResponseData
import java.util.Date

class AssetReportAdapter(
    items: List<AssetInputResponseData>?,
    val reportType: String?
) : BaseListAdapter<AssetReportAdapter.AssetItemViewHolder, AssetInputResponseData>() {

    override fun onBindViewHolder(holder: AssetItemViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AssetItemViewHolder {
        val itemBinding = ItemAssetReportBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return AssetItemViewHolder(itemBinding)
    }

    /**
     * A null items list yields zero rows.
     */
    override fun getItemCount() = items?.size ?: 0

    inner class AssetItemViewHolder(
        private val binding: ItemAssetReportBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        @SuppressLint("SetTextI18n", "DefaultLocale")
        fun bind(assetReportData: AssetInputResponseData?) {
            // Worked out per bind call from the adapter's reportType, so it is the same for every
            // row.
            val tempUnit = if ("temperature_report" == reportType) {
                "\u00b0C"
            } else {
                "%"
            }
            with(binding) {
                // A null location, a null address or an empty address all show the no_loc_found
                // text.
                location.text = if (assetReportData?.location?.address.isNullOrEmpty()) {
                    binding.root.context?.getString(R.string.no_loc_found)
                } else {
                    assetReportData?.location?.address
                }
                // Date reads receivedTs as epoch milliseconds. A missing location or timestamp
                // puts the offline text in both date and time.
                assetReportData?.location?.receivedTs?.toLong()?.let { receivedTs ->
                    date.text = DateFormats.slashDateFormat().format(Date(receivedTs))
                    time.text = DateFormats.timeFormat().format(Date(receivedTs))
                } ?: run {
                    date.text = binding.root.context.getString(R.string.device_offline_text)
                    time.text = binding.root.context.getString(R.string.device_offline_text)
                }
                // getValue turns a missing reading into 0.0, so the row still prints a number and
                // the unit.
                value.text =
                    String.format(
                        binding.root.context.getString(R.string.str_str),
                        AmountFormatter.format(getValue(assetReportData)),
                        tempUnit
                    )
            }
        }

        /**
         * Only "fuel_report" reads fuelValue, and every other type reads temperatureValue. A null
         * item or null value gives 0.0.
         */
        private fun getValue(assetReportData: AssetInputResponseData?): Double {
            return when {
                reportType == "fuel_report" ->
                    assetReportData?.fuelValue?.toDouble() ?: 0.0
                else ->
                    assetReportData?.temperatureValue?.toDouble() ?: 0.0
            }
        }
    }

    init {
        // Hands the constructor list to the inherited items property, which onBindViewHolder and
        // getItemCount read.
        this.items = items
    }
}
