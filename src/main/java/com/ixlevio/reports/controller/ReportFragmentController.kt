/*
 * Drives the report screen: a vehicle search box with suggestions, a cancel button, a tab layout
 * over a view pager of report fragments, and an empty-state view. The init block registers the
 * controller, wires up the search box, builds the pager and tabs, and hides the cancel button.
 * selectVehicle is the entry point. A zero id shows the search state and then picks a saved or
 * first GPS vehicle, while a non-zero id shows the tabs straight away; in both cases a refresh
 * event is posted and report fetches start. A suggestion picked later goes through
 * onVehicleChanged, which saves the choice and reloads the pager.
 */
package com.ixlevio.reports.controller

import javax.inject.Inject

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.AdapterView
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.google.android.material.tabs.TabLayout
import com.ixlevio.R
import com.ixlevio.binding.FragmentReportBinding
import com.ixlevio.common.widget.LocoAutoCompleteTextView
import com.ixlevio.analytics.AnalyticsEvents
import com.ixlevio.analytics.AnalyticsLogger
import com.ixlevio.core.analytics.AnalyticsConstants
import com.ixlevio.core.di.AppComponentHolder
import com.ixlevio.core.helper.hide
import com.ixlevio.core.helper.show
import com.ixlevio.preferences.SharedPrefs
import com.ixlevio.core.ui.KeyboardUtils
import com.ixlevio.dashboard.analytics.AnalyticsLogger.CardActionEvents
import com.ixlevio.u.h.cards.VehicleFragmentDataManager
import com.ixlevio.landing.vehiclefragment.model.Vehicle
import com.ixlevio.nodata.NoDataView
import com.ixlevio.reports.adapter.ReportsPagerAdapter
import com.ixlevio.reports.adapter.SuggestionsAdapter
import com.ixlevio.reports.exception.MessageException
import com.ixlevio.movementreport.ui.MovementReportFragment
import com.ixlevio.e0.reportfetch.ReportFetcher
import com.ixlevio.reports.inputcard.InputCardFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus

/**
 * selectedVehicleId uses 0 to mean no vehicle is chosen: refreshVehicleViews shows the search box
 * for 0, and requestReport skips fetching for 0.
 */
