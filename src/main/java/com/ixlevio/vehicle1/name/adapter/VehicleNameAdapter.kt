/*
 * Shows vehicles as single-choice radio rows and remembers the chosen row's uniqueId in
 * selectedId. Tapping a row or its radio button stores that id, posts a "vehicle_name_selected"
 * VehicleNameEvent, and redraws every row. onBindViewHolder then checks only the row whose id
 * matches. No sorter is supplied.
 */
package com.ixlevio.vehicle1.name.adapter

import android.util.Pair
import android.view.LayoutInflater
import android.view.View
import com.ixlevio.R
import com.ixlevio.binding.NameRadioButtonBinding
import com.ixlevio.common.base.BaseRecyclerListAdapter
import com.ixlevio.common.base.BaseSorter
import com.ixlevio.holder.BindingViewHolder
import com.ixlevio.landing.vehiclefragment.model.Vehicle
import com.ixlevio.vehicle1.name.event.VehicleNameEvent
import org.greenrobot.eventbus.EventBus

class VehicleNameAdapter(
    private var selectedId: Long,
    vehicleList: List<Vehicle>
) : BaseRecyclerListAdapter<Vehicle>(vehicleList) {

    override fun createViewHolder(itemView: View, viewType: Int): BindingViewHolder<Vehicle> {
        val binding = NameRadioButtonBinding.inflate(LayoutInflater.from(itemView.context))
        return VehicleViewHolder(binding)
    }

    override fun createSorter(): Pair<BaseSorter<Vehicle>, Boolean>? = null

    override fun getLayoutResource(viewType: Int): Int {
        return R.layout.item_name_radio_button
    }

    inner class VehicleViewHolder(val binding: NameRadioButtonBinding) :
        BindingViewHolder<Vehicle>(binding.root), View.OnClickListener {
        init {
            itemView.setOnClickListener(this)
            binding.radioButton.setOnClickListener(this)
        }

        override fun onClick(view: View) {
            // -1 is RecyclerView.NO_POSITION, which means the holder has no current position, for
            // example while it is being removed. The click is then dropped.
            val position = bindingAdapterPosition.takeIf { it != -1 }
            position?.let {
                selectedId = displayItems[it].uniqueId.toLong()
                EventBus.getDefault().post(VehicleNameEvent("vehicle_name_selected", selectedId))
                // A full redraw is needed so that the row checked before this click gets
                // unchecked.
                notifyDataSetChanged()
            }
        }

        override fun setUp() {}

        override fun bind(item: Vehicle) {
            binding.label.text = item.vehicleNumber
        }
    }

    override fun onBindViewHolder(holder: BindingViewHolder<Vehicle>, position: Int) {
        if (holder is VehicleViewHolder)
            // This runs before the base binding. For example, with selectedId 7 only the row whose
            // uniqueId is 7 is checked, and a selectedId of -1 checks the placeholder row.
            holder.binding.radioButton.isChecked = selectedId == displayItems[position].uniqueId.toLong()
        super.onBindViewHolder(holder, position)
    }
}
