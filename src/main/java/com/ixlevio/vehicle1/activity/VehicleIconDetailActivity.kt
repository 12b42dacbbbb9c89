package com.ixlevio.vehicle1.activity

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModel
import androidx.recyclerview.widget.LinearLayoutManager
import com.ixlevio.R
import com.ixlevio.binding.ActivityVehicleIconDetailBinding
import com.ixlevio.common.base.BaseLocoActivity
import com.ixlevio.core.Result
import com.ixlevio.core.di.AppComponentHolder
import com.ixlevio.core.helper.observeOnce
import com.ixlevio.core.helper.registerEventBus
import com.ixlevio.core.helper.unregisterEventBus
import com.ixlevio.core.ui.TimeUtils
import com.ixlevio.core.ui.ToastUtils
import com.ixlevio.u.h.cards.VehicleFragmentDataManager
import com.ixlevio.vehicle1.icon.cache.VehicleIconManager
import com.ixlevio.vehicle1.iconselection.adapter.VehicleIconAdapter
import com.ixlevio.vehicle1.model.DeviceDetails
import com.ixlevio.vehicle1.model.VehicleDetails
import com.ixlevio.vehicle1.selecticon.event.SelectIconEvent
import com.ixlevio.vehicle1.viewModels.VehicleIconDetailsActivityViewModel
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

// A vehicle's icon carousel, display number and device/subscription details (opened from the vehicle detail screen).
class VehicleIconDetailActivity : BaseLocoActivity() {

    private lateinit var binding: ActivityVehicleIconDetailBinding
    private var startTime = 0L
    private val viewModel: VehicleIconDetailsActivityViewModel by ViewModelLazy(
        VehicleIconDetailsActivityViewModel::class, ActivityStoreProvider(this), { factory() })

    private fun factory() = object : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel?> create(modelClass: Class<T>): T = VehicleIconDetailsActivityViewModel(
            VehicleFragmentDataManager.getInstance().getVehicleById(intent.getLongExtra("vehicle_id", 0L))
        ) as T
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AppComponentHolder.getInstance().getAppInjector().injectVehicleIconDetailActivity(this)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_vehicle_icon_detail)
        binding.setViewModel(viewModel)
        binding.lifecycleOwner = this
        setupToolbar(getString(R.string.select_icon_title), true)
        viewModel.showLoader.observe(this) { binding.loader.root.visibility = if (it) View.VISIBLE else View.GONE }
        viewModel.vehicleDetails = intent.getParcelableExtra<VehicleDetails>("vehicle_icon_details")
        viewModel.iconList = ArrayList(VehicleIconManager.getInstance().getAllDataList())
        viewModel.arrangeIconList()
        setupIcons()
        viewModel.fetchDeviceDetailsData()?.observeOnce(this) { showDeviceDetails(it) }
        binding.shimmer.editDisplayNumberIv.setOnClickListener { binding.shimmer.displayNameEt.isEnabled = true }
        binding.shimmer.saveButton.setOnClickListener { save() }
        registerEventBus()
    }

    private fun setupIcons() {
        val recycler = binding.toolbar2.recyclerView
        val layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        recycler.layoutManager = layoutManager
        viewModel.selectIconAdapter = VehicleIconAdapter(
            viewModel.iconList.filterNotNull(), 0, VehicleIconDetailsActivityViewModel.IconDetailsTab.VEHICLE_ICON
        )
        recycler.adapter = viewModel.selectIconAdapter
        recycler.addOnScrollListener(IconScrollListener(layoutManager, this))
        for (i in viewModel.iconList.indices) {
            binding.toolbar2.loaderLayout.addView(
                layoutInflater.inflate(R.layout.layout_vehicle_icon_dots, RelativeLayout(this), false)
            )
        }
        selectDot(0)
    }

    fun selectDot(position: Int) {
        val dots = binding.toolbar2.loaderLayout
        for (i in 0 until dots.childCount) {
            dots.getChildAt(i).findViewById<ImageView>(R.id.vehicle_icon_dots_iv).setImageResource(
                if (i == position) R.drawable.bg_shape_dot_teal else R.drawable.bg_shape_dot_gray
            )
        }
    }

    private fun showDeviceDetails(result: Result<DeviceDetails>) {
        viewModel.showLoader.value = false
        result.error?.let { ToastUtils.showShortToast(it.message) }
        val details = result.value ?: return
        viewModel.deviceDetails = details
        with(binding.shimmer) {
            displayNumberTv.text = details.displayNumber
            displayNameEt.setText(details.displayNumber)
            displayNameEt.isEnabled = false
            registrationNumberTv.text = details.number
            odometerReadingTv.text = details.odometerReading.toString()
            deviceTypeTv.text = details.deviceType
            serialNumberTv.text = details.serialNumber
            installationDateTv.text = details.installatedTS?.let { TimeUtils.formatOrdinalDate(it * 1000) }
            subscriptionStartDateTv.text = details.subscriptionStartingTs?.let { TimeUtils.formatOrdinalDate(it * 1000) }
            subscriptionExpiryTv.text = details.subscriptionExpiresTs?.let { TimeUtils.formatOrdinalDate(it * 1000) }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onIconSelected(event: SelectIconEvent) {
        val position = event.`object` as? Int ?: return
        viewModel.currentCustomIconData = viewModel.iconList.getOrNull(position)
        viewModel.selectIconAdapter?.setSelectedPosition(position)
    }

    private fun save() {
        val displayNumber = binding.shimmer.displayNameEt.text?.toString().orEmpty()
        if (displayNumber.isNotEmpty() && displayNumber != viewModel.deviceDetails?.displayNumber) {
            viewModel.changeVehicleDisplayNumber(displayNumber)?.observeOnce(this) { onSaved(it) }
        }
        val icon = viewModel.currentCustomIconData ?: return
        if (icon != viewModel.vehicleDetails?.iconDetails) {
            viewModel.changeVehicleIconById(icon)?.observeOnce(this) { onSaved(it) }
        }
    }

    private fun onSaved(result: Result<String>) {
        viewModel.showLoader.value = false
        val error = result.error
        if (error != null) {
            ToastUtils.showShortToast(error.message)
        } else {
            ToastUtils.showShortToast(result.value)
            setResult(Activity.RESULT_OK)
        }
    }

    override fun onStart() {
        super.onStart()
        startTime = System.currentTimeMillis()
    }

    override fun onStop() {
        super.onStop()
        viewModel.fireScreenEvent(startTime)
    }

    override fun onDestroy() {
        unregisterEventBus()
        super.onDestroy()
    }
}
