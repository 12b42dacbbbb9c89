/*
 * Shows the detail map for one vehicle. newInstance stores the id in the arguments, and view
 * inflation reads it back and requests the map asynchronously. onMapReady then builds a
 * VehicleMapController, makes map touches and the hardware back key collapse the
 * MapConfigFragment's FAB, and attaches that config fragment as a child. onStart and onStop time
 * the visit so that a rating screen can be recorded, and onDestroyView stops the controller. The
 * controller exists only after onMapReady, so every later use of it goes through a safe call.
 */
package com.ixlevio.vehicle1.detail

import android.os.Bundle
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import androidx.fragment.app.Fragment
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.ixlevio.R
import com.ixlevio.common.base.BaseLocationFragment
import com.ixlevio.common.base.MapProvider
import com.ixlevio.common.widget.TouchSupportMapFragment
import com.ixlevio.initialiser.RatingManager
import com.ixlevio.core.ui.TimeUtils
import com.ixlevio.vehicle1.location.fragment.MapConfigFragment

class VehicleDetailFragment : BaseLocationFragment(), OnMapReadyCallback, MapProvider {

    companion object {
        /**
         * Puts the id under "vehicle_id", which onFragmentViewInflated reads; a fragment built
         * without this factory has no arguments and fails there.
         */
        fun newInstance(vehicleId: Long): Fragment {
            val instance = VehicleDetailFragment()
            val args = Bundle().apply {
                putLong("vehicle_id", vehicleId)
            }
            instance.arguments = args
            return instance
        }
    }

    private var mapFragment: TouchSupportMapFragment? = null

    private var googleMap: GoogleMap? = null

    /**
     * Set in onStart and subtracted from the current time in onStop to measure how long the screen
     * was visible.
     */
    private var startTime = 0L

    private var vehicleId = 0L

    private var controller: VehicleMapController? = null

    /**
     * Starts as a fresh instance; onMapReady swaps in the child already held by the fragment
     * manager, if there is one.
     */
    private var mapConfigFragment = MapConfigFragment.newInstance()

    override fun bindButterKnife(view: View) = Unit

    override fun getScreenName(): String = "NAL_Vehicle_Detail"

    override fun setupComponents() {}

    override fun setViewId(): Int = R.layout.fragment_vehicle_detail_nal

    override fun onFragmentViewInflated() {
        // The !! throws if the fragment has no arguments bundle.
        vehicleId = arguments!!.getLong("vehicle_id")
        initMapFragment()
    }

    override fun onStart() {
        super.onStart()
        startTime = System.currentTimeMillis()
    }

    override fun onStop() {
        super.onStop()
        // Records only when the controller holds at least one nearby location and more than
        // TimeUtils.ONE_MINUTE milliseconds have passed since onStart. If the map never became
        // ready, the controller is null, null == true is false, and nothing is recorded.
        if (controller?.vehicleLocations?.isNotEmpty() == true &&
            System.currentTimeMillis() - startTime > TimeUtils.ONE_MINUTE
        ) {
            RatingManager.recordScreen("VEHICLE_DETAIL")
        }
    }

    private fun initMapFragment() {
        // The non-null cast throws if R.id.map is missing or is not a TouchSupportMapFragment.
        mapFragment = childFragmentManager.findFragmentById(R.id.map) as TouchSupportMapFragment
        mapFragment!!.getMapAsync(this)
    }

    override fun onMapReady(map: GoogleMap?) {
        googleMap = map
        // Both !! require that the view still exists and the map is non-null when the async
        // callback arrives.
        controller = VehicleMapController(view!!, vehicleId, map!!)
        controller?.start()
        mapFragment?.setTouchListener(object : TouchSupportMapFragment.TouchListener {
            override fun onTouch(event: MotionEvent?): Boolean {
                // Only the initial press collapses the FAB; the listener returns true for every
                // event.
                if (event?.action == MotionEvent.ACTION_DOWN) {
                    mapConfigFragment.collapseFabIfOpen()
                }
                return true
            }

        })
        // after a restore the child fragment manager already holds the old config fragment
        (childFragmentManager.findFragmentById(R.id.map_config_container) as? MapConfigFragment)?.let { mapConfigFragment = it }
        // Prevents adding the same fragment instance a second time, which the fragment manager
        // rejects.
        if (!mapConfigFragment.isAdded) {
            childFragmentManager.beginTransaction()
                .add(R.id.map_config_container, mapConfigFragment)
                .commit()
        }
        installBackListener()

    }

    /**
     * Intercept hardware back: if FAB is open, just close it; otherwise let system handle (pop fragment)
     */
    private fun installBackListener() {
        // The key listener receives keys only while the view has focus, so the view is made
        // focusable in touch mode and takes focus first.
        view?.apply {
            isFocusableInTouchMode = true
            requestFocus()
            setOnKeyListener { _, keyCode, event ->
                if (event?.action == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK) {
                    // If handled by FAB collapse, consume
                    val handled = mapConfigFragment.collapseFabIfOpen()
                    // True only when an open FAB was actually closed; false lets the back press
                    // continue normally.
                    handled
                } else false
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Unregisters the controller from EventBus; there is nothing to stop if the map never
        // became ready.
        controller?.stop()
    }


    /**
     * Null until onMapReady has run.
     */
    override fun getGoogleMap2() = googleMap
}
