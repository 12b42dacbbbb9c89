/*
 * Wraps the FASTag endpoints of ApiService so that every request runs asynchronously through
 * enqueue with a RetrofitCallback. Results come back in one of two ways. The first group of
 * methods posts to the global EventBus as DataManagerEvent or FastagManagerNotifier, keyed by a
 * string that subscribers must match exactly. The newer methods return a LiveData, and the
 * callback posts a Result wrapper to it, holding either the body in value or the Throwable in
 * error. The only shared state is the lazily created banner LiveData; every other
 * LiveData-returning method builds a fresh LiveData and Result on each call.
 */
package com.ixlevio.fastag

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.ixlevio.core.Result
import com.ixlevio.deliveryaddress.model.DeliveryAddressRequest
import com.ixlevio.fastag.model.FasTag
import com.ixlevio.fastag.model.FastCertficateUserDetails
import com.ixlevio.fastag.model.FastagBannerCampaignModel
import com.ixlevio.fastag.model.FastagBulkResponse
import com.ixlevio.fastag.model.FastagCertiDownloadResponse
import com.ixlevio.fastag.model.FastagCertiExists
import com.ixlevio.fastag.model.FastagGenerateCerti
import com.ixlevio.fastag.model.SuccessMessageResponse
import com.ixlevio.fastag_new.model.DeliveryAddressModel
import com.ixlevio.fastag_new.model.DeliveryAddressResponse
import com.ixlevio.fastag_new.model.FastagApplicationResponse
import com.ixlevio.fastag_new.model.FastagVehicleApplicationStatusModel
import com.ixlevio.fastag_new.model.NPCIClassModel
import com.ixlevio.fuel.FastagResponse
import com.ixlevio.fuel.SendFastagApplication
import com.ixlevio.initlializer.notify.DataManagerEvent
import com.ixlevio.initlializer.notify.FastagManagerNotifier
import com.ixlevio.network.api.ApiService
import com.ixlevio.wallet.model.NewPassbookData
import com.ixlevio.network.retrofit.RetrofitCallback
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.ResponseBody
import org.greenrobot.eventbus.EventBus
import retrofit2.Call
import retrofit2.Response

/**
 * Holds no request state of its own apart from the banner LiveData, so one instance can serve
 * several screens; each method takes a new Call from httpApiService and enqueues it immediately.
 */
class FastagHttpApiService(val httpApiService: ApiService) {

    /**
     * Unlike the other EventBus methods, this one returns the enqueued Call, so a caller can
     * cancel it; the result itself still arrives only through EventBus.
     */
    fun getFastagAllItemList(ids: List<String>): Call<List<FasTag>?> {
        return httpApiService.getFastags(ids).apply {
            enqueue(object : RetrofitCallback<List<FasTag>>() {
                override fun handleSuccess(call: Call<List<FasTag>>, response: Response<List<FasTag>>) {
                    // The body is forwarded as-is and can be null because the Call is typed with a
                    // nullable list, so subscribers must handle a null payload.
                    EventBus.getDefault().post(DataManagerEvent("data_fastag_batch_updated_success", response.body()))
                }

                override fun handleFailure(call: Call<List<FasTag>>, t: Throwable) {
                    // Failures are posted under a different key string from the success case, so a
                    // subscriber that wants both must register for both strings exactly as written
                    // here.
                    EventBus.getDefault().post(DataManagerEvent("data_card_batch_updated_failure", t.message))
                }
            })
        }
    }

    /**
     * The certificate methods all share one shape: log, enqueue, then post a FastagManagerNotifier
     * whose key ends in SUCCESS or FAILURE. They return Unit, so an in-flight request cannot be
     * cancelled from outside.
     */
    fun getFastagCertiUserDetails(id: String) {
        // also runs the debug log on the freshly created Call, and then apply enqueues that same
        // Call, so the log line always comes before the request is sent.
        httpApiService.getFastagCertificateUserDetails(id).also {
            "Data Manager - Fetching Card Info".logD()
        }.apply {
            enqueue(object : RetrofitCallback<FastCertficateUserDetails>() {
                override fun handleSuccess(call: Call<FastCertficateUserDetails>, response: Response<FastCertficateUserDetails>) {
                    EventBus.getDefault().post(FastagManagerNotifier("FASTAG_CERTI_USER_SUCCESS", response.body()))
                }

                override fun handleFailure(call: Call<FastCertficateUserDetails>, t: Throwable) {
                    EventBus.getDefault().post(FastagManagerNotifier("FASTAG_CERTI_USER_FAILURE", t.message))
                }
            })
        }
    }

