/*
 * Shows a small map settings panel whose traffic, normal and hybrid options, fuel pump item and
 * floating action button drive a MapConfigViewModel built around the GoogleMap of the hosting
 * parent fragment or activity. Clicks are not applied directly: each handler posts a MapEvent on
 * the default EventBus, and mapActions, subscribed while the view exists, turns it into a
 * view-model call. The view model's LiveData flags then flow back through the update methods,
 * which restyle each item's icon and label. All wiring happens in onActivityCreated and is skipped
 * when no GoogleMap can be obtained.
 */
package com.ixlevio.vehicle1.location.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

import com.google.android.gms.maps.GoogleMap
import com.ixlevio.R
import com.ixlevio.common.base.MapProvider
import com.ixlevio.common.base.ScreenNameProvider
import com.ixlevio.common.widget.LocoFloatingActionButtonMap
import com.ixlevio.core.analytics.AnalyticsConstants
import com.ixlevio.analytics.EventProperties
import com.ixlevio.errors.BaseError
import com.ixlevio.core.helper.applyThemeTint
import com.ixlevio.vehicle1.analytics.AnalyticsTracker

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MapConfigFragment : Fragment() {

	companion object {
		fun newInstance(): MapConfigFragment = MapConfigFragment()
	}

	/**
	 * Stays uninitialized when no host supplies a GoogleMap; onActivityCreated checks
	 * isInitialized before touching it.
	 */
	lateinit var mapConfigViewModel: MapConfigViewModel
	/**
	 * Null when the host is not a ScreenNameProvider, and analytics events are then sent with a
	 * null screen name.
	 */
	var screenName: String? = null

	// Applies the map changes requested by the click handlers below
	@Subscribe(threadMode = ThreadMode.MAIN)
	fun mapActions(event: MapEvent) {
		// Any other message string is ignored. Terrain asks for MAP_TYPE_NORMAL and satellite for
		// MAP_TYPE_HYBRID, while traffic passes no value. Every registered instance receives each
		// posted MapEvent.
		when (event.message) {
			"terrain_click" -> {
				mapConfigViewModel.funChangeMapView(GoogleMap.MAP_TYPE_NORMAL)
			}
			"traffic_click" -> {
				mapConfigViewModel.toggleTraffic()
			}
			"satellite_click" -> {
				mapConfigViewModel.funChangeMapView(GoogleMap.MAP_TYPE_HYBRID)
			}
		}
	}

	override fun onActivityCreated(saveInstanceState: Bundle?) {
		super.onActivityCreated(saveInstanceState)

		(parentFragment?.let { fragment ->
			(fragment as? MapProvider)?.getGoogleMap2()?.let {
				mapConfigViewModel = obtainViewModel(it)
			}
			screenName = resolveScreenName(fragment as? ScreenNameProvider)
			Unit
		} ?: run {
			(activity as? MapProvider)?.getGoogleMap2()?.let {
				mapConfigViewModel = obtainViewModel(it)
			}
			screenName = resolveScreenName(activity as? ScreenNameProvider)
		})
		// Without a map there is no view model, so no observers or click listeners are attached
		// and the panel stays inert.
		if (!::mapConfigViewModel.isInitialized) {
			return
		}
		// Observers are bound to viewLifecycleOwner, so they stop when the view is destroyed and
		// receive the current value once the view is started.
		mapConfigViewModel.petrolPumpsEnabled.observe(viewLifecycleOwner) { enabled ->
			updatePetrolPumpState(enabled)
		}
		mapConfigViewModel.terrainEnabled.observe(viewLifecycleOwner) { enabled ->
			updateTerrainState(enabled)
		}
		mapConfigViewModel.satelliteEnabled.observe(viewLifecycleOwner) { enabled ->
			updateSatelliteState(enabled)
		}
		mapConfigViewModel.trafficEnabled.observe(viewLifecycleOwner) { enabled ->
			updateTrafficState(enabled)
		}
		requireView().findViewById<LinearLayout>(R.id.traffic_ll).setOnClickListener { onTrafficClick(it) }
		requireView().findViewById<LinearLayout>(R.id.terrain_ll).setOnClickListener { onTerrainClick(it) }
		requireView().findViewById<LinearLayout>(R.id.sattelite_ll).setOnClickListener { onSatelliteClick(it) }
		requireView().findViewById<LocoFloatingActionButtonMap>(R.id.fab).setOnClickListener { onFabClick(it) }
	}

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
		// Registration is paired with unregister in onDestroyView, because the default EventBus
		// rejects registering the same subscriber twice.
		EventBus.getDefault().register(this)
		return inflater.inflate(R.layout.fragment_map_config, container, false)
	}

	override fun onDestroyView() {
		EventBus.getDefault().unregister(this)
		super.onDestroyView()
	}

	private fun obtainViewModel(googleMap: GoogleMap): MapConfigViewModel {
		// Scoped to this fragment: the factory is used only when no MapConfigViewModel is stored
		// yet, so a retained model keeps the GoogleMap it was first built with.
		return ViewModelProvider(this, MapViewModelFactory(googleMap)).get(MapConfigViewModel::class.java)
	}

	/**
	 * This item is driven only by LiveData; no click listener for it is attached here. Enabled
	 * gives the tinted blue icon and background, disabled the untinted grey ones.
	 */
	private fun updatePetrolPumpState(enabled: Boolean) {
		requireView().findViewById<TextView>(R.id.fuel_pump_text).isEnabled = enabled
		if (enabled) {
			requireView().findViewById<ImageView>(R.id.fuel_pump)
				.setBackgroundResource(R.drawable.bg_map_config_item)
			requireView().findViewById<ImageView>(R.id.fuel_pump).background.applyThemeTint()
			requireView().findViewById<ImageView>(R.id.fuel_pump)
				.setImageResource(R.drawable.ic_fuelpump_blue)
			requireView().findViewById<ImageView>(R.id.fuel_pump).drawable.applyThemeTint()
		} else {
			requireView().findViewById<ImageView>(R.id.fuel_pump)
				.setBackgroundResource(R.drawable.bg_map_config_item_unselected)
			requireView().findViewById<ImageView>(R.id.fuel_pump)
				.setImageResource(R.drawable.ic_fuelpump_grey)
		}
	}

	private fun updateTerrainState(enabled: Boolean) {
		// The icon's enabled flag is the inverse of the label's, so while terrain is active its
		// icon is disabled and its label enabled.
		requireView().findViewById<ImageView>(R.id.terrain).isEnabled = !enabled
		requireView().findViewById<TextView>(R.id.terrain_text).isEnabled = enabled
		if (enabled) {
			requireView().findViewById<ImageView>(R.id.terrain)
				.setBackgroundResource(R.drawable.bg_map_config_item)
			requireView().findViewById<ImageView>(R.id.terrain).background.applyThemeTint()

		} else {
			requireView().findViewById<ImageView>(R.id.terrain)
				.setBackgroundResource(R.drawable.bg_map_config_item_unselected)

		}
	}

	private fun updateSatelliteState(enabled: Boolean) {
		requireView().findViewById<ImageView>(R.id.sattelite).isEnabled = !enabled
		requireView().findViewById<TextView>(R.id.sattelite_text).isEnabled = enabled
		if (enabled) {
			requireView().findViewById<ImageView>(R.id.sattelite)
				.setBackgroundResource(R.drawable.bg_map_config_item)
			requireView().findViewById<ImageView>(R.id.sattelite).background.applyThemeTint()
		} else {
			requireView().findViewById<ImageView>(R.id.sattelite)
				.setBackgroundResource(R.drawable.bg_map_config_item_unselected)
		}
	}

	private fun updateTrafficState(enabled: Boolean) {
		requireView().findViewById<TextView>(R.id.traffic_text).isEnabled = enabled
		if (enabled) {
			requireView().findViewById<ImageView>(R.id.traffic)
				.setBackgroundResource(R.drawable.bg_map_config_item)
			requireView().findViewById<ImageView>(R.id.traffic).background.applyThemeTint()
			requireView().findViewById<ImageView>(R.id.traffic)
				.setImageResource(R.drawable.ic_traffic_blue)
			requireView().findViewById<ImageView>(R.id.traffic).drawable.applyThemeTint()
		} else {
			requireView().findViewById<ImageView>(R.id.traffic)
				.setBackgroundResource(R.drawable.bg_map_config_item_unselected)
			requireView().findViewById<ImageView>(R.id.traffic)
				.setImageResource(R.drawable.ic_traffic_grey)
		}
	}

	private fun onTrafficClick(view: View) {
		// Posting from the main thread delivers to the MAIN subscriber at once, so toggleTraffic
		// has already run when trafficEnabled is read below; a null value is logged as false.
		EventBus.getDefault().post(MapEvent("traffic_click"))
		AnalyticsTracker.trackEventWithProperties(
			AnalyticsConstants.CLICKED_TRAFFIC,
			screenName,
			EventProperties().putBoolean(
				AnalyticsConstants.ENABLE_TRAFFIC,
				mapConfigViewModel.trafficEnabled.value ?: false
			)
		)
	}

	private fun onTerrainClick(view: View) {
		// Unlike traffic, the event is logged before the map change is posted and carries no
		// properties.
		trackScreen(AnalyticsConstants.CLICKED_TERRAIN)
		EventBus.getDefault().post(MapEvent("terrain_click"))
	}

	private fun onSatelliteClick(view: View) {
		trackScreen(AnalyticsConstants.CLICKED_SATELLITE)
		EventBus.getDefault().post(MapEvent("satellite_click"))
	}

	private fun onFabClick(view: View) {
		trackScreen(AnalyticsConstants.CLICKED_PLUS)
		requireView().findViewById<LocoFloatingActionButtonMap>(R.id.fab).toggle(true)
	}

	private fun trackScreen(event: String) {
		AnalyticsTracker.trackEventWithProperties(event, screenName)
	}

	/**
	 * Carries only the message string that mapActions matches.
	 */
	class MapEvent(
		message: String
	) : BaseError(message) {
		companion object
	}

	// Returns true if the fab menu was open and has been collapsed
	fun collapseFabIfOpen(): Boolean {
		// Returns false without doing anything when the view does not exist, before onCreateView
		// or after onDestroyView.
		val fab = view?.findViewById<LocoFloatingActionButtonMap>(R.id.fab) ?: return false
		if (fab.isOpened()) {
			fab.toggle(false)
			return true
		}
		return false
	}

	private fun resolveScreenName(provider: ScreenNameProvider?): String? {
		return provider?.screenName
	}
}
