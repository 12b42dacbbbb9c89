/*
 * Lists NPCI vehicle classes with an image, a name and a formatted price, and allows one selected
 * class at a time. Taps and selectVehicleClass both route through selectPosition. It updates
 * selectedPosition, redraws the old and new rows and passes the chosen model to
 * selectedVehicleClass. onBindViewHolder checks the radio button and tints the background only for
 * the selected row. clearSelection resets the index and redraws the old row.
 */
package com.ixlevio.ui.adapter2

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ixlevio.R
import com.ixlevio.adapter.BaseListAdapter
import com.ixlevio.binding.FastagVehicleClassItemBinding
import com.ixlevio.core.helper.loadImage
import com.ixlevio.core.ui.ThemeColors
import com.ixlevio.fastag_new.model.NPCIClassModel
import com.ixlevio.holder.BindingViewHolder

class NpciClassAdapter(
    vehicleList: List<NPCIClassModel>,
    private val selectedVehicleClass: (NPCIClassModel) -> Unit
) :
    BaseListAdapter<NpciClassAdapter.NpciClassViewHolder, NPCIClassModel>() {

    /**
     * Stays -1 until a row is chosen.
     */
    private var selectedPosition = RecyclerView.NO_POSITION

    init {
        items = vehicleList
    }

    inner class NpciClassViewHolder(val binding: FastagVehicleClassItemBinding) :
        BindingViewHolder<NPCIClassModel>(binding.root) {
        override fun bind(t: NPCIClassModel) {
            binding.vehicleClassIcon.loadImage(t.image_url)

            binding.vehicleTitleText.text = t.name
            // A null cost_breakup passes null into price_format instead of skipping the price
            // text.
            binding.fastagPriceText.text =
                itemView.context.getString(R.string.price_format, t.cost_breakup?.totalString)

        }

        override fun setUp() {
            itemView.setOnClickListener { selectPosition(adapterPosition) }
        }
    }

    private fun selectPosition(position: Int) {
        // Guards against -1 from a failed id lookup or from a detached holder's click.
        if (position > RecyclerView.NO_POSITION) {
            val previousPosition = selectedPosition
            selectedPosition = position
            if (previousPosition != RecyclerView.NO_POSITION)
                notifyItemChanged(previousPosition)
            notifyItemChanged(selectedPosition)
            selectedVehicleClass(items[selectedPosition])
        }
    }


    override fun onBindViewHolder(holder: NpciClassViewHolder, position: Int) {
        val data = items[position]
        holder.bind(data)
        if (selectedPosition != position) {
            holder.binding.radioButton.isChecked = false
            holder.binding.vehicleItemLayout.setBackgroundColor(ThemeColors.getColor(R.color.white))
        } else {
            holder.binding.radioButton.isChecked = true
            holder.binding.vehicleItemLayout.setBackgroundColor(ThemeColors.getColorOrBrand(R.color.light_green))
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NpciClassViewHolder {
        return NpciClassViewHolder(
            FastagVehicleClassItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    fun selectVehicleClass(npciClassModel: NPCIClassModel) {
        val index = items.indexOfFirst { it.id == npciClassModel.id }
        selectPosition(index)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    fun clearSelection() {
        // With no selection there is nothing to redraw.
        if(selectedPosition == RecyclerView.NO_POSITION)
            return
        val previousPosition = selectedPosition
        selectedPosition = RecyclerView.NO_POSITION
            // Only the old row is redrawn; selectedVehicleClass is not invoked, so the caller is
            // not told the selection was cleared.
            notifyItemChanged(previousPosition)
    }
}