    /**
     * Sends the FastagGenerateCerti payload for the given id; subscribers receive the
     * SuccessMessageResponse body, or only the throwable's message on failure.
     */
    fun getFastagCertiGenerate(id: String, fastagGenerateCerti: FastagGenerateCerti) {
        httpApiService.generateFastagCertificate(id, fastagGenerateCerti).also {
            "Data Manager - Fetching Card Info".logD()
        }.apply {
            enqueue(object : RetrofitCallback<SuccessMessageResponse>() {
                override fun handleSuccess(call: Call<SuccessMessageResponse>, response: Response<SuccessMessageResponse>) {
                    EventBus.getDefault().post(FastagManagerNotifier("FASTAG_CERTI_GENERATE_SUCCESS", response.body()))
                }

                override fun handleFailure(call: Call<SuccessMessageResponse>, t: Throwable) {
                    EventBus.getDefault().post(FastagManagerNotifier("FASTAG_CERTI_GENERATE_FAILURE", t.message))
                }
            })
        }
    }

    /**
     * The nullable FastagCertiExists type means the success event may carry a null body, which
     * subscribers need to tell apart from a failure event.
     */
    fun getFastagCertiExists(id: String) {
        httpApiService.checkFastagCertificateExists(id).also {
            "Data Manager - Fetching Card Info".logD()
        }.apply {
            enqueue(object : RetrofitCallback<FastagCertiExists?>() {
                override fun handleSuccess(call: Call<FastagCertiExists?>, response: Response<FastagCertiExists?>) {
                    EventBus.getDefault().post(FastagManagerNotifier("FASTAG_CERTI_EXISTS_SUCCESS", response.body()))
                }

                override fun handleFailure(call: Call<FastagCertiExists?>, t: Throwable) {
                    EventBus.getDefault().post(FastagManagerNotifier("FASTAG_CERTI_EXISTS_FAILURE", t.message))
                }
            })
        }
    }

    /**
     * Despite the name, this only fetches a download response object over EventBus; it writes
     * nothing to storage here.
     */
    fun getFastagCertiDownload(id: String) {
        httpApiService.downloadFastagCertificate(id).also {
            "Data Manager - Fetching Card Info".logD()
        }.apply {
            enqueue(object : RetrofitCallback<FastagCertiDownloadResponse?>() {
                override fun handleSuccess(call: Call<FastagCertiDownloadResponse?>, response: Response<FastagCertiDownloadResponse?>) {
                    EventBus.getDefault().post(FastagManagerNotifier("FASTAG_CERTI_DOWNLOAD_URL_SUCCESS", response.body()))
                }

                override fun handleFailure(call: Call<FastagCertiDownloadResponse?>, t: Throwable) {
                    EventBus.getDefault().post(FastagManagerNotifier("FASTAG_CERTI_DOWNLOAD_URL_FAILURE", t.message))
                }
            })
        }
    }

    /**
     * The failure event carries no payload, so the throwable's message is dropped and subscribers
     * learn only that the fetch failed.
     */
    fun getFastagInfoDetail(id: String) {
        httpApiService.getFastag(id).also {
            "Data Manager - Fetching fastag Info".logD()
        }.apply {
            enqueue(object : RetrofitCallback<FasTag>() {
                override fun handleSuccess(call: Call<FasTag>, response: Response<FasTag>) {
                    EventBus.getDefault().post(DataManagerEvent("data_single_fastag_updated_success", response.body()))
                }

                override fun handleFailure(call: Call<FasTag>, t: Throwable) {
                    EventBus.getDefault().post(DataManagerEvent("data_single_fastag_updated_failure"))
                }
            })
        }
    }

