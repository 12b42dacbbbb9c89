/*
 * Fuel statistics screen for one vehicle that ties a view model's LiveData to a data-bound layout.
 * onCreate reads the vehicle id and sets up the date picker and the interval and tank spinners,
 * whose selection listeners belong to the view model, before registering observers. Each request
 * posted to requestLiveData, and each reload tap, fetches statistics. After each response, the
 * view model repopulates its entries on an IO thread; back on the main thread, the refuel dialog
 * receives alerts and totals and the combined chart is redrawn. The tank adapter must be created
 * before observeEventList feeds tanks into it.
 */
package com.ixlevio.sensor.activities

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import com.ixlevio.R
import com.ixlevio.binding.FuelChartLegendBinding
import com.ixlevio.binding.FuelStatisticsBinding
import com.ixlevio.callback.DateRangePair
import com.ixlevio.common.base.BaseLocoActivity
import com.ixlevio.common.widget.date_time_picker.DatePickerFragment
import com.ixlevio.core.helper.applyVisibility
import com.ixlevio.fuel2.FuelStatisticAlertsDialog
import com.ixlevio.i.interval.IntervalSpinnerAdapter
import com.ixlevio.sensor.adapter.FuelTankSpinnerAdapter
import com.ixlevio.sensor.model.FuelStatisticRequestModel
import com.ixlevio.sensor.viewmodels.FuelStatisticsViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

class FuelStatisticsActivity : BaseLocoActivity() {

    companion object

    private val viewModel by viewModels<FuelStatisticsViewModel>()
    private lateinit var binding: FuelStatisticsBinding
    /**
     * Assigned in setupFuelTankSpinner. onCreate runs that before observeEventList, whose observer
     * calls updateTanks; reading it any earlier throws UninitializedPropertyAccessException.
     */
    lateinit var fuelTankSpinnerAdapter: FuelTankSpinnerAdapter
    /**
     * A single dialog instance is reused for every tap. updateEventList pushes fresh alerts into
     * it whether or not it is showing.
     */
    private var refuelDialog = FuelStatisticAlertsDialog()

    private fun initClickListeners() {
        // The sixth container opens tab 0 and the fifth opens tab 1, so the order on screen is the
        // reverse of the container numbering.
        binding.chartLayout.sixthContainer.setOnClickListener {
            onFirstRefuelOptionClick(it)
        }
        binding.chartLayout.fifthContainer.setOnClickListener {
            onSecondRefuelOptionClick(it)
        }
    }

    private fun onFirstRefuelOptionClick(view: View) {
        showRefuelAlert(0)
    }

    private fun onSecondRefuelOptionClick(view: View) {
        showRefuelAlert(1)
    }

    private fun showRefuelAlert(selectedTab: Int) {
        // The tab is stored before show so the dialog opens on it.
        refuelDialog.selectedTab = selectedTab
        refuelDialog.show(supportFragmentManager, "refuel_alert_dialog")
    }

    private fun addLegend() {
        // Clearing the container first keeps repeated calls from stacking duplicate legend rows.
        binding.emptyStateLayout.container.removeAllViews()
        val inflater = LayoutInflater.from(this)
        viewModel.chartBuilder.getFuelLegendItems(this).forEach { legendItem ->
            FuelChartLegendBinding.inflate(
                inflater,
                binding.emptyStateLayout.container,
                false
            ).run {
                legendText.text = legendItem.chartName
                legendText.setCompoundDrawablesWithIntrinsicBounds(
                    legendItem.legendDrawable,
                    null,
                    null,
                    null
                )
                binding.emptyStateLayout.container.addView(root)
            }
        }
    }

    private fun onNavigateClick(view: View) {
        navigateToFuelChart()
    }

    private fun navigateToFuelChart() {
        // Hands over whatever response the view model holds at tap time, which may predate a fetch
        // that is still running.
        activityNavigator.openFuelStatisticsChart(
            this,
            viewModel.statisticsResponse
        )
    }

