/*
 * Wraps the card, vehicle and history endpoints of ApiService. Each public method builds a
 * Retrofit call, enqueues it with a callback and returns at once. Results reach the app as events
 * on the default EventBus rather than as return values: StatusEvent for card actions,
 * DataManagerEvent for vehicle loads, and PassbookException for history, timeline and address
 * lookups. Each event is tagged with a string that subscribers match on, and the marketing lookup
 * is the only one that reports through a lambda instead. Card-changing methods first record an
 * ApiRequest in pendingRequests under the card's key, and their callbacks remove it on decline or
 * failure and, in some methods, on success too. Time-range fetches take milliseconds and send
 * whole seconds.
 */
package com.ixlevio.cards.service

import androidx.lifecycle.MutableLiveData

import com.ixlevio.cards.model.CardDetailResponse
import com.ixlevio.cards.model.CardPassbook
import com.ixlevio.cards.model.CardTransactionRequest
import com.ixlevio.cards.model.MobileNumberChangeRequest
import com.ixlevio.events.StatusEvent
import com.ixlevio.initlializer.notify.DataManagerEvent
import com.ixlevio.landing.dashboard.model.offercard.MarketCardResponse
import com.ixlevio.landing.vehiclefragment.model.Location
import com.ixlevio.landing.vehiclefragment.model.Vehicle
import com.ixlevio.network.api.ApiRequest
import com.ixlevio.network.api.ApiService
import com.ixlevio.vehicle1.event.PassbookException
import com.ixlevio.vehicle1.history.GetCoordinateAddress
import com.ixlevio.vehicle1.history.PolylineList
import com.ixlevio.vehicle1.history.geofencehistorymodel.GeofenceHistory
import com.ixlevio.vehicle1.history.timelineresponsemodel.TimeLineResponse
import com.ixlevio.vehicle1.passbook.PassbookController
import com.ixlevio.vehicle1.sharelocation.model.ShareLocationResponse
import com.ixlevio.network.retrofit.RetrofitCallback

import java.util.concurrent.TimeUnit

import org.greenrobot.eventbus.EventBus

import retrofit2.Call
import retrofit2.Response

/**
 * Holds one ApiService and sends every call through it. Its only mutable state used by the methods
 * is pendingRequests, which the callbacks of different in-flight calls all read and change.
 */
class CardService(private val httpApiService: ApiService) {
    private val locationLiveData: MutableLiveData<Location> = MutableLiveData()
    /**
     * Keys are "card_req_" plus the card id, so each card has at most one entry and a newer card
     * action replaces the older one. A null id becomes "card_req_null", a key that every null-id
     * call shares. Values hold the endpoint path template and, where one is given, the request
     * body.
     */
    private val pendingRequests=HashMap<String,ApiRequest>()

    /**
     * Removing a key that is absent has no effect, so this can run for a card with no entry or run
     * twice without error.
     */
    internal fun removeRequest(cardId:Long?){
        pendingRequests.remove("card_req_$cardId")
    }

    /**
     * Overwrites any entry already stored for the same card id.
     */
    private fun putRequest(cardId:Long?,request:ApiRequest){
        pendingRequests["card_req_$cardId"]=request
    }

    companion object


    /**
     * Reports through the given lambda rather than EventBus. On success with a body it passes
     * (true, null, body), and on failure it passes (false, message, null); see
     * MarketingUrlsCallback.
     */
    fun getMarketingUrls(getMarketingUrlsCallback: (Boolean, String?, MarketCardResponse?) -> Unit) {
        val call: Call<MarketCardResponse?> =
            httpApiService.getMarketingCards()
        call.enqueue(MarketingUrlsCallback(getMarketingUrlsCallback))
    }


