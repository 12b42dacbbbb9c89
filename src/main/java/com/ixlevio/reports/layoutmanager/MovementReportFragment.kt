/*
 * Shows one vehicle's movements over a chosen time range as a bottom-sheet list over a map, and
 * draws the route of the selected movement with playback controls. The fragment reads the vehicle
 * id from its arguments, pushes it and the start time of the range into the view model, and
 * observes the movement list, the distance text and the count. Date-range and item-selection
 * events arrive over the event bus, which is registered only between onStart and onStop. A
 * selected movement's history is fetched, stored in the shared polylineList, and then drawn and
 * handed to the player controller. The map config child fragment and the back-key listener are
 * attached once the map is ready.
 */
package com.ixlevio.reports.layoutmanager

import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.Toast

import androidx.appcompat.widget.SearchView
import androidx.cardview.widget.CardView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.ixlevio.R
import com.ixlevio.binding.TripReportBinding
import com.ixlevio.common.application.LocoApplication
import com.ixlevio.common.base.LegacyBaseFragment
import com.ixlevio.common.base.MapProvider
import com.ixlevio.common.widget.ImprovedBottomSheetBehavior
import com.ixlevio.common.widget.TouchSupportMapFragment
import com.ixlevio.common.widget.date_time_picker.DatePickerFragment
import com.ixlevio.common.widget.date_time_picker.TimeSelectedEvent
import com.ixlevio.core.analytics.AnalyticsConstants
import com.ixlevio.analytics.AnalyticsEvents
import com.ixlevio.analytics.AnalyticsHub
import com.ixlevio.analytics.EventProperties
import com.ixlevio.callback.DateRangePair
import com.ixlevio.core.constants.Constants
import com.ixlevio.core.di.AppComponentHolder
import com.ixlevio.core.helper.*
import com.ixlevio.initialiser.RatingManager
import com.ixlevio.core.ui.DeviceUtils
import com.ixlevio.core.ui.DimensionUtils
import com.ixlevio.core.ui.GoogleMapHelper
import com.ixlevio.core.ui.TimeUtils
import com.ixlevio.core.ui.ToastUtils
import com.ixlevio.u.h.cards.VehicleFragmentDataManager
import com.ixlevio.network.NetworkUtils
import com.ixlevio.reports.movement.MovementAdapter
import com.ixlevio.reports.movement.MovementSelectedEvent
import com.ixlevio.movementreport.viewmodel.MovementReportViewModel
import com.ixlevio.reports.movement.model.MovementRequestResponse
import com.ixlevio.e0.timelabels.SpeedRangeHelper
import com.ixlevio.vehicle1.event.PassbookException
import com.ixlevio.vehicle1.history.CoordinateInfoDialog
import com.ixlevio.vehicle1.history.HistoryPlayerController
import com.ixlevio.vehicle1.history.MarkerTag
import com.ixlevio.vehicle1.history.PolylineList
import com.ixlevio.vehicle1.location.fragment.MapConfigFragment

