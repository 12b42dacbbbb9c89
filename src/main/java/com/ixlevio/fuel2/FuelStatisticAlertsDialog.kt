/*
 * Bottom sheet that shows refuel and theft alerts under two tabs. Callers store the data with
 * setAlerts, and optionally the starting tab with setSelectedTabPosition, before the view is
 * created, because both are read only in onViewCreated. onCreateView inflates the binding, creates
 * the adapter with an empty list and a location callback, and sets the background. onViewCreated
 * builds the tabs and then attaches the recycler. Selecting a tab swaps the header labels, the
 * empty-state message and the adapter's items.
 */
package com.ixlevio.fuel2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.gms.maps.model.LatLng
import com.google.android.material.tabs.TabLayout
import com.ixlevio.R
import com.ixlevio.binding.FuelStatisticAlertsBinding
import com.ixlevio.common.widget.ThemedBottomSheetFragment
import com.ixlevio.core.di.AppComponentHolder
import com.ixlevio.core.helper.hide
import com.ixlevio.core.helper.show
import com.ixlevio.cache.IntentNavigator
import com.ixlevio.core.ui.KeyboardUtils
import com.ixlevio.sensor.adapter.AlertsAdapter
import com.ixlevio.sensor.model.AlertsDataModel
import javax.inject.Inject

class FuelStatisticAlertsDialog : ThemedBottomSheetFragment() {
    private lateinit var binding: FuelStatisticAlertsBinding
    private var refuelAlerts: List<AlertsDataModel>? = null
    private var theftAlerts: List<AlertsDataModel>? = null
    /**
     * Holds whichever of the two lists belongs to the current tab.
     */
    private var displayedAlerts: List<AlertsDataModel>? = null
    private var refuelSubtitle: String? = null
    private var theftSubtitle: String? = null
    private var adapter: AlertsAdapter? = null

    init {
        // Injection runs at construction, so activityNavigator is set before any callback uses it.
        AppComponentHolder.getInstance().getAppInjector().inject(this)
    }

    private fun setUpRecycler() {
        binding.fuelEventRecycler.apply {
            layoutManager = LinearLayoutManager(context)
            // The qualifier is needed because inside apply a plain adapter would name the
            // RecyclerView's own property.
            adapter = this@FuelStatisticAlertsDialog.adapter
        }
    }

    private fun setUpTabs() {
        val refuelTitle =
            getString(R.string.str_braces).format(getString(R.string.refuel), refuelSubtitle)
        val theftTitle =
            getString(R.string.str_braces).format(getString(R.string.fuel_theft), theftSubtitle)
        binding.refuelTabLayout.apply {
            // The refuel tab starts selected, and the listener is added only after both tabs
            // exist.
            addTab(newTab().setText(refuelTitle), true)
            addTab(newTab().setText(theftTitle))
            addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab) {
                    showAlertsForTab(tab.position)
                }

                override fun onTabUnselected(tab: TabLayout.Tab) = Unit

                override fun onTabReselected(tab: TabLayout.Tab) = Unit
            })
            // Selecting tab 1 fires the listener, but re-selecting tab 0 only counts as a
            // reselect. The direct call below makes sure the content is filled either way.
            getTabAt(selectedTab)?.select()
        }
        showAlertsForTab(selectedTab)
    }

    /**
     * 0 means refuel and any other value means theft. It is read only in setUpTabs, so a later
     * change does not switch the shown tab.
     */
    var selectedTab: Int = 0
    @Inject
    lateinit var activityNavigator: IntentNavigator

    private fun showAlertsForTab(tabPosition: Int) {
        if (tabPosition == 0) {
            binding.layoutFuelHeader.timeText.text = getString(R.string.date_and_time)
            binding.layoutFuelHeader.valueText.text = getString(R.string.fuel_quantity)
            binding.layoutFuelHeader.titleText.text = getString(R.string.location)
            binding.noEventDataView.messageText.text = getString(R.string.no_refuel_detected)
            displayedAlerts = refuelAlerts
        } else {
            binding.layoutFuelHeader.timeText.text = getString(R.string.possible_date_and_time_text)
            binding.layoutFuelHeader.valueText.text = getString(R.string.possible_fuel_quantity)
            binding.layoutFuelHeader.titleText.text = getString(R.string.possible_location)
            binding.noEventDataView.messageText.text = getString(R.string.no_theft_detected)
            displayedAlerts = theftAlerts
        }
        // A null or empty list shows the no-event view without calling setItems, so the adapter
        // keeps its previous items while the recycler is hidden.
        if (displayedAlerts.isNullOrEmpty()) {
            binding.noEventDataView.root.show()
            binding.fuelEventRecycler.hide()
        } else {
            // The adapter already exists from onCreateView, although setUpRecycler attaches it
            // only after setUpTabs has run.
            adapter?.setItems(displayedAlerts)
            binding.noEventDataView.root.hide()
            binding.fuelEventRecycler.show()
        }
    }

    /**
     * Only stores the values and does not refresh the view, so call it before the dialog is shown.
     */
    fun setAlerts(
        refuelAlerts: List<AlertsDataModel>?,
        theftAlerts: List<AlertsDataModel>?,
        refuelSubtitle: String?,
        theftSubtitle: String?
    ) {
        this.refuelAlerts = refuelAlerts
        this.theftAlerts = theftAlerts
        this.refuelSubtitle = refuelSubtitle
        this.theftSubtitle = theftSubtitle
    }

    private fun setBackgroundRes(@DrawableRes res: Int) {
        // Returns early when a view exists but the fragment has no context; otherwise requireView
        // and requireContext can throw.
        if (view != null && context == null) {
            return
        }
        requireView().background = ContextCompat.getDrawable(requireContext(), res)
    }

    /**
     * Given to the adapter, so tapping an alert's location opens navigation to that point.
     */
    private val latLngListener = object : (LatLng) -> Unit {
        override fun invoke(latLang: LatLng) {
            activityNavigator.openGoogleNavigation(requireActivity(), latLang)
        }
    }

    override fun initViews() {
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FuelStatisticAlertsBinding.inflate(inflater)
        setView(binding.root)
        // Starts empty; showAlertsForTab fills it once the tabs are set up.
        adapter = AlertsAdapter(emptyList(), latLngListener)
        bindListeners()
        return view
    }

    override fun bindListeners() {
        // The window exists only once the dialog has been created; without one, the resize mode is
        // left as it is.
        this.dialog?.window?.let { KeyboardUtils.setAdjustResizeMode(it) }
        setBackgroundRes(R.drawable.bg_location_bottom_sheet)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUpTabs()
        setUpRecycler()
    }

    /**
     * Takes effect only if called before onViewCreated runs setUpTabs.
     */
    fun setSelectedTabPosition(position: Int) {
        selectedTab = position
    }

    override fun getLayoutId(): Int {
        return R.layout.dialog_fuel_statistic_alerts
    }

    companion object
}