    /**
     * Records the request and then enqueues the call. The pending entry is removed only when the
     * server declines or the call fails, so an approved block keeps it. A success with no body
     * posts no event and also keeps the entry.
     */
    fun blockCard(cardId: Long?) {
        putRequest(cardId,ApiRequest("v2/expense_engine/card/{id}/block"))
        val call: Call<CardDetailResponse?> =
            httpApiService.blockCard(cardId)
        call.enqueue(object :
            RetrofitCallback<CardDetailResponse?>() {
            public override fun handleSuccess(
                call: Call<CardDetailResponse?>,
                response: Response<CardDetailResponse?>
            ) {
                val responseData: CardDetailResponse? = response.body()
                if (responseData != null) {
                    // Comparing with true treats a null flag as not successful, so a null
                    // isSuccess takes the decline branch with the server's message.
                    if (responseData.isSuccess == true) {
                        val event =
                            StatusEvent("block_card_approved", responseData)
                        EventBus.getDefault().post(event)
                    } else {
                        val event =
                            StatusEvent("block_card_declined", responseData.message)
                        EventBus.getDefault().post(event)
                        removeRequest(cardId)
                    }
                }
            }

            public override fun handleFailure(call: Call<CardDetailResponse?>, t: Throwable) {
                val event =
                    StatusEvent("block_card_declined", t.message ?: t.toString())
                EventBus.getDefault().post(event)
                removeRequest(cardId)
            }
        })
    }

    /**
     * Same steps as blockCard, but a missing body is not ignored here. It falls through to the
     * decline event with a null message and removes the pending entry.
     */
    fun unblockCard(cardId: Long?) {
        putRequest(cardId,ApiRequest("v2/expense_engine/card/{id}/unblock"))
        val call: Call<CardDetailResponse?> =
            httpApiService.unblockCard(cardId)
        call.enqueue(object :
                RetrofitCallback<CardDetailResponse?>() {
                public override fun handleSuccess(
                    call: Call<CardDetailResponse?>,
                    response: Response<CardDetailResponse?>
                ) {
                    val responseData: CardDetailResponse? = response.body()
                    if (responseData != null) {
                        if (responseData.isSuccess!!) {
                            val event =
                                StatusEvent("unblock_card_approved", response.body())
                            EventBus.getDefault().post(event)
                            // The early return keeps the approved path from reaching the decline
                            // post below and from removing the pending entry.
                            return
                        }
                    }
                    val event = StatusEvent(
                        "unblock_card_ceclined",
                        responseData?.message
                    )
                    EventBus.getDefault().post(event)
                    removeRequest(cardId)
                }

                public override fun handleFailure(call: Call<CardDetailResponse?>, t: Throwable) {
                    val event =
                        StatusEvent("unblock_card_ceclined", t.message ?: t.toString())
                    EventBus.getDefault().post(event)
                    removeRequest(cardId)
                }
            })
    }

    /**
     * The response body is never read. Any call that reaches handleSuccess produces the approved
     * event, and only handleFailure produces the declined one. The pending entry is cleared before
     * either event is posted, so subscribers already see the map updated.
     */
    fun changeMobileNumber(
        cardId: Long?,
        mobileNumberChangeRequest: MobileNumberChangeRequest
    ) {
        // The ApiRequest stores the request object itself as its body, next to the path template.
        putRequest(cardId,ApiRequest("v2/expense_engine/card/{id}/change_notifying_msisdn",mobileNumberChangeRequest))
        val call: Call<CardDefaultResponse?> =
            httpApiService.changeCardMobileNumber(
                cardId,
                mobileNumberChangeRequest
            )
        call.enqueue(object :
                RetrofitCallback<CardDefaultResponse?>() {
                public override fun handleSuccess(
                    call: Call<CardDefaultResponse?>,
                    response: Response<CardDefaultResponse?>
                ) {
                    removeRequest(cardId)
                    val event =
                        StatusEvent("change_mobile_number_approved")
                    EventBus.getDefault().post(event)
                }

                public override fun handleFailure(
                    call: Call<CardDefaultResponse?>,
                    t: Throwable
                ) {
                    removeRequest(cardId)
                    val event =
                        StatusEvent("change_mobile_number_declined", t.message ?: t.toString())
                    EventBus.getDefault().post(event)
                }
            })
    }

