/*
 * Shows the input report card grid for one vehicle. The fragment registers on the event bus in
 * onCreate and unregisters in onDestroy, so it gets RefreshEventBus posts for its whole lifetime.
 * A non-empty message makes the pager controller show its loader. Before inflating, onCreateView
 * passes the fragment to the report visitor made for the vehicle id. setupController then builds
 * an InputPagerFragmentController on the same binding and vehicle id and adds it as a lifecycle
 * observer. The search and menu hooks do nothing.
 */
package com.ixlevio.reports.inputcard

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.SearchView
import com.ixlevio.R
import com.ixlevio.common.base.LegacyBaseFragment
import com.ixlevio.core.di.AppComponentHolder
import com.ixlevio.core.helper.registerEventBus
import com.ixlevio.core.helper.unregisterEventBus
import com.ixlevio.binding.FragmentMiCardListBinding
import com.ixlevio.reporting.event.RefreshEventBus
import org.greenrobot.eventbus.Subscribe

class InputCardFragment : LegacyBaseFragment() {
    companion object InputCardFragmentFactory {
        fun newInstance(vehicleId: Long): InputCardFragment {
            val args = Bundle().apply {
                putLong("vehicle_id", vehicleId)
            }
            return InputCardFragment().apply {
                arguments = args
            }
        }
    }

    lateinit var binding: FragmentMiCardListBinding
    override fun getBindingRootView(): View = binding.root
    override fun getScreenName(): String
        = "Input_report_pager_fragment"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        registerEventBus(this)
    }

    private var pagerController: InputPagerFragmentController? = null
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?,
    ): View? {
        // A missing vehicle_id argument falls back to 0 here and in setupController.
        AppComponentHolder.getInstance().createReportVisitor(requireArguments().getLong("vehicle_id", 0L))
            .visitInputCard(this)
        setHasOptionsMenu(false)
        binding = FragmentMiCardListBinding.inflate(inflater)
        return setupUI(inflater, container, R.layout.fragment_mi_card_list)
    }

    override fun onDestroy() {
        super.onDestroy()
        unregisterEventBus(this)
    }

    override fun setupController(view: View) {
        super.setupController(view)
        pagerController = InputPagerFragmentController(
            binding,
            requireArguments().getLong("vehicle_id", 0L)
        ).also {
            lifecycle.addObserver(it)
        }
    }

    @Subscribe
    fun listenShowLoader(refreshEventBus: RefreshEventBus) {
        // pagerController is null until setupController runs, so an earlier refresh event shows no
        // loader.
        if (refreshEventBus.message.isNotEmpty()) pagerController?.showLoading()
    }

    override fun initSearch(searchView: SearchView) { /* NA */
    }

    override fun onMenuItemActionCollapse() { /* NA */
    }

    override fun onMenuItemActionExpand() { /* NA */
    }
}
