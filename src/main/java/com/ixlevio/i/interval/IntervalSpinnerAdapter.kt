/*
 * Adapts a list of label/value pairs for a Spinner, showing only each pair's label: the closed
 * spinner uses ObdSpinnerItemBinding's nameText and the open drop-down uses
 * ItemFilterSpinnerBinding's textView. Both paths inflate a new binding on every call and ignore
 * convertView, and the holder classes only set text in their init block, keeping no reference
 * afterwards. Positions double as item ids, and items come straight from the constructor list.
 */
package com.ixlevio.i.interval

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import com.ixlevio.R
import com.ixlevio.binding.ItemFilterSpinnerBinding
import com.ixlevio.binding.ObdSpinnerItemBinding
import com.ixlevio.callback.DateRangePair

@SuppressLint("ResourceType")
class IntervalSpinnerAdapter(context: Context, private val intervalList: List<DateRangePair<String, Int>>) :
    ArrayAdapter<DateRangePair<String, Int>>(context, R.layout.item_obd_spinner_view, R.layout.item_filter_spinner, intervalList) {

    /**
     * Item ids equal positions, so they change whenever the list order changes.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getItem(position: Int): DateRangePair<String, Int> {
        return intervalList[position]
    }

    override fun getCount(): Int {
        return intervalList.size
    }

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        return createDropDownView(position, convertView, parent)
    }

    private fun createDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        // Inflated with attachToRoot false, so the Spinner adds the returned view to the parent
        // itself.
        val binding = ItemFilterSpinnerBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        val intervalPair: DateRangePair<String, Int> = intervalList[position]
        DropDownHolder(binding, intervalPair.firstParam)
        return binding.root
    }

    /**
     * Constructed only for its side effect; the instance is discarded after init binds the label.
     */
    private inner class DropDownHolder(private val view: ItemFilterSpinnerBinding, interval: String) {
        init {
            bindInterval(interval)
        }

        private fun bindInterval(interval: String) {
            view.textView.text = interval
        }
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        return createSpinnerView(position, convertView, parent)
    }

    private fun createSpinnerView(position: Int, convertView: View?, parent: ViewGroup): View {
        val binding = ObdSpinnerItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        val intervalPair: DateRangePair<String, Int> = intervalList[position]
        SpinnerHolder(binding, intervalPair.firstParam)
        return binding.root
    }

    private inner class SpinnerHolder(private val view: ObdSpinnerItemBinding, interval: String) {
        init {
            bindInterval(interval)
        }

        private fun bindInterval(interval: String) {
            view.nameText.text = interval
        }
    }
}
