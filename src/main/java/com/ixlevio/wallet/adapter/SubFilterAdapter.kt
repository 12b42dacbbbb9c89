/*
 * Lists the subfilters at one level with multi-select, where the entry whose code is
 * FilterRepository.ALL_KEY stands for all of them. Selection lives in selectedSubFilters and is
 * changed in place on each click. Selecting "all" selects every entry and deselecting it clears
 * everything. Deselecting any other entry also drops "all", and selecting the last missing entry
 * adds "all" back. updateData swaps both lists and redraws.
 */
package com.ixlevio.wallet.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.ixlevio.R
import com.ixlevio.binding.PassbookSubfilterItemBinding
import com.ixlevio.common.application.LocoApplication
import com.ixlevio.wallet.filters.FilterRepository
import com.ixlevio.wallet.model.FilterModel

/**
 * This [RecyclerView.Adapter] represents the [RecyclerView] that lists the subfilters at a level.
 */
class SubFilterAdapter(allSubFilters: List<FilterModel>, selectedSubFilters: ArrayList<FilterModel>) :
    RecyclerView.Adapter<SubFilterAdapter.SubFilterViewHolder>() {

    var allSubFilters = allSubFilters
        private set
    /**
     * Clicks change this list in place, so the list given to the constructor or to updateData
     * reflects every change; the private setter leaves updateData as the only way to replace it.
     */
    var selectedSubFilters = selectedSubFilters
        private set

    override fun onBindViewHolder(holder: SubFilterViewHolder, position: Int) {
        holder.bind(allSubFilters[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SubFilterViewHolder =
        SubFilterViewHolder(
            PassbookSubfilterItemBinding.inflate(
                LayoutInflater.from(
                    parent.context
                ), parent, false
            )
        )

    /**
     * Keeps the passed lists by reference without copying, so later clicks modify the caller's
     * selectedSubFilters.
     */
    fun updateData(allFilters: ArrayList<FilterModel>, selectedSubFilters: ArrayList<FilterModel>) {
        this.allSubFilters = allFilters
        this.selectedSubFilters = selectedSubFilters
        notifyDataSetChanged()
    }

    override fun getItemCount() = allSubFilters.size

    inner class SubFilterViewHolder(private val binding: PassbookSubfilterItemBinding) : RecyclerView.ViewHolder(binding.root) {

        init {
            setClickListener()
        }

        /**
         * This function  checks if all [selectedSubFilters] are passed or not
         * if they are passed we add the value that represent [All] option in [selectedSubFilters]
         */
        private fun selectAllIfComplete() {
            val allModel = allSubFilters.find { it.code == FilterRepository.ALL_KEY }
            // The set counts as complete when every entry except "all" is selected. For example,
            // with 4 entries including "all", selecting the third real entry gives size 3 == 4 -
            // 1, so "all" is added. This relies on the selection holding no duplicates and no
            // entries missing from allSubFilters.
            if (selectedSubFilters.size == allSubFilters.size - 1 && !selectedSubFilters.contains(
                allModel
                ) && allModel != null
            ) {
                selectedSubFilters.add(
                    allModel
                )
                // A full refresh repaints the "all" row, which this holder does not own.
                notifyDataSetChanged()
            }
        }

        /**
         * This function is used to deselect the item at [model]
         */
        private fun deselect(model: FilterModel) {
            // "all" is removed first because the selection is no longer complete once any entry is
            // dropped.
            val allModel = selectedSubFilters.find { it.code == FilterRepository.ALL_KEY }
            allModel?.let { selectedSubFilters.remove(it) }
            selectedSubFilters.remove(model)
            notifyDataSetChanged()
        }

        private fun markSelected() {
            binding.subfilterIcon.isSelected = true
            binding.subfilterNameText.setTextColor(ContextCompat.getColor(LocoApplication.getInstance(), R.color.listprimary_black))
        }

        private fun markUnselected() {
            binding.subfilterIcon.isSelected = false
            binding.subfilterNameText.setTextColor(ContextCompat.getColor(LocoApplication.getInstance(), R.color.smalltext_lightgrey))
        }

        fun bind(filter: FilterModel) {
            val categoryName = filter.name
            binding.subfilterNameText.text = categoryName

            filter.let {
                // Uses FilterModel equality, so equal objects from another list still show as
                // selected.
                if (selectedSubFilters.contains(filter)) {
                    markSelected()
                } else {
                    markUnselected()
                }
            }
        }

        fun setClickListener() {
            binding.contentLayout.setOnClickListener {
                // Ignores clicks while the holder has no valid position, which would otherwise
                // index outside the list.
                if (absoluteAdapterPosition >= 0 && absoluteAdapterPosition < allSubFilters.size) {
                    val model = allSubFilters[absoluteAdapterPosition]
                    if (selectedSubFilters.contains(model)) {
                        if (model.code == FilterRepository.ALL_KEY) {
                            // Deselecting "all" clears every selection, not just the "all" entry.
                            selectedSubFilters.clear()
                            notifyDataSetChanged()
                        } else {
                            deselect(model)
                        }
                    } else {
                        if (model.code == FilterRepository.ALL_KEY) {
                            // Clearing before addAll keeps duplicates out of the selection; the
                            // "all" entry is added too because it is part of allSubFilters.
                            selectedSubFilters.clear()
                            selectedSubFilters.addAll(allSubFilters)
                            notifyDataSetChanged()
                        } else {
                            selectedSubFilters.add(model)
                            // Only this row is repainted directly; selectAllIfComplete causes a
                            // full refresh only when it adds "all".
                            markSelected()
                            selectAllIfComplete()
                        }
                    }
                }
            }
        }
    }
}
