/*
 * Plays back a vehicle's recorded route on a Google map: a seek bar indexes into the movement
 * list, a speed spinner sets the speed factor, and a play/pause button drives a HistoryPlayer that
 * animates between consecutive movements. startPlayback must run first, because it injects the
 * dependencies, stores the map and movements, requests icon details, places the marker and resets
 * the seek bar. Each seek bar change moves, rotates or redraws the marker, keeps the camera on it
 * and refreshes its info window; tapping that window opens a coordinate dialog whose address
 * arrives later. Icon details and address results both come back as EventBus events handled on the
 * main thread, while playing, wasPlayingBeforeDialog and movementPlayer carry play state between
 * the click, seek, dialog and show/hide paths.
 */
package com.ixlevio.vehicle1.history

import javax.inject.Inject
import android.content.Context
import android.view.MotionEvent
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.SeekBar
import android.widget.Spinner
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.Polyline
import com.ixlevio.R
import com.ixlevio.cards.service.CardService
import com.ixlevio.common.application.LocoApplication
import com.ixlevio.common.widget.LocoImageButton
import com.ixlevio.analytics.AnalyticsKeys
import com.ixlevio.analytics.EventProperties
import com.ixlevio.constants.DateFormats
import com.ixlevio.core.di.AppComponentHolder
import com.ixlevio.core.helper.getPhrasedString
import com.ixlevio.core.helper.hide
import com.ixlevio.core.helper.registerEventBus
import com.ixlevio.core.helper.unregisterEventBus
import com.ixlevio.core.ui.GoogleMapHelper
import com.ixlevio.core.ui.SessionManager
import com.ixlevio.core.ui.TimeUtils
import com.ixlevio.core.ui.ToastUtils
import com.ixlevio.binding.PlaybackCardBinding
import com.ixlevio.user.data.model.UnitModel
import com.ixlevio.vehicle1.event.PassbookException
import com.ixlevio.vehicle1.event.PassbookStateException
import com.ixlevio.vehicle1.history.analytics.HistoryEventLogger.logEvent
import com.ixlevio.vehicle1.history.analytics.HistoryEventLogger.logEventWithKey
import com.ixlevio.vehicle1.history.analytics.HistoryEventLogger.logEventWithProperties
import com.ixlevio.vehicle1.icon.model.VehicleIconDetail
import com.ixlevio.vehicle1.model.VehicleDetails
import com.ixlevio.vehicle1.repository.VehicleRepository
import java.util.Date
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Passes itself to HistoryPlayer, and the overrides below are the MarkerController side of that
 * pairing; as a LifecycleObserver it drops its map objects on ON_DESTROY.
 */
class HistoryPlayerController(historyPlayerBinding: PlaybackCardBinding) : MarkerController, LifecycleObserver {

    private val binding: PlaybackCardBinding = historyPlayerBinding
    var playbackSeekBar: SeekBar = historyPlayerBinding.playbackSeekBar
        private set
    var playbackSpeedSpinner: Spinner = historyPlayerBinding.playbackSpinner
        private set
    var playPauseButton: LocoImageButton? = historyPlayerBinding.playPauseButton
        private set

    /**
     * Defaults to 1, which matches spinner position 4, the selection setupSpeedSpinner makes; read
     * back through getSpeedFactor.
     */
    private var playbackSpeed: Int = 1
    private var playing: Boolean = false
    private var selectedMovement: PolyLineData? = null
    private var isInfoDialogShown: Boolean = false
    /**
     * Captured when the coordinate dialog opens; hide() resumes the player only when this is set,
     * then clears it.
     */
    private var wasPlayingBeforeDialog: Boolean = false
    private var spinnerSelectionPending: Boolean = false

    private var isSpinnerTouched: Boolean = false

    /**
     * Set on the first play/pause click and never reset here, so elapsed time in analytics counts
     * from that first click.
     */
    private var hasStarted: Boolean = false
    private var startTimeMillis: Long? = null
    private var vehicleId: Long = 0
    private var movementPlayer: HistoryPlayer? = null

    /**
     * Loaded once at construction; the spinner handler reads indexes 0 to 4, so the array needs at
     * least five entries.
     */
    private val speedFactorLabels: Array<String> = LocoApplication.getInstance().resources.getStringArray(R.array.player_speed_factor)

    var selectedSpeedText: String? = null