    /**
     * mObjectBoxVehicleId must be non-null, because ChangeVehicleRequest is built from it with a
     * non-null assertion. As in changeMobileNumber, the outcome rests on which callback runs, not
     * on the body.
     */
    fun updateAssociatedVehicle(
        cardId: Long?,
        mObjectBoxVehicleId: Long?
    ) {
        putRequest(cardId,ApiRequest("v2/expense_engine/card/{id}/update_associated_vehicle",mObjectBoxVehicleId))
        val call: Call<CardDefaultResponse?> =
            httpApiService.updateCardVehicle(
                cardId,
                ChangeVehicleRequest(mObjectBoxVehicleId!!)
            )
        call.enqueue(object :
                RetrofitCallback<CardDefaultResponse?>() {
                public override fun handleSuccess(
                    call: Call<CardDefaultResponse?>,
                    response: Response<CardDefaultResponse?>
                ) {
                    removeRequest(cardId)
                    val event =
                        StatusEvent("vehicle_updation_approved")
                    EventBus.getDefault().post(event)
                }

                public override fun handleFailure(
                    call: Call<CardDefaultResponse?>,
                    t: Throwable
                ) {
                    removeRequest(cardId)
                    val event =
                        StatusEvent("vehicle_updation_declined", t.message ?: t.toString())
                    EventBus.getDefault().post(event)
                }
            })
    }


    /**
     * Follows the unblockCard flow. An approval posts the whole body and keeps the pending entry.
     * A missing body, a false flag or a transport failure posts add_money_declined and removes the
     * entry.
     */
    fun addMoney(
        cardId: Long?,
        cardTransactionRequest: CardTransactionRequest
    ) {
        putRequest(cardId,ApiRequest("v2/expense_engine/card/{id}/add_money",cardTransactionRequest))
        val call: Call<CardDetailResponse?> =
            httpApiService.addMoneyToCard(
                cardId,
                cardTransactionRequest
            )
        call.enqueue(object :
                RetrofitCallback<CardDetailResponse?>() {
                public override fun handleSuccess(
                    call: Call<CardDetailResponse?>,
                    response: Response<CardDetailResponse?>
                ) {

                    val responseData: CardDetailResponse? = response.body()
                    if (responseData != null) {
                        if (responseData.isSuccess!!) {
                            val event =
                                StatusEvent("add_money_approved", response.body())
                            EventBus.getDefault().post(event)
                            return
                        }
                    }
                    val event = StatusEvent(
                        "add_money_declined",
                        responseData?.message
                    )
                    EventBus.getDefault().post(event)
                    removeRequest(cardId)
                }

                public override fun handleFailure(
                    call: Call<CardDetailResponse?>,
                    t: Throwable
                ) {
                    val event =
                        StatusEvent("add_money_declined", t.message ?: t.toString())
                    EventBus.getDefault().post(event)
                    removeRequest(cardId)
                }
            })
    }

    /**
     * Mirrors addMoney on the withdraw endpoint, but its events are tagged remove_money rather
     * than withdraw, and subscribers must match those tags.
     */
    fun withdrawMoney(
        cardId: Long?,
        cardTransactionRequest: CardTransactionRequest
    ) {
        putRequest(cardId,ApiRequest("v2/expense_engine/card/{id}/withdraw_money",cardTransactionRequest))
        val call: Call<CardDetailResponse?> =
            httpApiService.withdrawCardMoney(
                cardId,
                cardTransactionRequest
            )
        call.enqueue(object :
                RetrofitCallback<CardDetailResponse?>() {
                public override fun handleSuccess(
                    call: Call<CardDetailResponse?>,
                    response: Response<CardDetailResponse?>
                ) {
                    val responseData: CardDetailResponse? = response.body()
                    if (responseData != null) {
                        if (responseData.isSuccess!!) {
                            val event =
                                StatusEvent("remove_money_approved", response.body())
                            EventBus.getDefault().post(event)
                            return
                        }
                    }
                    val event = StatusEvent(
                        "remove_money_declined",
                        responseData?.message
                    )
                    EventBus.getDefault().post(event)
                    removeRequest(cardId)
                }

                public override fun handleFailure(
                    call: Call<CardDetailResponse?>,
                    t: Throwable
                ) {
                    val event =
                        StatusEvent("remove_money_declined", t.message ?: t.toString())
                    EventBus.getDefault().post(event)
                    removeRequest(cardId)
                }
            })
    }


