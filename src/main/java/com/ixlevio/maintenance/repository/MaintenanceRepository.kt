/*
 * Wraps the remote maintenance API so callers get results either as a fresh LiveData per call or
 * through a plain callback. Most single-item methods enqueue one asynchronous request and post a
 * Result that holds either the response body or the Throwable. The reminder and schedule page
 * fetches store their latest Call in a field, so a later request can cancel it. The two fetch-all
 * methods page through results with blocking execute calls and return one combined list. The only
 * mutable state shared across calls is those two Call fields, which are rewritten on each reminder
 * or schedule fetch.
 */
package com.ixlevio.maintenance.repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.ixlevio.core.Result
import com.ixlevio.maintenanceReminders.models.AddServiceTaskRequest
import com.ixlevio.maintenanceReminders.models.AddVendorRequest
import com.ixlevio.maintenanceReminders.models.CountModel
import com.ixlevio.maintenanceReminders.models.DeleteRecordResponse
import com.ixlevio.maintenanceReminders.models.RemindersCountModel
import com.ixlevio.maintenanceReminders.models.ServiceRecordModel
import com.ixlevio.maintenanceReminders.models.ServiceReminder
import com.ixlevio.maintenanceReminders.models.ServiceSchedule
import com.ixlevio.maintenanceReminders.models.ServiceTask
import com.ixlevio.maintenanceReminders.models.VendorModel
import com.ixlevio.network.retrofit.RetrofitCallback
import com.ixlevio.network.api.ApiService

import okhttp3.MultipartBody
import okhttp3.RequestBody

import java.io.IOException

import retrofit2.Call
import retrofit2.Response

/**
 * Holds one ApiService for its lifetime, and every request method builds its Call from that
 * instance.
 */
class MaintenanceRepository(private val httpApiService: ApiService) {

    /**
     * Returns the constructor's service unchanged, so the paging methods that read this getter and
     * the methods that use the field reach the same object.
     */
    val apiService get() = httpApiService

    /**
     * Used only by the two fetch-all loops; fetchReminders and fetchServiceSchedules take their
     * own pageSize parameter, which shadows this field.
     */
    private val pageSize = 50
    /**
     * Starting offset for both fetch-all loops. Nothing in this class writes it, so each full
     * fetch starts from zero.
     */
    private var currentOffset = 0
    /**
     * Holds the latest reminders Call so the next fetchReminders can cancel it before replacing
     * it.
     */
    private var reminderCall: Call<List<ServiceReminder>>? = null
    /**
     * Holds the latest schedules Call; fetchServiceSchedules cancels it only when cancelJob is
     * true.
     */
    private var scheduleCall: Call<List<ServiceSchedule>>? = null

    /**
     * Each call creates its own LiveData and Result, so observers of an earlier call never see
     * this request's outcome.
     */
    fun addServiceTask(addServiceTaskRequest: AddServiceTaskRequest): LiveData<Result<ServiceTask>> {
        val liveData = MutableLiveData<Result<ServiceTask>>()
        val result = Result<ServiceTask>()
        httpApiService.createServiceTask(addServiceTaskRequest).enqueue(object :
            RetrofitCallback<ServiceTask>() {
            override fun handleSuccess(
                call: Call<ServiceTask>,
                response: Response<ServiceTask>?,
            ) {
                // A Result is posted only when both the response and its body are non-null;
                // otherwise nothing is posted and observers receive no value.
                response?.let {
                    val serviceTask = response.body()
                    if (serviceTask != null) {
                        result.value = serviceTask
                        liveData.postValue(result)
                    }
                }
            }

            // On failure the Result carries only the Throwable, and its value stays unset.
            override fun handleFailure(call: Call<ServiceTask>, throwable: Throwable) {
                result.error = throwable
                liveData.postValue(result)
            }
        })
        return liveData
    }