    private var coordinateInfoPresenter: CoordinateInfoDialog? = null
    /**
     * Filled by requestVehicleDetails; touching these before startPlayback throws
     * UninitializedPropertyAccessException.
     */
    @Inject lateinit var mapUtils: GoogleMapHelper
    @Inject lateinit var cardsHttpApiService: CardService
    @Inject lateinit var vehicleIconDetailRepository: VehicleRepository
    var vehicleIconDetail: VehicleIconDetail? = null
        private set
    var vehicleMarker: Marker? = null
        private set
    private var routePolyline: Polyline? = null

    var googleMap: GoogleMap? = null
        private set
    var polylineList: PolylineList? = null
        private set

    /**
     * Starts at (0,0); startPlayback places the marker here before resetPlayback moves it to the
     * first movement.
     */
    private var currentLatLng: LatLng = LatLng(0.0, 0.0)
    /**
     * Last orientation taken from the seek bar, reused when a new icon arrives so the redrawn
     * marker keeps its heading.
     */
    var markerBearing: Float = 0f

    /**
     * Returns an empty list when either coordinate is null, otherwise one entry joined with the
     * comma format string.
     */
    private fun formatCoordinateList(latitude: String?, longitude: String?): ArrayList<String?> {
        val list: ArrayList<String?> = arrayListOf()
        if (latitude != null && longitude != null) {
            val coordinate = String.format(getPhrasedString(R.string.str_comma_str), latitude, longitude)
            list.add(coordinate)
        }
        return list
    }

    /**
     * Percent of the movement list reached, truncated: progress 5 of 20 movements gives 25; since
     * the seek bar maximum is size - 1, the last index of 20 movements gives 95.
     */
    private fun calculateProgressPercent(progress: Int, list: ArrayList<PolyLineData>?): Int {
        return when {
            list.isNullOrEmpty() -> 0
            progress == 0 -> 0
            else -> ((progress.toDouble() / list.size) * 100).toInt()
        }
    }

    /**
     * Elapsed whole seconds since the first click, 0 before any click; integer division truncates,
     * so 2500 ms becomes "2".
     */
    private fun getElapsedTimeText(): String {
        val elapsedTimeInMillis = startTimeMillis?.let { System.currentTimeMillis() - it } ?: 0L
        return TimeUtils.formatDuration((elapsedTimeInMillis / 1000).toString(), false, true)
    }

    /**
     * Does nothing when either argument is null or the movement list is empty; the first
     * movement's time is passed as the reference time.
     */
    private fun handleCoordinateAddress(data: GetCoordinateAddress?, selectedMovement: PolyLineData?) {
        if (data != null && selectedMovement != null) polylineList?.movements?.let { movements ->
            if (movements.isNotEmpty()) {
                coordinateInfoPresenter?.showCoordinateInfo(data, selectedMovement, movements[0].time)
            }
        }
    }

    /**
     * Removes any previous marker so only one vehicle marker exists; the icon is applied only if
     * details have already arrived, otherwise updateVehicleIcon applies it later.
     */
    private fun showVehicleMarker(latLng: LatLng) {
        vehicleMarker?.remove()
        vehicleMarker = mapUtils.addMarker(latLng, googleMap)

        // The tag identifies the vehicle marker among the map's markers
        val markerTag = MarkerTag(" truck tag", null)
        vehicleMarker?.tag = markerTag

        val marker = vehicleMarker
        val icon = vehicleIconDetail
        if (marker != null && icon != null) {
            mapUtils.updateMarkerIcon(marker, icon)
        }
    }

    /**
     * Rebuilds the spinner (selection back to position 4) and rewinds the seek bar; with 20
     * movements the bar range becomes 0 to 19.
     */
    private fun resetPlayback() {
        setupSpeedSpinner()
        playbackSeekBar.progress = 0

        polylineList?.movements?.let { movementList ->
            playbackSeekBar.max = movementList.size - 1
            // If either coordinate text of the first movement is missing the block exits and the
            // marker stays where it was.
            val firstMovement = movementList[0]
            val firstMovementLatitude = firstMovement.latitudeText ?: return@let
            val firstMovementLongitude = firstMovement.longitudeText ?: return@let

            val newLatLng = LatLng(firstMovementLatitude.toDouble(), firstMovementLongitude.toDouble())
            currentLatLng = newLatLng
            vehicleMarker?.position = newLatLng
        }

        // Attached after progress and max are set, so the listener always indexes within the
        // current list.
        setupSeekBarListener()
    }