    /**
     * page and pageSize are passed through unchanged. No entry is recorded here, yet both outcomes
     * remove any pending entry stored under this card's key. The success event carries
     * response.body(), which may be null.
     */
    fun fetchPassbookPage(cardId: Long?, page: Int, pageSize: Int) {
        val call: Call<CardPassbook?> =
            httpApiService.getCardPassbook(cardId, page, pageSize)
        call.enqueue(object :
                RetrofitCallback<CardPassbook?>() {
                public override fun handleSuccess(
                    call: Call<CardPassbook?>,
                    response: Response<CardPassbook?>
                ) {
                    removeRequest(cardId)
                    val event =
                        StatusEvent("paginated_data_received", response.body())
                    EventBus.getDefault().post(event)
                }

                public override fun handleFailure(call: Call<CardPassbook?>, t: Throwable) {
                    removeRequest(cardId)
                    val event =
                        StatusEvent("paginated_data_not_received", t.message ?: t.toString())
                    EventBus.getDefault().post(event)
                }
            })
    }


    /**
     * On a success whose body is null the lambda is never invoked, so the caller gets no answer in
     * that case. On failure it passes t's message, which may be null, with no fallback text.
     */
    class MarketingUrlsCallback(
        private val getMarketingUrlsCallback:
            (Boolean, String?, MarketCardResponse?) -> Unit
    ) :
        RetrofitCallback<MarketCardResponse?>() {
        public override fun handleSuccess(
            call: Call<MarketCardResponse?>?,
            response: Response<MarketCardResponse?>?
        ) {
            "handle success $response"
            response?.body()?.let {
                getMarketingUrlsCallback(true, null, it)
            }
        }

        public override fun handleFailure(call: Call<MarketCardResponse?>?, t: Throwable?) {
            "handle failure $t"
            getMarketingUrlsCallback(false, t?.message, null)
        }
    }

    /**
     * Returns the call it has already enqueued. A Retrofit Call runs only once, so callers can
     * cancel it but must not enqueue or execute it again. The result arrives as a DataManagerEvent
     * from SingleVehicleCallback.
     */
    fun getVehicle(cardId: Long?): Call<*> {
        val call: Call<Vehicle?> =
            httpApiService.getVehicleById(cardId)
        call.enqueue(SingleVehicleCallback())
        return call
    }

    /**
     * idList is sent as given; an empty list still makes the request. The result arrives through
     * VehicleBatchCallback, and the returned call is already enqueued.
     */
    fun getVehiclesByIds(idList: List<Long>): Call<List<Vehicle?>?> {
        val call: Call<List<Vehicle?>?> =
            httpApiService.getVehiclesByIds(idList)
        call.enqueue(VehicleBatchCallback())
        return call
    }

    /**
     * Its callback posts an event only on success.
     */
    fun getVehicles(): Call<List<Vehicle?>?> {
        val call: Call<List<Vehicle?>?> = httpApiService.getVehicles()
        call.enqueue(VehicleIndexCallback())
        return call
    }

