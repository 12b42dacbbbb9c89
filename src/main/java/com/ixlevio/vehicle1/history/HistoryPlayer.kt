/*
 * Replays a recorded route by moving a map marker along consecutive PolyLineData points, one
 * linearly interpolated ValueAnimator per segment. The constructor builds the first segment from
 * points 0 and 1 without starting it, and startAnimator begins playback. When a segment ends, the
 * end listener chains the next segment while the MarkerController reports active, or puts the
 * marker back at the first point once the last point is reached. Segment duration comes from the
 * segment's length, the camera zoom, the controller's speed factor and an average length sampled
 * from the start of the route.
 */
package com.ixlevio.vehicle1.history

import android.animation.Animator
import android.animation.ValueAnimator
import android.os.Build
import android.view.animation.LinearInterpolator
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.ixlevio.core.di.AppComponentHolder
import com.ixlevio.core.ui.GoogleMapHelper
import java.util.ArrayList
import javax.inject.Inject
import kotlin.math.cos
import kotlin.math.sin

class HistoryPlayer(map: GoogleMap?, private val movements: ArrayList<PolyLineData>, private val historyPlayerInterface: MarkerController) {

    var map: GoogleMap? = map
        private set
    private var animator: ValueAnimator? = null
    /**
     * Index into movements of the point the current segment moves toward; it is the value reported
     * through updateProgress.
     */
    private var endCoordinateIndex = 1
    var marker: Marker? = null
        private set
    private var destroyed = false
    @Inject
    lateinit var mapUtils: GoogleMapHelper
    private var startIndex = 0
    /**
     * Caps how many leading segments are sampled for averageDistance.
     */
    private val maxSampleCount = 11
    private var startCoordinate: PolyLineData? = null
    private var endCoordinate: PolyLineData? = null
    private var averageDistance: Double? = null

    init {
        marker = historyPlayerInterface.getMarker()
        if (movements.size > startIndex) startCoordinate = movements[startIndex]
        if (movements.size > endCoordinateIndex) endCoordinate = movements[endCoordinateIndex]
        // Injection must come before animateBetween, because animation frames read mapUtils.
        AppComponentHolder.getInstance().getAppComponent().inject(this)
        if (startCoordinate != null && endCoordinate != null)
            animateBetween(startCoordinate!!, endCoordinate!!, null)
        // This runs after the first animateBetween, so the first segment is timed while
        // averageDistance is still null and gets the 3000 ms fallback.
        averageDistance = computeAverageSegmentDistance(movements)
    }

    private fun calculateDistance(lat1: Double, lon1: Double, lat2: Double, lon2: Double): Double {
        val theta = lon1 - lon2
        // Spherical law of cosines on the two points. The clamp keeps rounding error from pushing
        // the value outside acos's domain.
        var distance = sin(Math.toRadians(lat1)) * sin(Math.toRadians(lat2)) + cos(Math.toRadians(lat1)) * cos(Math.toRadians(lat2)) * cos(Math.toRadians(theta))
        distance = Math.acos(distance.coerceIn(-1.0, 1.0))
        distance = Math.toDegrees(distance)
        // Converts the angle in degrees to nautical miles (60 per degree) and then to statute
        // miles (times 1.1515).
        distance *= 60 * 1.1515
        return distance
    }

    private fun computeAverageSegmentDistance(list: ArrayList<PolyLineData>): Double {
        // Sizes below 11 sample size-1 segments, so 5 points give 4. Exactly 11 points give 1, and
        // more than 11 give 11.
        val sampleCount = if ((list.size <= maxSampleCount)) {
            if (!list.isEmpty() && list.size < maxSampleCount) list.size - 1 else 1
        } else {
            maxSampleCount
        }
        var i = 0
        var sum = 0.0
        while (i < sampleCount) {
            if (list[i].latitudeText != null && list[i].longitudeText != null && list[i + 1].latitudeText != null && list[i + 1].longitudeText != null)
                sum += calculateDistance(list[i].latitudeText!!.toDouble(), list[i].longitudeText!!.toDouble(), list[i + 1].latitudeText!!.toDouble(), list[i + 1].longitudeText!!.toDouble())
            i++
        }
        // Averages the sampled segments and scales by 0.01. Four segments summing 2.0 miles give
        // 0.5 * 0.01 = 0.005.
        return sum / sampleCount * 0.01
    }

