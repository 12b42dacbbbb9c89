/*
 * Shows delivery addresses in a RecyclerView and tracks a single selected row. Row clicks
 * registered in setUp and calls to selectAddress both go through selectPosition. It stores the new
 * index, redraws the old and new rows, and reports the chosen address to selectedDeliveryAddress.
 * onBindViewHolder styles each row from selectedPosition alone: only the selected row gets dark
 * text, the selected state and a visible address icon.
 */
package com.ixlevio.ui.adapter2

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.ixlevio.R
import com.ixlevio.adapter.BaseListAdapter
import com.ixlevio.binding.ItemDeliveryAddressBinding
import com.ixlevio.core.helper.invisible
import com.ixlevio.core.helper.applyVisibility
import com.ixlevio.core.helper.show
import com.ixlevio.core.ui.ThemeColors
import com.ixlevio.fastag_new.model.DeliveryAddressModel
import com.ixlevio.holder.BindingViewHolder

/**
 * @param addressList List<DeliveryAddressModel> List of available delivery address
 * @param selectedDeliveryAddress (DeliveryAddressModel)->Unit lambda called when an address is selected.
 * @param editDeliveryAddressClicked (Boolean)->Unit lambda called when edit is clicked
 */
class DeliveryAddressAdapter(
    addressList: List<DeliveryAddressModel>,
    private val selectedDeliveryAddress: (DeliveryAddressModel) -> Unit,
    val editDeliveryAddressClicked: (Boolean) -> Unit
) :
    BaseListAdapter<DeliveryAddressAdapter.DeliveryAddressViewHolder,
            DeliveryAddressModel>() {

    /**
     * Index of the highlighted row; NO_POSITION (-1) means nothing has been chosen yet.
     */
    private var selectedPosition = RecyclerView.NO_POSITION

    init {
        items = addressList
    }

    inner class DeliveryAddressViewHolder(val binding: ItemDeliveryAddressBinding) :
        BindingViewHolder<DeliveryAddressModel>(binding.root) {

        override fun setUp() {
            itemView.setOnClickListener { selectPosition(adapterPosition) }
            itemView.findViewById<ImageView>(R.id.edit_address_iv).setOnClickListener {
                // edit is only available while the icon is shown for the selected address
                if (binding.addressIcon.isVisible)
                    editDeliveryAddressClicked(true)
            }
        }

        override fun bind(t: DeliveryAddressModel) {
            binding.addressText.text = t.complete_address
        }

    }

    private fun selectPosition(position: Int) {
        // Rejects -1, which comes from a failed indexOfFirst in selectAddress or from a holder no
        // longer attached when its click fires.
        if (position > RecyclerView.NO_POSITION) {
            val previousPosition = selectedPosition
            selectedPosition = position
            // The previous row is redrawn so its highlight clears; tapping the same row again just
            // redraws it and reports it once more.
            if (previousPosition != RecyclerView.NO_POSITION)
                notifyItemChanged(previousPosition)
            notifyItemChanged(selectedPosition)
            selectedDeliveryAddress(items[selectedPosition])
        }
    }

    override fun onBindViewHolder(holder: DeliveryAddressViewHolder, position: Int) {
        // The last row hides its divider.
        holder.binding.divider.applyVisibility(position != items.lastIndex)
        holder.bind(items[position])
        if (selectedPosition != position) {
            holder.binding.addressText.setTextColor(ThemeColors.getColor(R.color.smalltext_lightgrey))
            holder.binding.rootLayout.isSelected = false
            holder.binding.addressIcon.invisible()
        } else {
            holder.binding.addressText.setTextColor(ThemeColors.getColor(R.color.listprimary_black))
            holder.binding.rootLayout.isSelected = true
            holder.binding.addressIcon.show()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DeliveryAddressViewHolder {
        return DeliveryAddressViewHolder(ItemDeliveryAddressBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun getItemCount(): Int {
        return items.size
    }

    fun selectAddress(deliveryAddress: DeliveryAddressModel) {
        // Matches by id, so an address object from elsewhere still selects its row; no match gives
        // -1, which selectPosition ignores.
        val index = items.indexOfFirst { it.id == deliveryAddress.id }
        selectPosition(index)
    }
}