    /**
     * Follows the same flow and the same null-body rule as addServiceTask, but returns
     * MutableLiveData, so callers can also post to it.
     */
    fun addVendor(addVendorRequest: AddVendorRequest): MutableLiveData<Result<VendorModel>> {
        val liveData = MutableLiveData<Result<VendorModel>>()
        val result = Result<VendorModel>()
        httpApiService.createVendor(addVendorRequest).enqueue(object :
            RetrofitCallback<VendorModel>() {
            override fun handleSuccess(
                call: Call<VendorModel>,
                response: Response<VendorModel>?,
            ) {
                response?.let {
                    val vendor = response.body()
                    if (vendor != null) {
                        result.value = vendor
                        liveData.postValue(result)
                    }
                }
            }

            override fun handleFailure(call: Call<VendorModel>, throwable: Throwable) {
                result.error = throwable
                liveData.postValue(result)
            }
        })
        return liveData
    }

    fun addServiceSchedule(serviceSchedule: ServiceSchedule): LiveData<Result<ServiceSchedule>> {
        val liveData = MutableLiveData<Result<ServiceSchedule>>()
        val result = Result<ServiceSchedule>()
        httpApiService.createServiceSchedule(serviceSchedule).enqueue(object :
            RetrofitCallback<ServiceSchedule>() {
            override fun handleSuccess(
                call: Call<ServiceSchedule>,
                response: Response<ServiceSchedule>?,
            ) {
                // Unlike addServiceTask, this posts even when the response or body is null, so
                // observers may get a Result whose value is null and whose error is unset.
                result.value = response?.body()
                liveData.postValue(result)
            }

            override fun handleFailure(call: Call<ServiceSchedule>, throwable: Throwable) {
                result.error = throwable
                liveData.postValue(result)
            }
        })
        return liveData
    }

    /**
     * Posts true on any success callback without reading the DeleteRecordResponse body.
     */
    fun deleteServiceRecord(id: Int): LiveData<Result<Boolean>> {
        val liveData = MutableLiveData<Result<Boolean>>()
        val result = Result<Boolean>()
        httpApiService.deleteServiceRecord(id).enqueue(object :
            RetrofitCallback<DeleteRecordResponse>() {
            override fun handleFailure(call: Call<DeleteRecordResponse>, throwable: Throwable) {
                result.error = throwable
                liveData.postValue(result)
            }

            override fun handleSuccess(
                call: Call<DeleteRecordResponse>,
                response: Response<DeleteRecordResponse>?,
            ) {
                result.value = true
                liveData.postValue(result)
            }

        })
        return liveData
    }

    /**
     * Posts the ServiceSchedule body from the enqueued call, or the Throwable on failure; a
     * missing body gives a Result with a null value.
     */
    fun fetchServiceSchedule(id: Int): MutableLiveData<Result<ServiceSchedule>> {
        val liveData = MutableLiveData<Result<ServiceSchedule>>()
        val result = Result<ServiceSchedule>()
        httpApiService.deleteServiceSchedule(id).enqueue(object :
            RetrofitCallback<ServiceSchedule>() {
            override fun handleFailure(call: Call<ServiceSchedule>, throwable: Throwable) {
                result.error = throwable
                liveData.postValue(result)
            }

            override fun handleSuccess(
                call: Call<ServiceSchedule>,
                response: Response<ServiceSchedule>?,
            ) {
                result.value = response?.body()
                liveData.postValue(result)
            }

        })
        return liveData
    }

    /**
     * Gathers every vendor by requesting pages in a loop with blocking execute calls, so callers
     * must run it off the main thread. The callback receives the full list, an error built from
     * the HTTP message, or a wrapped IOException.
     */
    suspend fun fetchAllVendors(callback: (Result<List<VendorModel>>) -> Unit) {
        var offset = currentOffset
        // Limit stays one pageSize ahead of offset, so with an offset of zero and pageSize 50 the
        // pairs sent are (0, 50), (50, 100), (100, 150), and so on.
        var limit = offset + pageSize
        val allVendors = mutableListOf<VendorModel>()
        val result = Result<List<VendorModel>>()
        try {
            while (true) {
                val response = apiService.getVendors(offset, limit).execute()
                // Report the failure and stop paging if the request was unsuccessful
                if (!response.isSuccessful) {
                    // Pages gathered before the failing request are discarded, and the caller gets
                    // only the error built from the HTTP status message.
                    result.error = Throwable(response.message())
                    callback.invoke(result)
                    return
                } else {
                    allVendors.addAll(response.body()!!)
                    val vendors = response.body()
                    // Check if the response data contains any more pages
                    val hasMorePages = (vendors?.size ?: 0) >= pageSize
                    if (!hasMorePages) {
                        break
                    }
                    // Update the offset for the next request
                    offset = limit
                    limit += pageSize
                }
            }
            result.value = allVendors
            callback.invoke(result)
        } catch (ex: IOException) {
            result.error = Throwable(ex)
            callback.invoke(result)
        }
    }

