/*
 * Supplies FuelSensor entries to a spinner, showing each sensor's displayName in both the closed
 * view and the drop-down rows. It reads and counts tankList directly. updateTanks replaces that
 * list's contents in place, so the ArrayAdapter base, which was given the same list, sees the
 * change.
 */
package com.ixlevio.sensor.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import com.ixlevio.R
import com.ixlevio.binding.FuelTankSpinnerBinding
import com.ixlevio.binding.ItemFilterSpinnerBinding
import com.ixlevio.sensor.model.FuelSensor

@SuppressLint("ResourceType")
class FuelTankSpinnerAdapter(context: Context, private val tankList: ArrayList<FuelSensor>) :
    ArrayAdapter<FuelSensor>(context, R.layout.item_fuel_tank_spinner_view, R.layout.item_filter_spinner, tankList) {

    override fun getCount(): Int {
        return tankList.size
    }

    override fun getItem(position: Int): FuelSensor {
        return tankList[position]
    }

    /**
     * Row ids are just positions, so they shift whenever the list is replaced.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val binding: FuelTankSpinnerBinding
        if (convertView == null) {
            binding = FuelTankSpinnerBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            with(binding) {
                tankList[position].displayName?.let{nameText.text = it}
            }
            return binding.root
        }
        return convertView
    }

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        return createDropDownView(position, convertView, parent)
    }

    /**
     * Reuses convertView by binding it rather than inflating again. A null displayName is shown as
     * empty text, so a recycled row never keeps an old name.
     */
    private fun createDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        val binding: ItemFilterSpinnerBinding = if (convertView == null) {
            ItemFilterSpinnerBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        } else {
            ItemFilterSpinnerBinding.bind(convertView)
        }
        with(binding) {
            textView.text = tankList[position].displayName ?: ""
        }
        return binding.root
    }

    /**
     * Compares contents, not identity. A list equal to the current one leaves the spinner
     * untouched, while any difference clears and refills tankList and then redraws every row.
     */
    fun updateTanks(itemList: List<FuelSensor>) {
        if (tankList != itemList) {
            tankList.clear()
            tankList.addAll(itemList)
            notifyDataSetChanged()
        }
    }
}
