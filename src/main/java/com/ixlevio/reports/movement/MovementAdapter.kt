/*
 * RecyclerView adapter that shows one row per movement record, with duration, distance, times and
 * addresses, and a fallback string for each missing value. Tapping a row records its adapter
 * position and selected flag on the model, then posts a MovementSelectedEvent on the default
 * EventBus. The highlight comes only from the model's isSelected flag at bind time.
 * updateSelection moves that flag between two positions and rebinds both. appendPage adds items
 * for pagination.
 */
package com.ixlevio.reports.movement

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ixlevio.R
import com.ixlevio.binding.ItemMovListBinding
import com.ixlevio.adapter.BaseListAdapter
import com.ixlevio.core.helper.applyVisibility
import com.ixlevio.core.helper.show
import com.ixlevio.core.ui.ThemeColors
import com.ixlevio.reports.movement.model.MovementRequestResponse
import org.greenrobot.eventbus.EventBus

class MovementAdapter(items: MutableList<MovementRequestResponse>) :
    BaseListAdapter<MovementAdapter.MovementViewHolder, MovementRequestResponse>() {

    init {
        this.items = items
    }

    /**
     * Redraws the whole list instead of notifying only the inserted range.
     */
    fun appendPage(paginatedDataList: List<MovementRequestResponse>) {
        items.addAll(paginatedDataList)
        notifyDataSetChanged()
    }

    /**
     * A side equal to NO_POSITION has its flag change skipped. For example,
     * updateSelection(NO_POSITION, 3) only marks row 3 selected, while both notifyItemChanged
     * calls still run.
     */
    fun updateSelection(from: Int, to: Int) {
        if (from != RecyclerView.NO_POSITION)
            items[from]?.isSelected = false
        if (to != RecyclerView.NO_POSITION)
            items[to]?.isSelected = true
        notifyItemChanged(from)
        notifyItemChanged(to)
    }

    override fun onBindViewHolder(holder: MovementViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MovementViewHolder {
        return MovementViewHolder(
            ItemMovListBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

    override fun getItemCount(): Int {
        return items.size
    }

    inner class MovementViewHolder(private val itemBinding: ItemMovListBinding) :
        RecyclerView.ViewHolder(itemBinding.root) {
        private var selectedResponse: MovementRequestResponse? = null

        init {
            itemBinding.root.setOnClickListener(this::onItemClicked)
        }

        /**
         * The click only flags the model and posts the event; it neither clears the previous
         * selection nor rebinds. The highlight appears only after a rebind, such as the one
         * updateSelection triggers.
         */
        private fun onItemClicked(view: View) {
            selectedResponse?.position = bindingAdapterPosition
            selectedResponse?.isSelected = true
            EventBus.getDefault().post(
                MovementSelectedEvent(
                    "individual_movement_selected", this@MovementViewHolder.selectedResponse
                )
            )
        }

        private fun createSelectedBackground() = GradientDrawable().apply {
            shape = GradientDrawable.RECTANGLE
            setColor(ThemeColors.getColorOrBrand(R.color.item_selected))
        }

        /**
         * Every field is rewritten on each bind because holders are recycled. A null model or null
         * field shows the no-data string instead of leaving stale text.
         */
        fun bind(model: MovementRequestResponse?) {
            this.selectedResponse = model
            itemBinding.duration.show()
            itemBinding.distance.show()
            itemBinding.startLocation.show()
            itemBinding.endLocation.show()
            itemBinding.duration.text =
                model?.duration ?: itemView.context.getString(R.string.no_data_found)
            itemBinding.distance.text = model?.distanceWithUnit?.getStringValueWithUnit()
                ?: itemView.context.getString(R.string.no_data_found)
            itemBinding.startTime.text =
                model?.startTime ?: itemView.context.getString(R.string.no_data_found)
            itemBinding.endTime.text =
                model?.endTime ?: itemView.context.getString(R.string.no_data_found)
            bindAddresses(model)
            // Unselected rows are explicitly set to white, so a recycled row that was highlighted
            // does not keep its background.
            if (model?.isSelected == true) {
                itemView.background = createSelectedBackground()
            } else {
                itemView.setBackgroundColor(Color.WHITE)
            }
        }

        private fun bindAddresses(model: MovementRequestResponse?) {
            // A time label is shown only when its address is non-null and non-empty. Otherwise the
            // time is hidden and the location shows the no-location string, even though bind has
            // already set the time text.
            val hasStartAddress = model?.startAddress?.isNotEmpty() == true
            itemBinding.startTime.applyVisibility(hasStartAddress)
            val hasEndAddress = model?.endAddress?.isNotEmpty() == true
            itemBinding.endTime.applyVisibility(hasEndAddress)
            itemBinding.startLocation.text =
                if (hasStartAddress) model?.startAddress else itemView.context.getString(R.string.no_loc_found)
            itemBinding.endLocation.text =
                if (hasEndAddress) model?.endAddress else itemView.context.getString(R.string.no_loc_found)
        }
    }
}
