/*
 * Runs a dashboard widget that shows fuel prices per state and per commodity. An injected loader
 * fetches the data, and the result comes back on the main thread through an event bus. The
 * response is reshaped into a map from state to commodity to a list of daily items. Two spinners
 * choose which list is copied into the shared list that the horizontal recycler reads, and they
 * also set today's price and change. The chosen state and commodity indexes are saved in
 * preferences; when no state is saved, an IP-based city lookup picks the default state. The owner
 * must call unregister to detach from the bus.
 */
package com.ixlevio.fuel.widget

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.internal.LinkedTreeMap
import com.ixlevio.R
import com.ixlevio.binding.FuelPricesBinding
import com.ixlevio.core.IpCityFetcher
import com.ixlevio.analytics.AnalyticsLogger
import com.ixlevio.analytics.AnalyticsKeys
import com.ixlevio.analytics.PerfTrace
import com.ixlevio.core.di.AppComponentHolder
import com.ixlevio.core.helper.hide
import com.ixlevio.core.helper.registerEventBus
import com.ixlevio.core.helper.show
import com.ixlevio.core.helper.unregisterEventBus
import com.ixlevio.cache.IntentNavigator
import com.ixlevio.preferences.SharedPrefs
import com.ixlevio.core.ui.AmountFormatter
import com.ixlevio.core.ui.ThemeColors
import com.ixlevio.fuel.widget.prices.FuelPriceData
import com.ixlevio.fuel.widget.prices.FuelPriceItem
import com.ixlevio.dashboard.analytics.AnalyticsLogger.FilterEvents
import javax.inject.Inject
import kotlin.math.abs
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class FuelWidgetController(val fuelWidgetBinding: FuelPricesBinding) {

    private val context = fuelWidgetBinding.root.context
    private var fuelPricesAdapter: DayFuelPricesAdapter? = null
    private var stateAdapter: ArrayAdapter<*>? = null
    /**
     * The adapter is given this same instance, so it is only ever cleared and refilled in place
     * and never reassigned.
     */
    private val currentPrices = mutableListOf<FuelPriceItem>()
    /**
     * Backs stateAdapter; it is filled from the response keys in the order they arrive.
     */
    private val stateNames = mutableListOf<String>()
    private var currentCity: String? = null
    /**
     * True while the city lookup is in flight; while it is set, state selections are not saved and
     * a success response keeps the loader visible.
     */
    private var fetchingCity = false
    /**
     * Both ready flags skip the filter log for the first selection a spinner reports and log every
     * later one.
     */
    private var stateSpinnerReady = false
    private var commoditySpinnerReady = false
    /**
     * Keyed by state name, then by commodity name from R.array.commodities, where index 0 holds
     * the petrol list and index 1 the diesel list.
     */
    private val pricesByStateAndCommodity = HashMap<String, HashMap<String, MutableList<FuelPriceItem>>>()
    /**
     * Keyed by an entry's stateCode and holding the state name; it is never cleared, so keys from
     * earlier responses stay.
     */
    private val stateByCity = HashMap<String, String>()
    @Inject lateinit var intentNavigator: IntentNavigator

    private var fuelSessionHelper = PerfTrace(AnalyticsKeys.AnalyticsConstants.dashboardLoadTrace)

    init {
        AppComponentHolder.getInstance().getAppInjector().injectFuelWidget(this)
        fuelSessionHelper.start()
        // -1 means no state index has been stored yet, so the device city is needed to pick a
        // default.
        if (getSavedFuelState() == -1) {
            fetchCurrentCity()
        }
        registerEventBus(this)
        setupPricesList()
        setupStateSpinner()
        setupCommoditySpinner()
        fuelWidgetApiService.fetchFuelCards()
        fuelWidgetBinding.widgetHeader.setBackgroundColor(ThemeColors.getColorOrBrand(R.color.ice_blue))
    }

    private fun fetchCurrentCity() {
        fetchingCity = true
        fuelWidgetBinding.fuelLoader.show()
        // Spinner and loader changes are posted to Main because the callback may run off the main
        // thread; a null city just ends the lookup.
        IpCityFetcher().fetchCity { city ->
            if (city != null) {
                currentCity = city
                // The response handler also calls restoreCitySelection, so whichever of the lookup
                // or the response finishes last decides the initial state.
                CoroutineScope(Dispatchers.Main).launch {
                    restoreCitySelection()
                }
            }
            fetchingCity = false
            CoroutineScope(Dispatchers.Main).launch {
                fuelWidgetBinding.fuelLoader.hide()
            }
        }
    }

    private fun getSavedFuelState(): Int {
        return SharedPrefs.getNonDeletingInstance().getIntOrDefault("selected_fuel_state", -1)
    }

    private fun saveSelectedFuelState(position: Int) {
        SharedPrefs.getNonDeletingInstance().putPersistentInt("selected_fuel_state", position)
    }

    private fun setupCommoditySpinner() {
        val commodities = context.resources.getStringArray(R.array.commodities)
        val spnAdapter = ArrayAdapter(context, R.layout.spinner_view, commodities)
        fuelWidgetBinding.spinnerCommodities.adapter = spnAdapter

        fuelWidgetBinding.spinnerCommodities.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View,
                position: Int,
                id: Long
            ) {
                // Before any response the state spinner has no items, so its selectedItem is null
                // and nothing happens.
                if (fuelWidgetBinding.spinnerStates.selectedItem != null &&
                    fuelWidgetBinding.spinnerCommodities.selectedItem != null
                ) {
                    val selectedState = fuelWidgetBinding.spinnerStates.selectedItem.toString()
                    val selectedCommodity = fuelWidgetBinding.spinnerCommodities.selectedItem.toString()

                    // If there is no entry for this pair, currentPrices keeps its previous
                    // contents.
                    pricesByStateAndCommodity[selectedState]?.get(selectedCommodity)?.let { fuels ->
                        currentPrices.clear()
                        currentPrices.addAll(fuels)
                    }

                    fuelPricesAdapter?.notifyDataSetChanged()
                    updatePriceDisplay()
                    AnalyticsLogger.logEvent("Frag_Dash_Fuel__Fuel_Selected")
                    // Stores the position, not the name, so the saved value depends on the order
                    // of R.array.commodities.
                    SharedPrefs.getNonDeletingInstance().putPersistentInt("selected_fuel_type", position)

                    if (commoditySpinnerReady) {
                        FilterEvents.logCommodityFilter("Dashboard", selectedCommodity)
                    } else {
                        commoditySpinnerReady = true
                    }
                }
            }

            override fun onNothingSelected(arg0: AdapterView<*>?) {
            }
        }
    }

    private fun setupPricesList() {
        val linearLayoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        fuelWidgetBinding.rvDayPrices.layoutManager = linearLayoutManager
        fuelPricesAdapter = DayFuelPricesAdapter(context, currentPrices)
        fuelWidgetBinding.rvDayPrices.adapter = fuelPricesAdapter
    }

    private fun restoreCommoditySelection() {
        // The default 1 selects the second commodity entry, which holds the diesel lists built in
        // onFuelEvents.
        val savedType = SharedPrefs.getNonDeletingInstance().getIntOrDefault("selected_fuel_type", 1)
        fuelWidgetBinding.spinnerCommodities.setSelection(savedType)
    }

    /**
     * Example: nothing saved, currentCity "X", stateByCity["X"] = "Y" and stateNames ["A", "Y"]
     * give index 1. An unknown city falls back to the index of "Delhi", which is -1 when that name
     * is absent.
     */
    private fun restoreCitySelection() {
        var savedState = getSavedFuelState()
        if (savedState == -1) {
            savedState = if (currentCity != null && stateByCity.containsKey(currentCity!!)) {
                stateNames.indexOf(stateByCity[currentCity!!])
            } else {
                stateNames.indexOf("Delhi")
            }
        }

        // A saved index from an earlier, longer list resets to the first state; for example, saved
        // 30 with 25 states gives 0.
        if (savedState >= stateNames.size) {
            savedState = 0
        }
        fuelWidgetBinding.spinnerStates.setSelection(savedState)
    }

    private fun setupStateSpinner() {
        stateAdapter = ArrayAdapter(context, R.layout.spinner_view, stateNames)
        fuelWidgetBinding.spinnerStates.adapter = stateAdapter

        fuelWidgetBinding.spinnerStates.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View,
                position: Int,
                id: Long
            ) {
                if (fuelWidgetBinding.spinnerCommodities.selectedItem != null &&
                    fuelWidgetBinding.spinnerStates.selectedItem != null
                ) {
                    val selectedState = fuelWidgetBinding.spinnerStates.selectedItem.toString()
                    val selectedCommodity = fuelWidgetBinding.spinnerCommodities.selectedItem.toString()

                    pricesByStateAndCommodity[selectedState]?.get(selectedCommodity)?.let { fuels ->
                        currentPrices.clear()
                        currentPrices.addAll(fuels)
                    }

                    fuelPricesAdapter?.notifyDataSetChanged()
                    updatePriceDisplay()

                    AnalyticsLogger.logEvent("Frag_Dash_Fuel_State_Selected")
                    // Selections made while the city lookup is pending are not saved, so only
                    // later picks become the stored default.
                    if (!fetchingCity) {
                        saveSelectedFuelState(position)
                    }

                    if (stateSpinnerReady) {
                        FilterEvents.logStateFilter("Dashboard", selectedState)
                    } else {
                        stateSpinnerReady = true
                    }
                }
            }

            override fun onNothingSelected(arg0: AdapterView<*>?) {
            }
        }
    }

    /**
     * Reads both selectedItem values without a null check, so it must only be called after the
     * listeners have checked them.
     */
    private fun updatePriceDisplay() {
        val selectedState = fuelWidgetBinding.spinnerStates.selectedItem.toString()
        val selectedCommodity = fuelWidgetBinding.spinnerCommodities.selectedItem.toString()
        pricesByStateAndCommodity[selectedState]?.get(selectedCommodity)?.let { fuels ->
            currentPrices.clear()
            currentPrices.addAll(fuels)
        }

        // With an empty list, the previous price and change text stay on screen.
        if (currentPrices.isNotEmpty()) {
            fuelWidgetBinding.tvTodayPrice.text = "\u20b9 " + currentPrices[0].price
            // A negative change shows the down arrow and zero or more shows the up arrow; the text
            // is always the magnitude, so -0.5 appears as 0.5 with a down arrow.
            if (currentPrices[0].change < 0) {
                fuelWidgetBinding.tvTodayChange.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_down_arrow, 0, 0, 0)
            } else {
                fuelWidgetBinding.tvTodayChange.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_up_arrow, 0, 0, 0)
            }
            fuelWidgetBinding.tvTodayChange.text = AmountFormatter.formatAmount(abs(currentPrices[0].change))
        }
    }

    /**
     * Filled by the injector call in init before fetchFuelCards runs.
     */
    @Inject
    lateinit var fuelWidgetApiService: FuelCardLoader

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onFuelEvents(event: FuelEvent) {
        val response = event.message
        // The message is compared with exact strings; any other message only stops the trace.
        if (response == "on_fuel_response_backend_success") {
            if (fetchingCity) {
                fuelWidgetBinding.fuelLoader.show()
            } else {
                fuelWidgetBinding.fuelLoader.hide()
            }

            fuelWidgetBinding.root.show()
            // If the payload is not a map, the cast gives null, so the lists below are cleared and
            // stay empty.
            val responseObj = event.`object` as? LinkedTreeMap<String, List<FuelPriceData>>

            // The data is rebuilt from scratch on each success, so stale states never stay in the
            // spinner.
            pricesByStateAndCommodity.clear()
            stateNames.clear()

            responseObj?.keys?.forEach { state ->
                val stateHashmap = HashMap<String, MutableList<FuelPriceItem>>()
                val stateDieselPrices = mutableListOf<FuelPriceItem>()
                val statePetrolPrices = mutableListOf<FuelPriceItem>()
                responseObj[state]?.let { prices ->
                    if (prices.isNotEmpty()) {
                        val latestPrice = prices[0]
                        if (!TextUtils.isEmpty(latestPrice.stateCode)) {
                            stateByCity[latestPrice.stateCode!!] = state
                        }
                        // Each entry's change is measured against the entry that follows it
                        for (i in 0 until prices.size - 1) {
                            val items = prices[i]
                            val days = items.daysAgo

                            val petrolPrice = items.petrolPrice
                            val dieselPrice = items.dieselPrice

                            val previousDieselPrice = prices[i + 1].dieselPrice
                            // An item is skipped when either price is missing or daysAgo is null,
                            // so the petrol and diesel lists can differ in length.
                            if (dieselPrice != null && previousDieselPrice != null) {
                                val change = dieselPrice.toFloat() - previousDieselPrice.toFloat()

                                days?.run {
                                    stateDieselPrices.add(FuelPriceItem(dieselPrice.toFloat(), change, this))
                                }
                            }

                            val previousPetrolPrice = prices[i + 1].petrolPrice
                            if (petrolPrice != null && previousPetrolPrice != null) {
                                days?.run {
                                    statePetrolPrices.add(
                                        FuelPriceItem(
                                            petrolPrice.toFloat(),
                                            petrolPrice.toFloat() - previousPetrolPrice.toFloat(),
                                            this
                                        )
                                    )
                                }
                            }
                        }
                    }
                }
                // These keys must match the commodity spinner's entries, because lookups use
                // selectedItem.toString().
                stateHashmap[context.resources.getStringArray(R.array.commodities)[0]] =
                    statePetrolPrices

                stateHashmap[context.resources.getStringArray(R.array.commodities)[1]] =
                    stateDieselPrices
                pricesByStateAndCommodity[state] = stateHashmap
            }
            // Names are added in the map's key order, and that order becomes the spinner order
            // that the saved indexes refer to.
            responseObj?.keys?.let {
                stateNames.addAll(it)
            }
            stateAdapter?.notifyDataSetChanged()

            // Both calls set spinner positions, and the selection listeners then copy the matching
            // list into currentPrices.
            restoreCommoditySelection()
            restoreCitySelection()
        } else if (response == "on_fuel_response__backend_failure") {
            // The payload is shown to the user as the error text.
            Toast.makeText(context, event.`object` as String?, Toast.LENGTH_LONG).show()
        }
        // Runs for every event, whether success, failure or an unrecognised message.
        fuelSessionHelper.stop()
    }

    /**
     * Without this call the bus keeps a reference to this controller and keeps delivering events
     * to it.
     */
    fun unregister() {
        unregisterEventBus(this)
    }
}