    /**
     * Enqueues the Call exposed by expiredVehiclesCount and posts its CountModel body, possibly
     * null, or the failure Throwable.
     */
    fun getRemindersCount(): LiveData<Result<CountModel>> {
        val liveData = MutableLiveData<Result<CountModel>>()
        val result = Result<CountModel>()
        httpApiService.expiredVehiclesCount.enqueue(object : RetrofitCallback<CountModel>() {
            override fun handleFailure(call: Call<CountModel>, throwable: Throwable) {
                result.error = throwable
                liveData.postValue(result)
            }

            override fun handleSuccess(call: Call<CountModel>, response: Response<CountModel>?) {
                result.value = response?.body()
                liveData.postValue(result)
            }

        })
        return liveData
    }

    /**
     * Posts the record body, which is null when the response or body is missing, or the failure
     * Throwable.
     */
    fun getServiceRecord(id: Int): LiveData<Result<ServiceRecordModel>> {
        val liveData = MutableLiveData<Result<ServiceRecordModel>>()
        val result = Result<ServiceRecordModel>()
        httpApiService.getServiceRecord(id).enqueue(object :
            RetrofitCallback<ServiceRecordModel>() {
            override fun handleSuccess(
                call: Call<ServiceRecordModel>,
                response: Response<ServiceRecordModel>?,
            ) {
                result.value = response?.body()
                liveData.postValue(result)
            }

            override fun handleFailure(call: Call<ServiceRecordModel>, throwable: Throwable) {
                result.error = throwable
                liveData.postValue(result)
            }
        })
        return liveData
    }

    /**
     * Follows the same pattern as getServiceRecord: a possibly null ServiceReminder body on
     * success, the Throwable on failure.
     */
    fun getServiceReminder(id: Int): LiveData<Result<ServiceReminder>> {
        val liveData = MutableLiveData<Result<ServiceReminder>>()
        val result = Result<ServiceReminder>()
        httpApiService.getServiceReminder(id).enqueue(object :
            RetrofitCallback<ServiceReminder>() {
            override fun handleSuccess(
                call: Call<ServiceReminder>,
                response: Response<ServiceReminder>?,
            ) {
                result.value = response?.body()
                liveData.postValue(result)
            }

            override fun handleFailure(call: Call<ServiceReminder>, throwable: Throwable) {
                result.error = throwable
                liveData.postValue(result)
            }
        })
        return liveData
    }

    /**
     * Reports through the listener instead of LiveData, and only when a non-null body arrives. The
     * failure handler is empty, so the listener is not called on error.
     */
    fun fetchRemindersCount(
        searchQuery: String?,
        vehicleIds: List<Int>?,
        filterStatus: List<Int>?,
        reminderCountListener: (RemindersCountModel) -> Unit,
    ) {

        // Arguments reach the service in the order query, status, vehicles, which differs from
        // this method's parameter order.
        httpApiService.getServiceRemindersCount(
            searchQuery,
            filterStatus,
            vehicleIds
        ).enqueue(object :
            RetrofitCallback<RemindersCountModel>() {
            override fun handleSuccess(
                call: Call<RemindersCountModel>,
                response: Response<RemindersCountModel>?,
            ) {
                response?.let {
                    val data = response.body()
                    if (data != null) {
                        reminderCountListener.invoke(data)
                    }
                }
            }

            override fun handleFailure(call: Call<RemindersCountModel>, throwable: Throwable) {

            }
        })
    }

