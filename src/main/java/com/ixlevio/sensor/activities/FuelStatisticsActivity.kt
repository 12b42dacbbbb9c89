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
    lateinit var fuelTankSpinnerAdapter: FuelTankSpinnerAdapter
    private var refuelDialog = FuelStatisticAlertsDialog()

    private fun initClickListeners() {
        binding.layoutFuelDetails.firstRefuelButton.setOnClickListener {
            onFirstRefuelOptionClick(it)
        }
        binding.layoutFuelDetails.secondRefuelButton.setOnClickListener {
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
        refuelDialog.setSelectedTab(selectedTab)
        refuelDialog.show(supportFragmentManager, "refuel_alert_dialog")
    }

    private fun addLegend() {
        binding.layoutFuelStatisticChart.fuelChartLegendLl.removeAllViews()
        val inflater = LayoutInflater.from(this)
        viewModel.chartBuilder.getFuelLegendItems(this).forEach { legendItem ->
            FuelChartLegendBinding.inflate(
                inflater,
                binding.layoutFuelStatisticChart.fuelChartLegendLl,
                false
            ).run {
                legendText.text = legendItem.chartName
                legendText.setCompoundDrawablesWithIntrinsicBounds(
                    legendItem.legendDrawable,
                    null,
                    null,
                    null
                )
                binding.layoutFuelStatisticChart.fuelChartLegendLl.addView(root)
            }
        }
    }

    private fun onNavigateClick(view: View) {
        navigateToFuelChart()
    }

    private fun navigateToFuelChart() {
        activityNavigator.openFuelChart(
            this,
            viewModel.responseData
        )
    }

    private fun getDatePickerFragment(): DatePickerFragment? {
        val fragment = supportFragmentManager.findFragmentById(R.id.date_time_picker)
        return if (fragment is DatePickerFragment) fragment else null
    }

    private fun setupDatePicker() {
        getDatePickerFragment()?.setHostType(DatePickerFragment.ReportType.FUEL_STATISTICS)
    }

    private fun setupFuelTankSpinner() {
        fuelTankSpinnerAdapter =
            FuelTankSpinnerAdapter(
                this,
                ArrayList()
            )
        binding.layoutFuelDetails.layoutFuelTankSpinner.fuelTankSpinner.apply {
            adapter = fuelTankSpinnerAdapter
            setSelection(0)
            onItemSelectedListener = viewModel.sensorSelectedListener
        }
    }

    private fun setupIntervalSpinner() {
        val intervalSpinnerAdapter = IntervalSpinnerAdapter(
            this,
            viewModel.intervalList
        )
        binding.intervalLayout.intervalSpinner.apply {
            adapter = intervalSpinnerAdapter
            setSelection(0)
            onItemSelectedListener = viewModel.intervalSelectedListener
        }
    }

    private fun initReloadButton() {
        binding.layoutApiFailure.reloadButton.setOnClickListener {
            onReloadClick(it)
        }
    }

    private fun onReloadClick(it: View?) {
        "initReloadButton: " + viewModel.requestLiveData.value
        val request = viewModel.requestLiveData.value ?: return
        loadStatistics(request)
    }

    private fun loadStatistics(model: FuelStatisticRequestModel) {
        viewModel.fetchFuelStatistics(model)?.observe(this) { dataWrapper ->
            viewModel.onStatisticsResponse(dataWrapper)
            updateEventList()
        }
    }

    private fun updateEventList() {
        CoroutineScope(Dispatchers.Main).launch {
            val deferredResult = async(Dispatchers.IO) {
                viewModel.populateFromResponse()
            }
            deferredResult.await()
            refuelDialog.setAlerts(
                viewModel.refuelingAlerts,
                viewModel.fuelTheftAlerts,
                viewModel.totalRefuelText.value,
                viewModel.totalFuelTheftText.value
            )
            renderChart()
        }
    }

    private fun renderChart() {
        viewModel.chartBuilder.showFuelChart(
            context = this,
            sensorEntries = viewModel.sensorEntries,
            refuelEntries = viewModel.refuelEntries,
            theftEntries = viewModel.theftEntries,
            timestampMap = viewModel.entryTimestamps,
            fuelChart = binding.layoutFuelStatisticChart.fuelChart
        )
    }

    private fun observeViewModel() {
        viewModel.fuelCapacityText.observe(this) {
            setTotalFuelText(it)
        }
        viewModel.fuelConsumptionText.observe(this) {
            setAverageText(it)
        }
        viewModel.distanceTravelledText.observe(this) {
            setCostText(it)
        }
        viewModel.fuelEfficiencyText.observe(this) {
            setMileageText(it)
        }
        viewModel.totalRefuelText.observe(this) {
            setFuelLevelText(it)
        }
        viewModel.totalFuelTheftText.observe(this) {
            setFuelSummaryText(it)
        }
        viewModel.averageSpeedText.observe(this) {
            setDistanceText(it)
        }
        if (!viewModel.dateRangeLiveData.hasActiveObservers()) {
            viewModel.dateRangeLiveData.observe(this) {
                updateDatePicker(it)
            }
        }
    }

    private fun setFuelLevelText(it: String?) {
        binding.layoutFuelDetails.fuelLevelText.text = it
    }

    private fun setFuelSummaryText(it: String?) {
        binding.layoutFuelDetails.fuelSummaryText.text = it
    }

    private fun setDistanceText(it: String?) {
        binding.layoutFuelDetails.distanceText.text = it
    }

    private fun readVehicleIdFromIntent() {
        viewModel.setVehicleId(
            intent.getLongExtra(
                "vehicle_id",
                0L
            )
        )
    }

    private fun updateDatePicker(it: DateRangePair) {
        getDatePickerFragment()?.updateCustomRange(it)
    }

    private fun setTotalFuelText(it: String?) {
        binding.layoutFuelDetails.totalFuelText.text = it
    }

    private fun setAverageText(it: String?) {
        binding.layoutFuelDetails.averageText.text = it
    }

    private fun setCostText(it: String?) {
        binding.layoutFuelDetails.costText.text = it
    }

    private fun setMileageText(it: String?) {
        binding.layoutFuelDetails.mileageText.text = it
    }

    private fun observeRequestModel() {
        viewModel.requestLiveData.observe(this) { loadStatistics(it) }
    }

    private fun observeEventList() {
        viewModel.fuelSensorsLiveData.observe(this) {
            binding.layoutFuelDetails.layoutFuelTankSpinner.root.applyVisibility(it.size > 2)
            fuelTankSpinnerAdapter.updateTanks(it)
        }
    }

    private fun observeLoader() {
        viewModel.showLoaderLiveData.observe(this) {
            binding.progressView.root.applyVisibility(it)
        }
    }

    private fun observeApiFailure() {
        viewModel.errorLiveData.observe(this) { isShow ->
            binding.layoutApiFailure.root.applyVisibility(isShow)
            binding.scrollableLayout.applyVisibility(!isShow)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_fuel_statistics)
        binding.lifecycleOwner = this
        binding.viewModel = viewModel
        lifecycle.addObserver(viewModel)
        setupToolbar(this.getString(R.string.fuel_statistics), true)
        binding.layoutFuelStatisticChart.changeOrientationButton.setDrawableEnd(R.drawable.ic_change_orientation_landscape)
        binding.layoutFuelStatisticChart.changeOrientationButton.setOnClickListener {
            onNavigateClick(it)
        }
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
        addLegend()
    }
}
