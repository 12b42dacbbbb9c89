/*
 * Drives the issue-report form for one vehicle: it loads the issue categories, tracks the chosen
 * category and the remarks, and submits the report as a multipart upload. Choosing a category in
 * the adapter stores it and posts true to formActiveListenerLiveData. onClickSubmitIssue returns
 * the repository's LiveData, and its result is passed to onReceiveSubmitIssueResponse. On success
 * that method shows a confirmation dialog, which posts to closeActivityLiveData once the user
 * confirms. Each request raises showLoaderLiveData, and the matching receive method lowers it.
 */
package com.ixlevio.reportIssue.viewmodels

import javax.inject.Inject

import android.net.Uri
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.MutableLiveData
import com.ixlevio.core.Result
import com.ixlevio.core.analytics.AnalyticsConstants
import com.ixlevio.analytics.EventProperties
import com.ixlevio.database.PreferenceStore
import com.ixlevio.core.di.AppComponentHolder
import com.ixlevio.core.helper.toRequestBody
import com.ixlevio.core.ui.FilePartBuilder
import com.ixlevio.core.ui.ToastUtils
import com.ixlevio.landing.vehiclefragment.model.Vehicle
import com.ixlevio.reportIssue.adapter.SelectIssueAdapter
import com.ixlevio.reportIssue.analytics.ReportIssueAnalytics
import com.ixlevio.reportIssue.dialog.ReportIssuedDialog
import com.ixlevio.reportIssue.models.Attachment
import com.ixlevio.reportIssue.models.SelectIssuesModel
import com.ixlevio.reportIssue.repository.ExistingIssuesRepository
import dagger.Lazy
import okhttp3.MultipartBody
import okhttp3.RequestBody

class ReportIssueActivityViewModel(val vehicle: Vehicle?) : ViewModel() {
    @Inject
    lateinit var sharedPref: Lazy<PreferenceStore>
    /**
     * The "[]" suffix gives every file part the same array-style field name.
     */
    private val ATTACHMENT = "attachments" + "[]"
    private val CAT_ID = "category_id"
    private val TRUCK_ID = "truck_id"
    private val PHONE_NO = "phone_number"
    private val TITLE = "title"
    private val DESC = "description"
    private val COUNTRY_CODE = "country_code"
    @Inject
    lateinit var issuesRepository: ExistingIssuesRepository
    var vehicleName: String? = vehicle?.vehicleNumber
    var remarks: String = ""
    var phoneNo: String = ""
    var vehicleId: Long? = vehicle?.uniqueId?.toLong()

    /**
     * Injection has to come before getRegisteredPhoneNo, which reads the lateinit sharedPref.
     * Calling it first would throw UninitializedPropertyAccessException.
     */
    init {
        AppComponentHolder.getInstance().getAppInjector().inject(this)
        phoneNo = getRegisteredPhoneNo()
    }

    var selectedIssue: SelectIssuesModel? = null

    private val selectedIssueListener = object : SelectIssueAdapter.IssueSelectedInterface {
        override fun onIssueSelected(selectIssuesModel: SelectIssuesModel) {
            selectedIssue = selectIssuesModel
            formActiveListenerLiveData.postValue(true)
        }
    }

    val issueListAdapter = SelectIssueAdapter(emptyList(), selectedIssueListener)

    val formActiveListenerLiveData: MutableLiveData<Boolean> = MutableLiveData()
    val showLoaderLiveData: MutableLiveData<Boolean> = MutableLiveData()

    private fun onSuccessfulPayment(fragmentManager: FragmentManager) {
        ReportIssuedDialog(object : ReportIssuedDialog.ConfirmListener {
            override fun onConfirm() {
                closeActivityLiveData.postValue(true)
            }
        }).show(fragmentManager, "")
    }

    fun fetchSelectIssueList(): LiveData<Result<List<SelectIssuesModel>>>? {
        showLoaderLiveData.postValue(true)
        return issuesRepository.getSelectIssues(vehicleId)
    }

    fun getRegisteredPhoneNo(): String {
        // The !! assumes readString never returns null for this key, given the empty-string
        // default.
        return sharedPref.get().readString("user_number", "")!!
    }

    fun onClickSubmitIssue(
        countryCode: String? = "",
        phoneNumber: String? = "",
        imageUris: List<Attachment>?
    ): LiveData<Result<Boolean>> {
        showLoaderLiveData.postValue(true)
        val parts: ArrayList<MultipartBody.Part> = ArrayList()
        // Any attachment whose file part cannot be built is skipped silently. As a result, the
        // ATTACHMENT_COUNT sent to analytics comes from imageUris and can be larger than the
        // number of parts uploaded.
        imageUris?.forEach {
            FilePartBuilder.createFilePart(
                    ATTACHMENT, Uri.parse(it.uri)
            )?.apply { parts.add(this) }
        }
        val map = HashMap<String, RequestBody?>()
        // Fields left null here are dropped before the upload. For example, with no selected
        // issue, category_id and title are omitted, while description and truck_id are always
        // sent.
        map[CAT_ID] = selectedIssue?.id?.toString()?.toRequestBody()
        map[TITLE] = selectedIssue?.name?.toRequestBody()
        map[DESC] = remarks.toRequestBody()
        map[PHONE_NO] = phoneNumber?.toRequestBody()
        map[COUNTRY_CODE] = countryCode?.toRequestBody()
        map[TRUCK_ID] = vehicleId.toString().toRequestBody()

        ReportIssueAnalytics.trackReportIssue(
            AnalyticsConstants.SUBMIT_ISSUE,
            EventProperties().putInt(
                AnalyticsConstants.CATEGORY_ID,
                selectedIssue?.id
            ).putInt(
                AnalyticsConstants.ATTACHMENT_COUNT,
                imageUris?.size ?: 0
            )
                .putBoolean(AnalyticsConstants.HAS_REMARKS, remarks.isNotBlank())
                .putBoolean(
                    AnalyticsConstants.IS_REGISTERED_NUMBER,
                    phoneNumber == getRegisteredPhoneNo()
                )
        )

        // The null values were already filtered out, so the !! in mapValues cannot fail, and the
        // repository receives only non-null bodies.
        return issuesRepository.uploadParts(HashMap(map.filterValues { it != null }.mapValues { it.value!! }), parts)
    }

    fun onReceiveSubmitIssueResponse(
        data: Result<Boolean>,
        fragmentManager: FragmentManager
    ) {
        // Only an explicit true counts as success. A false or null value shows the error's message
        // as a toast.
        if (data.value == true) {
            onSuccessfulPayment(fragmentManager)
        } else {
            ToastUtils.showShortToast(data.error?.message)
        }
        showLoaderLiveData.postValue(false)
    }

    fun setSelectIssueList(dataWrapper: Result<List<SelectIssuesModel>>) {
        showLoaderLiveData.postValue(false)
        if (dataWrapper.error != null) {
            ToastUtils.showNetworkIssueToast()
        } else {
            val detailsList: List<SelectIssuesModel> = dataWrapper.value ?: emptyList()
            issueListAdapter.setIssues(detailsList)
        }
    }

    val closeActivityLiveData: MutableLiveData<Boolean> = MutableLiveData()

}
