/*
 * Talks to the notification backend through one app-wide instance. It registers and deletes the
 * device's FCM token, uploads stored notification events, and keeps two timestamps in shared
 * preferences. registerToken gathers device and network details into a RegisterFCMDeviceIdConfig
 * and hands it to registerFcmDevice. A successful registration stamps the FCM update time, which
 * isFcmTokenFresh reads. Callers write the events timestamp through
 * saveNotificationEventsUpdateTimestamp, and isNotificationEventsStale reads it. Every network
 * call is enqueued, so each method returns before the server answers.
 */
package com.ixlevio.notification.di

import android.content.Context
import android.os.Build
import com.ixlevio.callback.Callback
import com.ixlevio.preferences.SharedPrefs
import com.ixlevio.core.ui.DeviceUtils
import com.ixlevio.network.NetworkUtils
import com.ixlevio.network.retrofit.RetrofitCallback
import com.ixlevio.network.api.ApiService
import com.ixlevio.notification.model.NotificationEventDTO
import com.ixlevio.notification.model.RegisterFCMDeviceIdConfig
import com.ixlevio.user.data.UserEvent
import okhttp3.ResponseBody
import org.greenrobot.eventbus.EventBus
import retrofit2.Call
import retrofit2.Response
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class FcmRegistrationManager @Inject constructor(private val httpApiService: ApiService) {

    /**
     * Set by field injection, so it must be in place before registerToken runs, because that
     * method reads it for screen and network details.
     */
    @Inject
    lateinit var context: Context

    /**
     * The FCM timestamp lives in this non-deleting store, while the events timestamp uses
     * SharedPrefs.getInstance(), so the two keys sit in separate stores.
     */
    val prefs = SharedPrefs.getNonDeletingInstance()

    /**
     * Reports its result only through EventBus UserEvents: delete_fcm_id with the response body,
     * or DELETE_FCM_ID_FAILURE with the error message.
     */
    fun deleteFcmId() {
        httpApiService.deleteFcmDevice(DeviceUtils.getDeviceId())
            .enqueue(object : RetrofitCallback<ResponseBody>() {
                override fun handleSuccess(
                    call: Call<ResponseBody>,
                    response: Response<ResponseBody>
                ) {
                    EventBus.getDefault()
                        .post(UserEvent("delete_fcm_id", response.body()))
                }

                override fun handleFailure(call: Call<ResponseBody>, t: Throwable) {
                    EventBus.getDefault()
                        .post(UserEvent("DELETE_FCM_ID_FAILURE", t.message))
                }

            })
    }

    /**
     * True when fewer than 12 hours have passed since the stored events timestamp. With none
     * stored, the default 0 makes the gap the whole clock value, so it returns false.
     */
    fun isNotificationEventsStale(): Boolean {
        return System.currentTimeMillis() - SharedPrefs.getInstance()
            .getLong(KEY_NOTIFICATION_EVENTS_UPDATE_TIMESTAMP, 0) < TimeUnit.HOURS.toMillis(12)
    }

    /**
     * True within one day (86400000 ms) of the last successful registration. With nothing stored,
     * it returns false.
     */
    fun isFcmTokenFresh(): Boolean {
        return System.currentTimeMillis() - prefs.getLong(KEY_LAST_FCM_UPDATE_TIMESTAMP, 0L) <
                TimeUnit.DAYS.toMillis(1)
    }

    fun registerFcmDevice(registerFCMDeviceIdConfig: RegisterFCMDeviceIdConfig) {
        httpApiService.registerFcmDevice(registerFCMDeviceIdConfig)
            .enqueue(object : RetrofitCallback<ResponseBody>() {
                override fun handleSuccess(
                    call: Call<ResponseBody>,
                    response: Response<ResponseBody>
                ) {
                    // Only a successful call records the time. A failure leaves the old timestamp,
                    // so isFcmTokenFresh keeps reporting the earlier state.
                    saveFcmUpdateTimestamp(System.currentTimeMillis())
                }

                override fun handleFailure(call: Call<ResponseBody>, t: Throwable) {
                }

            })
    }

    fun sendNotificationEvents(callback: Callback, notificationEventDTO: NotificationEventDTO) {
        // An empty event list sends no request and never runs the callback. Otherwise the callback
        // runs only on success.
        if (notificationEventDTO.notificationEvents.isNotEmpty()) {
            httpApiService.trackNotification(notificationEventDTO)
                .enqueue(object : RetrofitCallback<ResponseBody>() {
                    override fun handleSuccess(
                        call: Call<ResponseBody>,
                        response: Response<ResponseBody>
                    ) {
                        callback.run()
                    }

                    override fun handleFailure(call: Call<ResponseBody>, t: Throwable) {
                    }

                })
        }
    }

    fun registerToken(token: String) {
        val macAddress = DeviceUtils.getDeviceId()
        val androidVersion = DeviceUtils.getRequestCode().toString()
        val osVersion = Build.VERSION.SDK_INT.toString()
        val brand = DeviceUtils.getBrand()
        val product = DeviceUtils.getProduct()
        val model = DeviceUtils.getModel()
        // Joins width and height with an upper-case X. For example, 1080 and 2340 give 1080X2340.
        val screenSize = DeviceUtils.getScreenWidth().toString() + "X" +
                DeviceUtils.getScreenHeightWithNav(context)
        val manufacturer = DeviceUtils.getManufacturer()
        // Null when no location has been saved under this key.
        val location = prefs.getString("last_known_location", null)
        val networkProvider = NetworkUtils.getNetworkProvider(context)
        val networkType = NetworkUtils.getNetworkType(context)

        val registerFCMDeviceIdConfig = RegisterFCMDeviceIdConfig()
        registerFCMDeviceIdConfig.androidVersion = androidVersion
        registerFCMDeviceIdConfig.deviceToken = token
        registerFCMDeviceIdConfig.macAddress = macAddress
        registerFCMDeviceIdConfig.osVersion = osVersion
        registerFCMDeviceIdConfig.brand = brand
        registerFCMDeviceIdConfig.product = product
        registerFCMDeviceIdConfig.model = model
        registerFCMDeviceIdConfig.screenSize = screenSize
        registerFCMDeviceIdConfig.manufacturer = manufacturer
        registerFCMDeviceIdConfig.location = location
        registerFCMDeviceIdConfig.networkProvider = networkProvider
        registerFCMDeviceIdConfig.networkType = networkType

        registerFcmDevice(registerFCMDeviceIdConfig)
    }

    fun saveFcmUpdateTimestamp(timestamp: Long){
        prefs.putLong(KEY_LAST_FCM_UPDATE_TIMESTAMP, timestamp)
    }

    fun saveNotificationEventsUpdateTimestamp(timestamp: Long){
        SharedPrefs.getInstance()
            .putLong(KEY_NOTIFICATION_EVENTS_UPDATE_TIMESTAMP, timestamp)
    }

    companion object {
        private const val KEY_NOTIFICATION_EVENTS_UPDATE_TIMESTAMP =
            "notification_events_update_timestamp"

        private const val KEY_LAST_FCM_UPDATE_TIMESTAMP = "last_fcm_update_timestamp"
    }
}