import java.util.Collections
import javax.inject.Inject

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MovementReportFragment : LegacyBaseFragment(), MapProvider {

    lateinit var binding: TripReportBinding

    @Inject
    lateinit var reportUtil: SpeedRangeHelper

    @Inject
    lateinit var mapUtils: GoogleMapHelper

    /**
     * Set in onStart and read in onStop and sendAnalytics to measure how long the screen stayed
     * visible.
     */
    private var startTimeMillis: Long = 0

    private var viewModel: MovementReportViewModel? = null

    /**
     * True while the extra bottom padding from scrollToMovement is on the list. The bottom-sheet
     * callback clears it when the sheet reaches state 3, so the padding is added again on the next
     * selection.
     */
    private var paddingApplied: Boolean = false

    private var mapFragment: TouchSupportMapFragment? = null

    private var vehicleId: Long = 0L

    private var movementAdapter: MovementAdapter? = null

    private var googleMap: GoogleMap? = null

    private lateinit var bottomSheetBehavior: ImprovedBottomSheetBehavior<CardView>

    private var layoutManager: LinearLayoutManager? = null

    private var vehicleNumber: String? = null

    /**
     * Both positions use -1 for "nothing selected". scrollToMovement moves the old selected index
     * into previousPosition, so the adapter can clear the old highlight and mark the new one.
     */
    private var selectedPosition = -1
    private var previousPosition = -1

    private var playerController: HistoryPlayerController? = null

    /**
     * Computed once when the fragment is constructed. It is reapplied on each list load in
     * showMovementList.
     */
    private val peekHeight = DimensionUtils.dpToPx(230F)

    /**
     * Written by loadHistory and read by drawMovementsOnMap. The same instance is passed to the
     * player controller.
     */
    private val polylineList = PolylineList()
    private val dialogTag = "coordinate_dialog_movement"
    /**
     * A single instance kept for the fragment's life. onMapReadyCallback checks isAdded so that it
     * is not added twice when the map becomes ready again.
     */
    private val mapConfigFragment = MapConfigFragment.newInstance()


    override fun initSearch(view: SearchView?) {}

    override fun getScreenName() = "Reports_Movements_report"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The view model is fetched before injection and inflation. injection must run before
        // onViewCreated, because observeViewModel calls reportUtil.
        val factory = ViewModelProvider.AndroidViewModelFactory.getInstance(LocoApplication.getInstance())
        viewModel = ViewModelProvider(this, factory).get(MovementReportViewModel::class.java)
        AppComponentHolder.getInstance().getAppComponent().inject(this)
        binding = TripReportBinding.inflate(inflater)
        // The controller is added as a lifecycle observer so it can react to this fragment's
        // lifecycle. onStart and onStop also register and pause it explicitly.
        playerController = HistoryPlayerController(
            binding.playerCardBinding
        ).also { lifecycle.addObserver(it) }
        return setupUI(inflater, container, R.layout.fragment_trip_report)
    }


    override fun getBindingRootView(): View {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeViewModel()
        (childFragmentManager.findFragmentById(R.id.date_time_picker) as? DatePickerFragment)?.setHostType(
            DatePickerFragment.ReportType.MOVEMENTS
        )
    }
    /**
     * Besides observing, this performs all view setup in a fixed order. vehicleId must be read
     * before setupViews, because loadVehicleNumber looks the vehicle up by that id. The initial
     * range passes reportUtil.endOfDayMillis() and reportUtil.wallClockMillis() to
     * updateStartEndTime.
     */
    private fun observeViewModel() {
        // requireArguments throws if no arguments were set. The key matches the one written by
        // newInstance.
        vehicleId = requireArguments().getLong("vehicle_id")
        viewModel?.updateVehicleId(vehicleId)
        setupViews()
        setupMapFragment()
        setClickListeners()
        viewModel?.updateStartEndTime(reportUtil.endOfDayMillis(),reportUtil.wallClockMillis())
        // The report LiveData is observed only if it has no observers yet, so a recreated view
        // does not stack a second observer on the same LiveData.
        viewModel?.fetchMovementReport()?.takeIf { !it.hasObservers() }
            ?.let { liveData ->
                liveData.observe(viewLifecycleOwner, Observer {
                    val result = it?.value
                    // A null wrapper or a null value is ignored. An empty list still reaches
                    // onMovementsLoaded and ends in the "no movements" toast.
                    if (result != null) onMovementsLoaded(result)
                })
            }
        viewModel?.getDistanceText()?.observe(viewLifecycleOwner, Observer {
            if (it != null) {
                binding.partialTripBinding.totalDistanceTv.show()
                binding.partialTripBinding.totalDistanceTv.text = it
            }
        })
        viewModel?.getItemCount()?.observe(viewLifecycleOwner, Observer {
            if (it != null) {
                binding.partialTripBinding.movementCountTv.show()
                binding.partialTripBinding.movementCountTv.text = String.format(
                    getString(R.string.int_s_str), it, getString(R.string.movements_count)
                )
            }
        })
    }

    private fun setupMapFragment() {
        mapFragment = childFragmentManager.
                findFragmentById(R.id.map) as TouchSupportMapFragment
        mapFragment?.getMapAsync(onMapReadyCallback)

    }

    private fun setupViews() {
        setupBottomSheet()
        binding.progressBarContent.show()
        binding.progressBarMap.show()
        loadVehicleNumber()
    }

    private fun setupBottomSheet() {
        bottomSheetBehavior = ImprovedBottomSheetBehavior.from(binding.bottomSheetCardView)
            .apply {
                // The sheet starts in state 2 and is hidden until a non-empty list arrives in
                // showMovementList.
                setState(2)
                setPeekHeight(peekHeight)
            }

        binding.bottomSheetCardView.hide()
        setBottomSheetVisible(false)
        binding.partialTripBinding.scrollButton.hideButton()
        bottomSheetBehavior.setBottomSheetCallback(object :
            ImprovedBottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                // The player card is visible only while the sheet is in state 4. Every other state
                // hides it.
                binding.playerCardBinding.cardView.applyVisibility(
                    newState == 4
                )
                // State 3 removes the padding that scrollToMovement added and resets the flag, so
                // the next selection adds fresh padding based on the current height.
                if (newState == 3) {
                    binding.partialTripBinding.recyclerView.setPadding(0, 0, 0, 0)
                    paddingApplied = false
                }
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {}
        })
    }

    private fun setClickListeners() {
        binding.partialTripBinding.scrollButton.setOnClickListener {
            binding.partialTripBinding.recyclerView.smoothScrollToPosition(0)
        }
        // Tapping the header toggles between states 4 and 3. When the sheet is in any other state,
        // the tap does nothing.
        binding.partialTripBinding.topHeader.setOnClickListener {
            if (bottomSheetBehavior.getState() == 4) {
                bottomSheetBehavior.setState(3)
            } else {
                if (bottomSheetBehavior.getState() == 3) {
                    bottomSheetBehavior.setState(4)
                }
            }
        }
    }

    /**
     * Old items are cleared first, so a reload for a new range does not show stale rows while the
     * new list is formatted.
     */
    private fun onMovementsLoaded(result: List<MovementRequestResponse>) {
        clearAdapter()
        binding.partialTripBinding.vehicleNumberTv.text = vehicleNumber
        handleMovements(result)
    }

    private fun handleMovements(result: List<MovementRequestResponse>) {
        if (result.isNotEmpty()) {
            // The received list is reversed in place, not copied, so the list held by the LiveData
            // value is reordered as well.
            Collections.reverse(result)
            // A null result from formatTripTimes, or a missing view model, falls through the elvis
            // to showNoMovements.
            val formattedMovements = viewModel?.formatTripTimes(result)
            formattedMovements?.let {
                showMovementList(it)
                binding.playerCardBinding.cardView.show()
            } ?: showNoMovements()
        } else {
            showNoMovements()
        }
    }

    private fun clearAdapter() {
        movementAdapter?.setItems(mutableListOf())
    }

    private fun showNoMovements() {
        binding.bottomSheetCardView.hide()
        setBottomSheetVisible(false)
        binding.partialTripBinding.scrollButton.show()
        binding.progressBarContent.hide()
        binding.progressBarMap.hide()
        Toast.makeText(
            requireContext(), requireContext().getString(R.string.no_mv_found),
            Toast.LENGTH_SHORT
        ).show()
        binding.playerCardBinding.cardView.hide()
    }

    /**
     * The first load builds the RecyclerView. Later loads go to appendPage, after clearAdapter has
     * emptied the list. The first item of the given list is then selected and its route is loaded.
     */
    private fun showMovementList(it: List<MovementRequestResponse>) {
        binding.progressBarContent.hide()
        binding.bottomSheetCardView.show()
        setBottomSheetVisible(true)
        binding.partialTripBinding.scrollButton.showButton()

        if (movementAdapter == null) {
            setupRecyclerView(it)
        } else {
            movementAdapter?.appendPage(it)
        }
        bottomSheetBehavior.setPeekHeight(peekHeight)
        if (it.isNotEmpty()) {
            showFirstMovement(response = it[0])
        }
    }

    private fun setBottomSheetVisible(visible: Boolean) {
        // The FAB layout sits 280 dp above the bottom while the sheet is shown and 16 dp when it
        // is hidden. The value is converted to pixels before it is passed on.
        val bottomMargin = if (visible) 280F else 16F
        setBottomMargin(
            DeviceUtils.dpToPx(bottomMargin, requireContext()),
            binding.fabLayout
        )
    }

    /**
     * Despite its name, bottomMarginDp receives pixels from setBottomSheetVisible. Layout params
     * of any type other than FrameLayout.LayoutParams are left unchanged.
     */
    private fun setBottomMargin(bottomMarginDp: Float, view: View?) {
        val layoutParams = view?.layoutParams
        when (layoutParams) {
            is FrameLayout.LayoutParams -> {
                layoutParams.bottomMargin = bottomMarginDp.toInt()
                binding.fabLayout.requestLayout()
            }
        }
    }

    private fun setupRecyclerView(it: List<MovementRequestResponse>) {
        layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        movementAdapter = MovementAdapter(it.toMutableList())
        binding.partialTripBinding.recyclerView.setLayoutManager(layoutManager)
        // With stackFromEnd, the list fills from the bottom. Combined with the reversed order from
        // handleMovements, this decides which movement appears nearest the sheet's bottom edge.
        layoutManager?.setStackFromEnd(true)
        binding.partialTripBinding.recyclerView.adapter = movementAdapter
        binding.partialTripBinding.recyclerView.itemAnimator = DefaultItemAnimator()
    }

    /**
     * Selects index 0 and leaves previousPosition as it is (-1 after a reset), so the adapter only
     * has to highlight the new item.
     */
    private fun showFirstMovement(response: MovementRequestResponse) {
        selectedPosition = 0
        movementAdapter?.updateSelection(previousPosition, selectedPosition)
        loadHistory(response)
        binding.progressBarMap.show()
    }

    private fun resetPositions() {
        previousPosition = -1
        selectedPosition = -1
    }

    /**
     * Runs once the map is available. The touch listener returns true for every event and
     * collapses the config FAB on ACTION_DOWN.
     */
    private val onMapReadyCallback = OnMapReadyCallback {
        setGoogleMap(it)
        mapFragment?.setTouchListener(object : TouchSupportMapFragment.TouchListener {
            override fun onTouch(event: MotionEvent?): Boolean {
                if (event?.action == MotionEvent.ACTION_DOWN) {
                    mapConfigFragment.collapseFabIfOpen()
                }
                return true
            }
        })
        // The child fragment and the back-key listener are set up together, and only on the first
        // call.
        if (!mapConfigFragment.isAdded) {
            childFragmentManager.beginTransaction()
                .add(R.id.map_config_container, mapConfigFragment)
                .commit()
            setupBackKeyListener()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun getSpinnerSelectedItem(datePickerBus: TimeSelectedEvent) {
        datePickerBus.`object`?.let {
            // This is an unchecked cast of the event payload. A payload of another type throws a
            // ClassCastException.
            val (startTime, endTime) = (it as DateRangePair<Long?, Long?>)
            playerController?.pauseMovement()
            playerController?.hide()
            googleMap?.clear()
            binding.playerCardBinding.cardView.invisible()
            binding.progressBarContent.show()
            binding.progressBarMap.show()
            binding.partialTripBinding.totalDistanceTv.invisible()
            binding.partialTripBinding.movementCountTv.invisible()
            viewModel?.updateStartEndTime(startTime!!, endTime!!)
            clearAdapter()
            resetPositions()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onItemSelectedListener(movementReportEventBus: MovementSelectedEvent) {
        when (movementReportEventBus.message) {
            "individual_movement_selected" -> {
                binding.progressBarMap.show()
                bottomSheetBehavior.setState(4)
                (movementReportEventBus.`object` as MovementRequestResponse).run {
                    // scrollToMovement updates previousPosition and selectedPosition before
                    // updateSelection reads them. Swapping these two lines would highlight the
                    // wrong pair of items.
                    scrollToMovement(position)
                    movementAdapter?.updateSelection(previousPosition, selectedPosition)
                    playerController?.pauseMovement()
                    playerController?.hide()
                    loadHistory(this)
                }
            }
        }
    }

    private fun scrollToMovement(position: Int) {
        if (!paddingApplied) {
            // The bottom padding is the list height divided by 1.2. For example, a 600 px tall
            // list gets 500 px of padding, which lets items near the end scroll up into view.
            val padding = (binding.partialTripBinding.recyclerView.height.toFloat() / 1.2f).toInt()
            binding.partialTripBinding.recyclerView.setPadding(0, 0, 0, padding)
            paddingApplied = true
        }
        previousPosition = selectedPosition
        selectedPosition = position
        // The smooth scroller is started on the stored layoutManager. If setupRecyclerView has not
        // run yet, that manager is null and no scroll happens.
        val smoothScroller: RecyclerView.SmoothScroller = ScrollDisabledLayoutManager(requireContext())
        smoothScroller.targetPosition = position
        layoutManager?.startSmoothScroll(smoothScroller)
    }

    override fun onStart() {
        super.onStart()
        registerEventBus(this)
        startTimeMillis = System.currentTimeMillis()
        playerController?.registerEventBus()
    }

    override fun onStop() {
        super.onStop()
        // Any visit longer than TimeUtils.ONE_MINUTE is recorded for the rating manager under the
        // "VEHICLE_DETAIL" key.
        val timeSpent = System.currentTimeMillis() - startTimeMillis
        if (timeSpent > TimeUtils.ONE_MINUTE) {
            RatingManager.recordScreen("VEHICLE_DETAIL")
        }
        unregisterEventBus(this)
        playerController?.unregisterEventBus()
        playerController?.pauseMovement()
        sendAnalytics()
    }

    /**
     * The event is logged with the current AnalyticsHub.userIdentifier before it is overwritten
     * with "Movements". Reversing these two steps would log under the new value.
     */
    private fun sendAnalytics() {
        AnalyticsEvents.logEventWithOptionalProps(
            AnalyticsConstants.PAGE_MOVEMENTS_REPORT,
            AnalyticsHub.userIdentifier,
            EventProperties().putLong(
                AnalyticsConstants.TOTAL_TIME,
                System.currentTimeMillis() - startTimeMillis
            )
        )
        AnalyticsHub.userIdentifier = "Movements"
    }


    /**
     * Without a network, only a toast is shown and the map is left as it is. Each call observes a
     * new LiveData from fetchVehicleHistory.
     */
    private fun loadHistory(response: MovementRequestResponse) {
        if (NetworkUtils.isNetworkAvailable()) {
            viewModel?.fetchVehicleHistory(vehicleId, response.tripStartTs, response.tripEndTs)
                ?.observe(viewLifecycleOwner, Observer {
                    val historyData = it?.value
                    if (historyData == null) {
                        binding.progressBarMap.hide()
                        Toast.makeText(
                            requireContext(), R.string.sorry_no_path_found, Toast.LENGTH_SHORT
                        ).show()
                    } else {
                        // An empty or null location list shows the toast but still continues. The
                        // polyline data then comes from whatever historyData already holds.
                        if (historyData.locationList.isNullOrEmpty()) {
                            Toast.makeText(
                                requireContext(), R.string.sorry_no_path_found, Toast.LENGTH_SHORT
                            ).show()
                        }
                        historyData.locationList?.let {
                            // The polyline data is rebuilt from the location list before it is
                            // read on the next line.
                            historyData.invalidateAndSetPolyLineDataList(
                                it
                            )
                        }
                        val list = historyData.polyLineDataList
                        // The shared list is updated before drawMovementsOnMap, which reads it
                        // from this field rather than from a parameter.
                        polylineList.run {
                            success = true
                            movements = list
                        }
                        drawMovementsOnMap()
                        // The map progress bar is hidden even when drawMovementsOnMap returned
                        // early because there were no movements.
                        binding.progressBarMap.hide()
                    }
                })
        } else ToastUtils.showToastRes(R.string.no_internet)
    }

    /**
     * The map is cleared on every call. If the map or the movements are null or empty, the
     * function returns early, leaving the map blank and without starting playback.
     */
    private fun drawMovementsOnMap() {
        googleMap?.uiSettings?.setMapToolbarEnabled(false)
        googleMap?.clear()
        googleMap?.let { googleMapNonNull ->
            polylineList.movements?.let { movements ->
                if (movements.isEmpty()) return
                playerController?.startPlayback(
                    requireView(), googleMapNonNull, polylineList, vehicleId
                )
                val polyLineLocationPoints = playerController?.toLatLngList(movements)
                if (!polyLineLocationPoints.isNullOrEmpty()) {
                    binding.playerCardBinding.cardView.show()
                    var polyline = playerController?.createPolyline(
                        polyLineLocationPoints, googleMapNonNull
                    )
                    playerController?.setRoutePolyline(polyline)
                    polyline?.let {
                        binding.recenterButton.showButton()
                        // The 300 px bottom padding keeps the zoomed route clear of the player
                        // card. The recenter button repeats the same zoom for this polyline.
                        mapUtils.setMapPadding(googleMapNonNull, 0, 0, 0, 300)
                        mapUtils.zoomToPolyline(it, googleMapNonNull)
                        binding.recenterButton.setOnClickListener { view ->
                            mapUtils.zoomToPolyline(it, googleMapNonNull)
                        }

                    }
                    // The last point gets the red end icon and the first point the green start
                    // icon. Both markers are only added when the point list is non-empty.
                    val endPoint = mapUtils.addTruckMarker(
                        polyLineLocationPoints[polyLineLocationPoints.size - 1],
                        R.drawable.ic_trip_end_red, googleMapNonNull
                    )
                    val startPoint = mapUtils.addTruckMarker(
                        polyLineLocationPoints[0],
                        R.drawable.ic_trip_start_green, googleMapNonNull
                    )
                    endPoint?.tag = MarkerTag("start_tag", Constants.TRIP_MARKER)
                    startPoint?.tag = MarkerTag("end_tag", Constants.TRIP_MARKER)
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCoordinateDialogEventReceived(vehicleDetailEventBus: PassbookException) {
        // Only the "show_coordinate_info_dialog" message is handled. The as? cast yields null for
        // any other payload, and then no dialog is shown.
        if (vehicleDetailEventBus.message == "show_coordinate_info_dialog") {
            showCoordinateDialog(vehicleDetailEventBus.`object` as? CoordinateInfoDialog)
        }
    }

    private fun showCoordinateDialog(dialog: CoordinateInfoDialog?) {
        dialog?.show(childFragmentManager, dialogTag)
    }

    /**
     * If no vehicle matches vehicleId, vehicleNumber stays null and the header text is set to null
     * on load.
     */
    private fun loadVehicleNumber() {
        VehicleFragmentDataManager.getInstance().getVehicleById(vehicleId)?.let {
            vehicleNumber = it.vehicleNumber
        }
    }

    private fun setGoogleMap(googleMap: GoogleMap?) {
        this.googleMap = googleMap
    }

    override fun getGoogleMap2(): GoogleMap? {
        return googleMap
    }

    companion object {
        private const val VEHICLE_ID: String = "vehicle_id"

        /**
         * This is the only shown place that writes the argument that observeViewModel requires.
         */
        fun newInstance(vehicleId: Long): MovementReportFragment {
            val movementReportFragment = MovementReportFragment()
            val bundle = Bundle()
            bundle.putLong(VEHICLE_ID, vehicleId)
            movementReportFragment.arguments = bundle
            return movementReportFragment
        }
    }

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        // The result is forwarded to every child fragment, including the map, the picker and the
        // config fragment, so they receive it as well.
        for (fragment in childFragmentManager.fragments) {
            fragment.onActivityResult(requestCode, resultCode, data)
        }
    }

    private fun setupBackKeyListener() {
        // The root view takes focus so that it receives key events. If the view is already gone,
        // nothing is set up.
        view?.apply {
            isFocusableInTouchMode = true
            requestFocus()
            setOnKeyListener(object : View.OnKeyListener {
                override fun onKey(v: View?, keyCode: Int, event: KeyEvent?): Boolean {
                    if (event?.action == KeyEvent.ACTION_DOWN) {
                        when (keyCode) {
                            KeyEvent.KEYCODE_BACK -> {
                                // Back is consumed only when collapseFabIfOpen returns true.
                                // Otherwise false lets the normal back handling run.
                                return mapConfigFragment.collapseFabIfOpen()
                            }
                        }
                    }
                    return false
                }
            })
        }
    }
}
