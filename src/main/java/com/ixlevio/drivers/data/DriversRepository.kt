/*
 * Sends driver requests through ApiService and reports each outcome by posting an event on the
 * default EventBus instead of returning data. Each public method enqueues one asynchronous call
 * with its own private RetrofitCallback subclass. On success that callback posts the response
 * body, or for a vehicle change the driver id from the request; on failure it posts the
 * throwable's message. List and single-driver reads post DataManagerEvent, while create, update,
 * assign and unassign post DriverEvent, so listeners must subscribe to the matching type and match
 * on the message string.
 */
package com.ixlevio.drivers.data

import com.ixlevio.drivers.events.DriverEvent
import com.ixlevio.drivers.model.base.DriverModel
import com.ixlevio.drivers.model.creation.ChangeDriverRequest
import com.ixlevio.drivers.model.creation.DriverCreateRequest
import com.ixlevio.drivers.model.creation.DriverCreateResponse
import com.ixlevio.initlializer.notify.DataManagerEvent
import com.ixlevio.network.api.ApiService
import com.ixlevio.network.retrofit.RetrofitCallback
import org.greenrobot.eventbus.EventBus
import retrofit2.Call
import retrofit2.Response

/**
 * Holds no state besides the service; results reach callers only through posted events, never
 * through return values.
 */
class DriversRepository(private val httpApiService: ApiService) {

    /**
     * Returns whatever enqueue returns, typed as Unit?; the refreshed list itself only arrives
     * through DriverListRefreshCallback.
     */
    fun refreshDrivers(): Unit? =
        httpApiService.getDrivers().enqueue(DriverListRefreshCallback())

    fun fetchDriver(driverId:Long?) {
        // The !! throws NullPointerException on a null id before any request is enqueued, so
        // callers must pass a non-null id.
        httpApiService.getDriver(driverId!!).enqueue(FetchDriverCallback())
    }

    fun batchUpdateDrivers(ids:List<Long>?){
        val driverIds = ids
        // The id list is handed to the service unchanged, whether it is null, empty or holds
        // duplicates.
        httpApiService.getDriversByIds(driverIds).enqueue(BatchUpdateCallback())
    }

    /**
     * Success posts the body, which may be null, under the batch-updated key; failure posts the
     * throwable message, which may also be null.
     */
    private class BatchUpdateCallback : RetrofitCallback<List<DriverModel>>() {
        override fun handleFailure(call: Call<List<DriverModel>>?, t: Throwable?) {
            EventBus.getDefault()
                .post(DataManagerEvent("data_driver_batch_updated_failure", t?.message))
        }

        override fun handleSuccess(
            call: Call<List<DriverModel>>?,
            response: Response<List<DriverModel>>?,
        ) {
            EventBus.getDefault().post(
                DataManagerEvent(
                    "data_driver_batch_updated_success",
                    response?.body()
                )
            )
        }

    }

    private class FetchDriverCallback :
        RetrofitCallback<DriverModel>() {

        override fun handleFailure(
            call: Call<DriverModel?>?,
            t: Throwable?
        ) {
            EventBus.getDefault().post(
                DataManagerEvent(
                    "data_single_driver_updated_failure",
                    t?.message
                )
            )
        }

        override fun handleSuccess(
            call: Call<DriverModel?>?,
            response: Response<DriverModel?>?
        ) {
            "handleSuccess: ${response?.body()?.name}"
            EventBus.getDefault().post(
                DataManagerEvent(
                    "data_single_driver_updated_success",
                    response?.body()
                )
            )
        }
    }


