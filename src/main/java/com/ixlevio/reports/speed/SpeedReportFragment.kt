/*
 * Hosts the speed report screen for one vehicle, whose id newInstance stores in the "vehicle_id"
 * argument. onCreateView injects dependencies for that id, and setupController creates the
 * SpeedReportHolder that owns data loading. onResume and onPause tie the holder's event-bus
 * registration to the visible period, and onStart and onStop bracket a screen-time measurement
 * sent to analytics.
 */
package com.ixlevio.reports.speed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.ixlevio.R
import com.ixlevio.binding.SpeedReportBinding
import com.ixlevio.common.widget.date_time_picker.DatePickerFragment
import com.ixlevio.analytics.AnalyticsEvents
import com.ixlevio.analytics.AnalyticsHub
import com.ixlevio.analytics.AnalyticsKeys
import com.ixlevio.analytics.EventProperties
import com.ixlevio.core.di.AppComponentHolder
import com.ixlevio.reports.fragment.BaseSearchFragment

class SpeedReportFragment : BaseSearchFragment() {
    private var speedHolder: SpeedReportHolder? = null

    override fun getScreenName(): String {
        return "Reports_Speed_report"
    }

    lateinit var binding: SpeedReportBinding
    /**
     * Wall-clock millis set in onStart; trackScreenTime subtracts it in onStop.
     */
    private var startTime: Long = 0


    /**
     * Logs the elapsed time under the current user identifier and only then sets the identifier to
     * "Speed Report", so the event carries the earlier value. Example: onStart at 1000 and onStop
     * at 4500 log a duration of 3500 ms.
     */
    private fun trackScreenTime() {
        AnalyticsEvents.logEventWithOptionalProps(
            AnalyticsKeys.screenEventName(), AnalyticsHub.userIdentifier,
            EventProperties().putLong(
                AnalyticsKeys.durationKey(),
                System.currentTimeMillis() - startTime
            )
        )
        AnalyticsHub.userIdentifier = "Speed Report"
    }

    override fun getBindingRootView(): View {
        return binding.root
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Reads the same vehicle id that setupController reads later; requireArguments throws if
        // the fragment has no arguments, which newInstance always supplies.
        AppComponentHolder.getInstance()
            .createReportVisitor(requireArguments().getLong("vehicle_id"))
            .visitSpeedController(this)

        binding = SpeedReportBinding.inflate(layoutInflater)
        return setupUI(inflater, container, R.layout.fragment_speed_report)
    }

    override fun onPause() {
        super.onPause()
        // speedHolder stays null until setupController has run, so these calls do nothing before
        // then.
        speedHolder?.unregisterBus()
    }

    override fun onResume() {
        super.onResume()
        speedHolder?.registerBus()
    }

    override fun onStart() {
        super.onStart()
        startTime = System.currentTimeMillis()
    }

    override fun onStop() {
        super.onStop()
        trackScreenTime()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(binding.root, savedInstanceState)
        val fragment =
            childFragmentManager.findFragmentById(R.id.date_time_picker) as DatePickerFragment?
        fragment?.setHostType(DatePickerFragment.ReportType.SPEED_REPORT)
    }

    override fun setupController(view: View) {
        super.setupController(view)
        val vehicleId = requireArguments().getLong("vehicle_id")
        speedHolder = SpeedReportHolder(vehicleId, binding, childFragmentManager)
    }

    companion object FACTORY {
        fun newInstance(vehicleId: Long): SpeedReportFragment {
            val fragment = SpeedReportFragment()
            val bundle = Bundle()
            bundle.putLong("vehicle_id", vehicleId)
            fragment.arguments = bundle
            return fragment
        }
    }
}
