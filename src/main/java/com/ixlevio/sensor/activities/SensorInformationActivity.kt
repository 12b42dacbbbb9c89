/*
 * Shows the sensors of one vehicle in a grid and lets the user refresh them by swiping. onCreate
 * registers the observers and starts the first load; fetched data is stored on the view model, not
 * bound straight away. Two boolean flags, lastUpdatedLiveData and sensorDataLiveData, mark pending
 * work: the loader is hidden and the stored JSON bound only when both read false. onRefresh sets
 * both to true before fetching again.
 */
package com.ixlevio.sensor.activities

import android.os.Bundle
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.ixlevio.R
import com.ixlevio.binding.SensorInformationBinding
import com.ixlevio.common.base.BaseLocoActivity
import com.ixlevio.common.widget.dialog.InfoDialogFragment
import com.ixlevio.core.Result
import com.ixlevio.analytics.AnalyticsKeys
import com.ixlevio.core.helper.applyVisibility
import com.ixlevio.core.helper.hide
import com.ixlevio.core.helper.show
import com.ixlevio.core.ui.ToastUtils
import com.ixlevio.core.viewmodel.SensorInfoViewModelFactory
import com.ixlevio.fuel2.SensorUtil
import com.ixlevio.sensor.analytics.SensorAnalytics
import com.ixlevio.sensor.viewmodels.SensorInformationViewModel
import org.json.JSONObject

class SensorInformationActivity : BaseLocoActivity(), SwipeRefreshLayout.OnRefreshListener {

    /**
     * The factory receives the "vehicle_id" extra, or 0L when the intent lacks it, and the view
     * model is created on first access.
     */
    private val viewModel by viewModels<SensorInformationViewModel> {
        SensorInfoViewModelFactory(intent.getLongExtra("vehicle_id", 0L))
    }
    private var startTimeMillis = 0L

    lateinit var binding: SensorInformationBinding


    // Hides the loader and binds the data once both refresh flags have been cleared.
    private fun checkLoadingComplete(isSensorRefreshed: Boolean?, isTimeRefreshed: Boolean?) {
        // Null does not count as cleared, because the check uses == false. For example, sensors
        // false with time null, or time true, leaves the loader showing.
        if (isSensorRefreshed == false && isTimeRefreshed == false) {
            viewModel.showLoaderLiveData.value = false
            viewModel.sensorJSONObject?.let { bindSensorJson(it) }
            showVehicleNumber()
        }
    }

    private fun fetchSensors(showAccessDenied: Boolean) {
        binding.titleText.text = getString(R.string.refreshing)
        // When fetchSensorsDetails returns null, no observer is attached and this method does
        // nothing more.
        viewModel.fetchSensorsDetails(showAccessDenied)?.observe(this@SensorInformationActivity) {
            binding.titleText.hide()
            viewModel.sensorJSONObject = it
            viewModel.sensorDataLiveData.value = false
        }
    }

    private fun setupRecyclerView() {
        // Starts with a grid for zero items. bindSensorJson replaces it once the parsed list size
        // is known.
        binding.recyclerView.layoutManager = viewModel.getGridLayoutManager(0)
        binding.recyclerView.adapter = viewModel.vehicleSensorAdapter
        binding.recyclerView.itemAnimator = DefaultItemAnimator()
    }

    private fun observeLoader() {
        viewModel.showLoaderLiveData.observe(this) {
            binding.contentLayout.applyVisibility(it)
            if (!it)
                // The swipe spinner stops only when the loader is hidden.
                binding.swipeRefreshLayout.isRefreshing = false
        }
    }

    private fun observeIconClicks() {
        viewModel.sensorIconClickedLiveData.observe(this) {
            if (it)
                showSensorInfoDialog()
        }
    }

    /**
     * Each observer reads the other flag's current value, so whichever flag changes last completes
     * the load.
     */
    private fun observeLoadingState() {
        viewModel.lastUpdatedLiveData.observe(this) {
            checkLoadingComplete(
                it,
                viewModel.sensorDataLiveData.value
            )
        }
        viewModel.sensorDataLiveData.observe(this) {
            checkLoadingComplete(
                viewModel.lastUpdatedLiveData.value,
                it
            )
        }
    }

    private fun showVehicleNumber() {
        binding.emptyText.text = viewModel.vehicle?.vehicleNumber
    }

    private fun bindSensorJson(sensorJSONObject: Result<JSONObject>?) {
        sensorJSONObject?.let {
            // An error result shows a toast and returns, so its value is never parsed.
            sensorJSONObject.error?.let {
                ToastUtils.showNetworkIssueToast()
                return
            }
            sensorJSONObject.value?.let {
                val list = SensorUtil.parseSensorsJson(it)
                binding.recyclerView.layoutManager = viewModel.getGridLayoutManager(list.size)
                viewModel.vehicleSensorAdapter.updateList(list)
            }
        }
    }

    private fun showSensorInfoDialog() {

        // The dialog and the click event happen only when the sensor, its name and its description
        // are all non-null.
        viewModel.sensorData?.let { sensor ->
            sensor.sensorName?.let { name ->
                sensor.description?.let { description ->
                    val dialog = InfoDialogFragment(
                        title = name,
                        description = description
                    )
                    dialog.show(supportFragmentManager, "sensor_info_dialog")
                    viewModel.fireInfoIconCLickEvent(name)

                }
            }
        }
    }

    companion object {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(
            this,
            R.layout.activity_sensor_information
        )
        binding.lifecycleOwner = this
        binding.viewModel = viewModel
        lifecycle.addObserver(viewModel)
        // With no vehicle, the activity shows an error toast and closes before any listener or
        // fetch is set up.
        if (viewModel.vehicle == null) {
            ToastUtils.showErrorToast()
            finish()
            return
        }
        binding.swipeRefreshLayout.setOnRefreshListener(this)
        setupToolbar(getString(R.string.more_information),true)

        observeLoadingState()
        observeLoader()
        observeIconClicks()
        setupRecyclerView()
        fetchSensors(true)
        showVehicleNumber()
        viewModel.setSensorAdapterFragmentManager(supportFragmentManager)
    }

    override fun onRefresh() {
        SensorAnalytics.trackLoptEvent(AnalyticsKeys.AnalyticsConstants.SENSOR_INFO_REFRESH)
        // Both flags are set to true so the completion check waits for this refresh before it can
        // fire again.
        viewModel.lastUpdatedLiveData.value = true
        viewModel.sensorDataLiveData.value = true
        binding.titleText.show()
        fetchSensors(false)
    }

    override fun onStart() {
        super.onStart()
        startTimeMillis = System.currentTimeMillis()
    }

    override fun onStop() {
        super.onStop()
        // The screen event receives the time recorded in onStart.
        viewModel.fireScreenEvent(startTimeMillis)
    }
}
