/*
 * Feeds DateInterval choices to a spinner. The closed view shows an interval's label and formatted
 * range, and each dropdown row shows the label or, for type -1, the range. Every lookup reads the
 * mutable intervals list, which updateIntervals replaces and addInterval inserts into; both then
 * call notifyDataSetChanged so the spinner redraws. formatRange prints both ends as ordinal date
 * plus upper-cased time, except for ranges starting at DateTimeFilterManager.startTime.
 */
package com.ixlevio.reports.datepicker

import javax.inject.Inject
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import com.ixlevio.R
import com.ixlevio.binding.ItemFilterSpinnerBinding
import com.ixlevio.binding.ItemTextSpinnerBinding
import com.ixlevio.callback.DateRangePair
import com.ixlevio.constants.DateFormats
import com.ixlevio.core.di.AppComponentHolder
import com.ixlevio.core.helper.getPhrasedString
import com.ixlevio.core.helper.upperCaseLocale
import com.ixlevio.core.ui.TimeUtils
import java.util.Date

class DatePickerAdapter : ArrayAdapter<Any> {

    /**
     * Keeps the list given to the constructor; once updateIntervals swaps the list, this no longer
     * matches what the adapter shows.
     */
    val items: List<DateInterval>
    private var inflater: LayoutInflater
    /**
     * Set by the injector call in the constructor; formatRange reads its startTime.
     */
    @Inject lateinit var dateTimeFilterManager: DateTimeFilterManager

    private var intervals: MutableList<DateInterval>

    constructor(
        context: Context,
        itemList: List<DateInterval>,
        layoutInflater: LayoutInflater,
        textViewResourceId: Int,
        dropdownViewResourceId: Int
    ) : super(context, textViewResourceId, dropdownViewResourceId, itemList) {
        this.items = itemList
        this.inflater = layoutInflater
        // Injection runs here so that dateTimeFilterManager is set before any row is drawn.
        AppComponentHolder.getInstance().getLandingInjector().injectDatePickerAdapter(this)
        this.intervals = itemList as MutableList<DateInterval>
    }

    fun updateIntervals(itemList: MutableList<DateInterval>) {
        intervals = itemList
        notifyDataSetChanged()
    }

    fun addInterval(position: Int, item: DateInterval) {
        // position may run from 0 to getCount(); any other value makes add throw
        // IndexOutOfBoundsException.
        intervals.add(position, item)
        notifyDataSetChanged()
    }

    override fun getItem(position: Int): DateInterval {
        return intervals[position]
    }

    override fun getCount(): Int {
        return intervals.size
    }

    /**
     * Ids are plain positions, so an item's id shifts when addInterval inserts ahead of it.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        return buildDropDownView(position, convertView, parent)
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        return buildSpinnerView(position, convertView, parent)
    }

    private fun buildSpinnerView(position: Int, convertView: View?, parent: ViewGroup): View {

        // A recycled view is rebound instead of inflated again, and the binding wraps whichever
        // view is returned.
        val spinnerViewBinding = convertView?.let { ItemTextSpinnerBinding.bind(it) } ?: ItemTextSpinnerBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        // Built only for its init block, which writes the label and range into the binding.
        SpinnerViewHolder(spinnerViewBinding, intervals[position])
        convertView?.also {
            it.tag = intervals[position]
        } ?: run {
            spinnerViewBinding.root.tag = intervals[position]
        }

        return convertView ?: spinnerViewBinding.root
    }

    private inner class SpinnerViewHolder(
        private val view: ItemTextSpinnerBinding,
        interval: DateInterval
    ) {

        init {
            bindInterval(interval)
        }

        private fun bindInterval(interval: DateInterval) {
            view.nameText.text = interval.label
            view.dateTimeRange.text =  formatRange(interval.range,context)

        }

    }

    private fun formatRange(timeStamps: DateRangePair<Long, Long>?, context: Context): String? {
        return timeStamps?.let {
            // Matched exactly against startTime's millis, which are fixed when the manager is
            // built, so only a range starting at that same instant shows the fixed text.
            when (timeStamps.firstParam) {
                dateTimeFilterManager.startTime.millis ->
                    context.getString(R.string.till_current_day_time)
                else -> {
                    // Fills the phrased template with start date, start time, end date and end
                    // time, in that order.
                    String.format(
                        getPhrasedString(R.string.str_s_str_hyphen_str_s_str),
                        TimeUtils.formatOrdinalDate(timeStamps.firstParam),
                        (DateFormats.walletFormatTime()
                                .format(Date(timeStamps.firstParam))).upperCaseLocale(),
                        TimeUtils.formatOrdinalDate(timeStamps.secondParam),
                        (DateFormats.walletFormatTime()
                                .format(Date(timeStamps.secondParam))).upperCaseLocale()
                    )
                }
            }
        }
    }

    private fun buildDropDownView(
        position: Int,
        convertView: View?,
        parent: ViewGroup
    ): View {
        val viewHolder: DropDownViewHolder
        // Each dropdown row stores its holder in the tag when first inflated, so the cast in the
        // else branch expects every convertView to come from this branch.
        if (convertView == null) {
            val dropDownBinding = ItemFilterSpinnerBinding
                .inflate(LayoutInflater.from(parent.context),
                    parent,
                    false)
            viewHolder = DropDownViewHolder(dropDownBinding.root, dropDownBinding)
            viewHolder.view.tag = viewHolder
        } else {
            viewHolder = convertView.tag as DropDownViewHolder
        }
        viewHolder.bind(intervals[position])
        return viewHolder.view
    }

    private inner class DropDownViewHolder(
        val view: View,
        private val binding: ItemFilterSpinnerBinding
    ) {

        fun bind(interval: DateInterval) {
            // Type -1 marks an interval shown by its range instead of its label; a null range then
            // yields null text.
            if (interval.type != -1)
                binding.textView.text = interval.label
            else
                binding.textView.text = formatRange(interval.range, context)
        }
    }
}
