/*
 * Runs the vehicle detail map and its list. start injects the dependencies, registers on EventBus,
 * binds the views and asks for nearby vehicles around this vehicle's stored location. On the main
 * thread, openPage then handles NalEvent messages: a success puts a red pointer on this vehicle
 * and shows the remaining vehicles as list rows and map markers. A selection message moves the
 * route and camera to one row. vehicleLocations is the same list the adapter displays, so every
 * change to it is followed by notifyDataSetChanged. start must run before anything touches the
 * lateinit fields, and stop undoes the EventBus registration.
 */
package com.ixlevio.vehicle1.detail

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.Polyline
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.ixlevio.R
import com.ixlevio.assetlocator.NALRecyclerAdapter
import com.ixlevio.assetlocator.NalApiService
import com.ixlevio.assetlocator.NalEvent
import com.ixlevio.assetlocator.model.VehicleLocation
import com.ixlevio.cache.IntentNavigator
import com.ixlevio.core.di.AppComponentHolder
import com.ixlevio.core.ui.GoogleMapHelper
import com.ixlevio.core.ui.TimeUtils
import com.ixlevio.core.ui.ToastUtils
import com.ixlevio.u.h.cards.VehicleFragmentDataManager
import com.ixlevio.initlializer.notify.VehicleManagerNotifier
import com.ixlevio.landing.vehiclefragment.model.Vehicle
import javax.inject.Inject
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * One instance serves one detail view and owns the markers and polylines it adds to googleMap.
 */
