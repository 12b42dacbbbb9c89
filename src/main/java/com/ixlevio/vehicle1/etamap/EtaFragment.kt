/*
 * Shows a route, travel time and distance from a vehicle to a chosen destination on a Google map.
 * newInstance puts the vehicle id, an optional place and icon details into arguments.
 * setupComponents injects dependencies, then the map loads asynchronously and onMapReady wires the
 * click, touch and back-key handling. Every destination change goes through EventBus: a place from
 * arguments or from the places picker result is posted as an EtaEvent, the subscriber draws a
 * marker and calls fetchEta, and separate success and failure events draw the route and vehicle
 * marker or show a toast. The bus is registered from onAttach to onDetach.
 */
package com.ixlevio.vehicle1.etamap

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.Polyline
import com.google.android.libraries.places.api.model.Place
import com.ixlevio.R
import com.ixlevio.binding.FragmentEtaBinding
import com.ixlevio.cache.IntentNavigator
import com.ixlevio.common.base.BaseLocationFragment
import com.ixlevio.common.base.MapProvider
import com.ixlevio.common.widget.TouchSupportMapFragment
import com.ixlevio.core.di.AppComponentHolder
import com.ixlevio.core.helper.applyThemeToActionBar
import com.ixlevio.core.helper.registerEventBus
import com.ixlevio.core.helper.unregisterEventBus
import com.ixlevio.core.ui.GoogleMapHelper
import com.ixlevio.core.ui.TimeUtils
import com.ixlevio.vehicle1.eta.model.ETAResponse
import com.ixlevio.vehicle1.eta.model.LocoPlace
import com.ixlevio.vehicle1.expiry.VehicleExpiry
import com.ixlevio.vehicle1.icon.model.VehicleIconDetail
import com.ixlevio.vehicle1.location.fragment.MapConfigFragment
import javax.inject.Inject
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class EtaFragment : BaseLocationFragment(), View.OnClickListener, OnMapReadyCallback,
    MapProvider {

    companion object {

        /**
         * The keys written here are the ones read by setupComponents, onMapReady and the success
         * handler. Place and details may be null; with a null place no route is requested until
         * the user picks one.
         */
        @JvmStatic
        fun newInstance(vehicleId: Long, place: LocoPlace?, details: VehicleIconDetail?): Fragment {
            val fragment = EtaFragment()
            fragment.arguments = Bundle().apply {
                putLong("vehicle_id", vehicleId)
                putParcelable("place", place)
                putParcelable("vehicle_icon_details", details)
            }
            return fragment
        }
    }

    private lateinit var binding: FragmentEtaBinding
    /**
     * Filled from the subcomponent's Long binding, which is the id passed to
     * createVehicleInjector. It is passed to fetchEta and to the VehicleExpiry lookups.
     */
    @JvmField
    @Inject
    @set:Inject
    var vehicleId: Long? = null
    private var googleMap: GoogleMap? = null
    /**
     * onMapReady replaces this with any instance the child fragment manager already holds, so back
     * presses and map touches act on the fragment actually shown.
     */
    private var mapConfigFragment = MapConfigFragment.newInstance()

    @Inject
    lateinit var mapUtils: GoogleMapHelper
    @Inject
    lateinit var activityNavigator: IntentNavigator
    @Inject
    lateinit var etaHttpApiService: EtaFetcher

    var vehicleMarker: Marker? = null
    /**
     * Removed on every place-selected event, as is routePolyline, so at most one destination
     * marker and route are on the map at once.
     */
    var placeMarker: Marker? = null
    var routePolyline: Polyline? = null
    private var mapFragment: TouchSupportMapFragment? = null
    private var placeSelected = false


    override fun setViewId(): Int {
        return 0
    }


    override fun getScreenName(): String {
        return "Vehicle_Item_ETA"
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (requireActivity() as? AppCompatActivity)?.run {
            supportActionBar?.applyThemeToActionBar()
        }
        // Injection must run before the map is requested, because onMapReady and the event
        // handlers use the injected helpers.
        this.setupComponents()
        onFragmentViewInflated()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Paired with unregisterEventBus in onDetach.
        registerEventBus(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentEtaBinding.inflate(inflater, container, false)
        return binding.root

    }

    override fun onFragmentViewInflated() {
        setupMapFragment()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        AppComponentHolder.getInstance().clearVehicleCache()
    }

    /**
     * The root must be focusable and focused to receive key events. On a back key-down the
     * listener returns collapseFabIfOpen's result, so the press is consumed only when that returns
     * true. Other keys and actions return false.
     */
    private fun setupBackKey() {
        binding.root.run {
            this.isFocusableInTouchMode = true
            requestFocus()
            // Back press collapses the map config FAB if it is open
            setOnKeyListener { _, keyCode, event ->
                if (event.action == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK)
                    mapConfigFragment.collapseFabIfOpen()
                else
                    false
            }
        }
    }

    private fun setupMapFragment() {
        // If no TouchSupportMapFragment sits under eta_map, onMapReady never runs, so no click,
        // touch or back handling is ever set up.
        mapFragment = childFragmentManager.findFragmentById(R.id.eta_map) as? TouchSupportMapFragment
        mapFragment?.getMapAsync(this)
    }


    private fun setupChangeLocationClick() {
        binding.changeLocation.setOnClickListener(this)
    }

    override fun bindButterKnife(view: View) = Unit

    override fun setupComponents() {
        val vehicleId = arguments?.getLong("vehicle_id")
        // getLong returns 0 when the key is missing; the value is null only when arguments are
        // absent.
        val vehicleInjector = AppComponentHolder.getInstance().createVehicleInjector(vehicleId, context)
        vehicleInjector.injectEtaFragment(this)
    }

    override fun onDetach() {
        super.onDetach()
        unregisterEventBus(this)
    }

    override fun onMapReady(googleMap: GoogleMap) {
        this.googleMap = googleMap
        // The change-location click is wired only once the map exists, because selecting a place
        // draws on it.
        setupChangeLocationClick()
        val place = requireArguments().getParcelable<Parcelable>("place") as? LocoPlace
        // A place passed in arguments goes through the same event as a picker result, so the first
        // route follows the same path.
        place?.run {
            EventBus.getDefault().post(EtaEvent("on_place_selected", place))
        }
        // Touching the map collapses the map config FAB
        mapFragment?.setTouchListener(object : TouchSupportMapFragment.TouchListener {
            override fun onTouch(event: MotionEvent?): Boolean {
                if (event?.action == MotionEvent.ACTION_DOWN)
                    mapConfigFragment.collapseFabIfOpen()
                // Every touch returns true, and only ACTION_DOWN collapses the FAB.
                return true
            }
        })
        // after a restore the child fragment manager already holds the old config fragment
        (childFragmentManager.findFragmentById(R.id.map_config_container) as? MapConfigFragment)?.let { mapConfigFragment = it }
        // commitAllowingStateLoss lets the add go through even if the map callback arrives after
        // the state is saved, at the cost of this transaction possibly not being restored.
        if (!mapConfigFragment.isAdded) {
            childFragmentManager.beginTransaction().add(R.id.map_config_container, mapConfigFragment)
                .commitAllowingStateLoss()
        }
        setupBackKey()

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only a RESULT_OK result for request code 2779 that carries a selected_place_model extra
        // is handled. Cancellations, null data and a null place are ignored.
        if (requestCode == 2779) {
            when (resultCode) {
                Activity.RESULT_OK -> {
                    if (data == null)
                        return
                    if (data.hasExtra("selected_place_model")) {

                        val place: Place = data.getParcelableExtra("selected_place_model")
                            ?: return
                        // Converts the picker's Place into a LocoPlace. Either coordinate is null
                        // when latLng is null.
                        val placeObject = LocoPlace(
                            place.address, place.latLng?.latitude,
                            place.latLng?.longitude
                        )
                        EventBus.getDefault().post(EtaEvent("on_place_selected", placeObject))
                    }
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAssetLocatorEventsReceived(assetLocatorEvent: EtaEvent) {
        when (assetLocatorEvent.message) {
            "on_place_selected" -> {
                placeSelected = true
                // The old marker and route are dropped even when the new place has no coordinates.
                placeMarker?.remove()
                routePolyline?.remove()
                val place = assetLocatorEvent.`object` as? LocoPlace
                place?.run {
                    val latitude = this.latitude
                    val longitude = this.longitude
                    // Both coordinates are required. If either is null, no marker is drawn, the
                    // destination text stays as it was and no ETA is fetched.
                    if (latitude != null && longitude != null)
                        LatLng(latitude, longitude).run {
                            placeMarker = mapUtils.addTruckMarker(
                                this,
                                R.drawable.ic_location_pointer_red, googleMap
                            )
                            binding.destination.text = address
                            // vehicleId is passed as it is and may be null.
                            etaHttpApiService.fetchEta(vehicleId, this)
                        }
                }

            }
            "on_nal_response_success" -> {
                val response = assetLocatorEvent.`object` as? ETAResponse
                response?.run {
                    // A non-null polylinePoints string is decoded, drawn and zoomed to. The result
                    // is kept in routePolyline so the next place selection can remove it.
                    this.polylinePoints?.run {
                        val polyline = mapUtils.drawPolyline(mapUtils.decodePolyline(this), googleMap)
                        polyline?.let {
                            mapUtils.zoomToPolyline(it, googleMap)
                        }
                        routePolyline = polyline
                    }
                    binding.time.text = TimeUtils.formatHoursMinutes(eta, context)
                    binding.distance.text = distance?.getStringValueWithUnit()
                }

                vehicleId?.run {
                    // The vehicle marker is added once, at the location VehicleExpiry returns, and
                    // only when that location exists and icon details were given. Later responses
                    // do not move it; they only refresh its icon with 0f and the current movement
                    // status.
                    val vehicleLocation = VehicleExpiry.getVehicleLocation(this)
                    if (vehicleLocation != null && requireArguments().containsKey("vehicle_icon_details")) {
                        val details =
                            requireArguments().getParcelable<VehicleIconDetail>("vehicle_icon_details")
                        if (vehicleMarker == null) {
                            vehicleMarker = mapUtils.addMarker(vehicleLocation.latLng, googleMap)
                        }
                        val marker = vehicleMarker
                        if (marker != null && details != null) {
                            mapUtils.updateMarkerIcon(
                                marker, details,
                                0f, VehicleExpiry.getMovementStatus(this)
                            )
                        }
                    }
                }


            }

            "on_nal_response_failure" -> {
                (assetLocatorEvent.`object` as String).run {
                    // The event object is the message text, shown as a long toast.
                    Toast.makeText(context, this, Toast.LENGTH_LONG).show()
                }

            }
        }
    }

    override fun onClick(v: View) {
        // Only the change-location view is handled here.
        if (v.id == R.id.change_location) {
            activityNavigator.openPlacesAutocomplete(requireActivity())
        }
    }

    /**
     * Null until onMapReady has run.
     */
    override fun getGoogleMap2(): GoogleMap? {
        return googleMap
    }
}
