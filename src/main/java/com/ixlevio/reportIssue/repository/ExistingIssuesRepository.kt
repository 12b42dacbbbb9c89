/*
 * Loads a vehicle's existing issues and support issue categories, and uploads a new issue with
 * attachments. Each call returns a LiveData of Result that is filled in later. getExistingIssues
 * pages through the API with blocking calls on an IO coroutine. The other two calls enqueue
 * Retrofit requests whose callbacks write to a Result and post it. Results arrive through
 * postValue, so observers get them on the main thread whichever thread produced them.
 */
package com.ixlevio.reportIssue.repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.ixlevio.core.Result
import com.ixlevio.fastag.model.SuccessMessageResponse
import com.ixlevio.network.retrofit.RetrofitCallback
import com.ixlevio.network.api.ApiService
import com.ixlevio.reportIssue.models.ExistingIssuesModel
import com.ixlevio.reportIssue.models.SelectIssuesModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.Response
import java.util.ArrayList
import java.util.HashMap

class ExistingIssuesRepository(httpApiService: ApiService) {

    private val api = httpApiService

    fun getApi(): ApiService = api

    /**
     * Returns null without making any request when vehicleId is null. Otherwise it returns the
     * LiveData at once, and the list or an error arrives later as a single posted Result.
     */
    fun getExistingIssues(vehicleId: Long?): LiveData<Result<List<ExistingIssuesModel>>>? {
        vehicleId?.let{_vehicleId ->
            val liveData = MutableLiveData<Result<List<ExistingIssuesModel>>>()
            // A new scope is created on each call, so the paging loop runs independently of any
            // caller's lifecycle. The blocking execute() calls run on the IO dispatcher.
            CoroutineScope(
                Dispatchers.IO
            ).launch {
                val issuesList = mutableListOf<ExistingIssuesModel>()
                var offset = 0
                var limit = 15
                var isLoadMore = true
                // keeps requesting pages until one comes back empty or short
                while (isLoadMore) {
                    // A thrown exception posts an error and ends the loop. Issues gathered from
                    // earlier pages are dropped rather than posted.
                    val issuesResponse = try {
                        getApi().getExistingIssues(_vehicleId, offset, limit).execute()
                    } catch (e: Exception) {
                        liveData.postValue(null.wrapIssues())
                        break
                    }
                    if (issuesResponse.isSuccessful) {
                        val pageList = issuesResponse.body()
                        if (pageList.isNullOrEmpty()) {
                            liveData.postValue(issuesList.wrapIssues())
                            break
                        } else {
                            // A page of 15 or more is treated as full and another page is
                            // requested. After the first full page, offset becomes 15 and limit
                            // becomes 30. The next full page gives offset 30 and limit 45.
                            if (pageList.size >= 15) {
                                issuesList += pageList
                                offset = limit
                                limit += 15
                            } else {
                                issuesList += pageList
                                liveData.postValue(issuesList.wrapIssues())
                                break
                            }
                        }
                    } else {
                        // An unsuccessful HTTP response also discards any pages collected so far
                        // and posts an error. Clearing isLoadMore ends the loop.
                        liveData.postValue(null.wrapIssues())
                        isLoadMore = false
                    }
                }
            }
            return liveData
        }
        return null
    }

    /**
     * Turns a null list into a Result carrying a Server Error throwable, and any other list, even
     * an empty one, into a Result carrying that list as its value.
     */
    private fun List<ExistingIssuesModel>?.wrapIssues(): Result<List<ExistingIssuesModel>>{
        val result = Result<List<ExistingIssuesModel>>()
        if(this == null) {
            result.error = Throwable("Server Error")
        } else {
            result.value = this
        }
        return result
    }

    /**
     * Returns null without making any request when vehicleId is null. Otherwise the categories
     * request is enqueued and its outcome is posted through SelectIssuesCallback.
     */
    fun getSelectIssues(vehicleId: Long?): LiveData<Result<List<SelectIssuesModel>>>? {
        vehicleId?.let {
            val liveData = MutableLiveData<Result<List<SelectIssuesModel>>>()
            val result = Result<List<SelectIssuesModel>>()
            val callback = SelectIssuesCallback(result, liveData)
            api.getSupportIssueCategories(it).enqueue(callback)
            return liveData
        }
        return null
    }

    /**
     * Fills the single Result it was given, setting error on failure or value on success, then
     * posts that Result to the LiveData.
     */
    class SelectIssuesCallback(private val result: Result<List<SelectIssuesModel>>,
                               private val liveData: MutableLiveData<Result<List<SelectIssuesModel>>>
    ): RetrofitCallback<List<SelectIssuesModel>>() {

        override fun handleFailure(call: Call<List<SelectIssuesModel>>, t: Throwable) {
            result.error = t
            liveData.postValue(result)
        }

        override fun handleSuccess(call: Call<List<SelectIssuesModel>>, response: Response<List<SelectIssuesModel>>?) {
            // The body can be null, in which case the posted Result has neither a value nor an
            // error set here.
            result.value = response?.body()
            liveData.postValue(result)
        }
    }

    /**
     * Sends the text fields and file parts in one multipart request. The returned LiveData later
     * receives either true or the failure's throwable.
     */
    fun uploadParts(partMap: HashMap<String, RequestBody>, parts: ArrayList<MultipartBody.Part>): LiveData<Result<Boolean>> {
        val liveData = MutableLiveData<Result<Boolean>>()
        val result = Result<Boolean>()
        val callback = UploadPartsCallback(result, liveData)
        api.postSupportIssueWithAttachments(partMap, parts).enqueue(callback)
        return liveData
    }

    class UploadPartsCallback(private val result: Result<Boolean>,
                               private val liveData: MutableLiveData<Result<Boolean>>
    ): RetrofitCallback<SuccessMessageResponse>() {

        override fun handleFailure(call: Call<SuccessMessageResponse>, t: Throwable) {
            result.error = t
            liveData.postValue(result)
        }

        /**
         * Reports success as true without reading the response body.
         */
        override fun handleSuccess(call: Call<SuccessMessageResponse>, response: Response<SuccessMessageResponse>?) {
            result.value = true
            liveData.postValue(result)
        }
    }

}