    /**
     * Both this and BatchUpdateCallback post a DataManagerEvent with a driver list as the body, so
     * subscribers can tell a full refresh from a batch update only by the message string.
     */
    private class DriverListRefreshCallback :
        RetrofitCallback<List<DriverModel>>() {

        override fun handleFailure(
            call: Call<List<DriverModel>?>?,
            t: Throwable?
        ) {
            EventBus.getDefault().post(
                DataManagerEvent(
                    "data_driver_manager_refreshed_failure",
                    t?.message
                )
            )
        }

        override fun handleSuccess(
            call: Call<List<DriverModel>>,
            response: Response<List<DriverModel>>?
        ) {
            EventBus.getDefault().post(
                DataManagerEvent(
                    "data_driver_manager_refreshed_success",
                    response?.body()
                )
            )

        }

    }


    /**
     * Assigns a driver to the vehicle; the !! makes a null vehicle id throw before the call is
     * enqueued.
     */
    fun changeVehicle(vehicleId: Long?, request: ChangeDriverRequest) {
        httpApiService.assignDriver(vehicleId!!, request)
            .enqueue(ChangeVehicleCallback(request))
    }

    /**
     * Keeps the request so that success can report which driver changed without reading the
     * response body.
     */
    private class ChangeVehicleCallback(val request: ChangeDriverRequest) :
        RetrofitCallback<DriverCreateResponse>() {

        override fun handleFailure(
            call: Call<DriverCreateResponse?>?,
            t: Throwable?
        ) {
            EventBus.getDefault().post(DriverEvent("change_vehicle_failure", t?.message))

        }

        override fun handleSuccess(
            call: Call<DriverCreateResponse>?,
            response: Response<DriverCreateResponse>?
        ) {
            // Posts request.driverId rather than response?.body(), unlike the other success
            // handlers here.
            EventBus.getDefault().post(DriverEvent("change_vehicle_success", request.driverId))

        }
    }

    fun removeDriver(vehicleId: Long?, request: ChangeDriverRequest?) {
        // Unlike changeVehicle, a null request is passed through, but a null vehicle id still
        // throws via !!.
        httpApiService.unassignDriver(vehicleId!!, request).enqueue(RemoveDriverCallback())
    }

    private class RemoveDriverCallback : RetrofitCallback<DriverCreateResponse>() {

        override fun handleFailure(
            call: Call<DriverCreateResponse?>?,
            t: Throwable?
        ) {
            EventBus.getDefault().post(DriverEvent("remove_driver_failure", t?.message))
        }

        override fun handleSuccess(
            call: Call<DriverCreateResponse>?,
            response: Response<DriverCreateResponse?>?
        ) {
            EventBus.getDefault().post(DriverEvent("remove_driver_success", response?.body()))

        }

    }

    fun createDriver(request: DriverCreateRequest?) {
        httpApiService.createDriver(request).enqueue(CreateDriverCallback())
    }

    private class CreateDriverCallback : RetrofitCallback<DriverCreateResponse>() {

        override fun handleFailure(
            call: Call<DriverCreateResponse?>?,
            t: Throwable?
        ) {
            EventBus.getDefault().post(DriverEvent("create_driver_failure", t?.message))
        }

        override fun handleSuccess(
            call: Call<DriverCreateResponse?>?,
            response: Response<DriverCreateResponse?>?
        ) {
            EventBus.getDefault().post(DriverEvent("create_driver_success", response?.body()))

        }

    }

    fun updateDriver(driverId: Long?, request: DriverCreateRequest?) {
        // Both the id and the request are passed through unchecked, so a null driverId reaches the
        // service as it is.
        httpApiService.updateDriver(driverId, request).enqueue(UpdateDriverCallback())
    }

    private class UpdateDriverCallback : RetrofitCallback<DriverCreateResponse>() {

        override fun handleFailure(
            call: Call<DriverCreateResponse?>?,
            t: Throwable?
        ) {
            EventBus.getDefault().post(DriverEvent("update_driver_failure", t?.message))

        }

        override fun handleSuccess(
            call: Call<DriverCreateResponse?>?,
            response: Response<DriverCreateResponse?>?
        ) {
            EventBus.getDefault().post(DriverEvent("update_driver_success", response?.body()))

        }

    }

}