class ReportFragmentController(
    val binding: FragmentReportBinding,
    var selectedVehicleId: Long, private val srcScreen: String,
    fragmentManager: FragmentManager
) : TabLayout.OnTabSelectedListener,
    LifecycleObserver {

    /**
     * This is a lateinit field, and requestReport reads it. It must be assigned before any fetch
     * with a non-zero id, or Kotlin throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var httpReportRequest: ReportFetcher
    val context: Context = binding.root.context
    private var reportPagerAdapter: ReportsPagerAdapter? = null
    /**
     * Starts as Movement, matching page 0, which setupTabs makes current. onTabSelected updates
     * it.
     */
    private var reportType: String = "Movement"
    private var fragmentShown = false
    private var loadJob: Job? = null

    /**
     * Created lazily, so the empty-state view is built the first time the tabs are shown or
     * hidden.
     */
    val noDataView: NoDataView by lazy {
        NoDataView(
            binding.root,
            context.getString(R.string.report_show_here), "",
            context.getString(R.string.search_report_veh)
        )
    }

    init {
        registerForEvents()
        setupVehicleSearch()
        // The pager adapter is seeded with the vehicle id passed to the constructor.
        setupTabs(fragmentManager)
        binding.cancelButton.hide()
        binding.cancelButton.setOnClickListener {
            onCancelClicked(it)
        }
    }

    private fun focusAndShowKeyboard(view: View) {
        binding.inputTxt.run {
            isFocusable = true
            isCursorVisible = true
            if (text.toString().isEmpty()) {
                setText("")
            }
            KeyboardUtils.requestFocusAndShowKeyboard(context, this)
        }
    }

    private fun refreshVehicleViews() {
        // For zero, show the search box and the empty state. Otherwise, hide the search controls
        // and show the tabs.
        if (selectedVehicleId == 0L) {
            binding.inputTxt.show()
            setupClearSearch()
        } else {
            binding.inputTxt.hide()
            binding.cancelButton.hide()
            showReportTabs()
            binding.cardView.hide()
        }
    }

    private fun registerForEvents() {
        AppComponentHolder.getInstance().getReportVisitor().visitReportController(this)
    }

    private fun setupTabs(fragmentManager: FragmentManager) {
        binding.reportViewpager.apply {
            reportPagerAdapter = ReportsPagerAdapter(fragmentManager, selectedVehicleId)
            pagingEnabled = false
            adapter = reportPagerAdapter
            // ViewPager keeps up to three pages on each side of the current one.
            offscreenPageLimit = 3
            currentItem = 0
            binding.reportTab.setupWithViewPager(this)
            // The controller listens to the tabs so that reportType follows the selected position.
            binding.reportTab.addOnTabSelectedListener(this@ReportFragmentController)
        }
    }


    /**
     * Common path after a vehicle is picked: show the tabs, push the id to the pager and fetch
     * reports, then save the id under the key that selectVehicle reads back.
     */
    private fun onVehicleChanged(){
        showReportTabs()
        refreshFragments()
        binding.inputTxt.setCursorVisible(false)
        SharedPrefs.getInstance().putLong(
            "selected_veh_on_dashb_report",
            selectedVehicleId
        )
    }

    override fun onTabSelected(tab: TabLayout.Tab) {
        KeyboardUtils.hideKeyboard(binding.root, context)
        AnalyticsLogger.logReportsTab(tab.position)
        // Position 0 maps to Movement, and any other position maps to Input.
        reportType = if (tab.position == 0) "Movement" else "Input"
    }

    private fun showReportTabs() {
        binding.reportTab.show()
        binding.reportViewpager.show()
        noDataView.hideLayout()
        noDataView.hideChart()
    }

    private fun hideReportTabs() {
        binding.reportTab.hide()
        binding.reportViewpager.hide()
        binding.inputTxt.clearListSelection()
        noDataView.showLayout()
        noDataView.showChart()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        loadJob?.cancel()
    }

    fun selectVehicle(vehicleId: Long) {
        selectedVehicleId = vehicleId
        refreshVehicleViews()
        // Runs on the main dispatcher. The job is kept so that onDestroy can cancel it.
        loadJob = CoroutineScope(Dispatchers.Main).launch {
            val vehicleList = VehicleFragmentDataManager.getInstance().getAllVehiclesHavingGps().await()
            // Runs only when no vehicle was given and the GPS list is not empty. It starts from
            // the first vehicle, lets the saved id replace it, and keeps the saved id only if that
            // vehicle is still in the list. Example: with list ids 5 and 9, a saved 9 selects 9,
            // while a saved 7 falls back to 5.
            if (vehicleId == 0L && vehicleList.isNotEmpty()) {
                val firstVehicle = vehicleList.first()!!
                selectedVehicleId = firstVehicle.uniqueId.toLong()
                selectedVehicleId = SharedPrefs.getInstance().getLong(
                    "selected_veh_on_dashb_report",
                    selectedVehicleId
                )
                val shownVehicle = vehicleList.firstOrNull { it?.uniqueId?.toLong() == selectedVehicleId } ?: firstVehicle
                selectedVehicleId = shownVehicle.uniqueId.toLong()
                val vehicleNumber = shownVehicle.vehicleNumber
                binding.inputTxt.setText(vehicleNumber)
                onVehicleChanged()
            }
            // Posted after the await whether or not a vehicle was chosen. requestReport then does
            // nothing if the id is still 0.
            EventBus.getDefault().post(MessageException("DO_REFRESH"))
            requestReport()
        }
    }

    private fun setupVehicleSearch() {
        binding.inputTxt.apply {
            val searchAdapter = SuggestionsAdapter(context, null, null)
            this.setAdapter(searchAdapter)
            setOnClickListener {
                onSearchClick(binding.inputTxt, it)
            }
            setOnItemClickListener { parent, view, position, id ->
                onVehicleItemSelected(this, parent, view, position, id)
            }
            addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(editable: Editable?) = Unit

                override fun beforeTextChanged(
                    seq: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) = Unit

                override fun onTextChanged(seq: CharSequence?, start: Int, before: Int, count: Int) {
                    // The cancel button is visible only while the box contains text.
                    if (seq != null && seq.isNotEmpty()) {
                        binding.cancelButton.show()
                    } else {
                        binding.cancelButton.hide()
                    }
                }
            })
        }
    }

    private fun onSearchClick(autoComplete: LocoAutoCompleteTextView, view: View) {
        AnalyticsEvents.logSearchOpened(srcScreen)
        CardActionEvents.logCardAction(srcScreen, getCurrentScreenName())
        autoComplete.run {
            isCursorVisible = true
            if (text.toString().isEmpty()) {
                setText("")
            }
        }
    }

    private fun onVehicleItemSelected(
        inputTxt: LocoAutoCompleteTextView,
        parent: AdapterView<*>,
        view: View?,
        position: Int,
        id: Long
    ) {
        AnalyticsLogger.logEvent("Frag_Rep_Veh_Selected")
        // Suggestion items must be Vehicle instances; any other type makes this cast throw
        // ClassCastException.
        val selectedVehicle = parent.getItemAtPosition(position) as Vehicle
        inputTxt.setText(selectedVehicle.vehicleNumber)
        selectedVehicleId = (parent.getItemAtPosition(position) as Vehicle).uniqueId.toLong()
        onVehicleChanged()
    }

    private fun requestReport() {
        // A zero id skips both fetches.
        if (selectedVehicleId != 0L) {
            httpReportRequest.fetchMiReport(selectedVehicleId)
            httpReportRequest.fetchObdCardData(selectedVehicleId)
        }
    }

    fun getReportType(): String {
        // Returns the type of the last selected tab, which is Movement until a tab is selected.
        fragmentShown = true
        return reportType
    }

    private fun getCurrentScreenName(): String? {
        // Returns null before setupTabs has created the adapter, and also for any page that is
        // neither the movement nor the input report fragment.
        val reportsAdapter = reportPagerAdapter
            ?: return null
        val reportFragment = reportsAdapter.getItem(binding.reportViewpager.currentItem)
        return when {
            reportFragment is MovementReportFragment -> AnalyticsConstants.screenName_MOV_REPORT_UI
            reportFragment is InputCardFragment -> AnalyticsConstants.screenName_INPUT_REPORT_UI
            else -> null
        }
    }

    private fun setupClearSearch() {
        binding.placeholder.setOnClickListener {
            focusAndShowKeyboard(it)
        }
        hideReportTabs()
    }

    private fun onCancelClicked(view: View) {
        // Returns to the empty state. Clearing the text also hides the cancel button through the
        // text watcher.
        hideReportTabs()
        binding.inputTxt.setText("")
        binding.inputTxt.setCursorVisible(true)
        binding.cancelButton.hide()
    }

    fun refreshFragments() {
        // The adapter receives the new id before notifyDataSetChanged, and then reports are
        // requested for that id.
        reportPagerAdapter?.setVehicleId(selectedVehicleId)
        reportPagerAdapter?.notifyDataSetChanged()
        requestReport()
    }

    override fun onTabReselected(p0: TabLayout.Tab) = Unit

    override fun onTabUnselected(p0: TabLayout.Tab) = Unit

}
