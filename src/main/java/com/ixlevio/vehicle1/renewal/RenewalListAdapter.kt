/*
 * Shows renewal entries as a checkable list topped by an "All" row and tracks which entry ids the
 * user has picked. The selection is a set of ids held by the adapter, not by the models, so it
 * survives rebinding. View holders read it when binding and change it in their click handlers.
 * After each change the affected rows are refreshed, and enableProceedCallback is told whether
 * anything is selected.
 */
package com.ixlevio.vehicle1.renewal

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ixlevio.R
import com.ixlevio.callback.ResponseListener
import com.ixlevio.common.widget.LocoCustomCheckBox
import com.ixlevio.core.helper.hide
import com.ixlevio.core.helper.applyVisibility
import com.ixlevio.vehicle1.model.RenewalDataModel

class RenewalListAdapter(val enableProceedCallback: ResponseListener<Boolean>) :
    RecyclerView.Adapter<RenewalListAdapter.RenewalViewHolder>() {

    private var renewals: ArrayList<RenewalDataModel>? = null
    /**
     * Keyed by model id; as a set, adding the same id again counts once, which the header's size
     * comparison relies on.
     */
    private var selectedIdList = HashSet<Long>()

    fun getSelectedIdList(): List<Long> {
        // Returns a copy, so callers cannot change the selection through it; the order is that of
        // HashSet iteration and is unspecified.
        return selectedIdList.toList()
    }

    override fun onBindViewHolder(holder: RenewalViewHolder, position: Int) {
        // Position 0 is the "All" header row, the renewals follow it
        if (position == 0) holder.bindHeader()
        else {
            holder.bindItem(renewals?.get(position - 1))
        }
    }

    /**
     * One extra row for the header, e.g. 3 renewals give 4 rows; a null list gives 0, so even the
     * header is hidden.
     */
    override fun getItemCount(): Int = renewals?.let { it.size + 1 } ?: 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RenewalViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.item_expired_expiring, parent,
                false)
        return RenewalViewHolder(view)
    }

    fun setRenewals(renewalDataList: ArrayList<RenewalDataModel>) {
        // Replaces the list by reference and redraws every row; ids already in selectedIdList are
        // kept.
        this.renewals = renewalDataList;
        this.notifyDataSetChanged()
    }

    inner class RenewalViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        init {
            // Listeners are attached once per holder and look up adapterPosition when clicked, so
            // recycled holders need no new listeners.
            bindListeners()
        }

        private fun setCheckboxSelected(isSelected: Boolean) {
            itemView.findViewById<LocoCustomCheckBox>(R.id.iv_checkbox).isSelected = isSelected
        }

        private fun bindListeners() {
            itemView.setOnClickListener {
                onItemClicked(this@RenewalViewHolder,
                    this@RenewalListAdapter,
                    it)
            }

            val tvReset = itemView.findViewById<TextView>(R.id.tv_reset)
            tvReset.setOnClickListener { onResetClicked(this@RenewalListAdapter, it) }
        }

        private fun onItemClicked(
            holder: RenewalViewHolder,
            adapter: RenewalListAdapter,
            views: View,
        ) {
            val position = holder.adapterPosition
            // adapterPosition is -1 (NO_POSITION) while the row has no valid position, so the
            // click is ignored.
            if (position < 0) return
            if (position == 0) {
                val localRenewalList = adapter.renewals
                val selectedIdList = adapter.selectedIdList
                // Everything counts as selected when the set holds as many ids as there are
                // renewals, e.g. 3 of 3 deselects all, while 2 of 3 selects all.
                if (localRenewalList != null && localRenewalList.size == selectedIdList.size) {
                    // deselect all
                    selectedIdList.clear()
                } else {
                    // select all
                    localRenewalList?.forEach {
                        selectedIdList.add(it.id)
                    }
                }
                adapter.notifyDataSetChanged()
            } else {
                adapter.renewals?.let {
                    val model = it[position - 1]
                    if (adapter.selectedIdList.contains(model.id)) adapter.selectedIdList.remove(
                        model.id)
                    else adapter.selectedIdList.add(model.id)
                    adapter.notifyItemChanged(position)
                    // The header is refreshed too, since its checkbox and Reset visibility depend
                    // on the whole selection.
                    adapter.notifyItemChanged(0)
                }
            }
            // Runs after both header and item clicks, so the proceed state reflects the set after
            // it changed.
            adapter.enableProceedCallback.onResponse(adapter.selectedIdList.isNotEmpty())
        }

        private fun onResetClicked(adapter: RenewalListAdapter, views: View) {
            // Reset is reachable only from the header, because bindItem hides it on item rows.
            adapter.selectedIdList.clear()
            adapter.notifyDataSetChanged()
            adapter.enableProceedCallback.onResponse(false)
        }

        fun bindHeader() {
            itemView.findViewById<TextView>(R.id.tv_name).text =
                itemView.context.resources.getString(R.string.all_text)
            val tvReset = itemView.findViewById<TextView>(R.id.tv_reset)
            tvReset.applyVisibility(selectedIdList.isNotEmpty())
            itemView.findViewById<TextView>(R.id.tv_label_expired).hide()
            itemView.findViewById<TextView>(R.id.tv_label_expiring).hide()
            // Checked when the selected count equals the renewal count, e.g. 3 ids for 3 renewals.
            setCheckboxSelected(renewals?.size == selectedIdList.size)
        }

        fun bindItem(model: RenewalDataModel?) {
            model?.let {
                itemView.findViewById<TextView>(R.id.tv_name).text =
                    it.name
                // Exactly one of the Expired and Expiring labels is shown, chosen by isExpired.
                itemView.findViewById<TextView>(R.id.tv_label_expired).applyVisibility(it.isExpired)
                itemView.findViewById<TextView>(R.id.tv_label_expiring).applyVisibility(!it.isExpired)
                itemView.findViewById<TextView>(R.id.tv_reset).hide()
                setCheckboxSelected(
                    selectedIdList.contains(model.id)
                )
            }
        }
    }
}
