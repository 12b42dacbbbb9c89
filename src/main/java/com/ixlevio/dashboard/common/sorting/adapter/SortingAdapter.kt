/*
 * Shows sorting options as a RecyclerView list. The row whose index equals the index given at
 * construction gets the brand color, or a fallback blue, and every other row gets black. Tapping a
 * row calls back to no one; it posts a "sorting_type_selected" DashboardEvent carrying the row's
 * position on the default EventBus, and SortingView and SortingDialog both subscribe to that
 * event. The highlighted index is fixed for the adapter's lifetime, so after a tap the highlight
 * moves only when a new adapter is built.
 */
package com.ixlevio.dashboard.common.sorting.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.ixlevio.R
import com.ixlevio.adapter.BaseListAdapter
import com.ixlevio.core.ui.ThemeColors
import com.ixlevio.sorting.SortingModel
import com.ixlevio.common.api.event.DashboardEvent
import org.greenrobot.eventbus.EventBus

class SortingAdapter(items: List<SortingModel>, selectedIndex: Int) : BaseListAdapter<SortingAdapter.SortingViewHolder, SortingModel>() {

    private val selectedIndex: Int = selectedIndex

    init {
        this.items = items
    }

    override fun onBindViewHolder(holder: SortingViewHolder, position: Int) {
        // A null item is skipped, so its row keeps whatever an earlier bind left in it.
        items[position]?.let { model -> holder.bind(model, position, holder.itemView.context) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SortingViewHolder {
        return SortingViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_sorting, parent, false))
    }

    override fun getItemCount(): Int {
        return items.size
    }

    inner class SortingViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        /**
         * Updated on each bind, so the click listener set once in init reports the row the holder
         * currently shows.
         */
        private var position: Int = 0

        init {
            setupClickListener()
        }

        private fun setupClickListener() {
            itemView.setOnClickListener { view -> onItemClicked(this, view) }
        }

        private fun onItemClicked(holder: SortingViewHolder, view: View) {
            // Sends the position stored by bind, not the adapter position; a holder last bound at
            // index 2 posts 2.
            EventBus.getDefault().post(DashboardEvent("sorting_type_selected", holder.position))
        }

        fun bind(sortingModel: SortingModel, position: Int, context: Context) {
            this.position = position
            itemView.findViewById<TextView>(R.id.tv_title).text = sortingModel.text
            // Highlight only when this row's index matches the index fixed at construction.
            itemView.findViewById<TextView>(R.id.tv_title).setTextColor(if (position == selectedIndex) ThemeColors.getBrandColor() ?: ContextCompat.getColor(context, R.color.topheader_blue) else ContextCompat.getColor(context, R.color.listprimary_black))
        }
    }
}
