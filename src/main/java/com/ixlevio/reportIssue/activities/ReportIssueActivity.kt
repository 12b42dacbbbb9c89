/*
 * Issue-report form for one vehicle, driven by ReportIssueActivityViewModel. onCreate binds the
 * layout and attaches a PhoneNumberController to the toolbar, using the view model's phone number
 * and this lifecycle. It then wires click listeners and LiveData observers for form activity, the
 * loader, closing and the selectable issue list. Submitting validates the phone number and shows a
 * terms dialog. Either choice validates again, then sends the country code, number and attachments
 * to the view model, which also receives the result together with the fragment manager. Time from
 * onStart to onStop is logged as a screen-view event.
 */
package com.ixlevio.reportIssue.activities

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.ixlevio.R
import com.ixlevio.binding.ReportIssueActivityBinding
import com.ixlevio.common.base.BaseFilePickerActivity
import com.ixlevio.common.controller.PhoneNumberController
import com.ixlevio.common.widget.dialog.ConfirmationCallback
import com.ixlevio.common.widget.dialog.ConfirmationDialog
import com.ixlevio.core.Result
import com.ixlevio.analytics.AnalyticsEvents
import com.ixlevio.analytics.AnalyticsHub
import com.ixlevio.analytics.AnalyticsKeys
import com.ixlevio.analytics.EventProperties
import com.ixlevio.cache.IntentNavigator
import com.ixlevio.core.helper.hide
import com.ixlevio.core.helper.show
import com.ixlevio.core.viewmodel.SensorInfoViewModelFactory
import com.ixlevio.reportIssue.analytics.ReportIssueAnalytics
import com.ixlevio.reportIssue.models.SelectIssuesModel
import com.ixlevio.reportIssue.viewmodels.ReportIssueActivityViewModel

/**
 * This activity shows the report issue activity screen. Intent extras "vehicle_id": Long (Vehicle Id) is used to fetch the data.
 */
class ReportIssueActivity : BaseFilePickerActivity() {

    /**
     * Set in onStart and subtracted in trackReportIssueScreen to get the time spent on screen.
     */
    private var startTime: Long = 0
    /**
     * Assigned in onCreate; the null checks elsewhere only matter before that.
     */
    private var phoneNumberController: PhoneNumberController? = null

    private val viewModel by viewModels<ReportIssueActivityViewModel> {
        SensorInfoViewModelFactory(intent.getLongExtra("vehicle_id", 0))
    }

    lateinit var binding: ReportIssueActivityBinding

    override fun onViewBound(view: View) {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_report_issue)
        binding.lifecycleOwner = this
        binding.viewModel = viewModel
        setupToolbar(getString(R.string.report_an_issue), true)