    /**
     * Records whether playback was on, pauses a running player, posts the dialog for another
     * EventBus subscriber to display, then asks the card service for the address, which comes back
     * in onAddressRecievedEvet.
     */
    private fun showCoordinateInfoDialog(latitude: String, longitude: String) {
        isInfoDialogShown = true
        wasPlayingBeforeDialog = playing
        if (movementPlayer?.isRunning == true) {
            resetToPlayState()
        }
        // A new dialog is built for each tap, bound to this controller.
        coordinateInfoPresenter = CoordinateInfoDialog(this)
        EventBus.getDefault().post(PassbookException("show_coordinate_info_dialog", coordinateInfoPresenter))
        cardsHttpApiService.fetchAddressForCoordinates(formatCoordinateList(latitude, longitude))
    }

    private fun setupSeekBarListener() {
        playbackSeekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                if (polylineList == null || polylineList?.movements == null) return

                // Progress is used directly as the list index, valid while max stays size - 1.
                val movement = polylineList?.movements!![progress]
                updateProgress(progress)
                progress.toString()

                // A movement without coordinate text is skipped, leaving the marker and
                // selectedMovement on the previous one.
                val latText = movement.latitudeText ?: return
                val lonText = movement.longitudeText ?: return
                setSelectedMovement(movement)

                val latLng = LatLng(latText.toDouble(), lonText.toDouble())
                vehicleMarker?.position = latLng

                val markerTag = MarkerTag(" truck tag", 0)
                vehicleMarker?.tag = markerTag

                movement.orientation?.let {
                    markerBearing = it.toFloat()
                    val marker = vehicleMarker
                    val detail = vehicleIconDetail
                    if (marker != null && detail != null) {
                        // Custom icons are redrawn at the new bearing; standard icons are only
                        // rotated.
                        if (detail.isCustom == true) {
                            mapUtils.updateMarkerIcon(marker, detail, markerBearing, 8)
                        } else {
                            marker.rotation = markerBearing
                        }
                    }
                }

                // The camera moves only when the marker leaves the visible area, keeping the view
                // still during ordinary playback.
                if (!mapUtils.isLatLngVisible(latLng, googleMap)) {
                    mapUtils.animateCameraWithDuration(latLng, googleMap, 50)
                }

                // The info window is filled with this movement's time and speed before being
                // shown.
                val infoWindowAdapter = mapUtils.getInfoWindowAdapter()
                if (infoWindowAdapter != null) {
                    val infoWindowView = infoWindowAdapter.getInfoWindow(vehicleMarker)
                    updateInfoWindow(infoWindowView, movement.time, movement.speed)
                    googleMap?.setInfoWindowAdapter(infoWindowAdapter)
                }

                if ((vehicleMarker?.tag as MarkerTag?)?.getTagName() == " truck tag") {
                    vehicleMarker?.showInfoWindow()
                }

                // Replaced on every progress change so the captured latText and lonText belong to
                // the latest movement.
                googleMap?.setOnInfoWindowClickListener { marker ->
                    if ((marker.tag as MarkerTag?)?.getTagName() == " truck tag") {
                        showCoordinateInfoDialog(latText, lonText)
                        logEvent(AnalyticsKeys.historyInfoWindowClicked)
                    }
                }
            }

            // Pauses the player while dragging but leaves playing unchanged, so
            // onStopTrackingTouch can tell whether to resume.
            override fun onStartTrackingTouch(seekBar: SeekBar?) {
                playbackSeekBar.progress.toString()
                movementPlayer?.let { resetToPlayState() }
                vehicleMarker?.showInfoWindow()
            }

