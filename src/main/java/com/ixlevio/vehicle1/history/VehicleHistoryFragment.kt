/*
 * Shows one vehicle's movement history on a Google map, with a playback card and a bottom sheet.
 * The vehicle id comes from the arguments. It feeds requestHistory's injection and
 * HistoryBottomSheet. History results then arrive as PassbookException events on the EventBus. A
 * "history_data_received" event stores the PolylineList and only then attaches the map, so
 * setupMap can draw the route, place start and end markers and start playback. Bus registration
 * runs in onStart and is undone in onStop. onDestroyView nulls the map, player, helper and
 * presenter references and clears the vehicle cache.
 */
package com.ixlevio.vehicle1.history

import javax.inject.Inject
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.SearchView
import androidx.fragment.app.Fragment
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.Polyline
import com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_COLLAPSED
import com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_EXPANDED
import com.ixlevio.R
import com.ixlevio.binding.VehicleHistoryBinding
import com.ixlevio.common.base.BaseViewModelFragment
import com.ixlevio.common.base.MapProvider
import com.ixlevio.common.widget.TouchSupportMapFragment
import com.ixlevio.common.widget.date_time_picker.DatePickerFragment
import com.ixlevio.core.di.AppComponentHolder
import com.ixlevio.core.helper.hide
import com.ixlevio.core.helper.registerEventBus
import com.ixlevio.core.helper.show
import com.ixlevio.core.helper.unregisterEventBus
import com.ixlevio.initialiser.RatingManager
import com.ixlevio.core.ui.GoogleMapHelper
import com.ixlevio.core.ui.TimeUtils
import com.ixlevio.core.ui.ToastUtils
import com.ixlevio.dashboard.search.InAppNotifManager
import com.ixlevio.dashboard.search.dismissInAppIfFinished
import com.ixlevio.dashboard.search.showInAppNotif
import com.ixlevio.vehicle1.event.PassbookException
import com.ixlevio.vehicle1.location.fragment.MapConfigFragment
import com.ixlevio.vehicle1.passbook.PassbookController.PassbookType
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class VehicleHistoryFragment : BaseViewModelFragment(), MapProvider {

    /**
     * newInstance stores the id under "vehicle_id", the key readVehicleArgument reads back; an id
     * of 0 makes that check fail.
     */
    companion object Factory {
        @JvmStatic
        fun newInstance(arg: Long): Fragment {
            return VehicleHistoryFragment().apply {
                arguments = Bundle().apply {
                    putLong("vehicle_id", arg)
                }
            }
        }
    }

    /**
     * Assigned in onCreateView; any access before that throws.
     */
    private lateinit var binding: VehicleHistoryBinding

    /**
     * Created only when setupController finds a non-zero vehicle id, and nulled in onDestroyView,
     * so every use goes through a safe call.
     */
    private var historyPresenter: HistoryBottomSheet? = null
    /**
     * Zero means no vehicle; readVehicleArgument treats it as an error.
     */
    private var vehicleId: Long = 0
    override fun getGoogleMap2(): GoogleMap? {
        return googleMap
    }

    private var googleMap: GoogleMap? = null
    private var playerController: HistoryPlayerController? = null
    private var polyline: Polyline? = null
    /**
     * Set on the first "history_data_received" event; onPauseWork reads it to decide whether to
     * record the screen for rating.
     */
    private var dataReceived = false
    /**
     * Set in onStart; onPauseWork subtracts it from the current time and compares the elapsed time
     * with TimeUtils.ONE_MINUTE.
     */
    private var lastResumeMillis = 0L

    private var mapFragment: TouchSupportMapFragment? = null
    private var progressView: View? = null
    /**
     * Filled from the received event and read by setupMap, which is why the map is attached only
     * after this is assigned.
     */
    private var polylineList: PolylineList? = null
    private val dialogTag = "coordinate_dialog"
    /**
     * Created eagerly, nulled in onDestroyView and re-created in setupController when a new view
     * is built.
     */
    private var mapHelper: VehicleHistoryMapController? = VehicleHistoryMapController()
    /**
     * One instance for the fragment's lifetime; the isAdded check in mapReadyCallback keeps it
     * from being added twice.
     */
    private val locationFragment: MapConfigFragment = MapConfigFragment.newInstance()
    /**
     * Filled by requestHistory's injection; setupMap uses it, and setupMap runs only after
     * requestHistory has been called in readVehicleArgument.
     */
    @Inject lateinit var mapUtils : GoogleMapHelper

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // passing onActivityResult result to child fragment
        for (fragment in childFragmentManager.fragments) {
            // Each child fragment gets the result, including the map config fragment and the date
            // picker if present.
            fragment.onActivityResult(requestCode, resultCode, data)
        }
    }

    // Invoked when the selected vehicle is updated.
    override fun onItemUpdated(id: Long, isTrip: Boolean) {
        // The new id is injected again before the presenter reloads, so the injected dependencies
        // match the new vehicle.
        vehicleId = id
        requestHistory()
        historyPresenter?.loadVehicleHistory(vehicleId!!)

    }

    override fun initSearch(menuSearchItem: SearchView) = kotlin.Unit

    override fun getScreenName(): String = "History"

    override fun setupController(rootView: View) {
        super.setupController(rootView)
        // Null after onDestroyView, so each new view gets a fresh controller; it observes the
        // fragment lifecycle, not the view lifecycle.
        if (playerController == null) {
            val playerCard = binding.playerCard
            playerController = HistoryPlayerController(playerCard).also {
                // now lifecycle is attached to controller.
                lifecycle.addObserver(it)
            }
        }

        if (mapHelper == null) mapHelper = VehicleHistoryMapController()

        // With no valid id, a toast is shown and historyPresenter stays null, so later presenter
        // calls do nothing.
        if (!readVehicleArgument()) return
        // Bottom sheet bound to the view lifecycle owner.
        historyPresenter = HistoryBottomSheet(vehicleId!!, binding, viewLifecycleOwner)

    }

    override fun getBindingRootView(): View? {
        return binding.root
    }

    /**
     * Runs through getMapAsync in attachMapFragment, so it fires only after history data has
     * arrived.
     */
    private val mapReadyCallback = OnMapReadyCallback { map ->

        setupMap(map)
        mapFragment?.setTouchListener(object : TouchSupportMapFragment.TouchListener {
            // When touch detected on map, hide the fab if expanded.
            override fun onTouch(event: MotionEvent?): Boolean {
                // Only ACTION_DOWN collapses the FAB, but true is returned for every touch event
                // passed in.
                if (event?.action == MotionEvent.ACTION_DOWN)
                    locationFragment.collapseFabIfOpen()
                return true
            }
        })

        // Add mapconfig fragment if not added already.
        if (!locationFragment.isAdded) {
            childFragmentManager.beginTransaction().apply {
                add(R.id.map_config_container, locationFragment)
                commit()
            }

            // Handle the back press within this fragment.
            setupKeyListener()
        }
    }


    /**
     * The root is made focusable and focused so it receives key events. On a back press, an
     * expanded bottom sheet is collapsed and the press is consumed. Otherwise the FAB is collapsed
     * and false lets back handling go on.
     */
    private fun setupKeyListener() {
        binding.root.apply {
            isFocusableInTouchMode = true
            requestFocus()
            setOnKeyListener { _, keyCode, event ->
                if (event.action == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK) {

                    // Collapse the expanded bottom sheet first.
                    if (historyPresenter?.getBottomSheetBehavior()?.state == STATE_EXPANDED) {
                        historyPresenter?.getBottomSheetBehavior()?.state = STATE_COLLAPSED
                        return@setOnKeyListener true
                    } else {
                        locationFragment.collapseFabIfOpen()
                    }
                }
                false
            }
        }
    }

    private fun requestHistory() {
        // Builds a vehicle-scoped injector for vehicleId and injects this fragment's fields such
        // as mapUtils; onDestroyView calls clearVehicleCache to pair with it.
        AppComponentHolder.getInstance().createVehicleInjector(vehicleId, context).injectHistoryFragment(this)
    }

    private fun attachMapFragment() {
        // The nullable cast means a missing map fragment skips map loading instead of throwing.
        mapFragment = childFragmentManager.findFragmentById(R.id.map) as TouchSupportMapFragment?
        mapFragment?.getMapAsync(mapReadyCallback)
    }

    private fun isHistoryOrLive(value: PassbookType?): Boolean {
        // A null type returns false.
        return (value != null && (value == PassbookType.HISTORY || value == PassbookType.LIVE_DATA))
    }

    private fun readVehicleArgument(): Boolean {
        // requireArguments throws when no bundle was set; getLong returns 0 when the key is
        // absent, which leads to the error toast.
        vehicleId = requireArguments().getLong("vehicle_id")
        return if (vehicleId != 0L) {
            requestHistory()
            true
        } else {
            ToastUtils.showShortToast(resources.getString(R.string.some_err_occ))
            false
        }
    }

    // Start listening to the events.
    override fun onStart() {
        super.onStart()
        lastResumeMillis = System.currentTimeMillis()
        // Registered here and unregistered in onStop, so events are delivered only while the
        // fragment is started.
        onResumeWork()
    }

    private fun onResumeWork() {
        registerEventBus(this)
        historyPresenter?.subscribeEvents()
        playerController?.registerEventBus()
        mapHelper?.registerEventBus()
    }

    override fun onPause() {
        super.onPause()

    }

    override fun onStop() {
        super.onStop()
        onPauseWork()
    }

    private fun onPauseWork() {
        // For example, with data received and onStop arriving 90 seconds after onStart, the
        // elapsed time exceeds a minute and the screen is recorded; a stop after 30 seconds
        // records nothing.
        if (dataReceived && (System.currentTimeMillis() - lastResumeMillis) > TimeUtils.ONE_MINUTE) {
            RatingManager.recordScreen("LANDING")
        }
        // Playback is paused before the controller leaves the bus.
        playerController?.pauseMovement()
        playerController?.unregisterEventBus()
        unregisterEventBus(this)
        historyPresenter?.unsubscribeEvents()
        mapHelper?.unregisterEventBus()

    }

    override fun onDestroy() {
        super.onDestroy()
        playerController?.unregisterEventBus()
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Remove the reference to map fragment.
        mapFragment = null
        // Remove all reference to map.
        googleMap = null
        // History player controller clear all callbacks and reference.
        playerController?.onDestroy()
        // clear all reference to keep to null.
        playerController = null
        mapHelper = null
        historyPresenter = null
        // Pairs with createVehicleInjector in requestHistory.
        AppComponentHolder.getInstance().clearVehicleCache()

    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Enable the options menu.
        setHasOptionsMenu(true)
        // Binding the layout file.
        binding = VehicleHistoryBinding.inflate(inflater)
        return setupUI(inflater, container, R.layout.fragment_vehicle_history)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The player card doubles as the progress view: it is hidden when data arrives and shown
        // again by setupMap once a route exists.
        progressView = binding.playerCard.root
        // The in-app notification is shown if the manager reports it is triggered for this screen;
        // otherwise a finished one is dismissed.
        if (InAppNotifManager.isTriggeredOnScreen(6)) {
            showInAppNotif(
                R.id.inAppNotifContainer,
                "History"
            )
        } else {
            dismissInAppIfFinished()
        }
        // The picker is told it serves the history report.
        val picker = childFragmentManager.findFragmentById(R.id.date_time_picker) as DatePickerFragment?
        picker?.setHostType(DatePickerFragment.ReportType.HISTORY)
    }


    /**
     * Delivered on the main thread, so the handler changes views directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onHistoryEventRecieved(vehicleDetailEventBus: PassbookException) {

        if (isHistoryOrLive(vehicleDetailEventBus.controller))
            return
        when (vehicleDetailEventBus.message) {
            "history_data_received" -> {
                dataReceived = true
                // hide progress on data receive.
                progressView?.hide()
                playerController?.apply {
                    if (isReady()) show()
                }
                // A payload of another type gives null here; checkMovementsAvailable then shows
                // the no-location toast, and setupMap draws nothing.
                polylineList = vehicleDetailEventBus.`object` as? PolylineList
                checkMovementsAvailable()
                // Attached after polylineList is set, because the map-ready callback reads it.
                attachMapFragment()
                binding.progressBar.hide()
            }

            "history_data_not_received" -> {
                // A non-string payload gives null, which is passed to the toast as is.
                val message = vehicleDetailEventBus.`object` as? String
                ToastUtils.showShortToast(message)
                progressView?.hide()
                binding.progressBar.hide()
            }
            "show_coordinate_info_dialog" -> {
                // A missing or mistyped dialog gives null, and nothing is shown.
                showCoordinateDialog(vehicleDetailEventBus.`object` as? CoordinateInfoDialog)
            }
        }

    }

    private fun checkMovementsAvailable() {
        val finalPolyLines = polylineList?.movements
        // Null or empty movements hide the card and show a toast; the map is still attached
        // afterwards.
        if (finalPolyLines == null || finalPolyLines.isEmpty()) {
            progressView?.hide()
            ToastUtils.showShortToast(getString(R.string.no_loc_avl))
        }
    }

    // Callback on map received.
    private fun setupMap(map: GoogleMap) {
        map.uiSettings.isCompassEnabled = false
        googleMap = map
        // Clears earlier drawings so a repeated callback does not stack routes and markers.
        googleMap?.clear()
        mapHelper?.bindMap(map, binding.bottomSheetLl, vehicleId)
        // Check if the movementdata or poly list is not null or empty
        if (polylineList?.movements?.isNullOrEmpty() == false) {
            polylineList?.let { polyList ->

                // Get the polylinedata points.
                val polyLineData = polyList.movements
                if (polyLineData != null) {
                    // Provider the map into player controller.
                    playerController?.startPlayback(requireView(), map, polylineList!!,vehicleId)

                    val latLngList = playerController?.toLatLngList(polyLineData)

                    // If latlngList is not null, redraw the polyline on map.
                    latLngList?.let { positionList ->
                        // Shows up the movement tracker.
                        progressView?.show()

                        // Create a new polyline and apply to playerController.
                        polyline = playerController?.createPolyline(positionList, map)

                        // Provider the polyline to player controller to sync the player movement
                        // corresponding to the drawn polyline.
                        playerController?.setRoutePolyline(polyline)

                        polyline?.let { poly ->
                            // RecenterFAB click : Zoom to the drawn polyline.
                            binding.recenterFab.show()
                            // Zooms once now, and again on each recenter tap through a listener
                            // that captures this polyline and map.
                            mapUtils.zoomToPolyline(poly, map)
                            binding.recenterFab.setOnClickListener {
                                mapUtils.zoomToPolyline(poly, map)
                            }
                        }

                        // Both end point of the polyline to add start and end marker.
                        val endIndex = positionList.size - 1
                        val endMarker =
                            mapUtils.addTruckMarker(positionList[endIndex], R.drawable.ic_trip_end_red, map)
                        val startMarker =
                            mapUtils.addTruckMarker(
                                positionList[0], R.drawable.ic_trip_start_green, map
                            )
                        endMarker?.tag = (MarkerTag("start_tag", 1))
                        startMarker?.tag = (MarkerTag("end_tag", 2))
                    }
                }
            }
        }
    }

    private fun showCoordinateDialog(dialog: CoordinateInfoDialog?) {
        // The fixed tag names the dialog in the child fragment manager.
        dialog?.show(childFragmentManager, dialogTag)
    }

    override fun onMenuItemActionExpand() = kotlin.Unit

    override fun onMenuItemActionCollapse() = kotlin.Unit
    override fun getEventKey(): String  = "History"
    // Expand from the outside.
    fun expandBottomSheet() {
        // Has no effect before setupController creates the presenter or after onDestroyView clears
        // it.
        historyPresenter?.getBottomSheetBehavior()?.state = STATE_EXPANDED
    }
}
