/*
 * Shows every vehicle on a clustered Google map, with a search box that moves the camera to one
 * chosen vehicle. onCreate attaches the view-model observers and calls showLoading. Each time
 * progressVisible emits true, the map fragment is looked up and the map is requested. onMapReady
 * stores the map and a new ClusterManager in the view model, wires the listeners, adds the config
 * fragment and starts observing vehicles. A non-empty vehicle result is placed on the map,
 * rendered, and enables search. Back presses and map touches first collapse the config fragment's
 * FAB.
 */
package com.ixlevio.allvehiclemap

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.MotionEvent
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.maps.android.clustering.ClusterManager
import com.ixlevio.R
import com.ixlevio.allvehiclemap.marker.VehicleClusterItem
import com.ixlevio.binding.AllVehicleMapBinding
import com.ixlevio.common.base.BaseLocoActivity
import com.ixlevio.common.base.MapProvider
import com.ixlevio.common.base.ScreenNameProvider
import com.ixlevio.common.widget.TouchSupportMapFragment
import com.ixlevio.analytics.AnalyticsLogger
import com.ixlevio.core.di.AppComponentHolder
import com.ixlevio.core.helper.applyThemeStatusBar
import com.ixlevio.core.helper.applyVisibility
import com.ixlevio.core.helper.hide
import com.ixlevio.core.helper.show
import com.ixlevio.core.ui.GoogleMapHelper
import com.ixlevio.core.ui.KeyboardUtils
import com.ixlevio.core.ui.ToastUtils
import com.ixlevio.reports.adapter.SuggestionsAdapter
import com.ixlevio.vehicle1.location.fragment.MapConfigFragment
import kotlinx.coroutines.launch

class AllVehicleMapActivity : BaseLocoActivity(), OnMapReadyCallback, MapProvider , ScreenNameProvider{


    private lateinit var binding: AllVehicleMapBinding
    /**
     * Set only inside the progressVisible observer, just before getMapAsync, so it is non-null by
     * the time onMapReady calls setupMapTouchListener.
     */
    private var mapFragment: TouchSupportMapFragment? = null
    /**
     * Lazy, so one instance is kept; onMapReady checks isAdded before adding it.
     */
    private val mapConfigFragment: MapConfigFragment by lazy { MapConfigFragment.newInstance() }


    private val viewModel: AllVehicleMapViewModel by viewModels()