    /**
     * As in changeMobileNumber, the body is never read, so success alone means approval. The
     * pending entry is cleared on both outcomes before the event is posted.
     */
    fun disassociateVehicle(cardId: Long?, mObjectBoxVehicleId: Long?) {
        putRequest(cardId,ApiRequest("v2/expense_engine/card/{id}/disassociate_vehicle",cardId))
        val call: Call<CardDefaultResponse?> =
            httpApiService.disassociateCardVehicle(cardId)
        call.enqueue(object :
                RetrofitCallback<CardDefaultResponse?>() {
                public override fun handleSuccess(
                    call: Call<CardDefaultResponse?>,
                    response: Response<CardDefaultResponse?>
                ) {
                    removeRequest(cardId)
                    val event =
                        StatusEvent("vehicle_deletion_approved")
                    EventBus.getDefault().post(event)
                }

                public override fun handleFailure(
                    call: Call<CardDefaultResponse?>,
                    t: Throwable
                ) {
                    removeRequest(cardId)
                    val event =
                        StatusEvent("vehicle_deletion_declined", t.message ?: t.toString())
                    EventBus.getDefault().post(event)
                }
            })
    }


    /**
     * mObjectBoxVehicleId must be non-null. It is integer-divided by 1000 before sending, so
     * 12345678 becomes 12345 and the remainder is dropped. Like getVehicle, this returns the call
     * already enqueued.
     */
    fun getShareLocation(cardId: Long?, mObjectBoxVehicleId: Long?): Call<*> {
        val call: Call<ShareLocationResponse?> =
            httpApiService.getTemporaryTrackingUrl(cardId, mObjectBoxVehicleId!! / 1000)
        call.enqueue(LinkGenerationCallback())
        return call
    }

    class VehicleIndexCallback : RetrofitCallback<List<Vehicle?>?>() {
        public override fun handleSuccess(
            call: Call<List<Vehicle?>?>,
            response: Response<List<Vehicle?>?>
        ) {
            // response.body() is posted as is and may be null.
            val event = DataManagerEvent(
                "data_vehicle_index_updated_success",
                response.body()
            )
            EventBus.getDefault().post(event)
        }

        public override fun handleFailure(
            call: Call<List<Vehicle?>?>,
            t: Throwable
        ) {
            // Failures of the vehicle index request are ignored
        }
    }

    /**
     * Success posts response.body(), which may be null. Failure posts the exception message, or
     * t.toString() when the message is null, so the failure payload is never null.
     */
    class VehicleBatchCallback : RetrofitCallback<List<Vehicle?>?>() {
        public override fun handleSuccess(
            call: Call<List<Vehicle?>?>,
            response: Response<List<Vehicle?>?>
        ) {
            val event = DataManagerEvent(
                "data_vehicle_batch_updated_success",
                response.body()
            )
            EventBus.getDefault().post(event)
        }

        public override fun handleFailure(call: Call<List<Vehicle?>?>, t: Throwable) {
            val event = DataManagerEvent(
                "data_vehicle_batch_updated_failure",
                t.message ?: t.toString()
            )
            EventBus.getDefault().post(event)
        }
    }

    /**
     * Same pattern as VehicleBatchCallback for a single vehicle, with its own success and failure
     * tags.
     */
    class SingleVehicleCallback : RetrofitCallback<Vehicle?>() {
        public override fun handleSuccess(
            call: Call<Vehicle?>,
            response: Response<Vehicle?>
        ) {
            val event = DataManagerEvent(
                "data_single_vehicle_updated_success",
                response.body()
            )
            EventBus.getDefault().post(event)
        }

        public override fun handleFailure(call: Call<Vehicle?>, t: Throwable) {
            val event = DataManagerEvent(
                "data_single_vehicle_updated_failure",
                t.message ?: t.toString()
            )
            EventBus.getDefault().post(event)
        }
    }