    /**
     * Fetches one page of reminders and hands the list to the callback, or null on failure. An
     * empty list is passed through, but a null body means the callback is never called.
     */
    fun fetchReminders(
        offset: Int,
        pageSize: Int,
        scheduleId: Int?,
        searchQuery: String?,
        vehicleIds: List<Int>?,
        filterStatus: List<Int>?,
        vendorId: Int?,
        refresh: Boolean?,
        reminderResponseCallback: (List<ServiceReminder>?) -> Unit,
    ) {
        // Cancels the previous reminders Call only when refresh is null. Any non-null refresh,
        // true or false, lets the earlier request keep running and still reach its own callback.
        val query = if (refresh != null) null else reminderCall
        query?.cancel()
        // A non-null scheduleId selects the by-schedule endpoint, which receives only offset,
        // pageSize and the id, so search, status, vehicle and vendor filters are ignored. For
        // example, scheduleId 7 with searchQuery "oil" sends just offset, pageSize and 7.
        reminderCall = if (scheduleId == null) {
            null
        } else {
            apiService.getServiceRemindersBySchedule(offset, pageSize, scheduleId)
        }
        // Runs only when scheduleId was null, building the general filtered query from all
        // remaining arguments.
        reminderCall = reminderCall ?: apiService.getServiceReminders(
            offset,
            pageSize,
            searchQuery,
            filterStatus,
            vehicleIds,
            vendorId
        )

        // The field is replaced before enqueue, so the next fetchReminders with refresh null
        // cancels exactly this request.
        reminderCall?.enqueue(object : RetrofitCallback<List<ServiceReminder>>() {
            override fun handleSuccess(
                call: Call<List<ServiceReminder>>,
                response: Response<List<ServiceReminder>>?,
            ) {
                response?.let {
                    val list = response.body()
                    if (list != null) {
                        reminderResponseCallback.invoke(list)
                    }
                }
            }

            // Any failure reaches the callback as null rather than as a Throwable, so the cause is
            // not passed on.
            override fun handleFailure(call: Call<List<ServiceReminder>>, throwable: Throwable) {
                reminderResponseCallback.invoke(null)
            }
        })
    }

    /**
     * Posts the fetched schedule body, possibly null, or the Throwable, in the same way as
     * getServiceRecord.
     */
    fun getServiceSchedule(id: Int): MutableLiveData<Result<ServiceSchedule>> {
        val liveData = MutableLiveData<Result<ServiceSchedule>>()
        val result = Result<ServiceSchedule>()
        httpApiService.getServiceSchedule(id).enqueue(object : RetrofitCallback<ServiceSchedule>() {
            override fun handleSuccess(
                call: Call<ServiceSchedule>,
                response: Response<ServiceSchedule>?,
            ) {
                result.value = response?.body()
                liveData.postValue(result)
            }

            override fun handleFailure(call: Call<ServiceSchedule>, throwable: Throwable) {
                result.error = throwable
                liveData.postValue(result)
            }
        })
        return liveData
    }

    /**
     * Unlike fetchReminders, cancellation happens only when cancelJob is true, and the new Call
     * replaces scheduleCall either way. An earlier request that was not cancelled can then no
     * longer be reached through this field.
     */
    fun fetchServiceSchedules(
        offset: Int,
        pageSize: Int,
        searchQuery: String,
        vehicleIds: List<Int>?,
        filterStatus: List<Int>?,
        cancelJob: Boolean,
        scheduleResponseCallback: (List<ServiceSchedule>?) -> Unit,
    ) {
        if (cancelJob) scheduleCall?.cancel()

        // The stored Call is replaced before enqueue, so a later call with cancelJob true cancels
        // exactly this request.
        scheduleCall =
            apiService.getServiceSchedules(offset, pageSize, searchQuery, filterStatus, vehicleIds)

        scheduleCall?.enqueue(object : RetrofitCallback<List<ServiceSchedule>>() {
            override fun handleSuccess(
                call: Call<List<ServiceSchedule>>,
                response: Response<List<ServiceSchedule>>?,
            ) {
                response?.let {
                    val list = response.body()
                    if (list != null) {
                        scheduleResponseCallback.invoke(list)
                    }
                }
            }

            // Failures reach the callback as null, matching fetchReminders.
            override fun handleFailure(call: Call<List<ServiceSchedule>>, throwable: Throwable) {
                scheduleResponseCallback.invoke(null)
            }
        })

    }