        //adding phone number controller for validating and editing the phone number
        phoneNumberController = PhoneNumberController(
                supportFragmentManager,
                viewModel.phoneNo,
                null,
                R.string.enter_phone_number,
                binding.toolbar.root
        )
        // Ties the controller to this activity's lifecycle; the !! relies on the assignment just
        // above.
        lifecycle.addObserver(phoneNumberController!!)
        // The phone field starts read-only; the clear button in setupEditPhone is the shown way to
        // enable it.
        binding.toolbar.phoneNumberEditText.setEnabled(false)
        // The divider starts visible; observeFormActive hides it while the form reports active.
        binding.bottomDivider.show()
        setupSubmitListener()
        setupEditPhone()
        setupVehicleClick()
        setupIssueList()
        observeFormActive()
        observeLoader()
        observeCloseActivity()
        observeSelectIssueList()
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_info_tnc, menu)
        return true
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.action_info) {
            IntentNavigator.openTermsOfService(this)
        }
        // Returns true for every item, so each selection counts as handled here.
        return true
    }

    override fun onStart() {
        super.onStart()
        startTime = System.currentTimeMillis()
    }

    override fun onStop() {
        super.onStop()
        trackReportIssueScreen()
    }

    private fun setupSubmitListener() {
        binding.submitButton.setOnClickListener {
            // validateInput(true) returns a triple whose first element is the validity flag; a
            // null controller or a failed check leaves the dialog unshown.
            val phoneNumberPackage = phoneNumberController?.validateInput(true)
            if (phoneNumberPackage?.first == true)
                showTermsDialog()
            else return@setOnClickListener
        }
    }

    private fun showTermsDialog() {
        // Both buttons lead to submitIssue: the positive one opens the terms of service first, and
        // the negative one submits directly.
        ConfirmationDialog(this, getString(R.string.terms_of_service),
                getString(R.string.please_read_properly),
                getString(R.string.open), getString(R.string.submit_anyway),
                object : ConfirmationCallback {
                    override fun onNegative() {
                        submitIssue()
                    }

                    override fun onPositive() {
                        IntentNavigator.openTermsOfService(this@ReportIssueActivity)
                        submitIssue()
                    }
                })
    }

    private fun submitIssue() {
        // Validated again at submit time instead of reusing the result from the submit button's
        // check; an invalid number sends nothing.
        val phoneNumberPackage = phoneNumberController?.validateInput(true)
        if (phoneNumberPackage?.first == true) {
            val imagesList =
                    (findFileSelectorByTag(getString(R.string.report_issue_frag_tag))
                            ?.getAttachments())
            // The second element supplies the country code and the third the number; each submit
            // creates a new LiveData and observer for that request's result.
            viewModel.onClickSubmitIssue(
                    phoneNumberPackage.second?.country_code,
                    phoneNumberPackage.third,
                    imagesList
            ).observe(this) {
                handleSubmitResponse(this, it)
            }
        }
    }

    private fun observeCloseActivity() {
        viewModel.closeActivityLiveData.observe(this) {
            // Any emission closes the screen, whatever its value.
            finish()
        }
    }

    private fun observeSelectIssueList() {
        // If the view model returns null, no issue list is observed.
        viewModel.fetchSelectIssueList()?.observe(this) {
            onSelectIssueListReceived(this, it)
        }
    }

    private fun onSelectIssueListReceived(activity: ReportIssueActivity, data: Result<List<SelectIssuesModel>>) {
        activity.viewModel.setSelectIssueList(data)
    }

    private fun observeFormActive() {
        viewModel.formActiveListenerLiveData.observe(this) {
            // Only true hides the divider; false or null shows it.
            if (it == true)
                binding.bottomDivider.hide()
            else binding.bottomDivider.show()
        }
    }

    private fun observeLoader() {
        viewModel.showLoaderLiveData.observe(this) {
            if (it)
                binding.loader.root.show()
            else binding.loader.root.hide()
        }
    }

    private fun handleSubmitResponse(reportIssueActivity: ReportIssueActivity, data: Result<Boolean>) {
        reportIssueActivity.viewModel.onReceiveSubmitIssueResponse(
            data,
            reportIssueActivity.supportFragmentManager
        )
    }

    private fun setupEditPhone() {
        binding.clearButton.setOnClickListener {
            // Enables the field, focuses it and puts the cursor after the last character.
            binding.toolbar.phoneNumberEditText.setEnabled(true)
            binding.toolbar.phoneNumberEditText.requestFocus()
            binding.toolbar.phoneNumberEditText.setSelection(binding.toolbar.phoneNumberEditText.length())
        }
    }

    private fun setupVehicleClick() {
        binding.titleView.setOnClickListener {
            ReportIssueAnalytics.trackReportIssue(AnalyticsKeys.AnalyticsConstants.viewExistingIssuesEvent())
            // Opens the existing-issues screen for the same vehicle id held by the view model.
            IntentNavigator().openExistingIssues(this, viewModel.vehicleId)
        }
    }

    private fun trackReportIssueScreen() {

        AnalyticsEvents.logEventWithOptionalProps(
                AnalyticsKeys.AnalyticsConstants.reportIssueScreenEvent(),
                AnalyticsHub.instance.userIdentifier,
                EventProperties()
                        .putLong(AnalyticsKeys.AnalyticsConstants.timeSpentKey(),
                                System.currentTimeMillis() - startTime)
                        .putString(AnalyticsKeys.AnalyticsConstants.vehicleNameKey(), viewModel.vehicleName)
        )
        // Overwrites the shared identifier after logging, so later events read "Report_An_Issue"
        // from it.
        AnalyticsHub.instance.userIdentifier = "Report_An_Issue"
    }

    private fun setupIssueList() {
        // The adapter is owned by the view model, so its data survives activity recreation along
        // with the view model.
        binding.list.layoutManager=LinearLayoutManager(this)
        binding.list.adapter = viewModel.issueListAdapter
    }

}
