/*
 * Shows the map and list of geofences with search, an add FAB and a bottom sheet. The work for
 * each part is split across controllers that share one GeofenceListManager. The manager is created
 * when the view is inflated. The map, FAB, list and bottom-sheet controllers are built in
 * onGoogleMapReady, and the search controller is built in onCreateOptionsMenu. Each controller is
 * created only if the manager already exists. onDestroy releases every controller and disposes the
 * manager last. Time on screen is logged in onStop against the session start recorded in onStart.
 */
package com.ixlevio.di.component.dependency

import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.SearchView
import androidx.core.content.ContextCompat
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.ixlevio.R
import com.ixlevio.binding.FragmentGeofenceListBinding
import com.ixlevio.common.base.BaseLocationFragment
import com.ixlevio.common.base.MapProvider
import com.ixlevio.common.widget.TouchSupportMapFragment
import com.ixlevio.analytics.AnalyticsEvents
import com.ixlevio.analytics.AnalyticsHub
import com.ixlevio.analytics.AnalyticsKeys
import com.ixlevio.analytics.EventProperties
import com.ixlevio.core.helper.applyThemeActionBarColor
import com.ixlevio.core.helper.applyThemeActionBarTint
import com.ixlevio.core.helper.applyVisibility
import com.ixlevio.di.component.GeofenceListManager
import com.ixlevio.di.component.model.BottomSheetController
import com.ixlevio.di.component.model.ContextOwner
import com.ixlevio.di.component.model.GeofenceFabController
import com.ixlevio.di.component.model.GeofenceListController
import com.ixlevio.di.component.model.MapController
import com.ixlevio.permissions.PermissionsManager
import com.ixlevio.vehicle1.location.fragment.MapConfigFragment

