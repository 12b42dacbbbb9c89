/*
 * Shows the asset report for one vehicle. newInstance puts the vehicle id and report type into the
 * arguments, and onCreateView hands this fragment to the visitor made for that vehicle and
 * inflates the binding. setupController then builds an AssetReportController from the same
 * arguments. The controller is registered on its bus only between onResume and onPause.
 */
package com.ixlevio.reports.asset.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.ixlevio.R
import com.ixlevio.binding.FragmentAssetReportBinding
import com.ixlevio.core.di.AppComponentHolder
import com.ixlevio.reports.asset.AssetReportController
import com.ixlevio.reports.fragment.BaseSearchFragment

class AssetReportFragment : BaseSearchFragment() {
    /**
     * Stays null until setupController runs, so the lifecycle callbacks below reach it through
     * safe calls and do nothing before then.
     */
    private var reportController: AssetReportController? = null
    /**
     * Read by setupController and getBindingRootView; being lateinit, either one throws if it runs
     * before onCreateView assigns this.
     */
    lateinit var binding: FragmentAssetReportBinding

    companion object {
        @JvmStatic
        fun newInstance(vehicleId: Long, reportType: String?): AssetReportFragment {
            val bundle = Bundle()
            val assetReportFragment = AssetReportFragment()
            bundle.putLong("vehicle_id", vehicleId)
            bundle.putString("report_type", reportType)
            assetReportFragment.arguments = bundle
            return assetReportFragment
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // getLong returns 0 when the key is absent, so a fragment not built by newInstance is set
        // up for vehicle 0.
        val vehicleId = requireArguments().getLong("vehicle_id")
        AppComponentHolder.getInstance().createReportVisitor(vehicleId).visitDriverReport(this)
        binding = FragmentAssetReportBinding.inflate(inflater)
        return setupUI(inflater, container, R.layout.fragment_asset_report)
    }

    override fun getScreenName(): String? {
        return null
    }

    override fun setupController(view: View) {
        super.setupController(binding.rootView)
        val reportType = requireArguments().getString("report_type")
        val vehicleId = requireArguments().getLong("vehicle_id")
        reportController = AssetReportController(
            reportType,
            this.binding,
            requireActivity().supportFragmentManager,
            vehicleId
        )
    }

    override fun getBindingRootView(): View {
        return binding.rootView
    }

    override fun onPause() {
        super.onPause()
        reportController?.unregisterBus()
    }

    override fun onResume() {
        super.onResume()
        reportController?.registerBus()
    }
}
