package com.ixlevio.vehicle1.location.fragment

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.Marker
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.ixlevio.analytics.AnalyticsKeys
import com.ixlevio.analytics.EventProperties
import com.ixlevio.binding.LocationFragmentBinding
import com.ixlevio.cache.IntentNavigator
import com.ixlevio.common.base.BaseLocationFragment
import com.ixlevio.common.base.MapProvider
import com.ixlevio.common.helper.fragment.vehicle.VehicleFragmentHelper
import com.ixlevio.common.widget.TouchSupportMapFragment
import com.ixlevio.core.di.AppComponentHolder
import com.ixlevio.core.ui.GoogleMapHelper
import com.ixlevio.dashboard.search.FeatureGatingManager
import com.ixlevio.vehicle1.analytics.VehicleDetailAnalytics
import com.ixlevio.vehicle1.controllers.DriverConsignerController
import com.ixlevio.vehicle1.passbook.PassbookController
import com.ixlevio.vehicle1.viewModels.VehicleDetailTabsViewModel
import javax.inject.Inject

// The vehicle detail's live tab: the vehicle on the map (polled and live over the socket), its actions, driver and
// consigner duty, and passbook; the vehicle's marker offers to report an issue about it.
class LiveViewFragment : BaseLocationFragment(), MapProvider {

    @Inject
    lateinit var mapUtils: GoogleMapHelper

    @Inject
    lateinit var activityNavigator: IntentNavigator

