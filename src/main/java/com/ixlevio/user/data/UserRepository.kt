/*
 * Wraps ApiService calls for user settings: distance units, profile, timezone, region and user
 * data. Each public method enqueues one Retrofit call with a private callback that turns the
 * outcome into a delivery. There are three delivery styles: a LiveData returned at once and filled
 * later, a ResponseListener the caller passes in, or a UserEvent posted on the default EventBus.
 * For the Result-based LiveData methods, the Result object is created per call and shared between
 * the method and its callback, which mutates it in place. Besides the LiveData, region updates
 * also write to SharedPrefs, and user-data fetches write to UserSessionStore.
 */
package com.ixlevio.user.data

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.ixlevio.callback.ResponseListener
import com.ixlevio.core.Result
import com.ixlevio.fastag.model.SuccessMessageResponse
import com.ixlevio.network.api.ApiService
import com.ixlevio.preferences.SharedPrefs
import com.ixlevio.user.data.model.RegionsModel
import com.ixlevio.user.data.model.TimezoneModel
import com.ixlevio.user.data.model.UnitChangeRequest
import com.ixlevio.user.data.model.UnitChangeResponse
import com.ixlevio.user.data.model.UnitsListModel
import com.ixlevio.user.data.model.UserDataResponse
import com.ixlevio.user.data.model.UserUpdateResponse
import com.ixlevio.network.retrofit.RetrofitCallback
import org.greenrobot.eventbus.EventBus
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Holds no state beyond the API service, and each method builds fresh holders, so separate calls
 * never share a Result or LiveData.
 */
class UserRepository(private val httpApiService: ApiService) {

    /**
     * The returned LiveData starts empty and gets a value only when the call finishes; if a
     * successful response has no body, it stays empty.
     */
    fun getUnitsList(): LiveData<Result<UnitsListModel>> {
        val mutableData = MutableLiveData<Result<UnitsListModel>>()
        val result = Result<UnitsListModel>()
        httpApiService.distanceUnits.enqueue(UnitsCallback(result, mutableData))
        return mutableData
    }

    /**
     * The unit id is sent inside a UnitChangeRequest, and the outcome reaches the returned
     * LiveData just as in getUnitsList.
     */
    fun changeUnit(id: Int): LiveData<Result<UnitChangeResponse>> {
        val mutableData = MutableLiveData<Result<UnitChangeResponse>>()
        val result = Result<UnitChangeResponse>()
        httpApiService.updateDistanceUnit(UnitChangeRequest(id))
            .enqueue(UnitChangeCallback(result, mutableData))
        return mutableData
    }

    /**
     * Returns nothing, so callers must subscribe on the default EventBus for a UserEvent named by
     * EVENT_USER_UPDATE_SUCCESS or EVENT_USER_UPDATE_FAILURE.
     */
    fun updateUser(user:UserDataResponse?){
        httpApiService.updateUserProfile(user).enqueue(UserUpdateCallback())
    }

    /**
     * Observers get the response body, or null when the call fails, so they must treat null as
     * failure.
     */
    fun updateTimezone(timezone: String) : LiveData<SuccessMessageResponse>{
        val mutableData = MutableLiveData<SuccessMessageResponse>()
        httpApiService.updateUserTimezone(timezone).enqueue(SuccessCallback(mutableData))
        return mutableData
    }

    fun getTimezone() : LiveData<TimezoneModel>{
        val mutableData = MutableLiveData<TimezoneModel>()
        httpApiService.timezones.enqueue(TimezoneCallback(mutableData))
        return mutableData
    }

    /**
     * The listener gets true or false, and the region name is cached in SharedPrefs only on the
     * path that reports true.
     */
    fun updateRegion(regionsModel : RegionsModel,parameterCallback: ResponseListener<Boolean>){
        httpApiService.updateUserRegion(regionsModel.id).enqueue(RegionUpdateCallback(parameterCallback,regionsModel))
    }

    /**
     * The listener always receives a Result: with error set on failure, with value set when a body
     * exists, and otherwise with neither set by this code.
     */
    fun fetchRegions(callback: ResponseListener<Result<List<RegionsModel>>>){
        httpApiService.regions.enqueue(RegionsCallback(callback))
    }

    /**
     * The user is saved to UserSessionStore before the LiveData is set, so observers that read the
     * store see the new data.
     */
    fun getUserData(): MutableLiveData<Result<UserDataResponse>> {
        val mutableData = MutableLiveData<Result<UserDataResponse>>()
        val result = Result<UserDataResponse>()
        httpApiService.user.enqueue(UserDataCallback(result, mutableData))
        return mutableData
    }