            // Releasing on the last index calls show(), rewinding to the start; with 20 movements,
            // releasing at 19 resets. show() also clears playing and the player, so the resume
            // below is skipped in that case.
            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                playbackSeekBar.progress.toString()
                val currentProgress = playbackSeekBar.progress
                if (polylineList?.movements!!.size != currentProgress) {
                    if (currentProgress == polylineList?.movements!!.size - 1) {
                        show()
                    }
                } else {
                    show()
                }
                updateProgress(currentProgress)
                // When playback was on, animation restarts from the released index and the pause
                // icon is restored.
                movementPlayer?.let {
                    if (playing) {
                        playMovementSegment(currentProgress)
                        playPauseButton?.setImageResource(R.drawable.ic_pause)
                    }
                }
                vehicleMarker?.showInfoWindow()
            }
        })
    }

    /**
     * A new adapter is built on every reset, and position 4 is selected as the default speed.
     */
    private fun setupSpeedSpinner() {
        val speedAdapter = ArrayAdapter(LocoApplication.getInstance().applicationContext, R.layout.playback_spinnerlist_item, speedFactorLabels)
        speedAdapter.setDropDownViewResource(R.layout.playback_spinner_list)
        playbackSpeedSpinner.adapter = speedAdapter

        playbackSpeedSpinner.setSelection(4)

        // Returns false so the spinner still handles the touch normally after it is recorded.
        playbackSpeedSpinner.setOnTouchListener { _, event ->
            onSpinnerTouch(event)
            false
        }

        playbackSpeedSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            // Also fires for programmatic selections; trackSpeedChange only logs once the user has
            // touched the spinner.
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                val selectedIndex = playbackSpeedSpinner.selectedItemPosition
                setSpinnerSelectionPending(false)
                // The background is reset to white on each selection.
                playbackSpeedSpinner.setBackgroundColor(LocoApplication.getInstance().applicationContext.resources.getColor(R.color.white))

                // Spinner positions map to playback speed multipliers
                when (selectedIndex) {
                    // Position 0 is the fastest (50) and position 4 the slowest (1); for example,
                    // position 2 sets speed 5 and label index 2.
                    0 -> {
                        setPlaybackSpeed(50)
                        selectedSpeedText = speedFactorLabels[0]
                    }
                    1 -> {
                        setPlaybackSpeed(10)
                        selectedSpeedText = speedFactorLabels[1]
                    }
                    2 -> {
                        setPlaybackSpeed(5)
                        selectedSpeedText = speedFactorLabels[2]
                    }
                    3 -> {
                        setPlaybackSpeed(2)
                        selectedSpeedText = speedFactorLabels[3]
                    }
                    4 -> {
                        setPlaybackSpeed(1)
                        selectedSpeedText = speedFactorLabels[4]
                    }
                }

                trackSpeedChange(AnalyticsKeys.playbackSpeedChanged, selectedSpeedText)
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
                // no-op
            }
        }
    }

    private fun requestVehicleDetails(unitId: Long, context: Context) {
        AppComponentHolder.getInstance().createVehicleInjector(unitId, context).injectHistoryPlayer(this)
    }

    /**
     * Injection must come first, because fetching icon details and adding the marker both use
     * injected fields.
     */
    fun startPlayback(completeSeekBarLayout: View, map: GoogleMap, polylineList: PolylineList, unitId: Long) {
        requestVehicleDetails(unitId, completeSeekBarLayout.context)
        googleMap = map
        this.polylineList = polylineList

        vehicleId = unitId

        // The icon request is answered asynchronously through receiveVehicleIconAndDetails.
        fetchVehicleIconDetail()
        showVehicleMarker(currentLatLng)
        resetPlayback()
        setupPlayPauseButton(completeSeekBarLayout)
    }

    private fun setupPlayPauseButton(root: View) {
        // Clicks pass the pressed button and the current movement list to handlePlayPause.
        playPauseButton?.setOnClickListener { view: View? ->
            handlePlayPause(view as ImageButton, polylineList?.movements)
        }
    }

    private fun handlePlayPause(imageButton: ImageButton?, movementList: ArrayList<PolyLineData>?) {
        if (hasStarted.not()) {
            startTimeMillis = System.currentTimeMillis()
            hasStarted = true
        }

        // The progress percent is computed before any state changes, so analytics report the
        // position at the moment of the click.
        seekBarProgress.let { rawProgress ->
            val progressPercentage = rawProgress?.let { calculateProgressPercent(it, movementList) }
            val safeToggleProgress = rawProgress

            movementList?.let { safeList ->
                if (movementPlayer == null && safeList.isNotEmpty()) {
                    googleMap?.let { map ->
                        movementPlayer = HistoryPlayer(map, safeList, this)
                    }
                }

                var analyticsActionName: String?
                val statusLabel: String

                if (playing.not()) {
                    analyticsActionName = AnalyticsKeys.playbackPlayClicked
                    statusLabel = getElapsedTimeText()

                    imageButton?.setImageResource(R.drawable.ic_pause)

                    // Paused and index above 1 animates from the seek bar position (index 7 plays
                    // movement 7 to 8); paused otherwise resumes; idle with index above 1 plays
                    // that segment; idle otherwise starts from the beginning.
                    if (movementPlayer?.isPaused == true && safeToggleProgress != null && safeToggleProgress > 1) {
                        playMovementSegment(safeToggleProgress)
                    } else if (movementPlayer?.isPaused == true) {
                        movementPlayer?.resume()
                    } else if (movementPlayer?.isRunning == false && safeToggleProgress != null && safeToggleProgress > 1) {
                        playMovementSegment(safeToggleProgress)
                    } else if (movementPlayer?.isRunning == false) {
                        movementPlayer?.startAnimator()
                    }

                    setPlaying(true)
                } else {
                    // Pausing keeps the player and its position so the next click can resume or
                    // continue from the seek bar.
                    analyticsActionName = AnalyticsKeys.playbackPauseClicked
                    statusLabel = getElapsedTimeText()

                    imageButton?.setImageResource(R.drawable.ic_play_blue_button_circle)
                    movementPlayer?.pause()
                    setPlaying(false)
                }

                if (analyticsActionName != null) {
                    logEventWithProperties(
                        analyticsActionName,
                        EventProperties()
                            .putString(AnalyticsKeys.progressPercentage, progressPercentage.toString())
                            .putString(AnalyticsKeys.elapsedDuration, statusLabel)
                    )
                }
            }
        }
    }

    private fun onSpinnerTouch(motionEvent: MotionEvent) {
        // Action 0 is MotionEvent.ACTION_DOWN; child 0 is the view showing the current selection,
        // whose label is logged as the tapped value.
        if (motionEvent.action == 0) {
            isSpinnerTouched = true
            val selectedItem = playbackSpeedSpinner.getChildAt(0) as? TextView
            trackSpeedChange(AnalyticsKeys.playbackSpeedSpinnerClicked, selectedItem?.text.toString())
        }
    }

    private fun trackSpeedChange(eventName: String, speedText: String?) {
        // Nothing is logged until the first touch; after that every selection, including
        // programmatic ones, is logged.
        if (isSpinnerTouched) logEventWithKey(eventName, AnalyticsKeys.speedFactor, speedText)
    }

    override fun getMarker(): Marker? = vehicleMarker

    fun setSelectedMovement(movement: PolyLineData?) {
        selectedMovement = movement
    }

    fun setRoutePolyline(polyline: Polyline?) {
        routePolyline = polyline
    }

    /**
     * Returns the multiplier last chosen on the spinner.
     */
    override fun getSpeedFactor(): Int = playbackSpeed

    override fun updateProgress(progress: Int) {
        playbackSeekBar.progress = progress
    }

    override val seekBarProgress: Int?
        get() = playbackSeekBar.progress

    /**
     * Full reset to the start: the player is discarded so the next play builds a new one, and the
     * map zooms to the route if setRoutePolyline supplied one.
     */
    override fun show() {
        resetPlayback()
        setPlaying(false)
        movementPlayer = null
        playPauseButton?.setImageResource(R.drawable.ic_play_blue_button_circle)

        routePolyline?.let {
            mapUtils.zoomToPolyline(it, googleMap)
        }
    }

    /**
     * With no player nothing happens; otherwise playback resumes if it was on before the dialog,
     * or stays paused.
     */
    override fun hide() {
        movementPlayer?.let {
            if (wasPlayingBeforeDialog) {
                it.resume()
                setPlaying(true)
                playPauseButton?.setImageResource(R.drawable.ic_pause)
                wasPlayingBeforeDialog = false
            } else {
                resetToPlayState()
            }
        }
    }

    /**
     * Pauses and shows the play icon but leaves playing unchanged, which lets hide and
     * onStopTrackingTouch resume afterwards.
     */
    override fun resetToPlayState() {
        movementPlayer?.pause()
        playPauseButton?.setImageResource(R.drawable.ic_play_blue_button_circle)
    }

    fun pauseMovement() {
        movementPlayer?.stopAnimator()
    }

    fun setSpinnerSelectionPending(value: Boolean) {
        spinnerSelectionPending = value
    }

    /**
     * True once startPlayback has stored a map and movements, and false again after onDestroy
     * clears the map.
     */
    fun isReady(): Boolean = googleMap != null && polylineList != null

    fun unregisterEvents() = unregisterEventBus()

    fun registerEvents() = registerEventBus()

    fun createPolyline(polylineList: List<LatLng>, googleMap: GoogleMap): Polyline? {
        return mapUtils.drawPolyline(polylineList, googleMap)
    }

    fun toLatLngList(locationList: List<PolyLineData>): List<LatLng> {
        // Uses the numeric latitude and longitude, not the text fields, and drops any entry
        // missing either one.
        return locationList.mapNotNull {
            val lat = it.latitude
            val lng = it.longitude
            if (lat != null && lng != null) LatLng(lat.toDouble(), lng.toDouble()) else null
        }
    }

    private fun fetchVehicleIconDetail() {
        // The result arrives later as an EventBus event handled by receiveVehicleIconAndDetails.
        vehicleIconDetailRepository.getVehicleDetails(vehicleId)
    }

    /**
     * Needs a following movement to animate towards: with 10 movements, index 8 animates 8 to 9,
     * while index 9 does nothing.
     */
    private fun playMovementSegment(index: Int?) {
        index ?: return
        movementPlayer?.let { player ->
            polylineList?.movements?.let { movements ->
                if (movements.size > index + 1) {
                    val current = movements[index]
                    val next = movements[index + 1]
                    player.animateBetween(current, next, index)
                    player.startAnimator()
                }
            }
        }
    }

    /**
     * Stored so later markers get the icon too; an existing marker is redrawn at the current
     * bearing.
     */
    private fun updateVehicleIcon(iconDetail: VehicleIconDetail) {
        vehicleIconDetail = iconDetail
        vehicleMarker?.let {
            mapUtils.updateMarkerIcon(it, iconDetail, markerBearing, 8)
        }
    }

    private fun setPlaybackSpeed(speed: Int) {
        playbackSpeed = speed
    }

    private fun setPlaying(value: Boolean) {
        playing = value
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun receiveVehicleIconAndDetails(vehicleIconDetailsEventBus: PassbookStateException) {
        // Only these two messages are handled; any other message, or a payload of another type, is
        // ignored.
        when (vehicleIconDetailsEventBus.message) {
            "vehicle_icon_received_success" -> {
                (vehicleIconDetailsEventBus.`object` as? VehicleDetails)?.iconDetails?.let(::updateVehicleIcon)
            }
            "icon_changed_success_event" -> {
                (vehicleIconDetailsEventBus.`object` as? VehicleIconDetail)?.let(::updateVehicleIcon)
            }
        }
    }

    override fun updateInfoWindow(view: View, time: Long?, speed: UnitModel?) {
        val speedTextView = view.findViewById<TextView>(R.id.tv_info_window_speed)
        val timeTextView = view.findViewById<TextView>(R.id.tv_info_window_date_time)
        val speedIconLayout = view.findViewById<FrameLayout>(R.id.info_icon_layout)

        time?.let {
            // Time arrives in seconds and is scaled to milliseconds for formatting; a value of 1
            // becomes 1000.
            val timestamp = it * 1000

            val formattedTime = String.format(
                getPhrasedString(R.string.str_comma_str),
                TimeUtils.formatOrdinalDate(timestamp).toString(),
                DateFormats.timeFormatAlt().format(Date(timestamp))
            )

            timeTextView.text = formattedTime
        }

        val isAssetTracking = SessionManager.isAssetTracking()
        // For asset tracking the speed text and its icon are hidden; otherwise the speed is shown
        // with its unit.
        if (isAssetTracking) {
            speedTextView.hide()
            speedIconLayout.hide()
        } else {
            speedTextView.text = speed?.getStringValueWithUnit()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAddressRecievedEvet(vehicleDetailEventBus: PassbookException) {
        val message = vehicleDetailEventBus.message
        if (message == "address_for_coordinate_success") {
            handleCoordinateAddress(
                vehicleDetailEventBus.`object` as GetCoordinateAddress,
                selectedMovement
            )
        } else if (message == "address_for_coordinate_failure") {
            // On failure the dialog is closed through its own close listener and the error text is
            // shown as a toast.
            coordinateInfoPresenter?.closeClickListener?.onClick(null)
            ToastUtils.showShortToast(vehicleDetailEventBus.`object` as String)
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        // Destroys the player, then drops map and view references; after this isReady returns
        // false.
        movementPlayer?.destroy()
        playPauseButton = null
        vehicleMarker = null
        googleMap = null
        coordinateInfoPresenter = null
        movementPlayer = null
        routePolyline = null
    }

    /**
     * Reports the playing flag, which a dialog or seek bar drag leaves set while the player itself
     * is paused.
     */
    override fun isActive(): Boolean = playing
}
