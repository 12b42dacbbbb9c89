/*
 * Starts asynchronous Retrofit requests for vehicle reports through ApiService and hands each
 * reply to a callback class made for that report. Most reports are delivered by posting an
 * AppMessageException to the default EventBus, keyed by a string such as "hourly_report_received"
 * or "hourly_report_failed", so a screen must be registered as a subscriber before the reply
 * arrives. The OBD log report instead returns a LiveData that its callback fills, and the OBD card
 * request can also call a lambda the caller supplies. Every fetch that takes times expects epoch
 * milliseconds and converts them to whole seconds before calling the API.
 */
package com.ixlevio.e0.reportfetch

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.ixlevio.core.Result
import com.ixlevio.map.AppMessageException
import com.ixlevio.network.retrofit.RetrofitCallback
import com.ixlevio.network.api.ApiService
import com.ixlevio.reports.asset.model.AssetInputResponse
import com.ixlevio.reports.hourly.HourlyReportRequestResponse
import com.ixlevio.reports.input.InputRequestResponse
import com.ixlevio.reports.model.ReportCardData
import com.ixlevio.reports.obd_fuel.model.OBDFuelSensorCardResponse
import com.ixlevio.reports.obd_fuel.model.OBDReportResponse
import com.ixlevio.reports.speed.SpeedReportRequestResponse
import com.ixlevio.reports.stoppage.StoppageReportRequestResponse
import org.greenrobot.eventbus.EventBus
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.util.concurrent.TimeUnit

class ReportFetcher(private val api: ApiService) {

    /**
     * Returns nothing; the outcome reaches subscribers only as an EventBus message that carries
     * vehicleId, so they can tell apart replies for different vehicles.
     */
    fun fetchMiReport(vehicleId: Long) {
        api.getReportCards(vehicleId).enqueue(MiReportCallback(vehicleId))
    }

    /**
     * Returns null without making any request when vehicleId, start or end is null. Otherwise it
     * returns a LiveData that stays empty until the callback sets it. TimeUnit.toSeconds
     * truncates, so a start of 90_500 ms is sent as 90 s.
     */
    fun fetchObdReport(vehicleId: Long?, start: Long?, end: Long?, sensor: Int): LiveData<Result<List<OBDReportResponse>>>? {
        // One Result object is created per request and shared with the callback, which changes it
        // and then publishes that same instance.
        val result = Result<List<OBDReportResponse>>()
        val liveData = MutableLiveData<Result<List<OBDReportResponse>>>()
        if (vehicleId != null && start != null && end != null) {
            api.getObdFuelLogReport(
                vehicleId,
                TimeUnit.MILLISECONDS.toSeconds(start),
                TimeUnit.MILLISECONDS.toSeconds(end),
                sensor
            ).enqueue(ObdReportLiveCallback(result, liveData))
            return liveData
        }
        return null
    }

    /**
     * index is passed through unchanged next to the vehicle id; the reply is posted by
     * AssetReportCallback with no vehicle id attached.
     */
    fun fetchAssetReport(vehicleId: Long, index: Int, start: Long, end: Long) {
        api.getInputReport(
            vehicleId,
            index,
            TimeUnit.MILLISECONDS.toSeconds(start),
            TimeUnit.MILLISECONDS.toSeconds(end)
        ).enqueue(AssetReportCallback())
    }

    fun fetchInputReport(vehicleId: Long, index: Int, start: Long, end: Long) {
        api.getInputReportRequests(
            vehicleId,
            index,
            TimeUnit.MILLISECONDS.toSeconds(start),
            TimeUnit.MILLISECONDS.toSeconds(end)
        ).enqueue(InputReportCallback())
    }

    fun fetchHourlyReport(vehicleId: Long, start: Long, end: Long) {
        api.getHourlyReport(
            vehicleId,
            TimeUnit.MILLISECONDS.toSeconds(start),
            TimeUnit.MILLISECONDS.toSeconds(end)
        ).enqueue(HourlyReportCallback())
    }

    fun fetchSpeedReport(vehicleId: Long, start: Long, end: Long) {
        api.getSpeedDistanceReport(
            vehicleId,
            TimeUnit.MILLISECONDS.toSeconds(start),
            TimeUnit.MILLISECONDS.toSeconds(end)
        ).enqueue(SpeedReportCallback())
    }

    fun fetchStoppageReport(vehicleId: Long, start: Long, end: Long) {
        api.getStoppageReport(
            vehicleId,
            TimeUnit.MILLISECONDS.toSeconds(start),
            TimeUnit.MILLISECONDS.toSeconds(end)
        ).enqueue(StoppageReportCallback())
    }

    /**
     * callback defaults to null, and in that case the result is delivered only through the
     * EventBus message.
     */
    fun fetchObdCardData(vehicleId: Long, callback: ((OBDFuelSensorCardResponse?) -> Unit)? = null) {
        api.getFuelSensorValue(vehicleId).enqueue(ObdCardCallback(callback, vehicleId))
    }

    class MiReportCallback(private val vehicleId: Long) : RetrofitCallback<List<ReportCardData>>() {
        override fun handleSuccess(call: Call<List<ReportCardData>>, response: Response<List<ReportCardData>>) {
            // The body is posted as returned and may be null, so subscribers must handle a null
            // payload.
            EventBus.getDefault().post(
                AppMessageException(
                    "mi_report_received",
                    vehicleId,
                    response.body()
                )
            )
        }

