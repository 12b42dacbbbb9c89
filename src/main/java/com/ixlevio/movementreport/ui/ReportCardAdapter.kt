/*
 * Binds a list of report cards to rows. Each card's numeric cardType is turned into a title, a
 * value, an optional hint and a period label. The adapter takes its list once, when it is
 * constructed, and makes one holder per row from the card layout. Each holder keeps the last card
 * bound to it. When that row is tapped, the holder logs analytics for the card, writes the
 * adapter's current vehicleId into it, and posts it on the default EventBus tagged
 * "open_vehicle_report_activity".
 */
package com.ixlevio.movementreport.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.ixlevio.R
import com.ixlevio.binding.ItemMiCardBinding
import com.ixlevio.adapter.BaseListAdapter
import com.ixlevio.analytics.AnalyticsKeys
import com.ixlevio.analytics.AnalyticsLogger
import com.ixlevio.core.helper.hide
import com.ixlevio.core.helper.upperCaseLocale
import com.ixlevio.holder.BindingViewHolder
import com.ixlevio.core.ui.AmountFormatter
import com.ixlevio.reports.model.ReportCardData
import com.ixlevio.dashboard.analytics.AnalyticsLogger.CardActionEvents
import com.ixlevio.vehicle1.event.PassbookLoadException
import org.greenrobot.eventbus.EventBus