    /**
     * Confirmation results travel on DataManagerEvent rather than FastagManagerNotifier, so they
     * reach different subscribers from the certificate and block events.
     */
    fun confirmFastag(fastagId: String) {
        httpApiService.confirmFastag(fastagId).also {
            "Data Manager - confirm fastag Info".logD()
        }.apply {
            enqueue(object : RetrofitCallback<FastagResponse>() {
                override fun handleSuccess(call: Call<FastagResponse>, response: Response<FastagResponse>) {
                    EventBus.getDefault().post(DataManagerEvent("data_single_fastag_confirm_success", response.body()))
                }

                override fun handleFailure(call: Call<FastagResponse>, t: Throwable) {
                    EventBus.getDefault().post(DataManagerEvent("data_single_fastag_confirm_failure"))
                }
            })
        }
    }

    /**
     * startDate and endDate are passed straight to ApiService as Ints with no checks, so their
     * unit and range are whatever that endpoint expects.
     */
    fun getFastagTransactions(id: String, startDate: Int, endDate: Int) {
        httpApiService.getFastagTransactions(id, startDate, endDate).apply {
            enqueue(object : RetrofitCallback<List<NewPassbookData>?>() {
                override fun handleSuccess(call: Call<List<NewPassbookData>?>, response: Response<List<NewPassbookData>?>) {
                    EventBus.getDefault().post(FastagManagerNotifier(FastagManagerNotifier.FASTAG_TRANSACTION_FETCH_SUCCESS, response.body()))
                }

                override fun handleFailure(call: Call<List<NewPassbookData>?>, t: Throwable) {
                    EventBus.getDefault().post(FastagManagerNotifier(FastagManagerNotifier.FASTAG_TRANSACTION_FETCH_FAILURE, t.message))
                }
            })
        }
    }

    fun blockFastag(id: String) {
        httpApiService.blockFastag(id).also {
            "DataManager - Blocking fastag".logD()
        }.apply {
            enqueue(object : RetrofitCallback<ResponseBody>() {
                override fun handleSuccess(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                    // A block success posts no payload, unlike unblockFastag, which forwards the
                    // response body.
                    EventBus.getDefault().post(FastagManagerNotifier("fastag_block_success"))
                }

                override fun handleFailure(call: Call<ResponseBody>, t: Throwable) {
                    EventBus.getDefault().post(FastagManagerNotifier("fastag_block_failure", t.message))
                }
            })
        }
    }

    fun unblockFastag(id: String) {
        httpApiService.unblockFastag(id).also {
            "DataManager - unblocking fastag".logD()
        }.apply {
            enqueue(object : RetrofitCallback<ResponseBody>() {
                override fun handleSuccess(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                    // The ResponseBody is handed to subscribers unread; whoever consumes the event
                    // owns it and should read or close it.
                    EventBus.getDefault().post(FastagManagerNotifier(FastagManagerNotifier.FASTAG_UNBLOCK_SUCCESS, response.body()))
                }

                override fun handleFailure(call: Call<ResponseBody>, t: Throwable) {
                    EventBus.getDefault().post(FastagManagerNotifier(FastagManagerNotifier.FASTAG_UNBLOCK_FAILURE, t.message))
                }
            })
        }
    }

    //region Fastag New

    private val fastagBannerLiveData by lazy {
        // Created on first access and then reused, so every fetchFastagBannerData call returns
        // this same instance, and all observers see the latest banner posted by any call.
        MutableLiveData<Result<FastagBannerCampaignModel?>>()
    }

    /**
     * Enqueues a new request on every call but always returns the shared LiveData. On failure, or
     * when the body is null, nothing is posted, so observers keep whatever value they already had
     * and get no error signal.
     */
    fun fetchFastagBannerData(): LiveData<Result<FastagBannerCampaignModel?>> {
        return httpApiService.getFastagBannerCampaign().also {
            "Fetching data from FasTag Banner".logD()
        }.apply {
            enqueue(object : RetrofitCallback<FastagBannerCampaignModel?>() {
                override fun handleSuccess(call: Call<FastagBannerCampaignModel?>, response: Response<FastagBannerCampaignModel?>) {
                    // A null body is skipped entirely rather than being posted as an empty Result.
                    response.body()?.let { bannerData ->
                        val dataWrapper = Result<FastagBannerCampaignModel?>()
                        // A new Result is built for each response, so earlier values already
                        // delivered to observers are not changed in place.
                        dataWrapper.value = bannerData
                        // postValue can be called from whichever thread runs the callback and
                        // hands the value to the main thread; if two posts land before dispatch,
                        // observers see only the last.
                        fastagBannerLiveData.postValue(dataWrapper)
                    }
                }

                override fun handleFailure(call: Call<FastagBannerCampaignModel?>, t: Throwable) {

                }
            })
        }.run {
            // run swaps the expression's result from the Call to the LiveData, which is what the
            // method returns.
            fastagBannerLiveData
        }
    }