    /**
     * Start and end arrive in milliseconds and are truncated to whole seconds, so 90500 ms becomes
     * 90. The trailing 1 is passed unchanged to getVehicleAlertsByType. Results come back through
     * GeofenceHistoryCallback.
     */
    fun fetchGeofenceHistory(
        mobjectBoxVehicleId: Long,
        pageStartTime: Long,
        pageEndTime: Long
    ) {
        val call: Call<GeofenceHistory?> =
            httpApiService.getVehicleAlertsByType(
                mobjectBoxVehicleId,
                TimeUnit.MILLISECONDS.toSeconds(pageStartTime),
                TimeUnit.MILLISECONDS.toSeconds(pageEndTime),
                1
            )
        call.enqueue(GeofenceHistoryCallback())
    }

    /**
     * Calls getVehicleAlerts, which takes no type argument, and hands passbookType to the
     * callback. The callback attaches the type to the success event only; the failure event does
     * not carry it.
     */
    fun fetchPassbookGeofence(
        mobjectBoxVehicleId: Long,
        pageStartTime: Long,
        pageEndTime: Long,
        passbookType: PassbookController.PassbookType
    ) {
        val call: Call<GeofenceHistory?> =
            httpApiService.getVehicleAlerts(
                mobjectBoxVehicleId,
                TimeUnit.MILLISECONDS.toSeconds(pageStartTime),
                TimeUnit.MILLISECONDS.toSeconds(pageEndTime)
            )
        call.enqueue(PassbookGeofenceCallback(passbookType))
    }

    /**
     * A null body posts nothing. Its tags are the same as PassbookGeofenceCallback's, so a
     * subscriber can tell the two apart on success only by the passbook type the other class adds.
     */
    class GeofenceHistoryCallback : RetrofitCallback<GeofenceHistory?>() {
        public override fun handleSuccess(
            call: Call<GeofenceHistory?>,
            response: Response<GeofenceHistory?>
        ) {
            response.body()?.let {
                val event = PassbookException(
                    "geofence_history_data_received",
                    it
                )
                EventBus.getDefault().post(event)
            }
        }

        public override fun handleFailure(
            call: Call<GeofenceHistory?>,
            t: Throwable
        ) {
            val event = PassbookException("geofence_history_data_not_received", t.message ?: t.toString())
            EventBus.getDefault().post(event)
        }
    }

    /**
     * Keeps the passbook type given at construction so it can be added to the success event.
     */
    class PassbookGeofenceCallback(private val passbookType: PassbookController.PassbookType) :
        RetrofitCallback<GeofenceHistory?>() {
        public override fun handleSuccess(
            call: Call<GeofenceHistory?>,
            response: Response<GeofenceHistory?>
        ) {
            response.body()?.let {
                val event = PassbookException(
                    "geofence_history_data_received",
                    passbookType, it
                )
                EventBus.getDefault().post(event)
            }
        }

        public override fun handleFailure(
            call: Call<GeofenceHistory?>,
            t: Throwable
        ) {
            // This failure event is built exactly as GeofenceHistoryCallback's is, with no
            // passbook type.
            val event = PassbookException("geofence_history_data_not_received", t.message ?: t.toString())
            EventBus.getDefault().post(event)
        }
    }

    /**
     * Converts milliseconds to seconds by truncation, like fetchGeofenceHistory, and reports
     * through PolylineCallback.
     */
    fun fetchHistoryPolyline(
        mobjectBoxVehicleId: Long,
        pageStartTime: Long,
        pageEndTime: Long
    ) {
        val call: Call<PolylineList?> =
            httpApiService.getVehiclePolyline(
                mobjectBoxVehicleId,
                TimeUnit.MILLISECONDS.toSeconds(pageStartTime),
                TimeUnit.MILLISECONDS.toSeconds(pageEndTime)
            )
        call.enqueue(PolylineCallback())
    }

    /**
     * The coordinate strings are passed through as given, nulls included. The answer comes as an
     * address_for_coordinate event from CoordinateAddressCallback.
     */
    fun fetchAddressForCoordinates(coordinates: ArrayList<String?>) {
        val call: Call<GetCoordinateAddress?> =
            httpApiService.getAddressFromCoordinates(coordinates)
        call.enqueue(CoordinateAddressCallback())
    }