    private lateinit var binding: LocationFragmentBinding
    private var googleMap: GoogleMap? = null
    private var marker: Marker? = null
    private var passbookController: PassbookController? = null
    private var driverConsignerController: DriverConsignerController? = null
    private var passbookOpenedAt = 0L
    private var mapConfigFragment = MapConfigFragment.newInstance()
    private val tabsViewModel: VehicleDetailTabsViewModel by activityViewModels()
    private val viewModel: LocationFragmentViewModel by viewModels {
        object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel?> create(modelClass: Class<T>): T = LocationFragmentViewModel(
                VehicleFragmentHelper.getVehiclesDataManager().getVehicleById(vehicleId())
            ) as T
        }
    }

    companion object {
        fun newInstance(): LiveViewFragment = LiveViewFragment()
    }

    private fun vehicleId(): Long = tabsViewModel.vehicleIdLiveData.value ?: 0L

    override fun setViewId(): Int = 0

    override fun bindButterKnife(view: View) = Unit

    override fun getScreenName(): String = "Live View"

    override fun setupComponents() {
        AppComponentHolder.getInstance().getAppComponent().inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = LocationFragmentBinding.inflate(inflater, container, false)
        setView(binding.root)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupComponents()
        onFragmentViewInflated()
    }

    override fun onFragmentViewInflated() {
        viewModel.context = requireContext()
        viewModel.handler = Handler(Looper.getMainLooper())
        viewModel.changeVehicleId(vehicleId(), resources)
        viewModel.currentLocationText.observe(viewLifecycleOwner) { binding.tvCurrentLocation.text = it }
        viewModel.lastUpdatedAt.observe(viewLifecycleOwner) { binding.tvLastUpdated.text = it }
        viewModel.motionStatusText.observe(viewLifecycleOwner) { binding.tvMotionStatus.text = it }
        viewModel.motionStatusTextColor.observe(viewLifecycleOwner) { binding.tvMotionStatus.setTextColor(it) }
        viewModel.singleVehicleCallThrowable.observe(viewLifecycleOwner) { binding.tvMsgBanner.text = it }
        viewModel.isVehicleDetailInProgress.observe(viewLifecycleOwner) {
            binding.progressBar.visibility = if (it) View.VISIBLE else View.GONE
        }
        viewModel.vehicleCTA.observe(viewLifecycleOwner) { vehicle ->
            vehicle ?: return@observe
            binding.bottomSheetLl.removeAllViews()
            binding.bottomSheetLl.addView(VehicleActionsBinder(vehicle).createContentView(requireActivity()).root)
            driverConsignerController?.bindVehicle(vehicleId())
        }
        driverConsignerController = DriverConsignerController(layoutInflater).also {
            binding.layoutLiveViewBottomsheet.collapsableView.addView(it.root)
            viewLifecycleOwner.lifecycle.addObserver(it)
        }
        passbookController = PassbookController(
            vehicleId(), binding.layoutLiveViewBottomsheet.vehiclePassbookItem, PassbookController.PassbookType.LIVE_DATA
        ).also { viewLifecycleOwner.lifecycle.addObserver(it) }
        val now = System.currentTimeMillis()
        passbookController?.fetchData(now - 24 * 60 * 60 * 1000L, now)
        binding.recenterFab.setOnClickListener { marker?.let { mapUtils.moveCameraToLatLng(it.position, googleMap) } }
        binding.fullscreenFab.setOnClickListener {
            binding.layoutLiveViewBottomsheet.collapsableView.visibility =
                if (binding.layoutLiveViewBottomsheet.collapsableView.visibility == View.VISIBLE) View.GONE else View.VISIBLE
        }
        val mapFragment = TouchSupportMapFragment()
        childFragmentManager.beginTransaction().add(binding.mapContainer.id, mapFragment).commit()
        mapFragment.getMapAsync(this)
    }

    override fun onGoogleMapReady(map: GoogleMap) {
        googleMap = map
        marker = null
        // after a restore the child fragment manager already holds the old config fragment
        (childFragmentManager.findFragmentById(binding.mapConfigContainer.id) as? MapConfigFragment)?.let { mapConfigFragment = it }
        if (!mapConfigFragment.isAdded) {
            childFragmentManager.beginTransaction().add(binding.mapConfigContainer.id, mapConfigFragment).commit()
        }
        if (reportIssueEnabled()) {
            map.setInfoWindowAdapter(mapUtils.createReportIssueWindow(requireActivity()))
            map.setOnInfoWindowClickListener { activityNavigator.openReportIssue(requireContext(), vehicleId()) }
        }
        viewModel.currentLatLng.observe(viewLifecycleOwner) { latLng ->
            val current = marker
            if (current == null) {
                marker = mapUtils.addMarker(latLng, map)
                if (reportIssueEnabled()) marker?.showInfoWindow()
            } else current.position = latLng
            if (!mapUtils.isLatLngVisible(latLng, map)) mapUtils.moveCameraToLatLng(latLng, map)
        }
        viewModel.orientationLiveData.observe(viewLifecycleOwner) { marker?.let { m -> mapUtils.setMarkerRotation(it, m) } }
        viewModel.vehicleIconLiveData.observe(viewLifecycleOwner) { icon ->
            marker?.let { mapUtils.updateMarkerIcon(it, icon, it.rotation, viewModel.motionStatusLiveData.value) }
        }
    }

    private fun reportIssueEnabled() = FeatureGatingManager.getInstance().isFeatureEnabled("vehicle_report_an_issue")

    override fun getGoogleMap2(): GoogleMap? = googleMap

    override fun onStart() {
        super.onStart()
        viewModel.onRestart()
    }

    override fun onStop() {
        super.onStop()
        viewModel.onStop()
    }

    fun expandBottomSheet() {
        val params = binding.layoutLiveViewBottomsheet.collapsableView.layoutParams as? CoordinatorLayout.LayoutParams
        (params?.behavior as? BottomSheetBehavior<*>)?.state = BottomSheetBehavior.STATE_EXPANDED
        updateLastExpand()
    }

    fun onReturn() {
        viewModel.changeVehicleId(vehicleId(), resources)
        viewModel.onRestart()
    }

    fun updateLastExpand() {
        passbookOpenedAt = System.currentTimeMillis()
    }

    fun trackPassbookDuration() {
        if (passbookOpenedAt == 0L) return
        VehicleDetailAnalytics.trackEventWithProperties(
            AnalyticsKeys.liveViewScreenEvent(),
            EventProperties().putLong(AnalyticsKeys.timeSpentKey(), System.currentTimeMillis() - passbookOpenedAt)
        )
        passbookOpenedAt = 0L
    }
}
