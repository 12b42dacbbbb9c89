package com.ixlevio.reports.stoppage

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.ixlevio.binding.StoppageReportBinding
import com.ixlevio.core.di.AppComponentHolder

/** The stoppage report screen of SubReportActivity ("stoppage_report"). */
class StoppageReportController : Fragment() {
    private var report: StoppageReport? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val vehicleId = requireArguments().getLong(KEY_VEHICLE_ID)
        AppComponentHolder.getInstance().createReportVisitor(vehicleId).visitStoppageController(this)
        val binding = StoppageReportBinding.inflate(inflater, container, false)
        report = StoppageReport(vehicleId, binding.partialStoppageReport)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        report?.registerBus()
    }

    override fun onPause() {
        report?.unregisterBus()
        super.onPause()
    }

    companion object {
        private const val KEY_VEHICLE_ID = "vehicle_id"

        fun newInstance(vehicleId: Long) = StoppageReportController().apply {
            arguments = Bundle().apply { putLong(KEY_VEHICLE_ID, vehicleId) }
        }
    }
}