    /**
     * Logs on every press, and runs the default back action only when collapseFabIfOpen returns
     * false, meaning no FAB was collapsed.
     */
    @Suppress("DEPRECATION")
    override fun onBackPressed() {
        AnalyticsLogger.logEvent("Veh_Vehicle_Full_Map_Back_Click")
        if (!mapConfigFragment.collapseFabIfOpen()) {
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = AllVehicleMapBinding.inflate(layoutInflater)
        setContentView(binding.root)

        AppComponentHolder.getInstance().getAppInjector().injectAllVehicleMapActivity(this)

        applyThemeStatusBar(this)

        // Observers are attached before showLoading. The map itself is requested from the
        // progressVisible observer, not here.
        observeViewModel()

        viewModel.showLoading()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Only clears view-model state; the new intent is not stored with setIntent.
        viewModel.release()
    }

    /**
     * Null until onMapReady has stored the map.
     */
    override fun getGoogleMap2(): GoogleMap?  = viewModel.googleMap

    override fun onMapReady(googleMap: GoogleMap) {
        viewModel.googleMap = googleMap
        viewModel.mapUtils.setUiEnabled(googleMap, false)

        viewModel.clusterManager = ClusterManager(this, googleMap)
        // The ClusterManager gets camera-idle events so it can recluster after each pan or zoom.
        googleMap.setOnCameraIdleListener(viewModel.clusterManager)

        viewModel.setInfoWindowClickListener { vehicle: VehicleClusterItem ->
            AnalyticsLogger.logEvent("Veh_Vehicle_Map_Vehicle_item_Info_click")
            activityNavigator.openVehicleDetail(this, vehicle.vehicleId)
        }

        binding.progressBar.show()
        viewModel.bindItemClickListener()
        viewModel.bindClusterClickListener()

        binding.buttonRefresh.setOnClickListener {
            activityNavigator.openMapSettings(baseContext)
        }

        // Registered only after clusterManager is set, so renderVehicles finds it non-null.
        observeVehicles()
        setupMapTouchListener()

        // onMapReady can run again after another true progressVisible emission, and this check
        // keeps the config fragment from being added twice.
        if (!mapConfigFragment.isAdded) {
            supportFragmentManager.beginTransaction()
                .add(R.id.map_config_container, mapConfigFragment)
                .commit()
        }
    }

    private fun observeViewModel() {
        viewModel.progressVisible.observe(this) { visible ->
            if (visible) {
                mapFragment = supportFragmentManager.findFragmentById(R.id.map)
                        as? TouchSupportMapFragment
                mapFragment?.getMapAsync(this)
            }
        }
        viewModel.searchProgress.observe(this) { visible ->
            binding.progressBar.applyVisibility(visible)
        }
    }

    private fun observeVehicles() {
        // A result may carry a value, an error or both, and each is handled separately. An empty
        // list renders nothing and leaves the progress bar unchanged.
        viewModel.vehicleLiveData.observe(this) { result ->
            result.value?.let { vehicles ->
                if (vehicles.isNotEmpty()) {
                    // These steps run in order in a coroutine tied to the activity's lifecycle:
                    // place, render, enable search, then move the camera.
                    lifecycleScope.launch {
                        viewModel.setVehicleLocationOnMap(vehicles)
                        renderVehicles(vehicles, viewModel.mapUtils)
                        setupSearch()
                        viewModel.moveToSelectedVehicle()
                    }
                }
            }
            result.error?.let { error ->
                ToastUtils.showShortToast(error.message)
                binding.progressBar.hide()
            }
        }
    }

    /**
     * Shows the search card and wires an autocomplete field. Picking a suggestion locks the field,
     * which stays disabled until ivSearch is tapped to clear and re-enable it.
     */
    private fun setupSearch() {

        binding.cvSearchArea.show()

        val  searchAdapter = SuggestionsAdapter(baseContext)

        val searchNumberView = binding.acvSearchNumber
        searchNumberView.setAdapter(searchAdapter)
        searchNumberView.addTextChangedListener(searchWatcher)
        searchNumberView.setOnItemClickListener { _, _, position, _ ->
            val item = searchAdapter.getItem(position)
            // The picked item becomes selectedVehicle, which moveToSelectedVehicle uses to move
            // the camera.
            viewModel.selectedVehicle = item
            viewModel.moveToSelectedVehicle()
            searchNumberView.setText(item.vehicleNumber)
            // Puts the cursor at the end of the vehicle number, e.g. index 8 for an 8-character
            // number.
            searchNumberView.setSelection(item.vehicleNumber.length)
            binding.ivSearch.show()
            binding.ivSearchClose.hide()
            searchNumberView.isEnabled = false
            searchNumberView.isCursorVisible = false
            KeyboardUtils.hideKeyboard(searchNumberView, baseContext)
        }
        // The cursor stays hidden until the field is tapped or gains focus.
        searchNumberView.isCursorVisible = false
        searchNumberView.setOnClickListener {
            searchNumberView.isCursorVisible = true
            searchNumberView.showDropDown()
        }
        searchNumberView.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                searchNumberView.isCursorVisible = true
                searchNumberView.showDropDown()
            }
        }

        // Clearing the text makes searchWatcher hide this close icon, because the text is now
        // empty.
        binding.ivSearchClose.setOnClickListener {
            searchNumberView.setText("")
            viewModel.selectedVehicle = null
        }

        // Unlocks a field that was disabled by picking a suggestion, and drops the selection.
        binding.ivSearch.setOnClickListener {
            searchNumberView.isEnabled = true
            searchNumberView.setText("")
            viewModel.selectedVehicle = null
            binding.ivSearch.hide()
        }
    }

    private fun renderVehicles(vehicles: List<VehicleClusterItem>,
                               googleMapHelper: GoogleMapHelper) {

        // Nothing is rendered if onMapReady has not yet created the ClusterManager. Each call
        // builds a new renderer and stores it in the view model before adding the items.
        viewModel.clusterManager?.let { clusterManager ->

            val googleMap = viewModel.googleMap
            viewModel.clusterRenderer = VehicleClusterRenderer(
                baseContext,
                googleMap,
                googleMapHelper,
                clusterManager
            )

            clusterManager.renderer = viewModel.clusterRenderer
            clusterManager.addItems(vehicles)
        }
    }

    private fun setupMapTouchListener() {
        // Every ACTION_DOWN on the map collapses the config FAB. The listener returns true for
        // each event.
        mapFragment?.setTouchListener(object : TouchSupportMapFragment.TouchListener {
            override fun onTouch(event: MotionEvent?): Boolean {
                if (event?.action == MotionEvent.ACTION_DOWN) {
                    mapConfigFragment.collapseFabIfOpen()
                }
                return true
            }
        })
    }

    /**
     * Shows ivSearchClose while the field has text and hides it when the field is empty.
     */
    private val searchWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            binding.acvSearchNumber.isCursorVisible = true
        }

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            if (s.isNotEmpty()) {
                binding.ivSearchClose.show()
            } else {
                binding.ivSearchClose.hide()
            }
        }

        override fun afterTextChanged(s: Editable) {
        }
    }

    override val screenName: String
        get() = "All Vehicle Map"
}