    private fun getDatePickerFragment(): DatePickerFragment? {
        val fragment = supportFragmentManager.findFragmentById(R.id.date_time_picker)
        // Yields null when the picker is absent or of another type, so callers use ?. and skip
        // quietly.
        return if (fragment is DatePickerFragment) fragment else null
    }

    private fun setupDatePicker() {
        getDatePickerFragment()?.setHostType(DatePickerFragment.ReportType.FUEL_STATISTICS)
    }

    private fun setupFuelTankSpinner() {
        // Starts with an empty list; tanks arrive later through sensorsLiveData.
        fuelTankSpinnerAdapter =
            FuelTankSpinnerAdapter(
                this,
                ArrayList()
            )
        binding.chartLayout.statRow.spinner.apply {
            adapter = fuelTankSpinnerAdapter
            setSelection(0)
            // Tank selection is handled by the view model's listener, not by this activity.
            onItemSelectedListener = viewModel.sensorSelectedListener
        }
    }

    private fun setupIntervalSpinner() {
        val intervalSpinnerAdapter = IntervalSpinnerAdapter(
            this,
            viewModel.intervalList
        )
        binding.timeIntervalSpinner.intervalInputSpinner.apply {
            adapter = intervalSpinnerAdapter
            setSelection(0)
            // Interval changes are handled by the view model's listener.
            onItemSelectedListener = viewModel.intervalSelectedListener
        }
    }

    private fun initReloadButton() {
        binding.summaryLayout.button.setOnClickListener {
            onReloadClick(it)
        }
    }

    private fun onReloadClick(it: View?) {
        "initReloadButton: " + viewModel.requestLiveData.value
        // Reload does nothing until a request has been posted.
        val request = viewModel.requestLiveData.value ?: return
        loadStatistics(request)
    }

    private fun loadStatistics(model: FuelStatisticRequestModel) {
        // A null return from fetchFuelStatistics means nothing is observed. Otherwise every
        // emission stores the response and then refreshes events and the chart.
        viewModel.fetchFuelStatistics(model)?.observe(this) { dataWrapper ->
            viewModel.onStatisticsResponse(dataWrapper)
            updateEventList()
        }
    }

    private fun updateEventList() {
        // populateFromResponse runs on Dispatchers.IO. await resumes on the main thread, which the
        // dialog and chart updates below require.
        CoroutineScope(Dispatchers.Main).launch {
            val deferredResult = async(Dispatchers.IO) {
                viewModel.populateFromResponse()
            }
            deferredResult.await()
            // The totals are read with .value at this moment, so they may be null if nothing has
            // been posted yet.
            refuelDialog.setAlerts(
                viewModel.refuelAlerts,
                viewModel.fuelTheftAlert,
                viewModel.totalRefuelLiveData.value,
                viewModel.totalTheftLiveData.value
            )
            renderChart()
        }
    }

    private fun renderChart() {
        // Draws fuel, refuel and theft series into the combined chart, with entryTimestamps passed
        // as the event map.
        viewModel.chartBuilder.showFuelChart(
            context = this,
            fuelEntries = viewModel.sensorEntries,
            refuelEntries = viewModel.refuelEntries,
            fuelTheftEntries = viewModel.theftEntries,
            allEventsMap = viewModel.entryTimestamps,
            combinedChart = binding.emptyStateLayout.chart
        )
    }