class GeofenceListFragment : BaseLocationFragment(), OnMapReadyCallback,
    MenuItem.OnActionExpandListener, MapProvider {

    // Controllers that handle the map, list, search, FAB and bottom sheet
    private var mapController: MapController? = null
    /**
     * The same manager instance is shared by the FAB, list and search controllers.
     */
    private var geofenceListManager: GeofenceListManager? = null
    private var fabController: GeofenceFabController? = null
    private var searchController: ContextOwner? = null
    private var listController: GeofenceListController? = null
    private var bottomSheetController: BottomSheetController? = null

    private var googleMap: GoogleMap? = null
    private var mapFragment: TouchSupportMapFragment? = null
    private var sessionStartTime = 0L

    private lateinit var binding: FragmentGeofenceListBinding

    /**
     * On a restore, onGoogleMapReady replaces this instance with the one already held by the child
     * fragment manager.
     */
    private var mapConfigFragment: MapConfigFragment = MapConfigFragment.newInstance()

    companion object {
        fun newInstance(): GeofenceListFragment = GeofenceListFragment()
    }

    override fun bindButterKnife(view: View) {
    }

    override fun setupComponents() {
    }

    /**
     * The exit event is logged with the userIdentifier value that is current at that moment. The
     * identifier is then set to "Geofence", so events that follow carry it.
     */
    private fun logListingExit() {
        val timeSpent = System.currentTimeMillis() - sessionStartTime
        AnalyticsEvents.logEventWithOptionalProps(
            AnalyticsKeys.geofenceListEvent(), AnalyticsHub.userIdentifier,
            EventProperties().putLong(AnalyticsKeys.timeSpentKey(), timeSpent),
        )
        AnalyticsHub.userIdentifier = "Geofence"
    }

    override fun setViewId(): Int = 0

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = FragmentGeofenceListBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        onFragmentViewInflated()
    }

    /**
     * The manager is created here, after the map request is issued. The request completes
     * asynchronously, so the manager normally exists by the time onGoogleMapReady uses it.
     */
    override fun onFragmentViewInflated() {
        initMapFragment()

        setHasOptionsMenu(true)
        updateFabVisibility()
        geofenceListManager = GeofenceListManager()
    }

    private fun initMapFragment() {
        mapFragment = childFragmentManager.findFragmentById(R.id.geofence_map) as TouchSupportMapFragment?
        mapFragment?.getMapAsync(this)
    }

    override fun getScreenName(): String = "Profile_Geofence"

    override fun getGoogleMap2(): GoogleMap? = googleMap

    override fun onGoogleMapReady(map: GoogleMap) {
        googleMap = map
        // after a restore the child fragment manager already holds the old config fragment
        (childFragmentManager.findFragmentById(R.id.map_config_container) as? MapConfigFragment)?.let { mapConfigFragment = it }

        mapFragment?.setTouchListener(object : TouchSupportMapFragment.TouchListener {

            override fun onTouch(event: MotionEvent?): Boolean {
                if (event?.action == MotionEvent.ACTION_DOWN) {
                    mapConfigFragment.collapseFabIfOpen()
                }
                return true
            }
        })

        // The config fragment is added only if it is not already attached. Unlike the controllers
        // below, the back-key listener is installed on every map-ready call.
        if (!mapConfigFragment.isAdded) {
            childFragmentManager.beginTransaction()
                    .add(R.id.map_config_container, mapConfigFragment)
                    .commit()
        }
        setupBackKeyListener()

        // These controllers exist only after the map is ready, so onDestroy uses safe calls for
        // each of them.
        mapController = MapController(binding.root.context, map)
        bottomSheetController = BottomSheetController(binding.bottomSheet)
        geofenceListManager?.let { manager ->
            fabController = GeofenceFabController(binding, manager)
            listController = GeofenceListController(binding.swipeContainer.geofenceList, binding.root.context, manager)
        }
    }

    /**
     * Both the add FAB and the edit card get true only when the geofence permissions exist and are
     * writable. Null permissions give false. This check runs once, when the view is inflated.
     */
    private fun updateFabVisibility() {
        binding.addGeofenceFab.applyVisibility(
                PermissionsManager.getGeofencePermissions()?.isWritable == true)

        binding.editGeofenceCard.applyVisibility(
                PermissionsManager.getGeofencePermissions()?.isWritable == true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_geofence_listing, menu)
        setupSearchView(menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // MAX_VALUE removes the width limit on the SearchView. The close icon is swapped, and
            // an analytics value is logged each time the search item is selected.
            R.id.action_search -> {
                (item.actionView as SearchView).apply {
                    maxWidth = Integer.MAX_VALUE
                    val closeButton = findViewById<AppCompatImageView>(R.id.search_close_btn)
                    closeButton.setImageDrawable(
                            ContextCompat.getDrawable(binding.root.context,
                                    R.drawable.ic_search_close_black))
                    val eventName = AnalyticsEvents.Companion
                    eventName.logValueEventAlt("Geofence Detail")
                }

            }
        }
        // True is returned for every item, including items that did not match a branch.
        return true
    }

    /**
     * Expanding search tints the action bar, and returning true lets the expansion go ahead.
     */
    override fun onMenuItemActionExpand(menuItem: MenuItem): Boolean {
        applyThemeActionBarTint(getAppCompatActivity())
        return true
    }

    /**
     * Collapsing search restores the theme's action bar color, and returning true lets the
     * collapse go ahead.
     */
    override fun onMenuItemActionCollapse(menuItem: MenuItem): Boolean {
        applyThemeActionBarColor(getAppCompatActivity())
        return true
    }

    /**
     * The SearchView is shown expanded rather than as an icon. Its magnifier icon is cleared, and
     * its text follows the locale's direction. A search controller is bound only if the list
     * manager already exists.
     */
    private fun setupSearchView(menu: Menu?) {
        val searchMenuItem: MenuItem? = menu?.findItem(R.id.action_search)
        searchMenuItem?.setOnActionExpandListener(this)
        val searchView = (searchMenuItem?.actionView as SearchView).apply {
            setIconifiedByDefault(false)
            textDirection = View.TEXT_DIRECTION_LOCALE
            findViewById<ImageView>(R.id.search_mag_icon).setImageDrawable(null)
        }

        geofenceListManager?.let { manager ->
            searchController = ContextOwner(searchView, manager)
        }
    }

    override fun onDestroyView() {
        // The action bar color is restored here as well, so the search tint does not remain if the
        // view is torn down while search is expanded.
        applyThemeActionBarColor(getAppCompatActivity())
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()
        sessionStartTime = System.currentTimeMillis()
    }

    override fun onStop() {
        super.onStop()
        logListingExit()
    }

    override fun onDestroy() {
        // The controllers are released before the shared manager is disposed.
        mapController?.release()
        bottomSheetController?.unregister()
        listController?.release()
        searchController?.release()
        fabController?.unregister()
        geofenceListManager?.dispose()
        super.onDestroy()
    }

    private fun setupBackKeyListener() {
        // The root view is given focus so it receives key events. The back key's down event is
        // consumed only if the config FAB was open and collapsed. Up events and other keys return
        // false.
        view?.let { v ->
            v.isFocusableInTouchMode = true
            v.requestFocus()
            v.setOnKeyListener { _, keyCode, event ->
                if (keyCode != KeyEvent.KEYCODE_BACK) return@setOnKeyListener false
                when (event?.action) {
                    KeyEvent.ACTION_DOWN ->
                        return@setOnKeyListener mapConfigFragment.collapseFabIfOpen()
                    else -> return@setOnKeyListener false
                }
            }
        }
    }

    /**
     * Returns the config fragment that is current, which after a restore is the one found in the
     * child fragment manager.
     */
    fun getMapConfigFragment(): MapConfigFragment {
        return mapConfigFragment
    }
}