    /**
     * The whole list of vehicle numbers goes out in one request, and the reply arrives as a single
     * FastagBulkResponse event.
     */
    fun sendBulkRequest(vehicleNumbers: List<String>) {
        httpApiService.fetchFastagApplicationsBulk(vehicleNumbers).also {
            "Data Manager - Fetching bulk requests".logD()
        }.apply {
            enqueue(object : RetrofitCallback<FastagBulkResponse>() {
                override fun handleSuccess(call: Call<FastagBulkResponse>, response: Response<FastagBulkResponse>) {
                    EventBus.getDefault().post(DataManagerEvent(DataManagerEvent.FASTAG_BULK_REQUEST_SUCCESS, response.body()))
                }

                override fun handleFailure(call: Call<FastagBulkResponse>, t: Throwable) {
                    EventBus.getDefault().post(DataManagerEvent(DataManagerEvent.FASTAG_BULK_REQUEST_FAILURE, t.message))
                }
            })
        }
    }

    /**
     * Returns a new LiveData for each vehicle number; it receives exactly one Result, posted
     * either by handleSuccess or by one branch of handleFailure.
     */
    fun getFastagApplicationStatus(vehicleNumber: String): MutableLiveData<Result<FastagVehicleApplicationStatusModel?>> {
        val fastagVehicleApplicationData = MutableLiveData<Result<FastagVehicleApplicationStatusModel?>>()
        val dataWrapper = Result<FastagVehicleApplicationStatusModel?>()
        "checkFasTagApplicationPaymentStatus: $vehicleNumber".logD()
        httpApiService.getFastagVehicleApplicationStatus(vehicleNumber).enqueue(object : RetrofitCallback<FastagVehicleApplicationStatusModel?>() {
            override fun handleSuccess(call: Call<FastagVehicleApplicationStatusModel?>?, response: Response<FastagVehicleApplicationStatusModel?>?) {
                "checkFasTagApplicationPaymentStatus handleSuccess: ${response?.body()}".logD()
                // On success, error stays at whatever a new Result holds by default, and value may
                // be null if the body is empty.
                dataWrapper.value = response?.body()
                fastagVehicleApplicationData.postValue(dataWrapper)
            }

            override fun handleFailure(call: Call<FastagVehicleApplicationStatusModel?>?, t: Throwable?) {
                "handleFailure checkFasTagApplicationPaymentStatus : $t".logD()
                "cause cause : ${t?.cause}".logD()
                // A "not found" case is recognised only when the cause's string form is exactly
                // "404", which depends on how RetrofitCallback builds that cause. For example, a
                // cause printing "404" posts a Result with both value and error null, meaning no
                // application exists, while any other failure sets error.
                if (t?.cause?.toString() == "404") {
                    // Both fields are cleared explicitly so that observers can tell this "no
                    // record" outcome apart from a real error.
                    dataWrapper.value = null
                    dataWrapper.error = null
                    fastagVehicleApplicationData.postValue(dataWrapper)
                    "Vehicle No Details Found : ${t.cause}".logD()
                } else {
                    // Any other failure, including a null throwable or a null cause, ends up here
                    // with error set to t.
                    dataWrapper.error = t
                    fastagVehicleApplicationData.postValue(dataWrapper)
                }
            }
        })
        return fastagVehicleApplicationData
    }

