/*
 * Shows a checkable list of vehicle numbers, with an extra "All" row on top whenever the search
 * query is empty. It keeps the shared selectedNumbers set in step with each model's isSelected
 * flag. Clicks go through the inner view holder, which flips flags, updates selectedNumbers and
 * selectAllFlag, and asks the adapter to rebind rows. It then tells parameterCallback whether the
 * selection now differs from the one at construction. While the "All" row is shown, adapter
 * positions are one ahead of displayItems indexes.
 */
package com.ixlevio.wallet.vehicleSelection

import android.util.Pair
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.ixlevio.R
import com.ixlevio.common.base.BaseRecyclerListAdapter
import com.ixlevio.common.base.BaseSorter
import com.ixlevio.callback.ResponseListener
import com.ixlevio.core.helper.applyVisibility
import com.ixlevio.core.helper.hide
import com.ixlevio.holder.BindingViewHolder
import com.ixlevio.binding.ItemVehicleSelectionBinding
import com.ixlevio.wallet.vehicleSelection.model.VehicleSearchableSelectionModel

class VehicleSelectionAdapter(
    private val parameterCallback: ResponseListener<Boolean>,
    private val vehicleList: List<VehicleSearchableSelectionModel>,
    private val layoutManager: LinearLayoutManager
) : BaseRecyclerListAdapter<VehicleSearchableSelectionModel>(vehicleList) {
    /**
     * Stays null until the "All" row is toggled or an item is clicked. isSelectAll reads null as
     * false.
     */
    var selectAllFlag: Boolean? = null
    /**
     * Numbers selected at construction. onClick compares them with selectedNumbers to decide what
     * the callback reports.
     */
    private var initialSelectedNumbers = hashSetOf<String>()
    /**
     * Lives in the adapter, so every holder reads and changes the same set.
     */
    private var selectedNumbers = hashSetOf<String>()

    /**
     * Only used to read the selection. Because that state is adapter-wide, any holder gives the
     * same copy.
     */
    private var lastHolder: VehicleViewHolder? = null

    init {
        selectedNumbers = initSelectedNumbers()
    }

    /**
     * Fills both sets from models flagged selected. A selected model with a null vehicleNumber
     * throws at the !!.
     */
    private fun initSelectedNumbers(): HashSet<String> {
        selectedNumbers = HashSet()
        for (vehicle in vehicleList) {
            if (vehicle.isSelected == true) {
                selectedNumbers.add(vehicle.vehicleNumber!!)
                initialSelectedNumbers.add(vehicle.vehicleNumber!!)
            }
        }
        return selectedNumbers
    }


    override fun setSearchQueryAndApply(searchQuery: String) {
        super.setSearchQueryAndApply(searchQuery)
    }

    /**
     * Returns null until the first view holder has been created.
     */
    fun getSelectedVehicleNumbers(): java.util.ArrayList<String>? = lastHolder?.getSelectedNumbersCopy()

    override fun createSorter(): Pair<BaseSorter<VehicleSearchableSelectionModel>, Boolean>? = null

    fun getVehicles(): List<VehicleSearchableSelectionModel> = vehicleList

    fun isSelectAll(): Boolean = selectAllFlag ?: false

    // Without a search query, row 0 is the "All" row
    override fun getItemCount(): Int = if (searchQuery.isEmpty()) displayItems.size + 1 else displayItems.size

    override fun getLayoutResource(viewType: Int): Int = R.layout.item_vehicle_selection

    override fun createViewHolder(
        view: View,
        viewType: Int
    ): BindingViewHolder<VehicleSearchableSelectionModel> {
        // Inflates without a parent and records the holder so getSelectedVehicleNumbers can reach
        // the selection.
        return VehicleViewHolder(ItemVehicleSelectionBinding.inflate(LayoutInflater.from(view.context))).also { lastHolder = it }
    }

    override fun onBindViewHolder(
        holder: BindingViewHolder<VehicleSearchableSelectionModel>,
        position: Int
    ) {
        (holder as? VehicleViewHolder)?.let {
            // With no query, adapter position 3 binds displayItems[2], and position 0 is the "All"
            // row.
            if (searchQuery.isEmpty()) {
                if (position == 0) {
                    it.bindSelectAllRow()
                } else {
                    it.bindItem(displayItems[position - 1], position)
                }
            } else {
                it.bindItem(displayItems[position], position)
            }
        }
    }

    inner class VehicleViewHolder(private val itemViewBinding: ItemVehicleSelectionBinding) :
        BindingViewHolder<VehicleSearchableSelectionModel>(itemViewBinding.root), View.OnClickListener {
        init {
            itemView.setOnClickListener(this)
            itemViewBinding.tvReset.setOnClickListener { clearSelection() }
        }

        override fun bind(t: VehicleSearchableSelectionModel) { /* No data binding */
        }

        override fun setUp() { /* No additional setup needed */
        }

        /**
         * Clears flags on the whole vehicleList, not just the filtered items. It leaves
         * selectedNumbers alone, so callers clear that themselves.
         */
        private fun deselectAll() {
            vehicleList.forEach { it.isSelected = false }
            notifyDataSetChanged()
        }

        /**
         * Only an explicit false fails, so null flags count as selected. An empty list also gives
         * true.
         */
        private fun areAllSelected(vehicles: List<VehicleSearchableSelectionModel>) = vehicles.none { it.isSelected == false }

        /**
         * Reset always reports true to the callback, even when the starting selection was already
         * empty.
         */
        private fun clearSelection() {
            selectedNumbers.clear()
            selectAllFlag = false
            deselectAll()
            parameterCallback.onResponse(true)
        }

        /**
         * Adds every number; the set ignores numbers that are already present.
         */
        private fun selectAll() {
            vehicleList.forEach {
                it.isSelected = true
                selectedNumbers.add(it.vehicleNumber!!)
            }
            notifyDataSetChanged()
        }

        fun getSelectedNumbersCopy(): ArrayList<String> = ArrayList(selectedNumbers)

        fun bindSelectAllRow() {
            itemViewBinding.tvName.text = itemViewBinding.root.context.resources.getString(R.string.all_text)
            // The Reset action is visible only while at least one number is selected.
            itemViewBinding.tvReset.applyVisibility(!selectedNumbers.isEmpty())
            updateCheckbox(areAllSelected(vehicleList))
        }

        override fun onClick(view: View?) {
            // adapterPosition can be negative while the holder is not bound to a position, so such
            // clicks are ignored.
            var position = adapterPosition
            if (position < 0) return

            if (position == 0 && searchQuery.isEmpty()) {
                // Toggles the flag, and null counts as not set: null becomes true.
                selectAllFlag = selectAllFlag != true
                if (selectAllFlag == true) selectAll() else deselectAll().also { selectedNumbers.clear() }
                notifyItemChanged(0)
            } else {
                // Turns the adapter position into a displayItems index by skipping the "All" row
                // when it is shown.
                position -= if (searchQuery.isEmpty()) 1 else 0
                displayItems[position]?.let {
                    if (selectedNumbers.contains(it.vehicleNumber)) {
                        updateCheckbox(false)
                        it.isSelected = false
                        selectedNumbers.remove(it.vehicleNumber)
                    } else {
                        updateCheckbox(true)
                        it.isSelected = true
                        selectedNumbers.add(it.vehicleNumber!!)
                    }
                    // With 5 vehicles, selecting the fifth gives size 5 == 5, so the flag becomes
                    // true.
                    selectAllFlag = selectedNumbers.size == vehicleList.size
                }
                notifyItemChanged(position)
                // Rebinds row 0 so that, with no query, the "All" checkbox and Reset visibility
                // follow the change.
                notifyItemChanged(0)
            }
            // If A was selected at start, selecting B and then deselecting B reports false again.
            parameterCallback.onResponse(initialSelectedNumbers != selectedNumbers)
        }

        fun bindItem(
            vehicleSearchableSelectionModel: VehicleSearchableSelectionModel?,
            position: Int
        ) {
            vehicleSearchableSelectionModel?.let { model ->
                itemViewBinding.tvName.text = model.vehicleNumber
                itemViewBinding.tvReset.hide()
                // Derives the same index onBindViewHolder used, so the checkbox state comes from
                // the model whose name is shown.
                val pos = if (searchQuery.isEmpty()) position - 1 else position
                updateCheckbox(displayItems[pos].isSelected == true)
            }
        }

        private fun updateCheckbox(
            value: Boolean
        ) {
            // Selection is shown through the view's selected state, not a checked state.
            itemViewBinding.checkbox.isSelected = value
        }
    }
}
