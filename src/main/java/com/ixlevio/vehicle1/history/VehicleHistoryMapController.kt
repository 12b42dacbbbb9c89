/*
 * Draws a vehicle's travel history on a Google Map: a stoppage timeline becomes numbered stoppage
 * markers and summary text, and geofence alerts become entry markers. Data arrives through the
 * EventBus handler at the bottom, is cached in the response fields, and is drawn at once if a map
 * is already bound. bindMap sets the context, view and map and then replays any cached responses.
 * Each built list is kept next to its markers, and each marker's tag holds its index into that
 * list. The click listener uses that index to find the entry and install a matching info window
 * adapter before showing the window.
 */
package com.ixlevio.vehicle1.history

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.text.TextPaint
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.ixlevio.R
import com.ixlevio.cards.service.CardService
import com.ixlevio.common.application.LocoApplication
import com.ixlevio.core.analytics.AnalyticsConstants
import com.ixlevio.constants.DateFormats
import com.ixlevio.core.di.AppComponentHolder
import com.ixlevio.core.helper.getPhrasedString
import com.ixlevio.core.helper.registerEventBus
import com.ixlevio.core.helper.unregisterEventBus
import com.ixlevio.core.ui.GoogleMapHelper
import com.ixlevio.core.ui.TimeUtils
import com.ixlevio.core.ui.ToastUtils
import com.ixlevio.vehicle1.event.PassbookException
import com.ixlevio.vehicle1.history.analytics.HistoryEventLogger
import com.ixlevio.vehicle1.history.geofencehistorymodel.Alert
import com.ixlevio.vehicle1.history.geofencehistorymodel.GeofenceHistory
import com.ixlevio.vehicle1.history.geofencehistorymodel.GeofenceLocationDataClass
import com.ixlevio.vehicle1.history.timelineresponsemodel.StoppageHistoryDataClass
import com.ixlevio.vehicle1.history.timelineresponsemodel.TimeLineResponse
import com.ixlevio.vehicle1.history.timelineresponsemodel.Timeline
import com.ixlevio.vehicle1.passbook.PassbookController
import java.util.Date
import javax.inject.Inject
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class VehicleHistoryMapController {

    @Inject
    lateinit var cardsService: CardService

    @Inject
    lateinit var mapUtils: GoogleMapHelper

    /**
     * Assigned in bindMap and read when building geofence entries, drawing stoppage icons and
     * filling stoppage info windows, so those paths need bindMap to have run first.
     */
    lateinit var context: Context
    /**
     * Markers in the same order as geofenceLocations, so the marker at index i is tagged with i.
     */
    private var geofenceMarkers: MutableList<Marker>? = null
    /**
     * Markers in the same order as stoppages; each marker's tag id is its index here and in
     * stoppages.
     */
    private var stoppageMarkers: MutableList<Marker>? = null
    private var mapView: View? = null
    private var googleMap: GoogleMap? = null
    /**
     * Built from the last geofence response; the click listener looks entries up by marker tag id.
     */
    private var geofenceLocations: List<GeofenceLocationDataClass>? = null
    private var geofenceHistory: GeofenceHistory? = null
    /**
     * Cached by the event handler so that bindMap can draw data that arrived before a map was
     * bound.
     */
    private var timelineResponse: TimeLineResponse? = null
    /**
     * Built from the last timeline response; the click listener reads it by tag id after a bounds
     * check.
     */
    private var stoppages: List<StoppageHistoryDataClass>? = null


    fun registerEventBus() {
        registerEventBus(this)
    }

    fun unregisterEventBus() {
        unregisterEventBus(this)
    }

    /**
     * Supplies the info window for one geofence entry; the click listener installs a new instance
     * before each geofence marker's window is shown.
     */
    class GeofenceInfoAdapter(private val geofence: GeofenceLocationDataClass) :
        GoogleMap.InfoWindowAdapter {

        /**
         * Returning null here while getInfoWindow returns a view makes the Maps API use that view
         * as the whole window, frame included.
         */
        override fun getInfoContents(marker: Marker): View? {
            return null
        }

        override fun getInfoWindow(marker: Marker): View {
            // Inflated with no parent, so the layout's root supplies the window's size.
            val linearLayout = LayoutInflater.from(LocoApplication.getInstance())
                .inflate(R.layout.dialog_geofence_history, null) as View

            val geofenceLocation = linearLayout.findViewById(R.id.geofence_location_address_tv) as TextView
            val geofenceEntry = linearLayout.findViewById(R.id.geofence_entry_tv) as TextView
            geofenceLocation.text = geofence.address
            val time: Long? = geofence.time
            if (time != null) {
                // time is in seconds and is multiplied by 1000 for millisecond date APIs, e.g.
                // 1000 becomes 1,000,000 ms.
                val long = time.toLong()
                // Joins the ordinal date and the time of day through the str_comma_str format.
                geofenceEntry.text =
                    getPhrasedString(R.string.str_comma_str).format(
                            TimeUtils.formatOrdinalDate(long * 1000).toString(), DateFormats.timeFormatAlt().format(
                            Date(long * 1000)
                        )
                    )
            } else {
                geofenceEntry.text = null
            }
            return linearLayout
        }
    }

    /**
     * Holds the controller only to reach its context for the localized label, so that context must
     * be set before a window is built.
     */
    class StoppageInfoAdapter(
        private val stoppage: StoppageHistoryDataClass,
        private val controller: VehicleHistoryMapController
        ) : GoogleMap.InfoWindowAdapter {

        override fun getInfoContents(marker: Marker): View? {
            return null
        }

        override fun getInfoWindow(marker: Marker): View {
            val linearLayout = LayoutInflater.from(LocoApplication.getInstance())
                .inflate(R.layout.dialog_stoppage, null) as View

            val stoppageAddress = linearLayout.findViewById(R.id.stopped_time_tv) as TextView
            val stoppageLocation = linearLayout.findViewById(R.id.stopped_location_tv) as TextView
            val stoppageDate = linearLayout.findViewById(R.id.stoppage_date_tv) as TextView
            stoppageLocation.text = stoppage.locationAddress
            stoppageDate.text = stoppage.stoppageDate

            // Joins the localized label and the stored duration text with a space.
            stoppageAddress.text = controller.context.resources.getString(R.string.stopped_for) +
                    " " + stoppage.stoppageTimeDifference

            return linearLayout
        }
    }

    private fun createGeofenceInfoAdapter(gldc: GeofenceLocationDataClass): GoogleMap.InfoWindowAdapter = GeofenceInfoAdapter(gldc)

    private fun createStoppageInfoAdapter(shdc: StoppageHistoryDataClass): GoogleMap.InfoWindowAdapter = StoppageInfoAdapter(shdc, this)


    /**
     * Draws the stoppage's order number onto a copy of the stoppage background image; the copy is
     * made mutable because Canvas can only draw into a mutable bitmap.
     */
    private fun createStoppageIcon(count: Int): BitmapDescriptor {
        val smallMarker = BitmapFactory.decodeResource(context.resources, R.drawable.ic_stopped_bg_1)
        val bitmapConfig = smallMarker.copy(Bitmap.Config.ARGB_8888, true)

        val canvas = Canvas(bitmapConfig)

        val tp = TextPaint()
        tp.isAntiAlias = true
        tp.color = Color.WHITE
        tp.textAlign = Paint.Align.CENTER

        // Three-digit counts use 7sp instead of 12sp so they fit. The pixel size is truncated to a
        // whole number by the toInt step.
        tp.textSize = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_SP,
            if (count >= 100) 7f else 12f, context.resources.displayMetrics
        )
            .toInt().toFloat()

        // Centred horizontally; the baseline sits at three quarters of the height, e.g. y=36 on a
        // 48-pixel-tall image.
        canvas.drawText(count.toString(), canvas.width / 2f, canvas.height * 3 / 4f, tp)

        return BitmapDescriptorFactory.fromBitmap(bitmapConfig)
    }

    /**
     * Keeps only alerts whose event type equals the localized geofence_entry_history string. Each
     * kept alert becomes a position, the polygon name and the raw time, and an empty or null input
     * yields an empty list.
     */
    private fun buildGeofenceLocations(alerts: List<Alert>): List<GeofenceLocationDataClass> {
        val list = ArrayList<GeofenceLocationDataClass>()
        if (!alerts.isNullOrEmpty()) {
            alerts.forEach {
                // Destructures the first four components of Alert in declaration order.
                val (time, eventType, location, polygon) = it
                if (eventType != null && eventType == context.resources.getString(R.string.geofence_entry_history)) {

                    val latLong: LatLng? = if (location?.geofenceHistorylat != null && location.geofenceHistorylong != null) {
                        LatLng(location.geofenceHistorylat!!.toDouble(), location.geofenceHistorylong!!.toDouble())
                    } else {
                        null
                    }

                    val address = polygon?.geofenceHistoryname

                    // Alerts without a location are skipped
                    if (latLong != null) {
                        list.add(
                            GeofenceLocationDataClass(
                                latLong,
                                address,
                                time
                            )
                        )
                    }
                }
            }
        }
        return list
    }

    /**
     * Turns timeline entries into stoppage entries, one per input entry once a usable position is
     * known. Because values carry over, an entry without coordinates reuses the previous position
     * and adds a second entry there.
     */
    private fun buildStoppages(timeline: List<Timeline>): List<StoppageHistoryDataClass> {
        val list = ArrayList<StoppageHistoryDataClass>()
        if (!timeline.isNullOrEmpty()) {
            // Position, address, date and duration carry over to later entries that lack them
            var locationAddress: String = ""
            var stoppageLatLng: LatLng? = null
            var stoppageDateStr: String? = ""
            var totalStoppageTime: String? = ""
            timeline.forEach {
                val (startTime, endTime, coordinates, _, _, address) = it

                // coordinates is "lat,long", e.g. "12.5,77.25" becomes LatLng(12.5, 77.25); a
                // string without a comma leaves the previous position in place.
                if (coordinates != null && coordinates.isNotEmpty() && coordinates.contains(",")) {
                    val latLongStr = coordinates.split(",")
                    val stoppageLat = latLongStr[0].toDouble()
                    val stoppageLong = latLongStr[1].toDouble()
                    stoppageLatLng = LatLng(stoppageLat, stoppageLong)
                }

                if (address != null) {
                    locationAddress = address
                }

                // The date shown is built from endTime, the moment the stoppage ended, given in
                // seconds.
                if (startTime != null && endTime != null) {
                    stoppageDateStr = getPhrasedString(R.string.str_comma_str).format(
                        TimeUtils.formatOrdinalDate(endTime.toLong() * 1000).toString(),
                        DateFormats.timeFormatAlt().format(Date(endTime * 1000L))
                    )
                }

                // A duration is only computed when both times are nonzero, e.g. 1000 - 400 gives
                // "600" seconds passed to formatDuration.
                if (startTime != null && startTime != 0 && endTime != null && endTime != 0) {
                    totalStoppageTime = TimeUtils.formatDuration((endTime - startTime).toString(), false, true)
                }
                val position = stoppageLatLng
                // A latitude or longitude of exactly 0.0 is treated as no position, and the entry
                // is dropped.
                if (position != null && position.latitude != 0.0 && position.longitude != 0.0) {
                    list.add(
                        StoppageHistoryDataClass(
                            position,
                            locationAddress,
                        stoppageDateStr!!,
                        totalStoppageTime!!
                        )
                    )
                }
            }
        }
        return list
    }

    @SuppressLint("PotentialBehaviorOverride")
    private fun setMarkerClickListener(googleMap: GoogleMap) {
        // Returning true consumes the click, so the map skips its default camera move and info
        // window; false (untagged or unknown markers) keeps the default.
        googleMap.setOnMarkerClickListener { marker ->
            when ((marker.tag as MarkerTag?)?.getTagName()) {
                "start_tag" -> {
                    trackEvent(AnalyticsConstants.startTagEvent)
                    true
                }
                "end_tag" -> {
                    trackEvent(AnalyticsConstants.endTagEvent)
                    true
                }
                "geofence marker tag" -> {
                    // The tag id indexes geofenceLocations, which was built in the same order as
                    // the markers.
                    val geofenceTagId = (marker.tag as MarkerTag?)?.getTagId()
                    val geofenceMarkerInfo = geofenceTagId?.let {
                       geofenceLocations?.get(it)
                    }
                    val adapter: GoogleMap.InfoWindowAdapter?= geofenceMarkerInfo?.run {
                        createGeofenceInfoAdapter(this)

                    }

                    // The map has a single info window adapter, so it is swapped for this marker's
                    // entry just before showInfoWindow asks it for a view.
                    googleMap.setInfoWindowAdapter(adapter)
                    marker.showInfoWindow()
                    trackEvent(AnalyticsConstants.geofenceMarkerEvent)
                    true
                }
                " truck tag" -> {
                    trackEvent(AnalyticsConstants.truckTagEvent)
                    true
                }
                "stoppage marker tag" -> {
                    val stoppageTagId = (marker.tag as MarkerTag?)?.getTagId()
                    // When stoppages is null the bound is -1, so no id passes; with 3 stoppages,
                    // ids 0 to 2 pass and id 2 shows the third stoppage.
                    if (stoppageTagId != null && stoppageTagId < (stoppages?.size ?: -1 )) {

                        val stoppageMarkerInfo = stoppages?.get(stoppageTagId)

                        val adapter: GoogleMap.InfoWindowAdapter? = stoppageMarkerInfo?.run {
                            createStoppageInfoAdapter(this)
                        }
                        googleMap.setInfoWindowAdapter(adapter)

                        marker.showInfoWindow()
                        trackEvent(AnalyticsConstants.stoppageMarkerEvent)
                    }
                    true
                }
                else -> false
            }
        }
    }

    private fun trackEvent(eventName: String) {
        HistoryEventLogger.logEventWithKey(eventName, AnalyticsConstants.screenName, AnalyticsConstants.eventCategory)
    }

    /**
     * Must be called before data can be drawn; it stores context, view and map, then draws
     * whatever responses were cached before it ran.
     */
    fun bindMap(googleMap: GoogleMap, view: View, vehicleId: Long) {
        context = view.context
        this.fetchHistory(vehicleId, context)
        this.mapView = view
        this.googleMap = googleMap
        timelineResponse?.let { showTimelineData(it) }
        geofenceHistory?.let { showGeofenceHistory(it) }
        // Installed after the markers are added. Clicks only resolve entries once the lists above
        // are built.
        setMarkerClickListener(googleMap)
    }

    private fun fetchHistory(vehicleId: Long, context: Context) {
        // Builds an injector for this vehicle and context and hands it this controller.
        AppComponentHolder.getInstance().createVehicleInjector(vehicleId, context).injectHistorySummary(this)
    }

    private fun showStoppages(response: TimeLineResponse) {
        val timeline: List<Timeline>? = response.timeline
        // Replaces the previous stoppage list; markers are only added when a map is bound.
        stoppages = timeline?.run { buildStoppages(this)}

        stoppages?.let {
            googleMap?.run { addStoppageMarkers(this, it) }

        }
    }

    private fun updateSummary(response: TimeLineResponse) {
        // Each summary row reuses the child id value_text_view, so the row's layout is looked up
        // first, then the value inside it.
        val totalTravelTextView = mapView?.findViewById<View>(R.id.total_travel_layout)?.findViewById<TextView>(R.id.value_text_view)
        val distanceTravelledTextView = mapView?.findViewById<View>(R.id.distace_travel_layout)?.findViewById<TextView>(R.id.value_text_view)
        val totalStoppageTextView = mapView?.findViewById<View>(R.id.stoppage_layout)?.findViewById<TextView>(R.id.value_text_view)

        distanceTravelledTextView?.run {
            this.text = response.motion?.totalDistance?.getStringValueWithUnit()
        }
        val totalRunningTime = response.motion?.totalRunningTime?.value?.toString()
        // An empty formatted duration is shown as "-" below rather than as blank text.
        val runningTime = TimeUtils.formatDuration(totalRunningTime, true, true)

        val totalStoppageTime = response.motion?.totalStoppageTime?.value.toString()
        val stoppageTime = TimeUtils.formatDuration(totalStoppageTime, true, true)
        if (runningTime.isEmpty()) {
            totalTravelTextView?.text = "-"
        } else {
            totalTravelTextView?.text = runningTime
        }
        if (stoppageTime.isEmpty()) {
            totalStoppageTextView?.text = "-"
        } else {
            totalStoppageTextView?.text = stoppageTime
        }
    }

    /**
     * Marker numbering starts at 1 while tags start at 0: the stoppage at index 0 gets icon "1"
     * and tag id 0.
     */
    private fun addStoppageMarkers(googleMap: GoogleMap, stoppages: List<StoppageHistoryDataClass>) {
        if (stoppages.isNotEmpty()) {
            stoppageMarkers = ArrayList(stoppages.size)
            (0..stoppages.size - 1).forEach { positionIndex ->
                val position = positionIndex + 1
                stoppageMarkers!!.add(
                    googleMap.addMarker(
                        MarkerOptions()
                            .icon(createStoppageIcon(position))
                        .position(
                                stoppages[positionIndex].latlong!!
                            )
                    )
                )

                // The marker was just appended, so index positionIndex refers to it.
                if (!stoppageMarkers.isNullOrEmpty()) {
                    stoppageMarkers!![positionIndex].tag =
                        MarkerTag(
                            "stoppage marker tag",
                            positionIndex
                        )
                }
            }
        }
    }

    /**
     * Updates the summary text first, then rebuilds the stoppage list and its markers.
     */
    private fun showTimelineData(response: TimeLineResponse) {
        updateSummary(response)
        showStoppages(response)
    }

    private fun showGeofenceHistory(geofenceHistoryData: GeofenceHistory) {
        val alerts: List<Alert>? = geofenceHistoryData.alerts
        // Replaces the previous list; markers are drawn only if it is non-empty and a map is
        // bound.
        geofenceLocations = alerts?.run { buildGeofenceLocations(this)}
        geofenceLocations?.let {
            if (it.isNotEmpty()) {
                googleMap?.run { addGeofenceMarkers(this, it) }
            }
        }
    }

    private fun addGeofenceMarkers(googleMap: GoogleMap, geofenceLocations: List<GeofenceLocationDataClass>) {
        geofenceMarkers = ArrayList(geofenceLocations.size)
        (0..geofenceLocations.size - 1).forEach {
            geofenceMarkers!!.add(
                googleMap.addMarker(
                    geofenceLocations[it].latLng?.let { latLng -> MarkerOptions().position(latLng) }
                )
            )

            if (geofenceMarkers != null && !geofenceMarkers.isNullOrEmpty()) {
                geofenceMarkers!![it].tag = MarkerTag("geofence marker tag", it)
                // The geofence icon is applied by the injected map helper after the marker is
                // created.
                geofenceMarkers?.run { mapUtils.setMarkerIconResource(this[it], R.drawable.ic_geofence_pointer) }
            }
        }
    }

    /**
     * Runs on the main thread, which the map and view updates in the branches require; the first
     * matching branch wins.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun getVehicleHitsoryData(vehicleDetailEventBus: PassbookException) {
        // Events meant for the history and live data tabs are not handled here
        when {
            vehicleDetailEventBus.controller == PassbookController.PassbookType.HISTORY -> {
            }

            vehicleDetailEventBus.controller == PassbookController.PassbookType.LIVE_DATA -> {
            }

            // Timeline data is cached for a later bindMap and drawn right away as well.
            vehicleDetailEventBus.message == "timeline_data_received" && vehicleDetailEventBus.`object` is TimeLineResponse -> {
                timelineResponse = vehicleDetailEventBus.`object` as TimeLineResponse?
                timelineResponse?.let { showTimelineData(it) }
            }

            // On failure the event object is a message string and is shown as a short toast.
            vehicleDetailEventBus.message == "timeline_data_not_received" && vehicleDetailEventBus.`object` is String -> {
                ToastUtils.showShortToast(vehicleDetailEventBus.`object`.toString())
            }

            // Geofence data is cached for a later bindMap and drawn right away as well.
            vehicleDetailEventBus.message == "geofence_history_data_received" && vehicleDetailEventBus.`object` is GeofenceHistory -> {
                geofenceHistory = vehicleDetailEventBus.`object` as GeofenceHistory?
                geofenceHistory?.let { showGeofenceHistory(it) }
            }

            // A geofence failure carries a message string, shown as a short toast like the
            // timeline failure.
            vehicleDetailEventBus.message == "geofence_history_data_not_received" && vehicleDetailEventBus.`object` is String -> {
                ToastUtils.showShortToast(vehicleDetailEventBus.`object`.toString())
            }
        }
    }
}