    /**
     * A null response body is posted as a Result with a null value and no error, so observers must
     * treat that as an empty list.
     */
    fun getAddressList(): LiveData<Result<MutableList<DeliveryAddressModel>?>> {
        val deliveryAddressLiveData = MutableLiveData<Result<MutableList<DeliveryAddressModel>?>>()
        val dataWrapper = Result<MutableList<DeliveryAddressModel>?>()
        httpApiService.getDeliveryAddresses().enqueue(object : RetrofitCallback<MutableList<DeliveryAddressModel>?>() {
            override fun handleSuccess(call: Call<MutableList<DeliveryAddressModel>?>?, response: Response<MutableList<DeliveryAddressModel>?>?) {
                // The list is stored as returned, with no copy, so it stays mutable for whoever
                // observes it.
                dataWrapper.value = response?.body()
                deliveryAddressLiveData.postValue(dataWrapper)
            }

            override fun handleFailure(call: Call<MutableList<DeliveryAddressModel>?>?, t: Throwable?) {
                "handleFailure getDeliveryAddress : $t".logD()
                dataWrapper.error = t
                deliveryAddressLiveData.postValue(dataWrapper)
            }
        })
        return deliveryAddressLiveData
    }

    /**
     * The request payload is wrapped as DeliveryAddressResponse, and only its address field is
     * sent on to observers.
     */
    fun addAddress(deliveryAddressRequest: DeliveryAddressRequest): LiveData<Result<DeliveryAddressModel?>> {
        val deliveryAddressLiveData = MutableLiveData<Result<DeliveryAddressModel?>>()
        val dataWrapper = Result<DeliveryAddressModel?>()
        httpApiService.createDeliveryAddress(deliveryAddressRequest).enqueue(object : RetrofitCallback<DeliveryAddressResponse>() {
            override fun handleFailure(call: Call<DeliveryAddressResponse?>?, t: Throwable?) {
                "handleFailure updateAddress : $t".logD()
                dataWrapper.error = t
                deliveryAddressLiveData.postValue(dataWrapper)
            }

            override fun handleSuccess(call: Call<DeliveryAddressResponse?>?, response: Response<DeliveryAddressResponse?>?) {
                // If either the body or its address is null, observers get a Result with null
                // value and null error, which is the same shape as a successful call that returned
                // nothing.
                dataWrapper.value = response?.body()?.address
                deliveryAddressLiveData.postValue(dataWrapper)
            }

        })
        return deliveryAddressLiveData
    }

    /**
     * Note the argument order: addressId goes first to ApiService, even though this method takes
     * the request first.
     */
    fun updateAddress(deliveryAddressRequest: DeliveryAddressRequest, addressId: Int): LiveData<Result<DeliveryAddressModel?>> {
        val deliveryAddressLiveData = MutableLiveData<Result<DeliveryAddressModel?>>()
        val dataWrapper = Result<DeliveryAddressModel?>()
        httpApiService.updateDeliveryAddress(addressId, deliveryAddressRequest).enqueue(object : RetrofitCallback<DeliveryAddressResponse>() {
            override fun handleFailure(call: Call<DeliveryAddressResponse?>, t: Throwable?) {
                "handleFailure updateAddress : $t".logD()
                dataWrapper.error = t
                deliveryAddressLiveData.postValue(dataWrapper)
            }

            override fun handleSuccess(call: Call<DeliveryAddressResponse?>, response: Response<DeliveryAddressResponse?>) {
                // Unlike addAddress, a missing body or address posts nothing here, so the returned
                // LiveData never emits for that response.
                response.body()?.address?.let {
                    dataWrapper.value = it
                    deliveryAddressLiveData.postValue(dataWrapper)
                }
            }

        })
        return deliveryAddressLiveData
    }

    /**
     * Fetches the list of NPCI vehicle classes; the request takes no arguments and yields a new
     * LiveData on each call.
     */
    fun getNPCIClasses(): LiveData<Result<MutableList<NPCIClassModel>?>> {
        val npciClasses = MutableLiveData<Result<MutableList<NPCIClassModel>?>>()
        val dataWrapper = Result<MutableList<NPCIClassModel>?>()
        httpApiService.getNpciClasses().enqueue(object : RetrofitCallback<MutableList<NPCIClassModel>?>() {
            override fun handleSuccess(call: Call<MutableList<NPCIClassModel>?>, response: Response<MutableList<NPCIClassModel>?>) {
                dataWrapper.value = response.body()
                npciClasses.postValue(dataWrapper)
            }

            override fun handleFailure(call: Call<MutableList<NPCIClassModel>?>, t: Throwable?) {
                "handleFailure getNPCIClasses : $t".logD()
                dataWrapper.error = t
                npciClasses.postValue(dataWrapper)
            }
        })
        return npciClasses
    }

