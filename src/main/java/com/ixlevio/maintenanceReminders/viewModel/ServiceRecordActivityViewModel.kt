/*
 * Holds the state of a service record form and turns it into multipart request parts for the
 * maintenance repository. The caller fills serviceRecord, attachments, dropAttachments and
 * screenMode. createReminderRecord then builds the field map, task id parts, upload parts and drop
 * parts on Dispatchers.Default and passes them to the repository's update or add call, chosen by
 * screenMode. Task and vendor lists load through a singleton data manager on Dispatchers.IO, with
 * callbacks that receive this view model, while other lookups return repository LiveData directly.
 * Most loading methods set showLoaderLiveData to true before starting.
 */
package com.ixlevio.maintenanceReminders.viewModel

import android.net.Uri
import android.util.Patterns
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ixlevio.core.Result
import com.ixlevio.database.PreferenceStore
import com.ixlevio.core.di.AppComponentHolder
import com.ixlevio.core.helper.toRequestBody
import com.ixlevio.core.ui.FilePartBuilder
import com.ixlevio.u.h.cards.VehicleFragmentDataManager
import com.ixlevio.landing.vehiclefragment.model.Vehicle
import com.ixlevio.maintenance.repository.MaintenanceReminderDataManager
import com.ixlevio.maintenance.repository.MaintenanceRepository
import com.ixlevio.maintenanceReminders.models.AddServiceTaskRequest
import com.ixlevio.maintenanceReminders.models.AddVendorRequest
import com.ixlevio.maintenanceReminders.models.ServiceRecordModel
import com.ixlevio.maintenanceReminders.models.ServiceRecordScreenMode
import com.ixlevio.maintenanceReminders.models.ServiceReminder
import com.ixlevio.maintenanceReminders.models.ServiceTask
import com.ixlevio.maintenanceReminders.models.VendorModel
import com.ixlevio.reportIssue.models.Attachment
import dagger.Lazy
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.MultipartBody
import okhttp3.RequestBody

class ServiceRecordActivityViewModel : ViewModel(), LifecycleObserver {

    /**
     * Injection runs during construction, so the lateinit repository and sharedPref are set before
     * any method can use them; running before the property initializers below does no harm, since
     * lateinit fields have no initializer to overwrite them.
     */
    init {
        AppComponentHolder.getInstance().getAppInjector().injectServiceRecordActivityViewModel(this)
    }

    @Inject
    lateinit var maintenanceReminderRepository: MaintenanceRepository
    val vendors: MutableLiveData<List<VendorModel>> = MutableLiveData()
    val serviceTasks: MutableLiveData<List<ServiceTask>> = MutableLiveData()
    val screenMode = MutableLiveData<ServiceRecordScreenMode?>()
    /**
     * Starts as an empty model but may be set to null; every builder reads it through ?., so a
     * null record yields empty field and task lists.
     */
    var serviceRecord: ServiceRecordModel? = ServiceRecordModel()
    val showLoaderLiveData: MutableLiveData<Boolean> = MutableLiveData()
    var attachments: List<Attachment>? = null
    // Keys are sent as the attachments to drop from the record
    val dropAttachments: HashMap<String, String?>? = hashMapOf()
    val vehicle: MutableLiveData<Vehicle> = MutableLiveData()
    var isEnabled = true
    var isPending = false
    @Inject
    lateinit var sharedPref: Lazy<PreferenceStore>

    // Updates the record in edit mode, otherwise creates a new one
    suspend fun createReminderRecord(): LiveData<Result<ServiceRecordModel>>? {
        showLoaderLiveData.value = true
        // In edit mode, a record whose id is null skips the update call and reaches the final
        // return null, so no request is made.
        if (screenMode.value == ServiceRecordScreenMode.RECORD_EDIT) {
            serviceRecord?.id?.let { id ->
                return maintenanceReminderRepository.updateServiceRecord(
                        id.toInt(),
                        getServiceRecordMap(),
                        getTasksList(),
                        getDropAttachmentsList(),
                        getAttachmentsList())
            }
        } else {
            return maintenanceReminderRepository.addServiceRecord(
                    getServiceRecordMap(),
                    getTasksList(),
                    getAttachmentsList())
        }

        return null
    }

    /**
     * Each task id becomes its own "task_ids[]" form part sent as integer text; for example, ids 3
     * and 7 give two parts, "3" and "7".
     */
    private suspend fun getTasksList(): List<MultipartBody.Part> = withContext(viewModelScope.coroutineContext + Dispatchers.Default) {
        val tasksList = arrayListOf<MultipartBody.Part>()
        serviceRecord?.taskIds?.forEach {
            tasksList.add(MultipartBody.Part.createFormData("task_ids[]", it.toInt().toString()))
        }
        tasksList
    }