        /**
         * Only t.message is forwarded, and it can be null; the Throwable itself is not posted.
         */
        override fun handleFailure(call: Call<List<ReportCardData>>, t: Throwable) {
            EventBus.getDefault().post(
                AppMessageException(
                    "mi_report_failed",
                    vehicleId,
                    t.message
                )
            )
        }
    }

    class ObdReportLiveCallback(
        private val result: Result<List<OBDReportResponse>>,
        private val liveData: MutableLiveData<Result<List<OBDReportResponse>>>
    ) : Callback<List<OBDReportResponse>> {
        /**
         * Retrofit gives a null body for non-2xx responses, so that case becomes an error such as
         * "HTTP 404" instead of a value.
         */
        override fun onResponse(call: Call<List<OBDReportResponse>>, response: Response<List<OBDReportResponse>>) {
            response.body()?.let {
                result.value = it
                // Setting liveData.value must happen on the main thread. This relies on enqueue
                // delivering callbacks there, which Retrofit does by default on Android.
                liveData.value = result
            } ?: run {
                result.error = Exception("HTTP " + response.code())
                liveData.value = result
            }
        }

        override fun onFailure(call: Call<List<OBDReportResponse>>, t: Throwable) {
            // A network or conversion failure stores the Throwable directly as the error.
            result.error = t
            liveData.value = result
        }
    }

    class AssetReportCallback : Callback<AssetInputResponse> {
        /**
         * Posts on any HTTP response, including error statuses. For an error status the posted
         * body is null. The event carries no vehicle id.
         */
        override fun onResponse(call: Call<AssetInputResponse>, response: Response<AssetInputResponse>) {
            EventBus.getDefault().post(
                AppMessageException(
                    "asset_report_received",
                    response.body()
                )
            )
        }

        /**
         * The failure event carries only its key, so subscribers cannot see the cause.
         */
        override fun onFailure(call: Call<AssetInputResponse>, t: Throwable) {
            EventBus.getDefault().post(
                AppMessageException("asset_report_failed")
            )
        }
    }

    class InputReportCallback : Callback<InputRequestResponse> {
        override fun onResponse(call: Call<InputRequestResponse>, response: Response<InputRequestResponse>) {
            EventBus.getDefault().post(
                AppMessageException(
                    "input_report_received",
                    response.body()
                )
            )
        }

        override fun onFailure(call: Call<InputRequestResponse>, t: Throwable) {
            EventBus.getDefault().post(
                AppMessageException("input_report_failed")
            )
        }
    }

    /**
     * Same pattern as AssetReportCallback: any HTTP response posts the body, which is null on
     * error statuses, and a failure posts only the key.
     */
    class HourlyReportCallback : Callback<List<HourlyReportRequestResponse>> {
        override fun onResponse(call: Call<List<HourlyReportRequestResponse>>, response: Response<List<HourlyReportRequestResponse>>) {
            EventBus.getDefault().post(
                AppMessageException(
                    "hourly_report_received",
                    response.body()
                )
            )
        }

        override fun onFailure(call: Call<List<HourlyReportRequestResponse>>, t: Throwable) {
            EventBus.getDefault().post(
                AppMessageException("hourly_report_failed")
            )
        }
    }

    class SpeedReportCallback : Callback<List<SpeedReportRequestResponse>> {
        override fun onResponse(call: Call<List<SpeedReportRequestResponse>>, response: Response<List<SpeedReportRequestResponse>>) {
            EventBus.getDefault().post(
                AppMessageException(
                    "speed_report_received",
                    response.body()
                )
            )
        }

        override fun onFailure(call: Call<List<SpeedReportRequestResponse>>, t: Throwable) {
            EventBus.getDefault().post(
                AppMessageException("speed_report_failed")
            )
        }
    }

    /**
     * Follows the same received/failed pattern as the other report callbacks, with no vehicle id
     * in either event.
     */
    class StoppageReportCallback : Callback<List<StoppageReportRequestResponse>> {
        override fun onResponse(call: Call<List<StoppageReportRequestResponse>>, response: Response<List<StoppageReportRequestResponse>>) {
            EventBus.getDefault().post(
                AppMessageException(
                    "stoppage_report_received",
                    response.body()
                )
            )
        }

        override fun onFailure(call: Call<List<StoppageReportRequestResponse>>, t: Throwable) {
            EventBus.getDefault().post(
                AppMessageException("stoppage_report_failed")
            )
        }
    }

    class ObdCardCallback(
        private val callback: ((OBDFuelSensorCardResponse?) -> Unit)?,
        private val vehicleId: Long
    ) : RetrofitCallback<OBDFuelSensorCardResponse>() {
        /**
         * The lambda runs before the EventBus post, so the caller sees the data first. Both
         * receive the same body object, which may be null.
         */
        override fun handleSuccess(call: Call<OBDFuelSensorCardResponse>, response: Response<OBDFuelSensorCardResponse>) {
            callback?.invoke(response.body())
            EventBus.getDefault().post(
                AppMessageException(
                    "obd_input_card_data_received",
                    vehicleId,
                    response.body()
                )
            )
        }

        override fun handleFailure(call: Call<OBDFuelSensorCardResponse>, t: Throwable) {
            // A failure reaches the lambda as null, which is the same value a success with an
            // empty body would pass, so the lambda cannot tell the two apart.
            callback?.invoke(null)
            EventBus.getDefault().post(
                AppMessageException(
                    "obd_input_card_data_failed",
                    vehicleId,
                    t.message
                )
            )
        }
    }
}