    /**
     * partMap holds the text form fields by name, deleteAttachments lists parts identifying
     * attachments to remove, and attachmentPartsList carries the new files; all three go into one
     * multipart request.
     */
    fun updateFastagApplication(
        partMap: HashMap<String, RequestBody>,
        deleteAttachments: List<MultipartBody.Part>,
        attachmentPartsList: ArrayList<MultipartBody.Part>
    ): LiveData<Result<FastagApplicationResponse?>> {
        val applicationUpdated = MutableLiveData<Result<FastagApplicationResponse?>>()
        val dataWrapper = Result<FastagApplicationResponse?>()
        // Unlike the JSON-based postFastagApplication overload, this one reports through LiveData,
        // not EventBus.
        httpApiService.updateFastagPayment(partMap, deleteAttachments, attachmentPartsList).enqueue(object : RetrofitCallback<FastagApplicationResponse?>() {
            override fun handleSuccess(call: Call<FastagApplicationResponse?>, response: Response<FastagApplicationResponse?>) {
                dataWrapper.value = response.body()
                applicationUpdated.postValue(dataWrapper)
            }

            override fun handleFailure(call: Call<FastagApplicationResponse?>, t: Throwable?) {
                "handleFailure updateFastagApplication : $t".logD()
                dataWrapper.error = t
                applicationUpdated.postValue(dataWrapper)
            }
        })
        return applicationUpdated
    }

    /**
     * This overload sends a JSON model for an existing id and reports through EventBus. The
     * multipart overload below creates an application and returns LiveData instead, so callers
     * pick the delivery channel by the overload they choose.
     */
    fun postFastagApplication(fastagId: String, sendFastagApplication: SendFastagApplication) {
        httpApiService.updateFastagApplication(fastagId, sendFastagApplication).also {
            "Data Manager - posting fastag application".logD()
        }.apply {
            enqueue(object : RetrofitCallback<ResponseBody>() {
                override fun handleSuccess(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                    EventBus.getDefault().post(FastagManagerNotifier(FastagManagerNotifier.FASTAG_APPLICATION_SENT_SUCCESS, response.body()))
                }

                override fun handleFailure(call: Call<ResponseBody>, t: Throwable) {
                    EventBus.getDefault().post(FastagManagerNotifier(FastagManagerNotifier.FASTAG_APPLICATION_SENT_FAILURE, t.message))
                }
            })
        }
    }

        /**
         * This overload creates a new application from form fields and attachments through
         * createFastagPayment and returns a new LiveData that receives a single Result.
         */
        fun postFastagApplication(partMap: HashMap<String, RequestBody>, attachmentPartsList: ArrayList<MultipartBody.Part>): LiveData<Result<FastagApplicationResponse?>> {
        val applicationUpdated = MutableLiveData<Result<FastagApplicationResponse?>>()
        val dataWrapper = Result<FastagApplicationResponse?>()
        httpApiService.createFastagPayment(partMap, attachmentPartsList).enqueue(object : RetrofitCallback<FastagApplicationResponse?>() {
            override fun handleSuccess(call: Call<FastagApplicationResponse?>, response: Response<FastagApplicationResponse?>) {
                dataWrapper.value = response.body()
                applicationUpdated.postValue(dataWrapper)
            }

            override fun handleFailure(call: Call<FastagApplicationResponse?>, t: Throwable?) {
                "handleFailure postFastagApplication : $t".logD()
                dataWrapper.error = t
                // The throwable is stored as it is, which may be null, because handleFailure
                // declares it nullable.
                applicationUpdated.postValue(dataWrapper)
            }
        })
        return applicationUpdated
    }

    //endregion

}