    /**
     * The Result is filled in place and assigned again to liveData.value, and each assignment
     * notifies observers even though it is the same object.
     */
    private class UnitsCallback(
        private val result: Result<UnitsListModel>,
        private val liveData: MutableLiveData<Result<UnitsListModel>>
    ) : RetrofitCallback<UnitsListModel>() {

        override fun handleFailure(call: Call<UnitsListModel>, t: Throwable) {
            result.error = t
            liveData.value = result
        }

        override fun handleSuccess(call: Call<UnitsListModel>, response: Response<UnitsListModel>) {
            response.body()?.let {
                result.value = it
                liveData.value = result
            }
        }
    }

    private class UserDataCallback(
        private val result: Result<UserDataResponse>,
        private val liveData: MutableLiveData<Result<UserDataResponse>>
    ) : RetrofitCallback<UserDataResponse>() {

        override fun handleFailure(call: Call<UserDataResponse>, t: Throwable) {
            result.error = t
            liveData.value = result
        }

        override fun handleSuccess(call: Call<UserDataResponse>, response: Response<UserDataResponse>) {
            UserSessionStore.saveUserSession(response.body(),false)
            result.value = response.body()
            liveData.value = result
        }
    }

    /**
     * Because this is a plain Retrofit Callback, onResponse runs for every HTTP response,
     * including error statuses whose body is null.
     */
    private class RegionsCallback(private val callback: ResponseListener<Result<List<RegionsModel>>>) : Callback<List<RegionsModel>> {
        override fun onFailure(call: Call<List<RegionsModel>>, t: Throwable) {
            val result = Result<List<RegionsModel>>()
            result.error = t
            callback.onResponse(result)
        }

        override fun onResponse(call: Call<List<RegionsModel>>, response: Response<List<RegionsModel>>) {
            val result = Result<List<RegionsModel>>()
            response.body()?.let { result.value = it }
            callback.onResponse(result)
        }

    }

    /**
     * Keeps regionsModel so that its name can be stored once the server answers.
     */
    private class RegionUpdateCallback(private val callback: ResponseListener<Boolean>, private val regionsModel: RegionsModel) : Callback<SuccessMessageResponse>{
        override fun onFailure(call: Call<SuccessMessageResponse>, t: Throwable) {
            callback.onResponse(false)
        }

        override fun onResponse(call: Call<SuccessMessageResponse>, response: Response<SuccessMessageResponse>) {
            // onResponse does not check the HTTP status, so this write runs for every response
            // Retrofit delivers.
            SharedPrefs.getInstance().putString("USER_REGION_NAME", regionsModel.name)
            callback.onResponse(true)
        }
    }

    private class UnitChangeCallback(
        private val result: Result<UnitChangeResponse>,
        private val liveData: MutableLiveData<Result<UnitChangeResponse>>
    ) : RetrofitCallback<UnitChangeResponse>() {

        override fun handleFailure(call: Call<UnitChangeResponse>, t: Throwable) {
            result.error = t
            liveData.value = result
        }

        override fun handleSuccess(call: Call<UnitChangeResponse>, response: Response<UnitChangeResponse>) {
            response.body()?.let {
                result.value = it
                liveData.value = result
            }
        }
    }
    /**
     * Results are broadcast instead of returned, and the failure event carries the throwable's
     * message as data, which may be null.
     */
    private class UserUpdateCallback : RetrofitCallback<UserUpdateResponse>() {

        override fun handleFailure(call: Call<UserUpdateResponse>, t: Throwable) {
            EventBus.getDefault().post(UserEvent(UserEvent.EVENT_USER_UPDATE_FAILURE,t.message))

        }

        override fun handleSuccess(call: Call<UserUpdateResponse>, response: Response<UserUpdateResponse>) {
            EventBus.getDefault().post(UserEvent(UserEvent.EVENT_USER_UPDATE_SUCCESS))

        }
    }

    private class TimezoneCallback(
        private val liveData : MutableLiveData<TimezoneModel>
    ) : RetrofitCallback<TimezoneModel>(){
        /**
         * The parameters are nullable here, and on failure the LiveData is set to null.
         */
        override fun handleFailure(call: Call<TimezoneModel>?, t: Throwable?) {
            liveData.value = null
        }

        override fun handleSuccess(call: Call<TimezoneModel>?, response: Response<TimezoneModel>?) {
            response?.body()?.let {
                liveData.value = it
            }
        }

    }

    /**
     * Used by updateTimezone: the LiveData gets null on failure, the body on success, and nothing
     * when the body is absent.
     */
    private class SuccessCallback(
        private val liveData: MutableLiveData<SuccessMessageResponse>
    ) : RetrofitCallback<SuccessMessageResponse>() {

        override fun handleFailure(call: Call<SuccessMessageResponse>?, t: Throwable?) {
            liveData.value = null
        }

        override fun handleSuccess(call: Call<SuccessMessageResponse>?, response: Response<SuccessMessageResponse>?) {
            response?.body()?.let {
                liveData.value = it
            }
        }
    }
}
