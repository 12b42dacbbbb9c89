/*
 * Wraps ApiService geofence calls so that each request runs asynchronously through Retrofit's
 * enqueue and reports its outcome only by posting a GeofenceEvent on the default EventBus. Callers
 * get no return value; they must subscribe to GeofenceEvent and match the message constant.
 * Success events carry response.body() as the payload, and failure events carry a text message.
 */
package com.ixlevio.di.component

import com.ixlevio.network.retrofit.RetrofitCallback
import com.ixlevio.network.api.ApiService
import com.ixlevio.user.geofence.model.CreateGeofenceRes
import com.ixlevio.user.geofence.model.Geofence
import com.ixlevio.user.geofence.model.GeofenceBuilder
import org.greenrobot.eventbus.EventBus
import retrofit2.Call
import retrofit2.Response

class GeofenceHttpClient(private val httpApiService: ApiService) {
    fun createGeofence(geofenceBuilder: GeofenceBuilder) {
        httpApiService.createGeofence(geofenceBuilder).enqueue(CreateGeofenceCallback())
    }

    /**
     * offset and limit pass straight to the API; GeofenceListManager supplies its current list
     * size and that size plus its page size.
     */
    fun searchGeofences(query: String, offset: Int, limit: Int) {
        httpApiService.getGeofences(query, offset, limit).enqueue(GeofenceListCallback())
    }

    fun updateGeofence(id: Int, geofenceBuilder: GeofenceBuilder) {
        httpApiService.updatePolygon(id, geofenceBuilder).enqueue(UpdateGeofenceCallback())
    }

    class GeofenceListCallback : RetrofitCallback<List<Geofence?>>() {
        override fun handleSuccess(call: Call<List<Geofence?>>, response: Response<List<Geofence?>>) {
            EventBus.getDefault().post(GeofenceEvent(GeofenceEvent.ON_GEOFENCE_LIST_FETCH_SUCCESS, response.body()))
        }

        override fun handleFailure(call: Call<List<Geofence?>>, t: Throwable) {
            // Falls back to toString() when the throwable has no message, so the failure payload
            // is always a non-null String that subscribers can show.
            EventBus.getDefault().post(GeofenceEvent(GeofenceEvent.ON_GEOFENCE_LIST_FETCH_FAILURE, t.message ?: t.toString()))
        }
    }

    class CreateGeofenceCallback : RetrofitCallback<CreateGeofenceRes>() {
        override fun handleSuccess(call: Call<CreateGeofenceRes>, response: Response<CreateGeofenceRes>) {
            EventBus.getDefault().post(GeofenceEvent(GeofenceEvent.ON_GEOFENCE_CREATE_SUCCESS, response.body()))
        }

        override fun handleFailure(call: Call<CreateGeofenceRes>, t: Throwable) {
            EventBus.getDefault().post(GeofenceEvent(GeofenceEvent.ON_GEOFENCE_CREATE_FAILURE, t.message ?: t.toString()))
        }
    }

    /**
     * Update reuses the CreateGeofenceRes response type but posts the UPDATE messages, so
     * subscribers can tell it apart from a create.
     */
    class UpdateGeofenceCallback : RetrofitCallback<CreateGeofenceRes>() {
        override fun handleSuccess(call: Call<CreateGeofenceRes>, response: Response<CreateGeofenceRes>) {
            EventBus.getDefault().post(GeofenceEvent(GeofenceEvent.ON_GEOFENCE_UPDATE_SUCCESS, response.body()))
        }

        override fun handleFailure(call: Call<CreateGeofenceRes>, t: Throwable) {
            EventBus.getDefault().post(GeofenceEvent(GeofenceEvent.ON_GEOFENCE_UPDATE_FAILURE, t.message ?: t.toString()))
        }
    }

}
