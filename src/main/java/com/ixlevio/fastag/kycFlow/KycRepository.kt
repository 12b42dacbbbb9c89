/*
 * Starts the KYC network calls on the ApiService and gives each caller a fresh LiveData that its
 * callback fills when the call completes. Every method builds a new Result and MutableLiveData per
 * request and enqueues the call asynchronously with a callback holding both. It then returns the
 * LiveData at once, before any response arrives.
 */
package com.ixlevio.fastag.kycFlow

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.ixlevio.core.Result
import com.ixlevio.fastag.kycFlow.model.KycDetailResponse
import com.ixlevio.network.api.ApiService
import okhttp3.MultipartBody
import okhttp3.RequestBody

/**
 * Kyc Repository, which calls the kyc apis.
 */

class KycRepository(private val httpApiService: ApiService) {

    /**
     * Observers see nothing until KycDetailCallback posts either a body or an error.
     */
    fun getKycDetails(): LiveData<Result<KycDetailResponse>> {
        val kycResponse = Result<KycDetailResponse>()
        val kycLiveData = MutableLiveData<Result<KycDetailResponse>>()
        val kycCall = httpApiService.getKycDetails()
        kycCall.enqueue(KycDetailCallback(kycResponse, kycLiveData))
        return kycLiveData
    }

    /**
     * The image parts may be null; they are passed straight to submitKyc along with the text parts
     * in partMap.
     */
    fun uploadKycDetails(
        partMap: HashMap<String, RequestBody>,
        profileImage: MultipartBody.Part?,
        panImage: MultipartBody.Part?, addressImage: MultipartBody.Part?
    ): LiveData<Result<KycDetailResponse>> {
        val postStoryResponse = Result<KycDetailResponse>()
        val postMutableLiveData = MutableLiveData<Result<KycDetailResponse>>()
        val submitKycCall = httpApiService.submitKyc(partMap, profileImage, panImage, addressImage)
        submitKycCall.enqueue(KycUploadCallback(postStoryResponse, postMutableLiveData))
        return postMutableLiveData
    }

    /**
     * Follows the same flow through updateKyc and KycDocumentCallback, with separate front and
     * back address images and no profile image.
     */
    fun uploadKycDocuments(
        partMap: HashMap<String, RequestBody>,
        panImage: MultipartBody.Part?, addressFrontImage: MultipartBody.Part?,
        addressBackImage: MultipartBody.Part?
    ): LiveData<Result<KycDetailResponse>> {
        val kycResponse = Result<KycDetailResponse>()
        val kycResponseMutableLiveData = MutableLiveData<Result<KycDetailResponse>>()
        val updateKycCall = httpApiService.updateKyc(partMap, panImage, addressFrontImage, addressBackImage)
        updateKycCall.enqueue(KycDocumentCallback(kycResponse, kycResponseMutableLiveData))
        return kycResponseMutableLiveData
    }
}
