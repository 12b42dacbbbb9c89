/*
 * Displays the fuel statistics chart in full-screen landscape. onCreate first puts the
 * "fuel_statistic" parcelable from the intent on the view model. It then fills the legend and
 * builds the chart: populateFromResponse runs on a background dispatcher, and drawChart runs on
 * the main thread after it finishes. Tapping the title finishes the activity.
 */
package com.ixlevio.sensor.activities

import android.os.Bundle
import android.view.LayoutInflater
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import com.ixlevio.R
import com.ixlevio.binding.FuelChartLegendBinding
import com.ixlevio.binding.FuelStatisticsLayoutBinding
import com.ixlevio.common.base.BaseLocoActivity
import com.ixlevio.core.helper.enterFullscreen
import com.ixlevio.sensor.model.FuelStatisticResponseData
import com.ixlevio.sensor.viewmodels.FuelStatisticsViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

class FuelStatisticsChartLandscapeActivity : BaseLocoActivity() {
    private val viewModel by viewModels<FuelStatisticsViewModel>()
    private lateinit var binding: FuelStatisticsLayoutBinding


    // Prepares the chart data off the main thread, then draws the chart on the main thread.
    private fun buildFuelStatisticChart() {
        CoroutineScope(Dispatchers.Main).launch {
            // The main coroutine suspends at await until the data step completes, so drawChart
            // reads the entry lists only after population has finished.
            async(Dispatchers.Default) {
                viewModel.populateFromResponse()
            }.await()
            drawChart()
        }
    }

    private fun loadFuelStatistic() {
        // A missing extra yields null, which is stored on the view model as is.
        viewModel.statisticsResponse = intent.getParcelableExtra<FuelStatisticResponseData>("fuel_statistic")
    }

    private fun populateLegend() {
        // Existing rows are removed first, so rebuilding the legend never leaves duplicate
        // entries.
        binding.layoutFuelStatisticChart.container.removeAllViews()
        LayoutInflater.from(this).let { inflater ->
            viewModel.chartBuilder.getFuelLegendItems(this).forEach {
                // The row is inflated with attachToRoot false and added explicitly below; the
                // lambda's binding shadows the activity field, so the container is reached through
                // this.binding.
                FuelChartLegendBinding.inflate(
                    inflater, binding.layoutFuelStatisticChart.container, false
                )
                    .also { binding ->
                        binding.legendText.text = it.chartName
                        binding.legendText.setCompoundDrawablesWithIntrinsicBounds(it.legendDrawable, null, null, null)
                        this.binding.layoutFuelStatisticChart.container.addView(binding.root)
                    }
            }
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enterFullscreen(this)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_fuel_statistics_chart_landscape)
        binding.lifecycleOwner = this
        binding.viewModel = viewModel
        // The view model receives this activity's lifecycle callbacks.
        lifecycle.addObserver(viewModel)
        setupToolbar(getString(R.string.fuel_statistics),true)
        // The title shows a portrait icon, and tapping it closes this landscape view.
        binding.layoutFuelStatisticChart.titleView.setDrawableEnd(R.drawable.ic_change_orientation_portrait)
        binding.layoutFuelStatisticChart.titleView.setOnClickListener {
            finish()
        }
        // The response is loaded before the legend and chart steps that follow.
        loadFuelStatistic()
        populateLegend()
        buildFuelStatisticChart()
    }


    private fun drawChart() {
        viewModel.chartBuilder.showFuelChart(
            this,
            viewModel.sensorEntries,
            viewModel.refuelEntries,
            viewModel.theftEntries,
            viewModel.entryTimestamps,
            binding.layoutFuelStatisticChart.chart
        )
    }
}