    fun animateBetween(startCoordinateSrc: PolyLineData, endCoordinateSrc: PolyLineData, endIndex: Int?) {
        var startCoordinate = startCoordinateSrc
        var endCoordinate = endCoordinateSrc
        // Any missing coordinate text ends the call before the index, the progress or the animator
        // change.
        val startLat = startCoordinate.latitudeText?.toDouble() ?: return
        val startLong = startCoordinate.longitudeText?.toDouble() ?: return

        val endLat = endCoordinate.latitudeText?.toDouble() ?: return
        val endLong = endCoordinate.longitudeText?.toDouble() ?: return
        if (endIndex != null) endCoordinateIndex = endIndex

        historyPlayerInterface.updateProgress(endCoordinateIndex)

        // Only animatedFraction is read in the frames. The animated latitude values themselves go
        // unused.
        animator = ValueAnimator.ofFloat(endLat.toFloat(), startLat.toFloat())
        animator?.duration = calculateDuration(startLat, startLong, endLat, endLong).toLong()
        animator?.interpolator = LinearInterpolator()

        animator?.addUpdateListener {
            applyAnimationFrame(startLong, endLong, startLat, endLat, this, endCoordinate, it)
        }

        animator?.addListener(object : Animator.AnimatorListener {

            // The first branch to match wins. A destroyed player tears down, an active player with
            // a point left advances one index and chains a new animator, and a player at the last
            // point resets the marker.
            override fun onAnimationEnd(animator: Animator) {
                if (destroyed)
                    destroy()
                else if (historyPlayerInterface.isActive() && movements.size > endCoordinateIndex + 1) {
                    stopAnimator()
                    endCoordinateIndex++

                    startCoordinate = endCoordinate
                    endCoordinate = movements[endCoordinateIndex]

                    animateBetween(startCoordinate, endCoordinate, null)
                    startAnimator()
                } else if (movements.size == endCoordinateIndex + 1) {

                    val first = movements[0]
                    val latitudeText = first.latitudeText
                    val longitudeText = first.longitudeText
                    if (latitudeText != null && longitudeText != null) {
                        val firstLatLng = LatLng(latitudeText.toDouble(), longitudeText.toDouble())
                        marker?.position = firstLatLng
                        marker?.position?.let { mapUtils.moveCameraToLatLng(it, map) }
                    }

                    historyPlayerInterface.show()
                    stopAnimator()
                }
            }

            override fun onAnimationStart(animator: Animator) {}
            override fun onAnimationCancel(animator: Animator) {}
            override fun onAnimationRepeat(animator: Animator) {}
        })

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            animator?.addPauseListener(object : Animator.AnimatorPauseListener {
                // Rebinds the segment variables captured by this call, which the end listener
                // reads when it chains the next segment.
                override fun onAnimationPause(animator: Animator) {
                    // Point the segment at the current end index
                    if (movements.size > endCoordinateIndex + 1) {
                        startCoordinate = movements[endCoordinateIndex]
                        endCoordinate = movements[endCoordinateIndex + 1]
                    }
                }

                override fun onAnimationResume(animator: Animator) { }
            })
        }
    }

    fun calculateDuration(startLat: Double, startLong: Double, endLat: Double, endLong: Double): Double {
        val index = historyPlayerInterface.getSpeedFactor().toDouble()
        return if (averageDistance != null) {
            val avgDistance: Double = averageDistance as Double
            // A missing map or camera position also gives the 3000 ms fallback.
            val speed: Float = map?.cameraPosition?.zoom ?: return 3000.0
            val currentDistance = calculateDistance(startLat, startLong, endLat, endLong) * speed
            // Segment miles times zoom, divided by the average times the speed factor. With 0.01
            // miles, zoom 15, an average of 0.005 and a factor of 2, this gives 0.15 / 0.01 = 15
            // ms before truncation to Long.
            currentDistance / (avgDistance * index)
        } else 3000.0
    }


    companion object {
        private fun applyAnimationFrame(startLongSrc: Double, endLongSrc: Double, startLatSrc: Double, endLatSrc: Double, player: HistoryPlayer, endCoordinate: PolyLineData?, it: ValueAnimator) {
            // The fraction runs from 0 to 1 under the linear interpolator. At 0.25 each coordinate
            // is 0.25 * end + 0.75 * start.
            val v = it.animatedFraction
            val lng = v * endLongSrc + (1 - v) * startLongSrc
            val lat = v * endLatSrc + (1 - v) * startLatSrc
            val newPos = LatLng(lat, lng)

            // Update marker's local state
            player.marker?.position = newPos

            // Pan the camera to the segment end if it is not visible
            val latLngAfter = LatLng(endLatSrc, endLongSrc)
            // Checks the segment's end point rather than the marker, so the camera moves ahead
            // before the marker leaves the view, in a 50 ms animation.
            val isLatLngVisible = player.mapUtils.isLatLngVisible(latLngAfter, player.map)
            if (!isLatLngVisible)
                player.mapUtils.animateCameraWithDuration(latLngAfter, player.map, 50)
        }
    }

    val isPaused: Boolean?
        get() {
            // Before KitKat there is no pause state, so any animator that is not running counts as
            // paused. Without an animator the result is null.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)
                return animator?.isPaused
            else {
                return animator?.isRunning == false
            }
        }

    val isRunning: Boolean?
        get() {
            return animator?.isRunning
        }


    fun pause() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)
            animator?.pause()
        else {
            // Before KitKat, pausing cancels the animator and discards it.
            stopAnimator()
        }
    }

    fun resume() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)
            animator?.resume()
        else {
            animator?.start()
        }
    }

    fun startAnimator() {
        animator?.start()
    }

    fun stopAnimator() {
        if (animator != null) {
            animator?.cancel()
            animator = null
        }
    }

    fun destroy() {
        // Set before cancelling so that an end callback fired by the cancel takes the destroy
        // branch instead of chaining another segment.
        destroyed = true
        stopAnimator()
        animator?.removeAllListeners()
        animator?.removeAllUpdateListeners()
        map = null
        animator = null
    }

}