@SuppressLint("MissingPermission")
class VehicleMapController(
    private val view: View,
    private val vehicleId: Long,
    val googleMap: GoogleMap
) {


    @Inject
    lateinit var mapUtil: GoogleMapHelper
    @Inject
    lateinit var context: Context

    @Inject
    lateinit var nalHttpApiService: NalApiService

    @Inject
    lateinit var activityNavigator: IntentNavigator

    /**
     * The route currently drawn; it is removed and replaced on each map update and row selection.
     */
    private var polyline: Polyline? = null

    private var progressBar: ProgressBar? = null

    private var textView: TextView? = null

    private var recyclerView: RecyclerView? = null

    private var adapter: NALRecyclerAdapter? = null

    private var recenterButton: FloatingActionButton? = null

    /**
     * Red pointer for this screen's own vehicle; it stays null until a success response contains
     * that vehicle, and until then the recenter button does nothing.
     */
    private var selectedMarker: Marker? = null

    /**
     * One marker per location that has both lat and long, tagged with that location's vehicleId.
     */
    private val markers = ArrayList<Marker>()

    /**
     * Shared by reference with the adapter and read by the fragment's onStop; after a success it
     * never contains this screen's own vehicle.
     */
    val vehicleLocations = ArrayList<VehicleLocation>()

    private fun initViews() {

        progressBar = view.findViewById(com.boxbash.R.id.progress_bar)

        textView = view.findViewById(R.id.no_vehicle_found)
        setupRecyclerView()
        setupRecenterButton()
        setupMarkerClick()
    }

    private fun setupRecyclerView() {
        recyclerView = view.findViewById(com.ixlevio.R.id.rv_vehicles)
        // The adapter keeps this list itself, so clear and addAll on it change the rows once the
        // adapter is notified.
        adapter = NALRecyclerAdapter(context, vehicleLocations)
        val layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        recyclerView?.layoutManager = layoutManager
        val dividerItemDecoration =
            DividerItemDecoration(context, layoutManager.orientation)
        recyclerView?.addItemDecoration(dividerItemDecoration)
        recyclerView?.adapter = adapter
    }

    /**
     * Removes the previous markers and route before redrawing. Locations missing lat or long get
     * no marker, so markers can be fewer than vehicleLocations.
     */
    private fun addMarkers() {
        markers.forEach { it.remove() }
        markers.clear()
        polyline?.remove()
        vehicleLocations.forEach {
            it.lat?.let { lat ->
                it.long?.let { long ->
                    val markerOptions = MarkerOptions()
                        .position(LatLng(lat.toDouble(), long.toDouble()))
                        .title(it.vehicleNumber)
                        .snippet(TimeUtils.formatHoursMinutes(it.time, context))
                    mapUtil.applyVehicleIconToOptions(
                        markerOptions,
                        it.iconDetails,
                        it.orientation?.toFloat(),
                        it.getMotionStatus()
                    )
                    val marker = googleMap.addMarker(markerOptions)
                    marker.tag = it.vehicleId
                    markers.add(marker)
                }
            }
        }
    }

    private fun updateMap() {
        addMarkers()
        // The route, camera and info window all follow the last list entry: with three locations,
        // the third one's polyline is drawn and its marker's info window opens if that marker
        // exists.
        if (markers.isNotEmpty() && vehicleLocations.isNotEmpty()) {
            val decodedPoints = mapUtil.decodePolyline(vehicleLocations.last().polylinePoints)
            polyline = mapUtil.drawPolyline(decodedPoints, googleMap)
            mapUtil.moveCameraToLatLngWithZoom(
                vehicleLocations.last().getLatLng(),
                googleMap,
                12f
            )
            markers.firstOrNull { it.tag == vehicleLocations.last().vehicleId }?.showInfoWindow()
            textView?.visibility = View.GONE

        } else {
            // No drawable markers means the "no vehicle found" text is shown.
            textView?.visibility = View.VISIBLE

        }
        // Called on both branches so that an emptied list also clears the rows.
        adapter?.notifyDataSetChanged()
    }

    @SuppressLint("PotentialBehaviorOverride")
    private fun setupMarkerClick() {
        googleMap.setOnInfoWindowClickListener { marker ->
            val id = marker.tag
            // The tag is cast to Long, which matches the vehicleId tags set in addMarkers.
            activityNavigator.openLocation(context, id as Long)
        }
    }

    private fun setupRecenterButton() {
        recenterButton = view.findViewById(R.id.recenter)
        recenterButton?.setOnClickListener {
            selectedMarker?.let { marker ->
                mapUtil.moveCameraToLatLng(marker.position, googleMap)
            }
        }
    }

    fun start() {
        // Injection must come before initViews, because setupRecyclerView uses the injected
        // context; registering before the fetch means the response message has a subscriber.
        AppComponentHolder.getInstance().getViewInjector().inject(this)
        EventBus.getDefault()
            .register(this)
        initViews()
        fetchVehicle(vehicleId)
    }

    private fun fetchVehicle(vehicleId: Long) {
        // Nothing is requested, and the progress bar stays hidden, when the data manager has no
        // such vehicle or the vehicle has no location.
        VehicleFragmentDataManager.getInstance().getVehicleById(vehicleId)?.let {
            it.location?.let { location ->
                nalHttpApiService.fetchNearbyVehicles(
                    location.getLatLng()?.latitude,
                    location.getLatLng()?.longitude,
                    6
                )
                // Hidden again by openPage on both the success and the failure message.
                progressBar?.visibility =
                    View.VISIBLE
            }
        }
    }

    fun stop() {
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun openPage(nalEvents: NalEvent) {
        // Dispatches on the message string; other messages are ignored.
        when (nalEvents.message) {

            "on_nal_response_success" -> {
                vehicleLocations.clear()
                // Unchecked cast; a payload that is not a List throws here.
                vehicleLocations.addAll(nalEvents.`object` as List<VehicleLocation>)
                if (vehicleLocations.isNotEmpty()) {
                    var location: VehicleLocation? = null
                    // If several entries share the id, the last one wins. For example, with [A id
                    // 5, B id 7] and vehicleId 7, the pointer goes to B and the list becomes [A].
                    for (vehicleLocation in vehicleLocations) {
                        if (vehicleLocation.vehicleId != null && vehicleLocation.vehicleId == vehicleId) {
                            location = vehicleLocation
                        }
                    }
                    if (location != null) {
                        selectedMarker?.remove()
                        selectedMarker = mapUtil.addTruckMarker(
                            location.getLatLng(),
                            R.drawable.ic_location_pointer_red,
                            googleMap
                        )
                        vehicleLocations.remove(location)
                    } else {
                        // If this vehicle is missing from the response, all entries are dropped,
                        // so updateMap shows the empty text; the previous red pointer stays on the
                        // map.
                        vehicleLocations.clear()
                    }
                }
                updateMap()
                progressBar?.visibility = View.GONE
            }
            "on_nal_response_failure" -> {
                ToastUtils.showToast(nalEvents.`object` as String)
                progressBar?.visibility = View.GONE
            }
            "on_vehicle_selected" -> {
                polyline?.remove()
                nalEvents.`object`.let { any ->
                    val location = vehicleLocations.get(any as Int)
                    // No info window opens when that location had no coordinates and so no marker.
                    markers.firstOrNull { it.tag == location.vehicleId }?.showInfoWindow()
                    val decodedPoints = mapUtil.decodePolyline(location.polylinePoints)
                    polyline = mapUtil.drawPolyline(decodedPoints, googleMap)
                    mapUtil.moveCameraToLatLngWithZoom(
                        location.getLatLng(),
                        googleMap,
                        12f
                    )

                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun vehicleUpdateEvent(events: VehicleManagerNotifier) {
        when (events.message) {
            "notify_single_vehicle_updated_success" -> {
                (events.`object` as Vehicle).let {
                    // Refetches only when the updated vehicle's uniqueId equals this screen's
                    // vehicleId, centring the search on its new location.
                    if (it.uniqueId.equals(vehicleId)) {
                        nalHttpApiService.fetchNearbyVehicles(
                            it.location.getLatLng().latitude,
                            it.location.getLatLng().longitude,
                            6
                        )

                        progressBar?.visibility = View.VISIBLE
                    }
                }
            }
        }
    }

}
