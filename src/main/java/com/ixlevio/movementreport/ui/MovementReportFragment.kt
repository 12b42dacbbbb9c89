/*
 * Shows one vehicle's movement report as a card list. newInstance stores vehicle_id in the
 * arguments; onCreateView reads it to set up the report visitor, then inflates the card-list
 * binding, and setupController passes that binding and id to a MovementReportHolder, which does
 * the loading and display. The fragment stays registered on the event bus from onCreate to
 * onDestroy, so it can hear MessageException events even after its view, and the holder with it,
 * is gone.
 */
package com.ixlevio.movementreport.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.SearchView
import com.ixlevio.R
import com.ixlevio.binding.FragmentMiCardListBinding
import com.ixlevio.common.base.LegacyBaseFragment
import com.ixlevio.core.di.AppComponentHolder
import com.ixlevio.core.helper.registerEventBus
import com.ixlevio.core.helper.unregisterEventBus
import com.ixlevio.reports.exception.MessageException
import org.greenrobot.eventbus.Subscribe

class MovementReportFragment : LegacyBaseFragment() {


    override fun getScreenName(): String
        = "Movement_report_pager_fragment"

    override fun setupController(view: View) {
        cardListHolder = MovementReportHolder(binding, requireArguments().getLong("vehicle_id"))
    }

    override fun onMenuItemActionExpand() {
    }

    override fun onMenuItemActionCollapse() {
    }

    override fun initSearch(searchView: SearchView) {
    }

    private var cardListHolder: MovementReportHolder? = null
    /**
     * Read by setupController and getBindingRootView, so both must run only after onCreateView has
     * inflated it.
     */
    lateinit var binding: FragmentMiCardListBinding


    override fun getBindingRootView(): View {
        return binding.root
    }

    @Subscribe
    fun listenShowLoader(refreshEventBus: MessageException) {
        // Events with an empty message are ignored, and while cardListHolder is still null the
        // event is dropped.
        if (refreshEventBus.message.isNotEmpty())
            cardListHolder?.showLoading()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        registerEventBus()
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        // Runs before the binding exists and uses the same vehicle_id that setupController later
        // hands to the holder.
        AppComponentHolder.getInstance().createReportVisitor(requireArguments().getLong("vehicle_id")).visitInputDialog(this)
        setHasOptionsMenu(false)
        binding = FragmentMiCardListBinding.inflate(inflater)
        return setupUI(inflater, container, R.layout.fragment_mi_card_list)
    }


    override fun onDestroy() {
        super.onDestroy()
        unregisterEventBus()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The holder clears the same cache again in its own onDestroy.
        AppComponentHolder.getInstance().clearGsonCache()
        cardListHolder?.onDestroy()
    }

    companion object Factory {
        fun newInstance(vehicleId: Long): MovementReportFragment {
            val fragment = MovementReportFragment()

            val bundle = Bundle()
            bundle.putLong("vehicle_id", vehicleId)
            fragment.arguments = bundle
            return fragment
        }
    }

}