class ReportCardAdapter(
    private val context: Context,
    reportCardDataList: List<ReportCardData>,
    var vehicleId:Long
) : BaseListAdapter<ReportCardAdapter.ReportCardViewHolder, ReportCardData>() {

    init {
        // items is inherited from BaseListAdapter. It is set only here, and getItemCount and
        // onBindViewHolder index into it.
        items = reportCardDataList
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: ReportCardViewHolder, position: Int) {
        val item = items[position]
        holder.bind(item)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ReportCardViewHolder =
        ReportCardViewHolder(ItemMiCardBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    // Card types 0-3 are movement cards, 4-10 sensor cards; anything else has no analytics category
    private fun getSubtitle(data: ReportCardData?): String? {
        return when (data?.cardType) {
            0, 1, 2, 3 -> AnalyticsKeys.movementReportCard
            4, 6, 7, 5, 8, 9, 10 -> AnalyticsKeys.sensorReportCard
            else -> null
        }
    }

    inner class ReportCardViewHolder(private val itemBinding: ItemMiCardBinding) :
        BindingViewHolder<ReportCardData>(itemBinding.root){
        /**
         * Null until the first bind. A tap before then logs a null card and posts the event with
         * null data.
         */
        private var reportCardData: ReportCardData? = null

        init {
            // The listener is attached once, when the holder is created. It reads reportCardData
            // at tap time, so a reused holder reports the card bound to it now.
            setupClickListener()
        }

        private fun setupClickListener() {
            itemBinding.cardView.setOnClickListener(this::onItemClick)
        }

        private fun onItemClick(view: View) {

            // The subtitle comes from getSubtitle, which is null for type 11 and unknown types.
            // The title is taken from the view, so the logged text is the localized, possibly
            // upper-cased label.
            CardActionEvents.logCardAction(getSubtitle(reportCardData),  itemBinding.title.text.toString())
            AnalyticsLogger.logReportCard(reportCardData)

            // This writes into the ReportCardData object held in the list, so the item keeps this
            // vehicleId after the tap.
            reportCardData?.vehicleId=vehicleId
            EventBus.getDefault()
                .post(PassbookLoadException("open_vehicle_report_activity", reportCardData))
        }

        override fun setUp() {}

        override fun bind(t: ReportCardData) {
            reportCardData = t
            val innerData = t.reportCardInnerData
            // The four values have no initializers, so every branch of the when must assign all of
            // them or the code will not compile.
            val titleText: String
            val titleValue: CharSequence
            val hintValue: String?
            val duration: String

            when (t.cardType) {
                1 -> {
                    titleText = context.getString(R.string.hourly_caps)
                    // Type 1 is the only branch with a hint. A missing distance or max speed falls
                    // back to hyphen_no_data, and for the hint that fallback is inserted into
                    // max_speed_running.
                    titleValue = innerData?.distanceWithUnit?.getStringValueWithUnit() ?: context.getString(R.string.hyphen_no_data)
                    hintValue = String.format(context.getString(R.string.max_speed_running), innerData?.maxSpeedWithUnit?.getStringValueWithUnit() ?: context.getString(R.string.hyphen_no_data))
                    duration = context.getString(R.string.in_last_one)
                }

                0 -> {
                    titleText = context.getString(R.string.avg_speed).upperCaseLocale()
                    titleValue = innerData?.avgSpeedWithUnit?.getStringValueWithUnit() ?: context.getString(R.string.hyphen_no_data)
                    hintValue = null
                    duration = context.getString(R.string.in_last_thirty)
                }

                2 -> {
                    titleText = context.getString(R.string.stoppage_caps)
                    // The numeric branches use 0.0 for a missing value. A null stoppages, for
                    // example, still shows a formatted zero followed by the hours label rather
                    // than a placeholder.
                    titleValue = "${AmountFormatter.format(innerData?.stoppages ?: 0.0)} ${context.getString(R.string.hours)}"
                    hintValue = null
                    duration = context.getString(R.string.in_last_24)
                }

                3 -> {
                    titleText = context.getString(R.string.passbook_movements).upperCaseLocale()
                    // trips is converted to a Double so it goes through the same
                    // AmountFormatter.format call as the other branches.
                    titleValue = AmountFormatter.format(innerData?.trips?.toDouble() ?: 0.0)
                    hintValue = null
                    duration = context.getString(R.string.in_last_7)
                }

                4 -> {
                    titleText = context.getString(R.string.fuel_text).upperCaseLocale()
                    titleValue = "${AmountFormatter.format(innerData?.fuel ?: 0.0)} %"
                    hintValue = null
                    duration = context.getString(R.string.today)
                }

                6 -> {
                    titleText = context.getString(R.string.temp_text).upperCaseLocale()
                    titleValue = "${AmountFormatter.format(innerData?.temperature ?: 0.0)}°C"
                    hintValue = null
                    duration = context.getString(R.string.today)
                }

                7 -> {
                    titleText = context.getString(R.string.compr_text).upperCaseLocale()
                    titleValue = "${AmountFormatter.format(innerData?.compressor ?: 0.0)} ${context.getString(R.string.hours)}"
                    hintValue = null
                    duration = context.getString(R.string.in_last_7)
                }

                5 -> {
                    titleText = context.getString(R.string.ignition).upperCaseLocale()
                    titleValue = "${AmountFormatter.format(innerData?.ignition ?: 0.0)} ${context.getString(R.string.hours)}"
                    hintValue = null
                    duration = context.getString(R.string.in_last_7)
                }

                8 -> {
                    titleText = context.getString(R.string.ac_caps)
                    titleValue = "${AmountFormatter.format(innerData?.ac ?: 0.0)} ${context.getString(R.string.hours)}"
                    hintValue = null
                    duration = context.getString(R.string.in_last_7)
                }

                9 -> {
                    titleText = context.getString(R.string.door_text).upperCaseLocale()
                    titleValue = "${AmountFormatter.format(innerData?.door ?: 0.0)} ${context.getString(R.string.hours)}"
                    hintValue = null
                    duration = context.getString(R.string.in_last_7)
                }

                10 -> {
                    titleText = context.getString(R.string.drum_text).upperCaseLocale()
                    titleValue = "${AmountFormatter.format(innerData?.drum ?: 0.0)} ${context.getString(R.string.hours)}"
                    hintValue = null
                    duration = context.getString(R.string.in_last_7)
                }

                11 -> {
                    titleText = context.getString(R.string.obd_fuel_logs).upperCaseLocale()
                    // An empty obdFuelValueWithUnit is treated the same as null: both show
                    // hyphen_no_data.
                    titleValue = innerData?.obdFuelValueWithUnit
                        ?.takeIf { it.isNotEmpty() }
                        ?: context.getString(R.string.hyphen_no_data)
                    hintValue = null
                    duration = context.getString(R.string.current_fuel_level)
                }

                else -> {
                    // Unknown card types blank every field. hintValue is an empty string, not
                    // null, so the hint view is made visible with no text.
                    titleText = ""
                    titleValue = ""
                    hintValue = ""
                    duration = ""
                }
            }

            itemBinding.title.text = titleText
            itemBinding.titleValue.text = titleValue
            // Both paths set visibility because holders are reused. Without hide(), a row that
            // once showed a type 1 hint would keep showing it after being rebound to another type.
            hintValue?.let {
                itemBinding.hintValue.text = it
                itemBinding.hintValue.visibility = View.VISIBLE
            } ?: itemBinding.hintValue.hide()
            itemBinding.duration.text = duration
        }
    }
}