    private fun observeViewModel() {
        // Labels are chosen by the setter targets, not by the LiveData names. For example,
        // fuelConsumedLiveData fills fifthLabel through setAverageText.
        viewModel.totalCapacityLiveData.observe(this) {
            setTotalFuelText(it)
        }
        viewModel.fuelConsumedLiveData.observe(this) {
            setAverageText(it)
        }
        viewModel.totalDistanceLiveData.observe(this) {
            setCostText(it)
        }
        viewModel.averageLiveData.observe(this) {
            setMileageText(it)
        }
        viewModel.totalRefuelLiveData.observe(this) {
            setFuelLevelText(it)
        }
        viewModel.totalTheftLiveData.observe(this) {
            setFuelSummaryText(it)
        }
        viewModel.averageSpeedLiveData.observe(this) {
            setDistanceText(it)
        }
        // hasActiveObservers counts only observers whose lifecycle is at least STARTED. During
        // onCreate this activity's own observers are not active yet, so the check guards against
        // observers that are already active.
        if (!viewModel.dateRangeLiveData.hasActiveObservers()) {
            viewModel.dateRangeLiveData.observe(this) {
                updateDatePicker(it)
            }
        }
    }

    private fun setFuelLevelText(it: String?) {
        binding.chartLayout.secondBrandText.text = it
    }

    private fun setFuelSummaryText(it: String?) {
        binding.chartLayout.firstBrandText.text = it
    }

    private fun setDistanceText(it: String?) {
        binding.chartLayout.firstLabel.text = it
    }

    private fun readVehicleIdFromIntent() {
        // Defaults to 0L when the intent has no vehicle_id extra.
        viewModel.vehicleId =
            intent.getLongExtra(
                "vehicle_id",
                0L
            )
    }

    private fun updateDatePicker(it: DateRangePair<Long?, Long>) {
        // Pushes the view model's date range into the picker's custom range.
        getDatePickerFragment()?.updateCustomRange(it)
    }

    private fun setTotalFuelText(it: String?) {
        binding.chartLayout.fourthLabel.text = it
    }

    private fun setAverageText(it: String?) {
        binding.chartLayout.fifthLabel.text = it
    }

    private fun setCostText(it: String?) {
        binding.chartLayout.secondLabel.text = it
    }

    private fun setMileageText(it: String?) {
        binding.chartLayout.sixthLabel.text = it
    }

    private fun observeRequestModel() {
        // Every value posted here starts a new fetch.
        viewModel.requestLiveData.observe(this) { loadStatistics(it) }
    }

    private fun observeEventList() {
        viewModel.sensorsLiveData.observe(this) {
            // The tank row is shown only for more than two sensors: a list of 2 hides it, while 3
            // shows it.
            binding.chartLayout.statRow.root.applyVisibility(it.size > 2)
            fuelTankSpinnerAdapter.updateTanks(it)
        }
    }

    private fun observeLoader() {
        viewModel.showLoaderLiveData.observe(this) {
            binding.progressLayout.root.applyVisibility(it)
        }
    }

    private fun observeApiFailure() {
        viewModel.errorLiveData.observe(this) { isShow ->
            binding.summaryLayout.root.applyVisibility(isShow)
            binding.scrollView.applyVisibility(!isShow)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_fuel_statistics)
        // Without a lifecycle owner, LiveData used in binding expressions would not update the
        // views.
        binding.lifecycleOwner = this
        binding.viewModel = viewModel
        // Lets the view model receive this activity's lifecycle events.
        lifecycle.addObserver(viewModel)
        setupToolbar(this.getString(R.string.fuel_statistics), true)
        binding.emptyStateLayout.titleView.setDrawableEnd(R.drawable.ic_change_orientation_landscape)
        binding.emptyStateLayout.titleView.setOnClickListener {
            onNavigateClick(it)
        }
        // Runs before any observer or spinner listener can start a fetch, so the view model
        // already has the vehicle id.
        readVehicleIdFromIntent()
        setupDatePicker()
        setupIntervalSpinner()
        setupFuelTankSpinner()
        observeEventList()
        initClickListeners()
        observeRequestModel()
        observeLoader()
        observeApiFailure()
        observeViewModel()
        initReloadButton()
        // Legend items come from the view model's chartBuilder and are drawn once on creation.
        addLegend()
    }
}
