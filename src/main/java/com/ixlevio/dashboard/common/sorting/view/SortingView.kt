/*
 * Links a sort card in a screen to the sorting dialog, so that a click opens SortingDialog with
 * the last selected index and the given type. The view registers on the EventBus when constructed.
 * It then keeps selectedIndex in step with "sorting_type_selected" events, so the next dialog it
 * opens highlights the chosen row. attach and detach set and clear the card's click listener.
 */
package com.ixlevio.dashboard.common.sorting.view

import android.view.View
import androidx.fragment.app.FragmentManager
import com.ixlevio.R
import com.ixlevio.common.widget.LocoCardView
import com.ixlevio.core.helper.registerEventBus
import com.ixlevio.core.helper.unregisterEventBus
import com.ixlevio.helper.injector.SortingDialog
import com.ixlevio.common.api.event.DashboardEvent
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class SortingView(private val rootView: View, type: Int, fragmentManager: FragmentManager) {

    private val clickListener = View.OnClickListener { view -> onSortClicked(this, type, fragmentManager, view) }
    /**
     * Index of the last picked option, starting at the first row.
     */
    private var selectedIndex = 0

    init {
        registerEventBus(this)
    }

    fun attach() {
        rootView.findViewById<LocoCardView>(R.id.spinner_sort).setOnClickListener(clickListener)
    }

    fun detach() {
        rootView.findViewById<LocoCardView>(R.id.spinner_sort).setOnClickListener(null)
    }

    /**
     * Removes this object from the EventBus, after which selection events no longer change
     * selectedIndex.
     */
    fun register() {
        unregisterEventBus(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun itemSelected(dashboardEventBus: DashboardEvent) {
        when (dashboardEventBus.message) {
            "sorting_type_selected" -> selectedIndex = dashboardEventBus.`object` as? Int ?: 0
        }
    }

    companion object {
        /**
         * Reads selectedIndex at click time, so the dialog reflects the latest event.
         */
        private fun onSortClicked(sortingView: SortingView, type: Int, fragmentManager: FragmentManager, view: View) {
            SortingDialog.Factory.newInstance(sortingView.selectedIndex, type).show(fragmentManager, "sorting_tag")
        }
    }
}