    /**
     * Truncates the range to seconds and passes a fixed 1 as the last argument. Results come back
     * through the nested TimelineCallback, which carries no passbook type.
     */
    fun fetchTimeline(
        mobjectBoxVehicleId: Long,
        pageStartTime: Long,
        pageEndTime: Long
    ) {
        val call: Call<TimeLineResponse?> =
            httpApiService.getVehicleTimelineByTransition(
                mobjectBoxVehicleId,
                TimeUnit.MILLISECONDS.toSeconds(pageStartTime),
                TimeUnit.MILLISECONDS.toSeconds(pageEndTime),
                1
            )
        call.enqueue(TimelineCallback())
    }

    /**
     * The fully qualified name selects the TimelineCallback declared at package level, which takes
     * passbookType. An unqualified name here would resolve to the nested TimelineCallback, which
     * has no such constructor.
     */
    fun fetchPassbookTransactions(
        mobjectBoxVehicleId: Long,
        pageStartTime: Long,
        pageEndTime: Long,
        passbookType: PassbookController.PassbookType
    ) {
        val call: Call<TimeLineResponse?> =
            httpApiService.getVehicleTimeline(
                mobjectBoxVehicleId,
                TimeUnit.MILLISECONDS.toSeconds(pageStartTime),
                TimeUnit.MILLISECONDS.toSeconds(pageEndTime)
            )
        call.enqueue(com.ixlevio.cards.service.TimelineCallback(passbookType))
    }

    /**
     * A null body posts nothing. Its handler signatures accept a nullable call, unlike most
     * callbacks here.
     */
    class CoordinateAddressCallback : RetrofitCallback<GetCoordinateAddress?>() {
        public override fun handleSuccess(
            call: Call<GetCoordinateAddress?>?,
            response: Response<GetCoordinateAddress?>
        ) {
            response.body()?.let {
                val event =
                    PassbookException(
                        "address_for_coordinate_success",
                        it
                    )
                EventBus.getDefault().post(event)
            }
        }

        public override fun handleFailure(
            call: Call<GetCoordinateAddress?>?,
            t: Throwable
        ) {
            // Passes t.message with no toString fallback, so the failure payload can be null. The
            // other failure handlers fall back to t.toString().
            val event =
                PassbookException("address_for_coordinate_failure", t.message)
            EventBus.getDefault().post(event)
        }
    }

    /**
     * A null body on success posts nothing. Failure posts the message, or t.toString() when the
     * message is null.
     */
    class PolylineCallback : RetrofitCallback<PolylineList?>() {
        public override fun handleSuccess(
            call: Call<PolylineList?>,
            response: Response<PolylineList?>
        ) {
            response.body()?.let {
                val event =
                    PassbookException("history_data_received", it)
                EventBus.getDefault().post(event)
            }
        }

        public override fun handleFailure(call: Call<PolylineList?>, t: Throwable) {
            val event =
                PassbookException("history_data_not_received", t.message ?: t.toString())
            EventBus.getDefault().post(event)
        }
    }

    /**
     * Used only by fetchTimeline. A null body posts nothing, and neither event carries a passbook
     * type.
     */
    class TimelineCallback : RetrofitCallback<TimeLineResponse?>() {
        public override fun handleSuccess(
            call: Call<TimeLineResponse?>,
            response: Response<TimeLineResponse?>
        ) {
            response.body()?.let {
                val event =
                    PassbookException("timeline_data_received", it)
                EventBus.getDefault().post(event)
            }
        }

        public override fun handleFailure(
            call: Call<TimeLineResponse?>,
            t: Throwable
        ) {
            val event = PassbookException("timeline_data_not_received", t.message ?: t.toString())
            EventBus.getDefault().post(event)
        }
    }
}
