/*
 * Keeps an ordered list of chip labels and mirrors it into a Material chip group, with a view-all
 * toggle that switches the group between collapsed and expanded. Callers set or add labels, and
 * users remove them with close icons. Each change updates the list first, then rebuilds or appends
 * chip views and shows or hides the container. The toggle is shown or hidden by one-shot listeners
 * set on the chip group, which clear themselves when invoked and post a relayout. Every
 * initialize, setChips and addChip call replaces the removal callback.
 */
package com.ixlevio.reminders.ui

import android.view.LayoutInflater
import android.view.View
import com.google.android.material.chip.Chip
import com.ixlevio.R
import com.ixlevio.binding.TasksChipsBinding
import com.ixlevio.core.helper.applyVisibility
import com.ixlevio.core.helper.getPhrasedString
import com.ixlevio.core.helper.hide
import com.ixlevio.core.helper.show

class ChipGroupController(private val chipGroupBinding: TasksChipsBinding) {

    /**
     * refreshChips rebuilds every chip view from this list, in its order.
     */
    private val chipNames = ArrayList<String>()

    /**
     * Mirrors chipGroup.expanded and decides whether the next toggle click collapses or expands.
     */
    private var expanded = false

    private var chipRemovedListener: ((String) -> Unit)? = null

    //Initialize the chip group
    fun initialize(onChipRemoved: ((String) -> Unit)? = null) {
        this.chipRemovedListener = onChipRemoved
        // Both views start hidden; refreshChips then shows the container only if chipNames already
        // holds names, while the toggle waits for the collapse-threshold listener.
        chipGroupBinding.root.hide()
        chipGroupBinding.viewAllTv.hide()
        refreshChips()
        chipGroupBinding.viewAllTv.setOnClickListener(this::onViewAllClick)
    }

    fun setChips(
        namesList: ArrayList<String>,
        onChipRemoved: ((String) -> Unit)? = null
    ) {
        this.chipRemovedListener = onChipRemoved
        // Order is ignored here: holding [a, b] and receiving [b, a] returns with no rebuild,
        // although the new listener has already been stored.
        if (chipNames.size == namesList.size && chipNames.containsAll(namesList)) {
            return
        }
        chipNames.clear()
        chipNames.addAll(namesList)
        refreshChips()
    }

    fun addChip(
        chipName: String,
        onChipRemoved: ((String) -> Unit)?,
        onDuplicate: (() -> Unit)?
    ) {
        this.chipRemovedListener = onChipRemoved
        if (chipNames.contains(chipName)) {
            onDuplicate?.invoke()
            return
        }
        chipNames.add(chipName)
        // Only this chip's view is appended, so the collapse listener is set here directly rather
        // than through a full refresh.
        updateCollapseThreshold()
        addChipView(chipName)
    }

    private fun addChipView(
        chipName: String
    ) {

        updateContainerVisibility()
        val chip = LayoutInflater.from(chipGroupBinding.root.context)
            .inflate(R.layout.item_chip, chipGroupBinding.chipGroup, false) as Chip
        chip.text = chipName
        // Set only at inflation, so each chip keeps the close-icon state of whichever listener was
        // current when it was created.
        chip.isCloseIconVisible = chipRemovedListener != null
        chip.setOnCloseIconClickListener {
            onChipCloseClick(chipName, it)
        }
        chipGroupBinding.chipGroup.addView(chip)
    }

    private fun onViewAllClick(view: View) {
        if (expanded) {
            collapseChips()
        } else {
            expandChips()
        }
    }

    //Updates the containers visibility based on the content present
    private fun updateContainerVisibility() {
        chipGroupBinding.root.applyVisibility(chipNames.isNotEmpty())
    }

    private fun refreshChips() {
        updateContainerVisibility()
        // Views are cleared before the empty check, so removing the last name leaves no stale chip
        // behind.
        chipGroupBinding.chipGroup.removeAllViews()
        if (chipNames.isEmpty()) {
            return
        }
        updateCollapseThreshold()
        chipNames.forEach { addChipView(it) }
    }

    private fun expandChips() {
        expanded = true
        chipGroupBinding.chipGroup.expanded = true
        refreshChips()
        chipGroupBinding.viewAllTv.text = getPhrasedString(R.string.view_less)
    }

    private fun collapseChips() {
        expanded = false
        chipGroupBinding.chipGroup.expanded = false
        refreshChips()
        chipGroupBinding.viewAllTv.text = getPhrasedString(R.string.view_all)
    }

    private fun onChipCloseClick(
        chipName: String,
        view: View
    ) {
        // The listener gets the name before removeChip drops it from the list and rebuilds the
        // group.
        chipRemovedListener?.invoke(chipName)
        chipGroupBinding.chipGroup.removeView(view)
        removeChip(chipName)
    }

    //Hides the view-all toggle once the removal threshold is reached and refreshes the chip layout
    fun updateRemovalThreshold() {
        chipGroupBinding.chipGroup.chipRemovalThresholdListener = {
            chipGroupBinding.chipGroup.chipRemovalThresholdListener = null
            chipGroupBinding.viewAllTv.hide()
            chipGroupBinding.chipGroup.post {
                chipGroupBinding.chipGroup.invalidate()
                chipGroupBinding.chipGroup.requestLayout()
            }
        }
    }

    //Shows the view-all toggle once the collapse threshold is reached and refreshes the chip layout
    fun updateCollapseThreshold() {
        chipGroupBinding.chipGroup.collapseThresholdListener = {
            chipGroupBinding.chipGroup.collapseThresholdListener = null
            chipGroupBinding.viewAllTv.text = getPhrasedString(R.string.view_all)
            chipGroupBinding.viewAllTv.show()
            chipGroupBinding.chipGroup.post {
                chipGroupBinding.chipGroup.invalidate()
                chipGroupBinding.chipGroup.requestLayout()
            }
        }
    }

    private fun removeChip(chipName: String) {
        if (chipNames.contains(chipName)) {
            chipNames.remove(chipName)
        }
        updateContainerVisibility()
        refreshChips()
        // Set after the rebuild, which has already set the collapse listener again if any names
        // remain.
        updateRemovalThreshold()
    }
}