    private suspend fun getAttachmentsList() = withContext(viewModelScope.coroutineContext + Dispatchers.Default) {
        val attachmentList = arrayListOf<MultipartBody.Part>()
        attachments?.forEach {
            val uri = it.uri
            // Only non-null uris that do not match the WEB_URL pattern are turned into upload
            // parts, so entries holding web addresses are not sent again.
            if (uri != null && !Patterns.WEB_URL.matcher(uri).matches()) {
                // When FilePartBuilder returns null, return@forEach skips only this attachment,
                // and the rest are still processed.
                val photo = FilePartBuilder.createFilePart("attachments[]", Uri.parse(uri))
                        ?: return@forEach
                attachmentList.add(photo)
            }
        }
        attachmentList
    }

    private suspend fun getDropAttachmentsList()  = withContext(viewModelScope.coroutineContext + Dispatchers.Default) {
        val attachmentsList = arrayListOf<MultipartBody.Part>()
        // Only the keys are sent, one "drop_attachments[]" part each, and the map values are
        // ignored; a null or empty map gives an empty list.
        if (dropAttachments?.keys?.isNotEmpty() == true){
            dropAttachments?.keys?.forEach{ id ->
                attachmentsList.add(MultipartBody.Part.createFormData("drop_attachments[]", id))
            }
        }
        attachmentsList
    }

    /**
     * A field goes into the map only when it is non-null, so unset fields are left out of the
     * request rather than sent empty.
     */
    private suspend fun getServiceRecordMap(): HashMap<String, RequestBody> = withContext(viewModelScope.coroutineContext + Dispatchers.Default) {
        val recordMap: HashMap<String, RequestBody> = hashMapOf()
        serviceRecord?.run {
            title?.let { recordMap["title"] = it.toRequestBody() }
            truckId?.let { recordMap["truck_id"] = it.toString().toRequestBody() }
            servicedOn?.let { recordMap["serviced_on"] = it.toString().toRequestBody() }
            odometerReading?.let { recordMap["odometer_reading"] = it.toString().toRequestBody() }
            originalServiceDate?.let { recordMap["original_service_date"] = it.toString().toRequestBody() }
            vendorId?.let { recordMap["vendor_id"] = it.toString().toRequestBody() }
            // daysTaken is sent under the form key "time_taken".
            daysTaken?.let { recordMap["time_taken"] = it.toString().toRequestBody() }
            totalCost?.let { recordMap["total_cost"] = it.toString().toRequestBody() }
            remarks?.let { recordMap["remarks"] = it.toRequestBody() }
            reminderId?.let { recordMap["reminder_id"] = it.toString().toRequestBody() }
        }
        recordMap
    }

    fun getServiceTask() {
        showLoaderLiveData.value = true
        // The fetch runs on the IO dispatcher and reports through OnUpdatedCallback, which is
        // given this view model.
        viewModelScope.launch(Dispatchers.IO) {
            MaintenanceReminderDataManager.getInstance().fetchServiceTasks(OnUpdatedCallback(this@ServiceRecordActivityViewModel))
        }
    }

    /**
     * Unlike the loading methods, this call and addVendor leave showLoaderLiveData unchanged.
     */
    fun addServiceTask(title: String) = maintenanceReminderRepository.addServiceTask(AddServiceTaskRequest(title))

    fun addVendor(addVendorRequest: AddVendorRequest) = maintenanceReminderRepository.addVendor(addVendorRequest)

    fun getAllVendors() {
        showLoaderLiveData.value = true

        viewModelScope.launch(Dispatchers.IO) {
            MaintenanceReminderDataManager.getInstance().fetchVendors(OnSavedCallback(this@ServiceRecordActivityViewModel))
        }
    }

    fun getServiceReminder(id: Int): LiveData<Result<ServiceReminder>> {
        showLoaderLiveData.value = true
        return maintenanceReminderRepository.getServiceReminder(id)
    }

    fun getServiceRecordById(id: Int): LiveData<Result<ServiceRecordModel>> {
        showLoaderLiveData.value = true
        return maintenanceReminderRepository.getServiceRecord(id)
    }

    fun deleteServiceRecord(id: Int): LiveData<Result<Boolean>> {
        showLoaderLiveData.value = true
        return maintenanceReminderRepository.deleteServiceRecord(id)
    }

    /**
     * Reads the data manager's list synchronously and drops null entries; the loader flag is set
     * to false rather than true.
     */
    fun getVehicles(): List<Vehicle> {
        showLoaderLiveData.value = false
       return VehicleFragmentDataManager.getInstance().getDataList().filterNotNull()
    }

    companion object
}
