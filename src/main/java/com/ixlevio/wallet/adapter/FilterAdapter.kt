/*
 * Lists the top-level filters, highlights the selected one and announces each new choice over
 * EventBus. A click stores the tapped entry in selectedFilter, redraws every row so the old
 * highlight clears, then posts selectionEvent carrying that filter. A selected row gets a white
 * background and bold text, and every other row gets a grey border and normal text.
 */
package com.ixlevio.wallet.adapter

import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.ixlevio.R
import com.ixlevio.binding.ItemPassbookFilterBinding
import com.ixlevio.common.application.LocoApplication
import com.ixlevio.wallet.exceptions.FilterException
import com.ixlevio.wallet.model.FilterModel

import org.greenrobot.eventbus.EventBus

/**
 * This [RecyclerView.Adapter] represents the [RecyclerView] that lists the main parent filters at a
 * level.
 */
class FilterAdapter(
    allFilters: List<FilterModel>,
    selectedFilter: FilterModel?
) : RecyclerView.Adapter<FilterAdapter.FilterViewHolder>() {

    val filters = allFilters
    /**
     * May start as null, in which case no row is highlighted until the first click.
     */
    var selectedFilter = selectedFilter
    /**
     * One event object is reused for every post, and its filter field is overwritten on each
     * click, so any subscriber that keeps an older event sees the latest filter.
     */
    val selectionEvent = FilterException()

    override fun onBindViewHolder(holder: FilterViewHolder, position: Int) =
        holder.bind(filters[position])

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FilterViewHolder =
        FilterViewHolder(
            ItemPassbookFilterBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )

    override fun getItemCount(): Int {
        return filters.size
    }

    inner class FilterViewHolder(private val binding: ItemPassbookFilterBinding) :
        RecyclerView.ViewHolder(binding.root) {

        init {
            // Set once when the holder is created; the click reads the holder's current position,
            // so it stays correct after the holder is rebound to another row.
            setClickListener()
        }

        fun bind(filter: FilterModel) {
            binding.filterText.text = filter.name
            filter.let {
                // Uses FilterModel equality, so a selectedFilter equal to a list entry highlights
                // it even when it is a different object.
                if (filter == selectedFilter) {
                    binding.filterText.setBackgroundColor(
                        ContextCompat.getColor(
                            LocoApplication.getInstance(),
                            R.color.white
                        )
                    )
                    binding.filterText.setTypeface(null, Typeface.BOLD)
                } else {
                    binding.filterText.background = ContextCompat.getDrawable(
                        LocoApplication.getInstance(), R.drawable.grey_border
                    )
                    binding.filterText.setTypeface(null, Typeface.NORMAL)
                }
            }
        }
        fun setClickListener() {
            binding.filterText.setOnClickListener {
                // Skips clicks while the holder has no valid position, such as -1 during a layout
                // change, which would otherwise index outside the list.
                if (absoluteAdapterPosition >= 0 && absoluteAdapterPosition < filters.size) {
                    selectedFilter = filters[absoluteAdapterPosition]
                    // A full refresh is needed because both the previously selected row and the
                    // new one must rebind.
                    notifyDataSetChanged()
                    selectionEvent.filter = selectedFilter
                    // Posted after selectedFilter is updated, so a subscriber that reads the
                    // adapter sees the new choice.
                    EventBus.getDefault().post(selectionEvent)
                }
            }
        }
    }
}
