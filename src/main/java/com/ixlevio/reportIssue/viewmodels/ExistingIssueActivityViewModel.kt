/*
 * Loads the issues already reported for one vehicle and shows them through a filterable list
 * adapter. fetchExistingIssues raises the loader and returns the repository's LiveData. The caller
 * observes that LiveData and passes each result to onReceiveExistingIssues, which hides the loader
 * and then either shows a network toast or refreshes the adapter. onFilterClicked changes the
 * adapter's filter and logs which filter was chosen.
 */
package com.ixlevio.reportIssue.viewmodels

import javax.inject.Inject

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.MutableLiveData
import com.ixlevio.core.Result
import com.ixlevio.core.analytics.AnalyticsConstants
import com.ixlevio.analytics.EventProperties
import com.ixlevio.core.di.AppComponentHolder
import com.ixlevio.core.ui.ToastUtils
import com.ixlevio.landing.vehiclefragment.model.Vehicle
import com.ixlevio.reportIssue.adapter.ExistingIssuesAdapter
import com.ixlevio.reportIssue.analytics.ExistingIssuesAnalytics
import com.ixlevio.reportIssue.filter.AllIssuesFilter
import com.ixlevio.reportIssue.filter.InProgressFilter
import com.ixlevio.reportIssue.filter.PendingFilter
import com.ixlevio.reportIssue.filter.ResolvedFilter
import com.ixlevio.reportIssue.models.ExistingIssuesModel
import com.ixlevio.reportIssue.repository.ExistingIssuesRepository

class ExistingIssueActivityViewModel(val vehicle: Vehicle?) : ViewModel() {

    var existingIssuesList: List<ExistingIssuesModel> = emptyList()
    var vehicleName: String? = vehicle?.vehicleNumber
    var vehicleId: Long? = vehicle?.uniqueId?.toLong()

    val existingIssueAdapter = ExistingIssuesAdapter(arrayListOf())

    /**
     * Injection fills issuesRepository here, so it has to finish before fetchExistingIssues reads
     * that lateinit field.
     */
    init {
        AppComponentHolder.getInstance().getAppInjector().injectExistingIssueActivityViewModel(this)
    }

    @Inject
    lateinit var issuesRepository: ExistingIssuesRepository

    val showLoaderLiveData: MutableLiveData<Boolean> = MutableLiveData()

    fun fetchExistingIssues(): LiveData<Result<List<ExistingIssuesModel>>>? {
        showLoaderLiveData.postValue(true)
        return issuesRepository.getExistingIssues(vehicleId)
    }

    /**
     * Ids 1, 2 and 3 pick the pending, in-progress and resolved filters. Any other id, for example
     * 0, falls back to showing all issues. The analytics event carries the name that matches the
     * chosen filter.
     */
    fun onFilterClicked(filterId: Int) {
        val eventName: String
        when (filterId) {
            1 -> {
                eventName = AnalyticsConstants.PENDING
                existingIssueAdapter.addFilter(PendingFilter())
            }
            2 -> {
                eventName = AnalyticsConstants.IN_PROGRESS
                existingIssueAdapter.addFilter(InProgressFilter())
            }
            3 -> {
                eventName = AnalyticsConstants.RESOLVED
                existingIssueAdapter.addFilter(ResolvedFilter())
            }
            else -> {
                eventName = AnalyticsConstants.ALL_ISSUES
                existingIssueAdapter.addFilter(AllIssuesFilter())
            }
        }
        ExistingIssuesAnalytics.trackExistingIssues(
            AnalyticsConstants.EXISTING_ISSUES_FILTER,
            EventProperties().putString(AnalyticsConstants.FILTER_TYPE, eventName)
        )
    }

    /**
     * On error the previous list stays on screen and only a network toast is shown. On success a
     * null value becomes an empty list, which is stored and then pushed to the adapter.
     */
    fun onReceiveExistingIssues(dataWrapper: Result<List<ExistingIssuesModel>>) {
        showLoaderLiveData.postValue(false)
        if (dataWrapper.error != null) {
            ToastUtils.showNetworkIssueToast()
        } else {
            val detailsList: List<ExistingIssuesModel> = dataWrapper.value ?: emptyList()
            existingIssuesList = detailsList
            existingIssueAdapter.refreshData(detailsList)
        }
    }

}
