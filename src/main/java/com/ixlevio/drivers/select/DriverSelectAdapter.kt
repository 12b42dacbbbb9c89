/*
 * Fills a single-choice list of drivers shown with radio buttons. It keeps the chosen driver's
 * uniqueId and checks the row whose uniqueId matches it while binding. A click on a row or its
 * radio button updates that id, posts "driver_name_selected" with it on the event bus and redraws
 * every row, so only one row stays checked.
 */
package com.ixlevio.drivers.select

import android.util.Pair
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.ixlevio.R
import com.ixlevio.binding.NameRadioButtonBinding
import com.ixlevio.common.base.BaseRecyclerListAdapter
import com.ixlevio.common.base.BaseSorter
import com.ixlevio.holder.BindingViewHolder
import com.ixlevio.drivers.events.DriverEvent
import com.ixlevio.drivers.model.base.DriverModel
import org.greenrobot.eventbus.EventBus

/**
 * selectedUniqueId is the initially checked driver's uniqueId, compared as a Long.
 */
class DriverSelectAdapter(private var selectedUniqueId: Long, items: List<DriverModel>) :
    BaseRecyclerListAdapter<DriverModel>(items) {

    override fun getLayoutResource(position: Int): Int =
        R.layout.item_name_radio_button

    /**
     * Returns no sorter.
     */
    override fun createSorter(): Pair<BaseSorter<DriverModel>, Boolean>? = null

    override fun createViewHolder(itemView: View, viewType: Int): BindingViewHolder<DriverModel> {
        val binding =
            NameRadioButtonBinding.inflate(LayoutInflater.from(itemView.context))
        return SelectViewHolder(binding)
    }

    /**
     * The check state is set before the base bind. uniqueId must not be null, because `!!` throws.
     * Example: with selected 7 and rows 5, 7, 9, only the second row is checked.
     */
    override fun onBindViewHolder(holder: BindingViewHolder<DriverModel>, position: Int) {
        if (holder is SelectViewHolder) {
            holder.binding.radioButton.isChecked =
                selectedUniqueId == displayItems[position].uniqueId!!.toLong()
        }
        super.onBindViewHolder(holder, position)
    }


    inner class SelectViewHolder(val binding: NameRadioButtonBinding) :
        BindingViewHolder<DriverModel>(binding.root), View.OnClickListener {

        init {
            itemView.setOnClickListener(this)
            binding.radioButton.setOnClickListener(this)
        }


        override fun setUp() {

        }

        override fun bind(driverModel: DriverModel) {
            binding.label.text = driverModel.name

        }

        /**
         * The position is NO_POSITION while a layout change is pending; such clicks are ignored.
         * notifyDataSetChanged rebinds all rows so the previously checked one clears.
         */
        override fun onClick(v: View) {
            val pos = bindingAdapterPosition
            if (pos != RecyclerView.NO_POSITION) {
                selectedUniqueId = displayItems[pos].uniqueId!!.toLong()
                EventBus.getDefault()
                    .post(DriverEvent("driver_name_selected", selectedUniqueId))
                notifyDataSetChanged()
            }
        }
    }
}
