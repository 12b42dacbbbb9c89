/*
 * Shows a map and a list of vehicles near the user's location or a searched place, with the route
 * to the selected vehicle. Once the map is ready it creates the presenter, which sets up the list,
 * and then checks location permission; each location fix or picked place clears the map, marks the
 * origin and fetches vehicles through the presenter. Results come back as bus events, handled on
 * the main thread by one subscriber that dispatches on the event message to fill the shared
 * vehicle list, add markers and draw the first vehicle's route. The fragment registers with the
 * bus when attached or inflated and stops location updates when its view is destroyed.
 */
package com.ixlevio.assetlocator

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.location.Location
import android.os.Parcelable
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.Unbinder
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.Polyline
import com.google.android.libraries.places.api.model.Place
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.ixlevio.R
import com.ixlevio.assetlocator.model.VehicleLocation
import com.ixlevio.core.analytics.AnalyticsConstants
import com.ixlevio.analytics.AnalyticsEvents
import com.ixlevio.analytics.AnalyticsHub
import com.ixlevio.analytics.AnalyticsLogger
import com.ixlevio.analytics.EventProperties
import com.ixlevio.cache.IntentNavigator
import com.ixlevio.common.base.BaseLocationFragment
import com.ixlevio.common.base.MapProvider
import com.ixlevio.common.widget.TouchSupportMapFragment
import com.ixlevio.core.di.AppComponentHolder
import com.ixlevio.core.ui.CurrentLocationUtil
import com.ixlevio.core.ui.GoogleMapHelper
import com.ixlevio.core.ui.TimeUtils
import com.ixlevio.errors.BaseError
import com.ixlevio.initialiser.RatingManager
import com.ixlevio.vehicle1.location.fragment.MapConfigFragment
import javax.inject.Inject
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class NearestAssetLocator : BaseLocationFragment(), OnMapReadyCallback, AssetLocatorView, View.OnClickListener, MapProvider {
    /**
     * Null until onMapReady stores the map.
     */
    override fun getGoogleMap2(): GoogleMap? = googleMap

    @BindView(R.id.edit_location)
    lateinit var editLocationParent: LinearLayout

    @BindView(R.id.search_location)
    lateinit var searchLocation: TextView

    @BindView(R.id.progress_bar)
    lateinit var progressBar: ProgressBar

    @BindView(R.id.no_location_found)
    lateinit var noLocationFound: View

    @BindView(R.id.recycler_view)
    lateinit var rvNearestVehicles: RecyclerView

    @BindView(R.id.recenter)
    lateinit var recenter: FloatingActionButton

    /**
     * Set in onStart; onStop and trackSearchEvent measure the visible time from it.
     */
    private var startTime: Long = 0
    private var unbinder: Unbinder? = null
    private var googleMap: GoogleMap? = null
    private lateinit var nalRecyclerAdapter: NALRecyclerAdapter
    /**
     * Set by the first successful vehicle response; onStop requires it before recording the screen
     * for rating.
     */
    private var hasNearbyResponse = false
    @Inject
    lateinit var mapUtils: GoogleMapHelper
    /**
     * The route now on the map, kept so clearRoute can zoom to it and a vehicle selection can
     * remove it before drawing another.
     */
    private var routePolyline: Polyline? = null

    /**
     * Created only in onMapReady, so code that can run earlier must check isInitialized, as
     * onDestroyView does.
     */
    lateinit var currentLocationUtil: CurrentLocationUtil
    lateinit var presenter: AssetLocatorPresenter
    @Inject
    lateinit var activityNavigator: IntentNavigator

    private var mapFragment: TouchSupportMapFragment? = null
    /**
     * The same list instance is handed to the adapter, so refilling it in place and notifying
     * updates the list view; the on_vehicle_selected index refers to positions in this list.
     */
    private val vehicleLocations = ArrayList<VehicleLocation>()
    /**
     * Markers added for vehicles, each tagged with its VehicleLocation so that a selection can
     * find its marker by tag.
     */
    private val vehicleMarkers = ArrayList<Marker>()

    /**
     * Created once per fragment instance, so onMapReady checks isAdded before adding it again.
     */
    private val mapConfigFragment = MapConfigFragment.newInstance()

    override fun setViewId(): Int = R.layout.fragment_nearest_asset_locator

    override fun setupComponents() {
        AppComponentHolder.getInstance().getViewInjector().inject(this)
    }

    override fun bindButterKnife(view: View) {
        unbinder = ButterKnife.bind(this, view)
    }

    override fun getScreenName() = "NAL_Dashboard"

    /**
     * The map is stored first because the presenter's calls and the location callbacks draw on it;
     * currentLocationUtil must exist before the permission check, whose grant callback starts
     * updates on it.
     */
    @SuppressLint("PotentialBehaviorOverride")
    override fun onMapReady(googleMap: GoogleMap) {
        this.googleMap = googleMap
        googleMap.setOnInfoWindowClickListener(this::onMarkerClicked)
        presenter = AssetLocatorPresenterImpl(this)
        currentLocationUtil = CurrentLocationUtil(context)
        editLocationParent.setOnClickListener(this)
        recenter.setOnClickListener(this)
        googleMap.isMyLocationEnabled = true
        checkPermissionTakePermission()
        // collapse the map config FAB when the map is touched
        mapFragment?.setTouchListener(object : TouchSupportMapFragment.TouchListener {
            override fun onTouch(event: MotionEvent?): Boolean {
                if (event?.action == MotionEvent.ACTION_DOWN) {
                    mapConfigFragment.collapseFabIfOpen()
                }
                return true
            }
        })
        // The back key listener is set up only together with the first add of the config fragment.
        if (!mapConfigFragment.isAdded) {
            childFragmentManager.beginTransaction()
                .add(R.id.map_config_container, mapConfigFragment)
                .commit()
            setupBackKeyListener()
        }
    }

    private fun onMarkerClicked(marker: Marker) {
        // Vehicle markers carry their VehicleLocation as tag; a marker with a null tag opens
        // nothing.
        val vehicleLocation = marker.tag as VehicleLocation?
        vehicleLocation?.let {
            activityNavigator.openVehicleDetail(activity, it.vehicleId)
        }
    }

    override fun setupRecyclerView() {
        // Called from the presenter's constructor; the adapter shares vehicleLocations instead of
        // getting a copy.
        nalRecyclerAdapter = NALRecyclerAdapter(requireContext(), vehicleLocations)
        val layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        rvNearestVehicles.layoutManager = layoutManager

        val dividerItemDecoration = DividerItemDecoration(
            rvNearestVehicles.context,
            layoutManager.orientation
        )
        rvNearestVehicles.addItemDecoration(dividerItemDecoration)

        rvNearestVehicles.adapter = nalRecyclerAdapter
    }

    private fun initMapFragment() {
        mapFragment = childFragmentManager.findFragmentById(R.id.map) as TouchSupportMapFragment?
        mapFragment?.getMapAsync(this)
    }

    override fun showUserLocationMarker(source: LatLng) {
        // Marks the origin with the red pointer icon; both callers clear the map just before this.
        mapUtils.addTruckMarker(source, R.drawable.ic_location_pointer_red, googleMap)
    }

    override fun showNearbyVehicles(vehicleLocations: List<VehicleLocation>) {
        this.vehicleLocations.clear()
        this.vehicleLocations.addAll(vehicleLocations)
        // Selection resets to the first row, which matches the route drawn for the first vehicle
        // after a successful response.
        nalRecyclerAdapter.selectedPosition = 0
        nalRecyclerAdapter.notifyDataSetChanged()
        // Hidden even when the new list is empty.
        noLocationFound.visibility = View.GONE
    }

    override fun showSearchText(charSequence: CharSequence) {
        searchLocation.text = charSequence
    }

    override fun drawRoute(latLngs: List<LatLng>) {
        // Stored so clearRoute can zoom to it and the next selection can remove it.
        routePolyline = mapUtils.drawPolyline(latLngs, googleMap)
    }

    override fun showVehicleMarkers(vehicleLocations: List<VehicleLocation>) {
        // Only the references are dropped; old markers leave the map through the googleMap.clear()
        // done before each fetch.
        vehicleMarkers.clear()
        vehicleLocations.forEach {
            val lat = it.lat
            val lng = it.long
            // A vehicle without both coordinates gets no marker, so vehicleMarkers can be shorter
            // than vehicleLocations and has to be matched by tag, not by index.
            if (lat != null && lng != null) {
                val options = MarkerOptions()
                    .position(LatLng(lat.toDouble(), lng.toDouble()))
                    .title(it.vehicleNumber)
                    .snippet(TimeUtils.formatHoursMinutes(it.time, context))

                mapUtils.applyVehicleIconToOptions(
                    options,
                    it.iconDetails,
                    it.orientation?.toFloat(),
                    it.getMotionStatus()
                )

                val marker = googleMap?.addMarker(options)
                marker?.let { mrk ->
                    mrk.tag = it
                    vehicleMarkers.add(mrk)
                }
            }
        }
    }

    override fun clearRoute() {
        // Zooms the camera to fit the current route; does nothing if no route has been drawn yet.
        routePolyline?.let {
            mapUtils.zoomToPolyline(it, googleMap)
        }
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.recenter -> {
                AnalyticsLogger.logEvent("Asset_Locator_Map_Current_Location")
                // Re-runs the permission check, whose grant path restarts location updates; the
                // next fix recenters the camera and fetches again.
                checkPermissionTakePermission()
            }
            R.id.edit_location -> {
                // Stops location fixes so that a fix arriving later cannot clear the map and
                // replace the results for the searched place.
                currentLocationUtil.stopLocationUpdates()
                activityNavigator.openPlacesAutocomplete(activity)
                // Disabled to block a second launch while the picker is open; onResume enables it
                // again.
                editLocationParent.isEnabled = false
            }
        }
    }

    override fun onLocationPermissionGranted() {
        // Each fix goes through locationListener to updateLocation.
        currentLocationUtil.requestLocationUpdates(locationListener)
    }

    override fun onLocationPermissionDenied() {
        Toast.makeText(context, R.string.location_permission_denied, Toast.LENGTH_LONG).show()
        searchLocation.setText(R.string.search_location_here)
        noLocationFound.visibility = View.VISIBLE
        progressBar.visibility = View.GONE
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful result for this request code is handled.
        if (requestCode == 2779 && resultCode == Activity.RESULT_OK) {
            var place: Place? = null
            if (data?.hasExtra("selected_place_model") == true) {
                val obj = data.getParcelableExtra<Parcelable>("selected_place_model")
                if (obj is Place) {
                    place = obj
                }
            }
            // Both an address and coordinates are required; otherwise the result is ignored.
            place?.address?.let {
                val latLng = place?.latLng
                if (latLng != null) {
                    // The place goes out on the bus and comes back to this fragment's
                    // on_place_selected branch, which clears the map and fetches again.
                    presenter.postPlaceSelected(latLng)
                    presenter.showAddress(it)
                }
            }
        }
    }

    private fun updateLocation(location: Location?) {
        // isSafe gates the whole update, so a fix that arrives while it returns false is dropped.
        if (isSafe()) {
            if (location != null) {
                val locationLatLng = LatLng(location.latitude, location.longitude)
                // Old markers and route are cleared before the new origin marker goes on.
                googleMap?.clear()
                presenter.showAddress(getString(R.string.your_location))
                presenter.showUserLocation(locationLatLng)
                // The spinner stays until the success or failure event hides it.
                progressBar.visibility = View.VISIBLE
                presenter.fetchNearbyVehicles(locationLatLng)
                mapUtils.moveCameraToLatLng(locationLatLng, googleMap)
            } else {
                searchLocation.setText(R.string.search_location_here)
                progressBar.visibility = View.GONE
                noLocationFound.visibility = View.VISIBLE
            }
        }
    }

    private val locationListener = object : CurrentLocationUtil.LocationCallback {
        override fun onLocationChanged(location: Location?) {
            // Callbacks are moved to the UI thread; with no activity attached, the update is
            // dropped.
            activity?.runOnUiThread { updateLocation(location) }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAssetLocatorEventsReceived(event: BaseError) {
        when (event.message) {
            "on_nal_response_failure" -> {
                progressBar.visibility = View.GONE
                Toast.makeText(context, getString(R.string.error_message), Toast.LENGTH_LONG).show()
            }
            "on_nal_response_success" -> {
                hasNearbyResponse = true
                progressBar.visibility = View.GONE
                // A payload that is not a list leaves the list and markers unchanged.
                val vehicleLocations = event.`object` as? List<VehicleLocation>
                vehicleLocations?.let {
                    presenter.setNearbyVehicles(it)
                    presenter.showVehicleMarkers(it)
                }
                // Reads the field that setNearbyVehicles has just refilled, so the first vehicle's
                // route is drawn; an empty list draws no route.
                this.vehicleLocations.firstOrNull()?.let {
                    presenter.drawRoute(mapUtils.decodePolyline(it.polylinePoints))
                }
            }
            "on_vehicle_selected" -> {
                routePolyline?.remove()
                // The payload must be an Int within the range of vehicleLocations; anything else
                // throws here or on the next line.
                val index = event.`object` as Int
                val vehicleLocation = vehicleLocations[index]
                // The marker is found by tag because vehicles without coordinates have no marker;
                // if none matches, no info window is shown.
                vehicleMarkers.firstOrNull { it.tag == vehicleLocation }?.showInfoWindow()
                presenter.drawRoute(mapUtils.decodePolyline(vehicleLocation.polylinePoints))
            }
            "on_place_selected" -> {
                // Same flow as a location fix in updateLocation, but the camera does not move and
                // the search text is left to onActivityResult.
                val selectedLatLng = event.`object` as LatLng
                googleMap?.clear()
                presenter.showUserLocation(selectedLatLng)
                progressBar.visibility = View.VISIBLE
                presenter.fetchNearbyVehicles(selectedLatLng)
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Registered while attached; onFragmentViewInflated registers again only if onDestroyView
        // has unregistered.
        EventBus.getDefault().register(this)
    }

    override fun onDetach() {
        super.onDetach()
        EventBus.getDefault().unregister(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        if (this::currentLocationUtil.isInitialized) {
            currentLocationUtil.stopLocationUpdates()
        }
        unbinder?.unbind()
        // Unregistering with the view lets onFragmentViewInflated register again when a new view
        // is inflated.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    override fun onStart() {
        super.onStart()
        startTime = System.currentTimeMillis()
    }

    override fun onStop() {
        super.onStop()
        // Example: with a response received and the fragment visible since onStart for longer than
        // TimeUtils.ONE_MINUTE, the screen is recorded; a shorter visit or no response records
        // nothing.
        if (hasNearbyResponse && (System.currentTimeMillis() - startTime > TimeUtils.ONE_MINUTE)) {
            RatingManager.recordScreen("LANDING")
        }
        // Logged on every stop, whether or not vehicles were found.
        trackSearchEvent()
    }

    private fun trackSearchEvent() {
        val eventProperties = EventProperties()
            .putLong(AnalyticsConstants.getNearestVehicleKey(), (System.currentTimeMillis()) - startTime)
        // Logged with the identifier as it stands before the next line overwrites it.
        AnalyticsEvents.logEventWithOptionalProps(
            AnalyticsConstants.getNearestVehicleEvent(),
            AnalyticsHub.instance.userIdentifier,
            eventProperties
        )

        AnalyticsHub.instance.userIdentifier = "Find Nearest Vehicle"
    }

    private fun setupBackKeyListener() {
        view?.apply {
            // The view has to hold focus to receive key events.
            isFocusableInTouchMode = true
            requestFocus()
            setOnKeyListener(object : View.OnKeyListener {
                override fun onKey(view: View?, keyCode: Int, event: KeyEvent?): Boolean {
                    // A back key down is consumed only when collapseFabIfOpen returns true; every
                    // other key, or a false result, is passed on.
                    return if (event?.action == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK) {
                        mapConfigFragment.collapseFabIfOpen()
                    } else {
                        false
                    }
                }
            })
        }
    }

    override fun onResume() {
        super.onResume()
        // Re-enables the search entry that was disabled when the place picker opened.
        editLocationParent.isEnabled = true
    }

    override fun onFragmentViewInflated() {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        // The map arrives later in onMapReady, which does the remaining setup.
        initMapFragment()
    }

    companion object {
        fun createInstance(title: String): NearestAssetLocator {
            return NearestAssetLocator()
        }
    }
}
