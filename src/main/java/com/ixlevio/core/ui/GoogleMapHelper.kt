/*
 * Wraps common Google Maps work for the app: camera moves, markers and their vehicle icons,
 * circles, polylines, encoded-polyline decoding, reverse geocoding to display text, and info
 * window adapters. Most methods take a nullable GoogleMap and do nothing, or return null or false,
 * when it is null. Vehicle marker icons come from VehicleIconManager bitmaps and are either drawn
 * into a rotated, tinted circle layout or scaled, falling back to the default truck drawable. The
 * injected context and geocoder are lateinit, so injection must finish before any method that uses
 * them runs. vehicleIconDetail, lastColor and lastRotation hold the last applied icon state, which
 * updateMarkerIcon compares against to skip redundant redraws.
 */
package com.ixlevio.core.ui

import javax.inject.Inject

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.location.Address
import android.location.Geocoder
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.Circle
import com.google.android.gms.maps.model.CircleOptions
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.Polyline
import com.google.android.gms.maps.model.PolylineOptions
import com.google.android.gms.maps.model.RoundCap
import com.google.android.gms.maps.model.RuntimeRemoteException
import com.ixlevio.R
import com.ixlevio.binding.CustomMarkerBinding
import com.ixlevio.callback.Callback
import com.ixlevio.core.helper.getPhrasedString
import com.ixlevio.core.helper.lowerCaseLocale
import com.ixlevio.core.helper.scaleBitmap
import com.ixlevio.core.helper.statusColor
import com.ixlevio.landing.vehiclefragment.model.Location
import com.ixlevio.vehicle1.icon.cache.VehicleIconManager
import com.ixlevio.vehicle1.icon.model.VehicleIconDetail
import java.io.IOException
import kotlin.math.sqrt
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class GoogleMapHelper @Inject constructor() {
    /**
     * Exposed through zoom as 16, which is separate from the companion's integer DEFAULT_ZOOM of
     * 15.
     */
    private val defaultZoom = 16f

    val zoom: Float
        get() = defaultZoom

    @Inject
    lateinit var handler: Handler

    /**
     * Used for layout inflation, strings, colors and screen metrics; reading it before injection
     * throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var context: Context

    /**
     * Only getAddresses reads this, for reverse lookups of one result.
     */
    @Inject
    lateinit var geocoder: Geocoder

    private var infoWindowAdapter: GoogleMap.InfoWindowAdapter? = null

    /**
     * Last icon detail that updateMarkerIcon compares against; internal, so other code in the
     * module can record it.
     */
    internal var vehicleIconDetail: VehicleIconDetail? = null

    companion object {

        private val DEFAULT_LATLNG = LatLng(0.0, 0.0)

        private val DEFAULT_ZOOM = 15

        fun getDefaultLatLng() = DEFAULT_LATLNG

        fun getDefaultZoom() = DEFAULT_ZOOM
    }

    /**
     * Scans every point for min and max latitude and longitude, then builds bounds from the (max,
     * max) and (min, min) corners. For points (1, 2) and (3, -1) it includes (3, 2) and (1, -1).
     * Returns null when the polyline has no points.
     */
    private fun polylineBounds(polyline: Polyline): LatLngBounds.Builder? {
        var defined = false
        var minLatitude: Double? = null
        var maxLatitude: Double? = null
        var minLongitude: Double? = null
        var maxLongitude: Double? = null
        polyline.points.forEach { latLng ->
            latLng.let {
                defined = true
                // The first point seeds each extreme through the elvis branch; later points narrow
                // or widen it with minOf and maxOf.
                minLatitude = minLatitude?.let { minOf(it, latLng.latitude) } ?: latLng.latitude
                maxLatitude = maxLatitude?.let { maxOf(it, latLng.latitude) } ?: latLng.latitude
                minLongitude = minLongitude?.let { minOf(it, latLng.longitude) } ?: latLng.longitude
                maxLongitude = maxLongitude?.let { maxOf(it, latLng.longitude) } ?: latLng.longitude
            }
        }

        // Stays false only for an empty point list, so zoomToPolyline then leaves the camera
        // untouched.
        if (defined) {
            val builder = LatLngBounds.Builder()
            if (maxLatitude != null && maxLongitude != null) {
                builder.include(com.google.android.gms.maps.model.LatLng(maxLatitude!!, maxLongitude!!))
            }
            if (minLatitude != null && minLongitude != null) {
                builder.include(com.google.android.gms.maps.model.LatLng(minLatitude!!, minLongitude!!))
            }
            return builder
        }
        return null
    }

    /**
     * Width is in pixels; the round cap affects only the line's end.
     */
    private fun stylePolyline(
        polylineOption: PolylineOptions,
        color: Int
    ) {
        polylineOption.color(color)
        polylineOption.width(13f)
        polylineOption.endCap(RoundCap())
    }

    /**
     * Written only through setLastColor and read by updateMarkerIcon's change check.
     */
    private var lastColor: Int? = null

    private var lastRotation: Float? = null

    /**
     * A bitmap is fetched only when both the detail and the color are non-null. Custom icons are
     * drawn inside the rotated circle; others are scaled with scaleBitmap(50). Any null along the
     * way falls back to the default truck drawable, so a descriptor is always returned.
     */
    private fun createMarkerIcon(vehicleIconDetail: VehicleIconDetail?, rotation: Float?, color: Int?): BitmapDescriptor {
        val bitmapVehicle = vehicleIconDetail?.let { vehicleIcon ->
            color?.let { VehicleIconManager.getInstance().getIconBitmap(vehicleIcon, it) }
        }

        val markerIcon = bitmapVehicle?.let {
            if (vehicleIconDetail?.isCustom == true) {
                val markerBitmap = getMarkerIconWithCircle(rotation, bitmapVehicle, color)
                markerBitmap?.let { BitmapDescriptorFactory.fromBitmap(it) }
            } else {
                when (val scaleBitmap = bitmapVehicle.scaleBitmap(50)) {
                    null -> null
                    else -> BitmapDescriptorFactory.fromBitmap(scaleBitmap)
                }
            }
        }

        return markerIcon ?: DeviceUtils.createMarkerIcon(R.drawable.ic_truck_default)
    }

    /**
     * Synchronized so concurrent calls on this helper do not overlap. It inflates a fresh layout
     * and tints the arrow and outline paths unless the color is null or -1. It rotates only the
     * background path view, so the vehicle image stays upright. It then draws the background and
     * the view onto a 72dp square ARGB bitmap.
     */
    @Synchronized
    internal fun getMarkerIconWithCircle(rotation: Float?, bitmapVehicle: Bitmap?, iconColor: Int?): Bitmap? {
        val binding = CustomMarkerBinding.inflate(LayoutInflater.from(context))
        iconColor?.takeIf { it != -1 }?.run {
            val iconView = binding.markerBgRichPathView
            val finalColor = statusColor(iconColor)
            val arrowPathView = iconView.findRichPathByName("circle_arrow")
            val circlePathView = iconView.findRichPathByName("circle_outline")
            arrowPathView?.run {
                setFillColor(finalColor)
            }
            circlePathView?.run {
                setFillColor(finalColor)
            }
        }
        binding.markerBgRichPathView.run {
            setRotation(rotation ?: 0f)
        }
        binding.markerImage.setImageBitmap(
            bitmapVehicle
        )
        // The views must be measured and laid out before draw, or they would render with zero
        // size.
        binding.root.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
        binding.root.layout(0, 0, binding.root.measuredWidth, binding.root.measuredHeight)
        val size = DeviceUtils.dpToPx(72f, context).toInt()
        val bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        binding.root.background.draw(canvas)
        binding.root.draw(canvas)
        return bitmap
    }

    /**
     * Returns false when there is no map or when the projection call throws
     * RuntimeRemoteException.
     */
    fun isLatLngVisible(latLng: LatLng, map: GoogleMap?): Boolean {
        map ?: return false
        return try {
            val visibleRegion = map.projection.visibleRegion
            visibleRegion.latLngBounds.contains(latLng)
        } catch (ex: RuntimeRemoteException) {
            false
        }
    }

    /**
     * Haversine distance in kilometres, using an earth radius of 6378.137 km. For example, (0, 0)
     * to (0, 1) gives dLng of about 0.017453 rad, a of about 7.615e-5, c of about 0.017453, and
     * about 111.32 km.
     */
    fun calculateDistance(origin: LatLng, dest: LatLng): Double {
        val lat1 = origin.latitude
        val lng1 = origin.longitude
        val lat2 = dest.latitude
        val lng2 = dest.longitude
        val earthRadius = 6378.137
        val dLat: Double = lat2 * Math.PI / 180 - lat1 * Math.PI / 180
        val dLng: Double = lng2 * Math.PI / 180 - lng1 * Math.PI / 180
        val a: Double = Math.sin(dLat / 2) * Math.sin(dLat / 2) +
                Math.cos(lat1 * Math.PI / 180) * Math.cos(lat2 * Math.PI / 180) *
                Math.sin(dLng / 2) *
                Math.sin(dLng / 2)
        val c: Double = 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a))
        return earthRadius * c
    }

    /**
     * Always zooms to 20, not to the zoom property; a null position or map does nothing.
     */
    fun animateCamera(
        map: GoogleMap?,
        position: LatLng?,
        cancellableCallback: GoogleMap.CancelableCallback
    ) {
        position?.let {
            val update = CameraUpdateFactory.newLatLngZoom(position, 20f)
            map?.animateCamera(update, cancellableCallback)
        }
    }

    /**
     * Treats the whole screen as the map size, with padding of 1% of the screen height, for
     * example 24 px on a 2400 px tall display.
     */
    fun moveCameraToBounds(map: GoogleMap?, bounds: LatLngBounds) {
        val displayMetrics = context.resources.displayMetrics
        val width = displayMetrics.widthPixels
        val height = displayMetrics.heightPixels
        val padding = (height * 0.01).toInt()
        val cameraUpdate = CameraUpdateFactory.newLatLngBounds(bounds, width, height, padding)
        map?.animateCamera(cameraUpdate)
    }

    /**
     * newLatLngBounds with only padding fails if the map has not been laid out yet. The catch then
     * moves without animation, using explicit screen dimensions and zero padding.
     */
    fun zoomToPolyline(polyline: Polyline, map: GoogleMap?) {
        polylineBounds(polyline)?.let {
            val cameraUpdate = CameraUpdateFactory.newLatLngBounds(it.build(), 300)
            try {
                map?.animateCamera(cameraUpdate)
            } catch (e: Exception) {
                map?.moveCamera(
                    CameraUpdateFactory.newLatLngBounds(
                        it.build(),
                        context.resources.displayMetrics.widthPixels,
                        context.resources.displayMetrics.heightPixels,
                        0
                    )
                )
            }
        }
    }

    /**
     * The idle listener clears itself before running the callback, so the callback runs once.
     * Setting it replaces any idle listener already on the map.
     */
    fun moveCameraWithCallback(coordinates: LatLng, zoom: Float, map: GoogleMap?, callback: Callback?) {
        val cameraUpdate = CameraUpdateFactory.newLatLngZoom(coordinates, zoom)
        map?.animateCamera(cameraUpdate)
        callback?.let {
            map?.setOnCameraIdleListener {
                map.setOnCameraIdleListener(null)
                callback.run()
            }
        }
    }

    /**
     * Keeps the map's current zoom and changes only the target.
     */
    fun moveCameraToLatLng(coordinates: LatLng, map: GoogleMap?) {
        map?.animateCamera(CameraUpdateFactory.newLatLngZoom(coordinates, map.cameraPosition.zoom))
    }

    fun moveCameraToLatLngWithZoom(coordinates: LatLng, map: GoogleMap?, zoom: Float) {
        map?.animateCamera(CameraUpdateFactory.newLatLngZoom(coordinates, zoom))
    }

    /**
     * The duration is in milliseconds; the duration overload needs a callback, so a no-op one is
     * passed.
     */
    fun animateCameraWithDuration(coordinates: LatLng, map: GoogleMap?, duration: Int) {
        map?.animateCamera(CameraUpdateFactory.newLatLngZoom(coordinates, map.cameraPosition.zoom), duration, NoOpCancelableCallback())
    }

    fun moveCameraInstantly(coordinates: LatLng, map: GoogleMap?, zoom: Float) {
        map?.moveCamera(CameraUpdateFactory.newLatLngZoom(coordinates, zoom))
    }

    /**
     * An iconId of 0 selects the default truck drawable. The centered anchor places the icon's
     * middle on the position.
     */
    fun addTruckMarker(latLng: LatLng, iconId: Int, map: GoogleMap?): Marker? {
        val iconResource = if (iconId == 0) R.drawable.ic_truck_default else iconId
        map ?: return null
        val markerIcon = DeviceUtils.createMarkerIcon(iconResource)
        val markerOptions = MarkerOptions().icon(markerIcon).position(latLng)
        markerOptions.anchor(0.5f, 0.5f)
        return map.addMarker(markerOptions)
    }

    fun setMapPadding(googleMap: GoogleMap, left: Int, top: Int, right: Int, bottom: Int) {
        googleMap.setPadding(left, top, right, bottom)
    }

    /**
     * Turns every gesture on or off at once.
     */
    fun setUiEnabled(googleMap: GoogleMap, uiSettingEnables: Boolean) {
        googleMap.uiSettings.setAllGesturesEnabled(uiSettingEnables)
    }

    /**
     * Records the color that updateMarkerIcon compares the next request against.
     */
    fun setLastColor(iconColor: Int?) {
        this.lastColor = iconColor
    }

    fun setLastRotation(rotation: Float?) {
        this.lastRotation = rotation
    }

    /**
     * When the theme has a brand color, it overrides both arguments: the stroke uses it and the
     * fill uses blendColor(brand, 51). Without one, the stroke is brandColor and the fill is
     * fillColor. The radius is in metres and the stroke is 2dp.
     */
    fun drawCircle(
        radius: Int,
        latLng: LatLng,
        brandColor: Int,
        fillColor: Int,
        map: GoogleMap?
    ): Circle? {
        val color = (ThemeColors.getBrandColor())?.let {
            val blendColor = ThemeColors.blendColor(it, 51)
            blendColor
        }
        val strokeColor = ThemeColors.getBrandColor() ?: brandColor
        val color1 = ThemeColors.getBrandColor() ?: fillColor
        return map?.addCircle(
            CircleOptions().radius(radius.toDouble())
                .center(latLng)
                .strokeColor(strokeColor)
                .fillColor(color ?: color1)
                .strokeWidth(
                    DimensionUtils.dpToPx(2f).toFloat()
                )
        )
    }

    fun setMarkerIconResource(marker: Marker, iconResource: Int) {
        marker.setIcon(DeviceUtils.createMarkerIcon(iconResource))
    }

    /**
     * Returns early only when the detail, color and rotation all equal the stored values by ==.
     * Otherwise it launches the update on the main dispatcher in a newly created scope. The
     * defaults are rotation 0f and color 8.
     */
    fun updateMarkerIcon(marker: Marker, it1: VehicleIconDetail, rotation: Float? = 0f, it: Int? = 8) {
        if (vehicleIconDetail == it1 && it == lastColor && rotation == lastRotation) {
            return
        } else {
            CoroutineScope(Dispatchers.Main).launch(block = AddIconToMarkerCoroutine(it1, it, marker, rotation, this))
        }
    }

    /**
     * Places the default truck icon with a centered anchor; there is no marker when the map is
     * null.
     */
    fun addMarker(latLng: LatLng, map: GoogleMap?): Marker? {
        map ?: return null
        val markerOptions = MarkerOptions().position(latLng).icon(DeviceUtils.createMarkerIcon(R.drawable.ic_truck_default))
        val marker = map.addMarker(markerOptions)
        marker?.setAnchor(0.5f, 0.5f)
        return marker
    }

    /**
     * Marker rotation is set only for non-custom icons, because custom icons already carry the
     * rotation in the drawn circle. A null detail makes isCustom == false evaluate false, so no
     * rotation is applied.
     */
    fun applyVehicleIcon(marker: Marker, vehicleIconDetail: VehicleIconDetail?, rotation: Float?, iconColor: Int?) {
        marker.setIcon(createMarkerIcon(vehicleIconDetail, rotation, iconColor))
        if (vehicleIconDetail?.isCustom == false) {
            rotation?.let {
                setMarkerRotation(it, marker)
            }
        }
    }

    /**
     * Same icon and rotation rules as applyVehicleIcon, applied to options before the marker
     * exists.
     */
    fun applyVehicleIconToOptions(markerOptions: MarkerOptions, vehicleIconDetail: VehicleIconDetail?, rotation: Float?, iconColor: Int?) {
        markerOptions.icon(createMarkerIcon(vehicleIconDetail, rotation, iconColor))
        if (vehicleIconDetail?.isCustom == false) {
            rotation?.let {
                markerOptions.rotation(it)
            }
        }
    }

    fun setMarkerRotation(it: Float, marker: Marker) {
        marker.rotation = it
    }

    /**
     * Decodes the standard encoded-polyline format. Each character minus 63 gives 5 bits, with
     * 0x20 marking that more chunks follow. The low bit carries the sign, and each value is a
     * delta in 1e-5 degrees added to the running lat or lng. For example, "A?" gives 65-63=2,
     * which becomes 1 and so latitude 0.00001, while '?' gives longitude 0.
     */
    fun decodePolyline(encoded: String?): List<LatLng> {
        val list = ArrayList<LatLng>()
        if (encoded == null || encoded.isEmpty()) return list
        var index = 0
        val l = encoded.length
        var lat = 0
        var lng = 0

        while (index < l) {
            var b: Int
            var shift = 0
            var result = 0
            do {
                b = encoded[index++].code - 63
                result = result or (b and 0x1f shl shift)
                shift += 5
            } while (b >= 0x20)
            // Zigzag decoding: an odd result becomes negative, so 1 becomes -1 and 3 becomes -2,
            // and an even one is halved, so 2 becomes 1.
            val dlat = if (result and 1 != 0) (result shr 1).inv() else result shr 1
            lat += dlat
            shift = 0
            result = 0
            do {
                b = encoded[index++].code - 63
                result = result or (b and 0x1f shl shift)
                shift += 5
            } while (b >= 0x20)
            val dlng = if (result and 1 != 0) (result shr 1).inv() else result shr 1
            lng += dlng

            val latitude = lat.toDouble() / 1E5
            val longitude = lng.toDouble() / 1E5

            list.add(LatLng(latitude, longitude))
        }
        return list
    }

    /**
     * Returns null for an empty list as well as for a null map. Each point is copied into a new
     * LatLng with the standard blue color and style.
     */
    fun drawPolyline(cordinateList: List<LatLng>, map: GoogleMap?): Polyline? {
        if (cordinateList.isEmpty()) return null
        val options = PolylineOptions()
        stylePolyline(options, ContextCompat.getColor(context, R.color.polyline_blue))
        for (i in 0..cordinateList.size - 1) {
            options.add(LatLng(cordinateList[i].latitude, cordinateList[i].longitude))
        }
        return map?.addPolyline(options)
    }

    /**
     * A null location yields the fetching-location text. A stored address is used unless it is
     * empty or, after trimming characters up to space and lowercasing, equals the unable-to-fetch
     * placeholder. Otherwise the latLng is reverse-geocoded, and the result is null only if there
     * is no latLng either.
     */
    fun getDisplayAddress(liveVehicleLocation: Location?): String? {
        liveVehicleLocation ?: return context.getString(R.string.fetching_loc)
        return liveVehicleLocation.address?.takeUnless { it.isEmpty() || it.trim { char -> char <= ' ' }.lowerCaseLocale() == "unable to fetch location" }
            ?: liveVehicleLocation.latLng?.let {
                getAddressFromLatLng(it, false)
            }
    }

    /**
     * Uses only the first geocoder result. With forAddressString false it returns the first
     * address line, or the fetching text if that is null. With true it fills the format string
     * with feature, sub-locality, locality and admin area, using empty strings for missing parts.
     * No results also yields the fetching text.
     */
    fun getAddressFromLatLng(latLng: LatLng, forAddressString: Boolean): String? {
        val addresses = getAddresses(latLng)
        var address: String?
        if (addresses.isNotEmpty()) {
            address = addresses[0].getAddressLine(0)
            val featureName = addresses[0].featureName ?: ""
            val subLocality = addresses[0].subLocality ?: ""
            val locality = addresses[0].locality ?: ""
            val adminArea = addresses[0].adminArea ?: ""
            if (!forAddressString) {
                if (address == null) {
                    address = context.getString(R.string.fetching_loc)
                }
            } else {
                address = String.format(
                    getPhrasedString(R.string.address_format_string),
                    featureName,
                    subLocality,
                    locality,
                    adminArea
                )
            }
        } else {
            address = context.getString(R.string.fetching_loc)
        }
        return address
    }

    /**
     * Geocoder.getFromLocation blocks while it looks the address up. An IOException turns into an
     * empty list.
     */
    fun getAddresses(latLng: LatLng): List<Address> {
        val addresses: List<Address> = try {
            geocoder.getFromLocation(latLng.latitude, latLng.longitude, 1)
        } catch (ex: IOException) {
            ArrayList()
        }
        return addresses
    }

    fun getCircleBounds(circle: Circle): LatLngBounds {
        // The corners of the square enclosing the circle lie radius * sqrt(2) away from the center
        val distanceFromCenterToCorner = circle.radius * sqrt(2.0)
        // Bearing 225 points south-west and 45 points north-east. For a 100 m radius, each corner
        // is about 141.4 m from the center.
        val southwestCorner =
            com.google.maps.android.SphericalUtil.computeOffset(circle.center, distanceFromCenterToCorner, 225.0)
        val northeastCorner =
            com.google.maps.android.SphericalUtil.computeOffset(circle.center, distanceFromCenterToCorner, 45.0)
        return LatLngBounds(southwestCorner, northeastCorner).also { return it }
    }

    /**
     * The stored adapter is returned when it is set. Otherwise a new CustomInfoWindowAdapter wraps
     * a freshly inflated view, and it is not stored, so each call builds a new one.
     */
    fun getInfoWindowAdapter(): GoogleMap.InfoWindowAdapter {
        val adapterView = LayoutInflater.from(context).inflate(R.layout.item_history_player_marker, null)
        return infoWindowAdapter ?: CustomInfoWindowAdapter(adapterView)
    }

    /**
     * Inflates with the activity, then puts the blue remarks icon on the left of the report text.
     */
    fun createReportIssueWindow(activity: Activity): GoogleMap.InfoWindowAdapter {
        val adapterView = LayoutInflater.from(activity).inflate(R.layout.layout_report_issue_window, null)
        val drawableIcon = ContextCompat.getDrawable(context, R.drawable.ic_remarks_blue)
        val tvReportIssue = adapterView.findViewById<TextView>(R.id.tv_report_issue)
        tvReportIssue.setCompoundDrawablesWithIntrinsicBounds(drawableIcon, null, null, null)
        return InfoViewWindowAdapter(adapterView)
    }

    fun createSpeedMarkerWindow(activity: Activity): GoogleMap.InfoWindowAdapter {
        val adapterView = LayoutInflater.from(activity).inflate(R.layout.speed_marker_info_window, null)
        return SpeedInfoWindowAdapter(adapterView)
    }
}
