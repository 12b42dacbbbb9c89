/*
 * Hosts the vehicle reports screen, either as a tab inside VehicleDetailActivity or as a
 * standalone screen. The vehicle id arrives in the arguments under "vehicle_id". setupComponent
 * builds a report subcomponent for that id and injects this fragment. setupController then creates
 * a ReportFragmentController from the binding and the child fragment manager and registers it as a
 * lifecycle observer. onDestroyView reverses this by calling onDestroy, removing the observer and
 * dropping the reference. In standalone mode the vehicle is also selected at setup and the child
 * fragments refresh on every resume.
 */
package com.ixlevio.reports.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.SearchView
import com.ixlevio.R
import com.ixlevio.binding.FragmentReportBinding
import com.ixlevio.common.base.BaseViewModelFragment
import com.ixlevio.core.di.AppComponentHolder
import com.ixlevio.dashboard.search.InAppNotifManager
import com.ixlevio.dashboard.search.dismissInAppIfFinished
import com.ixlevio.dashboard.search.showInAppNotif
import com.ixlevio.permissions.PermissionsManager
import com.ixlevio.reports.controller.ReportFragmentController
import com.ixlevio.vehicle1.activity.VehicleDetailActivity

class ReportsFragment : BaseViewModelFragment() {
    private var reportController: ReportFragmentController? = null

    lateinit var binding: FragmentReportBinding

    companion object {
        fun isVehiclesPermitted(): Boolean {
            // This is true only when the nav-tab permissions exist and their vehicles flag is
            // exactly true; a null at either level gives false.
            return PermissionsManager.getInstance().navTabsPermissions?.vehicles == true
        }

        fun newInstance(vehicleId: Long) = ReportsFragment().apply {
            val bundle = Bundle()
            bundle.putLong("vehicle_id", vehicleId)
            arguments = bundle
        }
    }

    /**
     * Set in setupController from the hosting activity; it stays false until then, so onResume
     * skips the refresh before setup.
     */
    private var isStandalone = false

    fun getReportTitle(): String? {
        return reportController?.getReportType()
    }

    override fun getBindingRootView(): View? {
        return binding.root
    }

    override fun initSearch(searchView: SearchView) {
        // no-op
    }

    override fun getEventKey(): String {
        return "Reports"
    }

    override fun getScreenName(): String {
        return "Vehicle_Reports"
    }

    override fun onMenuItemActionExpand() {
        // no-op
    }

    override fun onMenuItemActionCollapse() {
        // no-op
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        setHasOptionsMenu(true)
        binding = FragmentReportBinding.inflate(inflater)
        return setupUI(inflater, container, R.layout.fragment_report)
    }

    override fun onDestroyView() {
        AppComponentHolder.getInstance().clearGsonCache()
        // The controller is shut down and detached before super so it gets no further lifecycle
        // callbacks once the view is gone. Nulling it makes onResume, getReportTitle and
        // onItemUpdated do nothing until the next setup.
        reportController?.let {
            it.onDestroy()
            lifecycle.removeObserver(it)
        }
        reportController = null
        super.onDestroyView()
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        // getLong returns 0 for a missing key, so a missing id or newInstance(0) both hide the
        // search action.
        if (requireArguments().getLong("vehicle_id") == 0L)
            menu.findItem(R.id.action_search)?.setVisible(false)
    }

    override fun onResume() {
        super.onResume()
        if (isStandalone)
            reportController?.refreshFragments()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (InAppNotifManager.isTriggeredOnScreen(5)) {
            showInAppNotif(R.id.inAppNotifContainer, "Reports")
        } else {
            dismissInAppIfFinished()
        }
    }

    override fun setupComponent() {
        AppComponentHolder.getInstance().clearGsonCache()
        AppComponentHolder.getInstance()
            .createReportVisitor(requireArguments().getLong("vehicle_id"))
            .visitReportsFragment(this)
    }

    override fun setupController(view: View) {
        super.setupController(view)
        setupComponent()
        // Any host other than VehicleDetailActivity counts as standalone, and that choice also
        // picks the analytics event name below.
        isStandalone = requireActivity() !is VehicleDetailActivity
        val eventName = if (isStandalone) "Reports" else "Reports Tab"
        val vehicleId = requireArguments().getLong("vehicle_id")
        reportController = ReportFragmentController(binding, vehicleId, eventName, childFragmentManager)
        // reportController was assigned on the line above, so the non-null assertion holds here.
        lifecycle.addObserver(reportController!!)
        if (isStandalone) {
            reportController?.selectVehicle(vehicleId)
        }
    }

    override fun onItemUpdated(vehicleId: Long, isDeleted: Boolean) {
        // A deleted vehicle leaves the current selection untouched.
        if (!isDeleted)
            reportController?.selectVehicle(vehicleId)
    }
}
