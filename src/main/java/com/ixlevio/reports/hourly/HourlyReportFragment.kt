/*
 * Hosts the hourly report screen for one vehicle, whose id travels in the arguments under
 * vehicle_id. Creating the view runs the report visitor for that vehicle on this fragment and
 * inflates the binding. setupController then builds the HourlyReportViewHolder that fetches and
 * shows the data, and that holder listens on the event bus only between onResume and onPause. The
 * time from onStart to onStop is logged as a screen time analytics event.
 */
package com.ixlevio.reports.hourly

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.ixlevio.R
import com.ixlevio.binding.HourlyReportBinding
import com.ixlevio.common.widget.date_time_picker.DatePickerFragment
import com.ixlevio.core.analytics.AnalyticsConstants
import com.ixlevio.analytics.AnalyticsEvents
import com.ixlevio.analytics.AnalyticsHub
import com.ixlevio.analytics.EventProperties
import com.ixlevio.core.di.AppComponentHolder
import com.ixlevio.reports.fragment.BaseSearchFragment

class HourlyReportFragment : BaseSearchFragment() {

    private var reportHolder: HourlyReportViewHolder? = null
    private var startTime: Long = 0L

    companion object Factory {
        /**
         * The id is read back with requireArguments, so a fragment made without this factory
         * throws in onCreateView and setupController.
         */
        fun newInstance(vehicleId: Long): HourlyReportFragment {
            val hourlyReportFragment = HourlyReportFragment()
            val bundle = Bundle()
            bundle.putLong("vehicle_id", vehicleId)
            hourlyReportFragment.arguments = bundle
            return hourlyReportFragment
        }
    }

    /**
     * Duration is now minus the startTime saved in onStart, in milliseconds. For example, starting
     * at 1000 and stopping at 61000 gives 60000.
     */
    private fun trackScreenTime() {
        with(AnalyticsConstants) {
            val eventName = this.screenTimeEvent()
            val userId = with(AnalyticsHub) {
                instance.userIdentifier
            }
            val endTime = System.currentTimeMillis()
            val timeSpent = endTime - startTime
            val eventProperties = EventProperties().putLong(this.durationKey(), timeSpent)
            AnalyticsEvents.logEventWithOptionalProps(eventName, userId, eventProperties)
            with(AnalyticsHub) {
                instance.userIdentifier = "Hourly Report"
            }
        }
    }

    override fun getBindingRootView(): View {
        return binding.root
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Runs before the binding is inflated, with the same vehicle id that the holder later
        // receives.
        AppComponentHolder.getInstance()
            .createReportVisitor(requireArguments().getLong("vehicle_id"))
            .visitHourlyController(this)
        binding = HourlyReportBinding.inflate(inflater)
        return setupUI(inflater, container, R.layout.fragment_hourly_report)
    }

    override fun onDestroy() {
        reportHolder = null
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        reportHolder?.unregisterBus()
    }

    override fun onResume() {
        super.onResume()
        reportHolder?.registerBus()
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
        // The picker is a child fragment looked up by id. If it is absent, the safe cast leaves it
        // null and no host type is set.
        val datePickerFragment =
            childFragmentManager.findFragmentById(R.id.date_time_picker) as DatePickerFragment?
        datePickerFragment?.setHostType(DatePickerFragment.ReportType.HOURLY_REPORTS)
    }

    override fun getScreenName(): String {
        return "Reports_Hourly_report"
    }

    /**
     * The holder's init starts the first fetch, so a report request goes out as soon as this runs.
     */
    override fun setupController(view: View) {
        super.setupController(binding.root)
        reportHolder = HourlyReportViewHolder(
            binding, childFragmentManager,
            requireArguments().getLong("vehicle_id")
        )
    }

    lateinit var binding: HourlyReportBinding
}
