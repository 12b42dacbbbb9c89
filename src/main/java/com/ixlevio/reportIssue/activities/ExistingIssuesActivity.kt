/*
 * Lists a vehicle's issues under status tabs, with a RecyclerView whose adapter is owned by
 * ExistingIssueActivityViewModel. onCreate binds the layout and wires the close button, recycler
 * and loader. Each onResume subscribes to fetchExistingIssues again; each emission is stored in
 * the view model before the tabs are built or refreshed from its existingIssuesList. Tab taps go
 * back to the view model as filter positions, and the time from onStart to onStop is logged as a
 * screen-view event.
 */
package com.ixlevio.reportIssue.activities

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.ixlevio.R
import com.ixlevio.binding.ExistingIssueActivityBinding
import com.ixlevio.common.base.BaseLocoActivity
import com.ixlevio.common.widget.TabController
import com.ixlevio.analytics.AnalyticsEvents
import com.ixlevio.analytics.AnalyticsHub
import com.ixlevio.analytics.AnalyticsKeys
import com.ixlevio.analytics.EventProperties
import com.ixlevio.core.helper.hide
import com.ixlevio.core.helper.show
import com.ixlevio.core.viewmodel.SensorInfoViewModelFactory
import com.ixlevio.reportIssue.analytics.ExistingIssuesAnalytics
import com.ixlevio.reportIssue.statustabs.StatusTabsBuilder
import com.ixlevio.reportIssue.tabs.IssueTabsAdapter
import com.ixlevio.landing.landingdashboard.callback.DashboardCallback
import com.ixlevio.reportIssue.viewmodels.ExistingIssueActivityViewModel

/**
 * This activity shows the existing issues for the vehicle. Intent extras "vehicle_id": Long (Vehicle Id) is used to fetch the data.
 */
class ExistingIssuesActivity : BaseLocoActivity() {

    /**
     * Set in onStart; trackScreenView subtracts it from the current time, so each event reports
     * one start-to-stop span.
     */
    private var startTime: Long = 0
    /**
     * Null until the first issue list arrives; after that, showIssuesList only refreshes this
     * adapter's tabs instead of building a new one.
     */
    private var filterPopup: IssueTabsAdapter? = null

    private val viewModel by viewModels<ExistingIssueActivityViewModel> {
        // A missing vehicle_id extra falls back to 0.
        SensorInfoViewModelFactory(intent.getLongExtra("vehicle_id", 0))
    }

    lateinit var binding: ExistingIssueActivityBinding

    override fun onViewBound(view: View) {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_existing_issues)
        binding.lifecycleOwner = this
        binding.viewModel = viewModel
        setupToolbar(getString(R.string.existing_issues), true)
        setupListeners()
        setupRecyclerView()
        observeLoader()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so each return to the screen fetches again and observes whatever
        // LiveData that call returns; a null return registers nothing.
        observeExistingIssues()
    }

    override fun onStart() {
        super.onStart()
        startTime = System.currentTimeMillis()
    }

    override fun onStop() {
        super.onStop()
        trackScreenView()
    }

    /**
     * Function to setup Listeners for this activity.The listener are as follows:
     *      1. Close button click
     */
    private fun setupListeners() {
        binding.brandColorTextView.setOnClickListener {
            ExistingIssuesAnalytics.trackExistingIssues(AnalyticsKeys.AnalyticsConstants.existingIssuesCloseEvent())
            finish()
        }
    }

    /**
     * Function to initialize an observer on the issue list view model in order to populate the views on receiving the data.
     */
    private fun observeExistingIssues() {
        viewModel.fetchExistingIssues()?.observe(
            this
        ) {
            // The view model must store the result first, because showIssuesList reads
            // existingIssuesList right after.
            viewModel.onReceiveExistingIssues(it)
            showIssuesList()
        }
    }

    private fun showIssuesList() {
        filterPopup?.let {
            // The early return keeps the existing adapter and tab controller and only swaps in
            // tabs rebuilt from the latest list.
            it.updateTabs(StatusTabsBuilder(this,existingIssuesList = viewModel.existingIssuesList).buildTabs())
            return
        }

        val tabController = TabController(this, binding.leftContainer)
        filterPopup = IssueTabsAdapter(
                StatusTabsBuilder(this,existingIssuesList = viewModel.existingIssuesList).buildTabs(),
                tabController,
                object: DashboardCallback{
                    override fun onProgressChanged(percentage: Int) { }
                    override fun onUpdateStatus(position: Int) {
                        viewModel.onFilterClicked(position)
                    }
                }
        )
        // Selects the first tab only when the adapter is first created.
        filterPopup?.selectTab(0)
    }

    private fun trackScreenView() {

        AnalyticsEvents.logEventWithOptionalProps(
                AnalyticsKeys.AnalyticsConstants.existingIssuesScreenEvent(),
                AnalyticsHub.instance.userIdentifier,
                EventProperties()
                        .putLong(AnalyticsKeys.AnalyticsConstants.timeSpentKey(),
                                System.currentTimeMillis() - startTime)
                        .putString(AnalyticsKeys.AnalyticsConstants.vehicleNameKey(), viewModel.vehicleName)
        )
        // Overwrites the shared identifier after the event is logged, so later events read
        // "Existing_Issues" from it.
        AnalyticsHub.instance.userIdentifier = "Existing_Issues"
    }

    private fun setupRecyclerView() {
        binding.recyclerView.layoutManager=LinearLayoutManager(this)
        binding.recyclerView.adapter = viewModel.existingIssueAdapter
    }

    private fun observeLoader() {
        // Any value other than true, including null, hides the right container.
        viewModel.showLoaderLiveData.observe(this, {
            if (it == true)
                binding.rightContainer.show()
            else binding.rightContainer.hide()
        })
    }
}