    /**
     * Runs the same paging loop as fetchAllVendors over service tasks, with the same offset pairs,
     * the same short-page stop rule and the same error paths, using the class-level pageSize.
     */
    suspend fun fetchAllServiceTasks(callback: (Result<List<ServiceTask>>) -> Unit) {
        var offset = currentOffset
        var limit = offset + pageSize
        val allServiceTasks = mutableListOf<ServiceTask>()
        val result = Result<List<ServiceTask>>()
        try {
            while (true) {
                val response = apiService.getServiceTasks(offset, limit).execute()
                // Report the failure and stop paging if the request was unsuccessful
                if (!response.isSuccessful) {
                    result.error = Throwable(response.message())
                    callback.invoke(result)
                    return
                } else {
                    allServiceTasks.addAll(response.body()!!)
                    // The page body is read again only to size it for the stop check.
                    val vendors = response.body()
                    // Check if the response data contains any more pages
                    val hasMorePages = (vendors?.size ?: 0) >= pageSize
                    if (!hasMorePages) {
                        break
                    }
                    // Update the offset for the next request
                    offset = limit
                    limit += pageSize

                }
            }
            result.value = allServiceTasks
            callback.invoke(result)
        } catch (ex: IOException) {
            result.error = Throwable(ex)
            callback.invoke(result)
        }
    }

    /**
     * Sends the record as multipart: named text fields in partMap, plus detail parts and
     * attachment parts as lists. ServiceRecordLoadCallback receives this call's result and
     * liveData, so the returned LiveData is filled only through that object.
     */
    fun addServiceRecord(
        partMap: HashMap<String, RequestBody>,
        serviceRecordDetails: List<MultipartBody.Part>,
        attachmentPartsList: List<MultipartBody.Part?>,
    ): LiveData<Result<ServiceRecordModel>> {
        val liveData = MutableLiveData<Result<ServiceRecordModel>>()
        val result = Result<ServiceRecordModel>()
        httpApiService.createServiceRecord(
            partMap,
            serviceRecordDetails,
            attachmentPartsList
        ).enqueue(ServiceRecordLoadCallback(result, liveData))
        return liveData
    }

    /**
     * Has the same shape as addServiceRecord, plus the record id and a dropAttachmentPartsList
     * sent ahead of the attachment parts. ServiceRecordRefreshCallback receives the fresh result
     * and liveData.
     */
    fun updateServiceRecord(
        id: Int,
        partMap: HashMap<String, RequestBody>,
        serviceRecordDetails: List<MultipartBody.Part>,
        dropAttachmentPartsList: List<MultipartBody.Part?>,
        attachmentPartsList: List<MultipartBody.Part?>,
    ): LiveData<Result<ServiceRecordModel>> {
        val liveData = MutableLiveData<Result<ServiceRecordModel>>()
        val result = Result<ServiceRecordModel>()
        httpApiService.updateServiceRecord(
            id,
            partMap,
            serviceRecordDetails,
            dropAttachmentPartsList,
            attachmentPartsList
        ).enqueue(ServiceRecordRefreshCallback(result, liveData))
        return liveData
    }

    /**
     * Hands the posting to ServiceScheduleLoadCallback with a fresh result and liveData, as the
     * service record methods do.
     */
    fun updateServiceSchedule(
        id: Int,
        serviceSchedule: ServiceSchedule,
    ): LiveData<Result<ServiceSchedule>> {
        val liveData = MutableLiveData<Result<ServiceSchedule>>()
        val result = Result<ServiceSchedule>()
        httpApiService.updateServiceSchedule(id, serviceSchedule)
            .enqueue(ServiceScheduleLoadCallback(result, liveData))
        return liveData
    }
}
