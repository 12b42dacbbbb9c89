/*
 * Hosts the map screen for adding or editing one geofence and routes its work to a
 * GeofenceMapController that is built once the map is ready. newInstance stores an edit flag and
 * the geofence in the arguments, and the controller reads that geofence when the map arrives.
 * Requests for the place picker and for a location permission arrive as GeofenceEvent messages on
 * EventBus. Fetched locations are posted back on the same bus. The save menu item and the picker's
 * result go straight to the controller. Time spent on screen is measured from onStart and logged
 * in onStop, tagged as add or edit.
 */
package com.ixlevio.di.component.dependency

import javax.inject.Inject

import android.app.Activity
import android.content.Intent
import android.location.Location
import android.os.Bundle
import android.os.Parcelable
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.libraries.places.api.model.Place
import com.ixlevio.R
import com.ixlevio.binding.CreateGeofenceBinding
import com.ixlevio.common.base.BaseLocationFragment
import com.ixlevio.common.base.MapProvider
import com.ixlevio.common.widget.TouchSupportMapFragment
import com.ixlevio.analytics.AnalyticsEvents
import com.ixlevio.analytics.AnalyticsHub
import com.ixlevio.analytics.AnalyticsKeys
import com.ixlevio.analytics.EventProperties
import com.ixlevio.core.di.AppComponentHolder
import com.ixlevio.core.helper.registerEventBus
import com.ixlevio.core.helper.unregisterEventBus
import com.ixlevio.cache.IntentNavigator
import com.ixlevio.core.ui.CurrentLocationUtil
import com.ixlevio.core.ui.GoogleMapHelper
import com.ixlevio.core.ui.KeyboardUtils
import com.ixlevio.core.ui.ToastUtils
import com.ixlevio.di.component.GeofenceEvent
import com.ixlevio.di.component.model.GeofenceMapController
import com.ixlevio.user.geofence.model.Geofence
import com.ixlevio.vehicle1.location.fragment.MapConfigFragment
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class GeofenceEditFragment : BaseLocationFragment(), OnMapReadyCallback,
    MapProvider {

    @Inject
    lateinit var uiHelper: GoogleMapHelper
    @Inject
    lateinit var activityNavigator: IntentNavigator
    private var googleMap: GoogleMap? = null
    private var mapFragment: TouchSupportMapFragment? = null
    private var locationProvider: CurrentLocationUtil? = null
    private var presenter: GeofenceMapController? = null
    lateinit var binding: CreateGeofenceBinding

    val mapConfigFragment: MapConfigFragment = MapConfigFragment.newInstance()

    /**
     * Fetched locations are turned into GeofenceEvent posts on the main thread, and only while
     * isSafe() holds. A null location becomes a failure message, and a non-null one is sent as a
     * success message carrying the location.
     */
    private val locationCallback = object : CurrentLocationUtil.LocationCallback {
        override fun onLocationFetched(location: Location?) {
            if (isSafe()) getAppCompatActivity().runOnUiThread { postLocationEvent(location) }
        }

        private fun postLocationEvent(location: Location?) {
            if (location == null) EventBus.getDefault()
                .post(GeofenceEvent("on_loc_fetch_failure")) else EventBus.getDefault()
                .post(GeofenceEvent("on_loc_fetch_success", location))
        }
    }
    private var sessionStartTime = 0L

    companion object {

        fun newInstance(geofenceTitle: Int, geofence: Geofence?): GeofenceEditFragment {
            val geofenceEditFragment = GeofenceEditFragment()
            val bundle = Bundle()

            // Any title other than title_add_geofence counts as an edit. For example, passing
            // R.string.title_add_geofence stores false, and any other string resource stores true.
            val isGeofenceEdit = geofenceTitle != R.string.title_add_geofence
            bundle.putBoolean("edit_geofence", isGeofenceEdit)
            bundle.putParcelable("geofence", geofence)

            geofenceEditFragment.arguments = bundle
            return geofenceEditFragment
        }
    }

    override fun bindButterKnife(view: View) {

    }

    override fun setupComponents() {
        AppComponentHolder.getInstance().getAppComponent().inject2(this)
    }

    /**
     * The event and label are picked from the edit flag, and a missing arguments bundle counts as
     * an add. The event is logged with the userIdentifier value that is current at that moment.
     * The identifier is then overwritten with this screen's label, so later events carry "Add
     * Geofence" or "Edit Geofence".
     */
    private fun trackGeofenceEvent() {
        val isEdit = arguments?.getBoolean("edit_geofence") == true
        val (event, label) = if (isEdit) {
            AnalyticsKeys.editGeofenceEvent() to "Edit Geofence"
        } else {
            AnalyticsKeys.addGeofenceEvent() to "Add Geofence"
        }
        // sessionStartTime is set in onStart, so this is the time in milliseconds since the screen
        // last became visible.
        val timeSpent = System.currentTimeMillis() - sessionStartTime
        AnalyticsEvents.logEventWithOptionalProps(event, AnalyticsHub.userIdentifier,
            EventProperties().putLong(AnalyticsKeys.timeSpentKey(), timeSpent))
        AnalyticsHub.userIdentifier = label
    }

    override fun setViewId(): Int = 0

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = CreateGeofenceBinding.inflate(inflater)
        setView(binding.root)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        onFragmentViewInflated()
    }

    /**
     * Injection runs first, before anything uses the injected helpers. The map is then requested
     * asynchronously, so the controller does not exist until onGoogleMapReady runs.
     */
    override fun onFragmentViewInflated() {
        setupComponents()
        initMapFragment()
        setHasOptionsMenu(true)
        locationProvider = CurrentLocationUtil(context)
    }

    private fun initMapFragment() {
        mapFragment = childFragmentManager.findFragmentById(R.id.map) as TouchSupportMapFragment?
        mapFragment?.getMapAsync(this)
    }

    override fun getScreenName(): String? = null

    override fun getGoogleMap2(): GoogleMap? = googleMap

    /**
     * Until this runs, presenter is null, and both the save item and a place result are silently
     * dropped by the safe calls.
     */
    override fun onGoogleMapReady(map: GoogleMap) {
        googleMap = map

        val geofence: Geofence? = arguments?.getParcelable("geofence")
        presenter = GeofenceMapController(binding, geofence, map)

        // A touch-down anywhere on the map collapses the config fragment's open FAB. The listener
        // returns true for every event.
        mapFragment?.setTouchListener(object : TouchSupportMapFragment.TouchListener {
            override fun onTouch(event: MotionEvent?): Boolean {
                if (event?.action == MotionEvent.ACTION_DOWN) {
                    mapConfigFragment.collapseFabIfOpen()
                }
                return true
            }
        })

        // The config fragment is added only once. The back-key listener is installed only on this
        // same path.
        if (!mapConfigFragment.isAdded) {
            childFragmentManager.beginTransaction()
                .add(R.id.map_config_container, mapConfigFragment)
                .commit()
            setupBackKeyListener()
        }
    }

    private fun setupBackKeyListener() {
        // The root view is made focusable and given focus so that it receives key events. The back
        // key's down event is consumed only when collapseFabIfOpen reports true. Up events and
        // other keys return false.
        view?.let { v ->
            v.isFocusableInTouchMode = true
            v.requestFocus()
            v.setOnKeyListener { _, keyCode, event ->
                if (keyCode != KeyEvent.KEYCODE_BACK) return@setOnKeyListener false
                when (event?.action) {
                    KeyEvent.ACTION_DOWN ->
                        return@setOnKeyListener mapConfigFragment.collapseFabIfOpen()
                    else -> return@setOnKeyListener false
                }
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // The EventBus registration lasts from onStart to onStop, so GeofenceEvent messages are
        // handled only while the fragment is started.
        sessionStartTime = System.currentTimeMillis()
        registerEventBus(this)
    }

    override fun onStop() {
        super.onStop()
        trackGeofenceEvent()
        unregisterEventBus(this)
    }

    /**
     * Handlers run on the main thread. Messages other than these two, including the location
     * results this fragment posts, are ignored here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGeofenceEvents(event: GeofenceEvent) {
        when (event.message) {
            "open_place_picker_activity" -> activityNavigator.openPlacesAutocomplete(
                requireActivity())
            "check_loc_per" -> checkPermissionTakePermission()
        }
    }

    override fun onLocationPermissionGranted() {
        super.onLocationPermissionGranted()
        // Location results return through locationCallback as EventBus posts rather than as a
        // direct call.
        locationProvider?.requestLocationUpdates(locationCallback)
    }


    override fun onLocationPermissionDenied() {
        super.onLocationPermissionDenied()
        ToastUtils.showToast(requireContext().getString(R.string.loc_perm_denied))
    }


    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_geofence, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // The keyboard is hidden before the controller saves.
            R.id.geofence_save -> {
                KeyboardUtils.hideKeyboard(requireView(), requireContext())
                presenter?.saveGeofence()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    // Receives the place chosen in the place picker
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only a successful result for request code 2779 that carries "selected_place_model" is
        // used. An extra that is not a Place is skipped by the safe cast.
        if (requestCode == 2779 &&
            resultCode == Activity.RESULT_OK &&
            data?.hasExtra("selected_place_model") == true
        ) {
            val place = data.getParcelableExtra<Parcelable>(
                "selected_place_model") as? Place
            place?.let { presenter?.onPlaceSelected(it) }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The controller is released after the superclass teardown. If the map never became ready,
        // the controller is null and nothing happens.
        presenter?.unregister()
    }
}
