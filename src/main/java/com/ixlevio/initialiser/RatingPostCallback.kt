/*
 * Receives the result of the rating post request; neither the success nor the failure path changes
 * any state.
 */
package com.ixlevio.initialiser

import com.ixlevio.common.model.RatingPostResModel
import com.ixlevio.network.retrofit.RetrofitCallback
import retrofit2.Call
import retrofit2.Response

class RatingPostCallback : RetrofitCallback<RatingPostResModel>() {
    override fun handleSuccess(call: Call<RatingPostResModel>, response: Response<RatingPostResModel>?) {
        // True only when the response, its body and its success flag are all present and true.
        val success = response?.body()?.success == true
    }
    override fun handleFailure(call: Call<RatingPostResModel>, throwable: Throwable) {
    }
}
