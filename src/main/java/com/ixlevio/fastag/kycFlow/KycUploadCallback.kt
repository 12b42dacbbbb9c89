/*
 * Turns the completion of the submit-KYC call into a LiveData emission. The throwable or the
 * response body is stored in the Result supplied by the repository, and that Result is then
 * posted.
 */
package com.ixlevio.fastag.kycFlow

import androidx.lifecycle.MutableLiveData
import com.ixlevio.core.Result
import com.ixlevio.fastag.kycFlow.model.KycDetailResponse
import com.ixlevio.network.retrofit.RetrofitCallback
import retrofit2.Call
import retrofit2.Response

/**
 * Retrofit callback for the submit kyc api.
 */
class KycUploadCallback(
    private val result: Result<KycDetailResponse>,
    private val liveData: MutableLiveData<Result<KycDetailResponse>>
) : RetrofitCallback<KycDetailResponse>() {

    /**
     * setValue is used here, which LiveData only allows on the main thread.
     */
    override fun handleFailure(call: Call<KycDetailResponse>?, throwable: Throwable?) {
        result.error = throwable
        liveData.value = result
    }

    override fun handleSuccess(
        call: Call<KycDetailResponse>?,
        response: Response<KycDetailResponse>?
    ) {
        response?.body()?.let {
            result.value = it
            liveData.value = result
        }
    }
}
