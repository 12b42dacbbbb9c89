/*
 * Starts asynchronous Retrofit requests through the given ApiService for payment status, wallet,
 * passbook, dashboard, banner and campaign data. Most results are not returned: a dedicated
 * private callback posts a DashboardEvent or InAppEventBus object on the default greenrobot
 * EventBus, named by a string key for success or failure, so subscribers must be registered before
 * the response arrives. The exceptions are fetchFastagVehicles, which returns LiveData filled by
 * its callback, and fetchFeatureGating, which runs a caller-supplied Callback. Three fetch methods
 * also return their Call so the caller can cancel it. fetchDashboardCards starts an analytics
 * trace that the dashboard-card and banner success handlers stop.
 */
package com.ixlevio.api.repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.bumptech.glide.Glide
import com.ixlevio.common.application.LocoApplication
import com.ixlevio.core.CleanGlideUrl
import com.ixlevio.core.Result
import com.ixlevio.analytics.AnalyticsHub
import com.ixlevio.analytics.AnalyticsKeys
import com.ixlevio.callback.Callback
import com.ixlevio.dashboard.model.FuelTransactionDetails
import com.ixlevio.dashboard.model.IxlevioDetails
import com.ixlevio.dashboard.moneyrequest.fragment.viewmodel.ConvenienceFeeResponse
import com.ixlevio.dashboard.moneyrequest.fragment.viewmodel.PgCheckStatusBody
import com.ixlevio.dashboard.moneyrequest.fragment.viewmodel.PgCheckStatusResponse
import com.ixlevio.dashboard.moneyrequest.fragment.viewmodel.PgResponseNew
import com.ixlevio.common.api.event.DashboardEvent
import com.ixlevio.dashboard.moneyrequestlist.model.RequesList
import com.ixlevio.dashboard.search.FeatureGatingManager
import com.ixlevio.dashboard.search.InAppNotifManager
import com.ixlevio.landing.dashboard.model.FeatureGatingResponse
import com.ixlevio.landing.dashboard.model.InAppNotifResponse
import com.ixlevio.landing.dashboard.model.performance.DashboardDynamicCardsModel
import com.ixlevio.landing.dashboard.model.performance.TruckPerformance
import com.ixlevio.landing.dashboard.model.wallet.Wallet
import com.ixlevio.landing.landingdashboard.model.BannerListResponse
import com.ixlevio.landing.landingdashboard.model.ThirdPartyLink
import com.ixlevio.network.retrofit.RetrofitCallback
import com.ixlevio.network.api.ApiService
import com.ixlevio.notification.InAppEventBus
import com.ixlevio.wallet.model.WalletModel
import com.ixlevio.wallet.model.WalletPassbookData
import com.ixlevio.wallet.vehicleSelection.model.FastagVehicles

import java.util.HashMap

import org.greenrobot.eventbus.EventBus

import retrofit2.Call
import retrofit2.Response

class FastagPaymentRepository(httpApiService: ApiService) {

    /**
     * Injected service used by every request below; the class holds no other state, so calls can
     * be made in any order and repeated.
     */
    private var apiService: ApiService = httpApiService

    fun checkFastagPaymentStatus(
        invoiceId: String
    ) {
        // When checkPaymentProgress returns null, nothing is enqueued and no event of either kind
        // is posted.
        apiService.checkPaymentProgress(invoiceId)?.enqueue(object :
            RetrofitCallback<PgCheckStatusResponse>() {
            override fun handleFailure(
                call: Call<PgCheckStatusResponse>?,
                e: Throwable?
            ) {
                "handleFailure:PgCheckStatusResponse1 ${e?.message}"
                EventBus.getDefault().post(
                    DashboardEvent("CHECK_FASTAG_PAYMENT_STATUS_FAILED", e?.message)
                )
            }

            override fun handleSuccess(
                call: Call<PgCheckStatusResponse>?,
                response: Response<PgCheckStatusResponse>?
            ) {
                // Only HTTP 200 counts as success; for example a 404 posts
                // CHECK_FASTAG_PAYMENT_STATUS_FAILED with the error body read as text.
                if (response?.code() != null && response.code() == 200) {
                    "handleSuccess:PgCheckStatusResponse1 ${response.body()}"
                    EventBus.getDefault().post(
                        DashboardEvent(
                            "CHECK_FASTAG_PAYMENT_STATUS_SUCCESS", response.body()
                        )
                    )
                } else {
                    EventBus.getDefault().post(
                        DashboardEvent("CHECK_FASTAG_PAYMENT_STATUS_FAILED", response?.errorBody()?.string())
                    )
                }

            }
        })
    }

    /**
     * Same status-check pattern as checkFastagPaymentStatus, but through checkPaymentStatus and
     * the CHECK_PG_STATUS_* event names posted by PgStatusCallback.
     */
    fun checkPgStatus(transactionId: String) {
        apiService.checkPaymentStatus(transactionId)?.enqueue(
            PgStatusCallback()
        )
    }

    /**
     * The Call here is not null-checked before enqueue; results come back through
     * UpiStatusCallback, which needs HTTP 201 for success.
     */
    fun checkUpiStatus(uniqueId: String, pgCheckStatusBody: PgCheckStatusBody) =
        apiService.checkUpiPaymentProgress(uniqueId, pgCheckStatusBody)
            .enqueue(UpiStatusCallback())

    /**
     * The optional callback is run after the response or failure, letting the caller continue once
     * gating flags are saved or the request has failed.
     */
    fun fetchFeatureGating(callback: Callback?) = apiService.getFeatureGates().enqueue(
        FeatureGatingCallback(callback)
    )

    fun fetchConvenienceFee(amount: Long) = apiService.getConvenienceFee(amount).enqueue(
        ConvenienceFeeCallback()
    )

    fun fetchDashboardCards() {
        // The trace opened here is closed in the success handlers of DashboardCardsCallback and
        // BannerCallback; failures do not close it.
        AnalyticsHub.startTrace(
            AnalyticsKeys.AnalyticsConstants.dashboardLoadTrace,
            AnalyticsHub.AnalyticsService.FIREBASE
        )
        apiService.dynamicDashboardCards.enqueue(
            DashboardCardsCallback()
        )
    }

    fun fetchBanners() = apiService.homeBanners.enqueue(BannerCallback())

    /**
     * Each call builds a new, empty LiveData and Result, returns the LiveData at once and lets
     * FastagVehiclesCallback post the filled Result later.
     */
    fun fetchFastagVehicles(): LiveData<Result<FastagVehicles>> {
        val liveData = MutableLiveData<Result<FastagVehicles>>()
        val result = Result<FastagVehicles>()
        apiService.getFastagVehicles().enqueue(FastagVehiclesCallback(liveData, result))
        return liveData
    }

    fun fetchInAppNotification() = apiService.activeCampaign.enqueue(
        InAppNotifCallback()
    )

    fun fetchIxlevioDetails(accountId: Int) {
        apiService.getIxlevioAccountDetails(accountId)?.enqueue(
            IxlevioDetailsCallback()
        )
    }

    /**
     * Arguments go to getDashboardVehicleCards in a different order from this method's parameters:
     * startDate and endDate are passed third and fourth, ahead of sortKey.
     */
    fun fetchDashboardPerformance(
        accountId: Int,
        timeFrame: String,
        sortKey: String,
        order: Int,
        searchText: String?,
        limit: Int,
        offset: Int,
        startDate: Long,
        endDate: Long
    ): Call<List<TruckPerformance>>? =
        apiService.getDashboardVehicleCards(
            accountId,
            timeFrame,
            startDate,
            endDate,
            sortKey,
            order,
            searchText,
            limit,
            offset
        ).let {
            // The same Call is enqueued and returned, so the caller can cancel it, for example
            // when a new search replaces an older page request; a null Call is returned as null
            // and nothing is sent.
            it?.enqueue(DashboardPerformanceCallback())
            return it
        }

    fun fetchPgPreference() {
        apiService.paymentPreferences?.enqueue(PgPreferenceCallback())
    }

    fun fetchRequestList(status: Int) {
        apiService.getAddMoneyRequests(status)?.enqueue(
            RequestListCallback()
        )
    }

    fun fetchThirdPartyLinks() = apiService.getInstallationSourceUrl().enqueue(ThirdPartyLinksCallback())

    /**
     * Pages with offset and pageLimit; like fetchDashboardPerformance, the enqueued Call is
     * returned for cancellation.
     */
    fun fetchWalletPassbook(walletType: Int, offset: Int, pageLimit: Int): Call<List<WalletPassbookData>>? =
        apiService.getWalletPassbook(walletType, offset, pageLimit).let {
            it?.enqueue(WalletPassbookCallback())
            return it
        }

    /**
     * queryMap and fields are passed to getWalletTransactions unchanged; results arrive as
     * get_yes_wallet_passbook_* events and the Call is returned.
     */
    fun fetchYesWalletPassbook(
        passbookType: Int, dateRangeType: Int,
        offset: Int, queryMap: HashMap<String, String>,
        fields: List<String>?
    ): Call<WalletModel>? =
        apiService.getWalletTransactions(passbookType, dateRangeType, offset, queryMap, fields)
            .let {
                it?.enqueue(YesWalletPassbookCallback())
                return it
            }

    fun fetchWallet(type: String) {
        apiService.getWallet(type)?.enqueue(WalletCallback())
    }

    /**
     * Posts update_fuel_transaction_received or update_fuel_transaction_declined through
     * UpdateFuelTransactionCallback; a null Call sends nothing.
     */
    fun updateFuelTransaction(
        accountId: Int,
        fuelTransactionDetails: FuelTransactionDetails
    ) {
        apiService.addMoneyToWallet(accountId, fuelTransactionDetails)
            ?.enqueue(UpdateFuelTransactionCallback())
    }

    /**
     * Posts the response body without checking the status code, so the success event may carry a
     * null body.
     */
    private class ConvenienceFeeCallback : RetrofitCallback<ConvenienceFeeResponse>() {
        override fun handleFailure(call: Call<ConvenienceFeeResponse>?, e: Throwable?) {
            EventBus.getDefault().post(
                DashboardEvent("PG_CONVENIENCE_FEE_FAILED", e?.message)
            )
        }

        override fun handleSuccess(call: Call<ConvenienceFeeResponse>?, response: Response<ConvenienceFeeResponse>?) {
            EventBus.getDefault().post(
                DashboardEvent("PG_CONVENIENCE_FEE_SUCCESS", response?.body())
            )
        }
    }

    /**
     * Like ConvenienceFeeCallback, success posts whatever body is present with no status check.
     */
    private class PgPreferenceCallback : RetrofitCallback<PgResponseNew>() {
        override fun handleFailure(call: Call<PgResponseNew>?, e: Throwable?) {
            EventBus.getDefault().post(
                DashboardEvent("YES_WALLET_PG_PREF_FAILED", e?.message)
            )
        }

        override fun handleSuccess(call: Call<PgResponseNew>?, response: Response<PgResponseNew>?) {
            EventBus.getDefault().post(
                DashboardEvent("YES_WALLET_PG_PREF_SUCCESS", response?.body())
            )
        }
    }

    private class PgStatusCallback : RetrofitCallback<PgCheckStatusResponse>() {
        override fun handleFailure(call: Call<PgCheckStatusResponse>?, e: Throwable?) {
            EventBus.getDefault().post(
                DashboardEvent("CHECK_PG_STATUS_FAILED", e?.message)
            )
        }

        override fun handleSuccess(
            call: Call<PgCheckStatusResponse>?,
            response: Response<PgCheckStatusResponse>?
        ) {
            // Only status 200 posts CHECK_PG_STATUS_SUCCESS; any other code posts
            // CHECK_PG_STATUS_FAILED with the error body text.
            if (response?.code() != null && response.code() == 200) {
                EventBus.getDefault().post(
                    DashboardEvent(
                        "CHECK_PG_STATUS_SUCCESS", response.body()
                    )
                )
            } else {
                EventBus.getDefault().post(
                    DashboardEvent("CHECK_PG_STATUS_FAILED", response?.errorBody()?.string())
                )
            }
        }
    }

    private class UpiStatusCallback : RetrofitCallback<PgCheckStatusResponse>() {
        override fun handleFailure(call: Call<PgCheckStatusResponse>, t: Throwable) {
            EventBus.getDefault().post(
                DashboardEvent("CHECK_PG_STATUS_FAILED", t.message)
            )
        }

        override fun handleSuccess(
            call: Call<PgCheckStatusResponse>,
            response: Response<PgCheckStatusResponse>
        ) {
            // Success needs both a non-null body and status 201; a 200 with a body therefore posts
            // CHECK_PG_STATUS_FAILED, whose payload is null because Retrofit gives no errorBody
            // for 2xx responses.
            if (response.body() != null) {
                if (response.code() == 201) {
                    EventBus.getDefault().post(
                        DashboardEvent(
                            "CHECK_PG_UPI_STATUS_SUCCESS", response.body()
                        )
                    )
                } else {
                    EventBus.getDefault().post(
                        DashboardEvent("CHECK_PG_STATUS_FAILED", response.errorBody()?.string())
                    )
                }
            } else {
                EventBus.getDefault().post(
                    DashboardEvent("CHECK_PG_STATUS_FAILED", response.errorBody()?.string())
                )
            }
        }
    }

    private class UpdateFuelTransactionCallback : RetrofitCallback<Void>() {
        override fun handleFailure(call: Call<Void>?, e: Throwable?) {
            EventBus.getDefault().post(
                DashboardEvent("update_fuel_transaction_declined", e?.message)
            )
        }

        /**
         * With a Void body type, response body is null, so the received event carries no payload.
         */
        override fun handleSuccess(call: Call<Void>?, response: Response<Void>?) {
            EventBus.getDefault().post(
                DashboardEvent("update_fuel_transaction_received", response?.body())
            )
        }
    }

    /**
     * Implements retrofit2.Callback directly rather than RetrofitCallback, so it gets Retrofit's
     * onResponse and onFailure unchanged.
     */
    private class ThirdPartyLinksCallback : retrofit2.Callback<ThirdPartyLink> {

        override fun onResponse(
            call: Call<ThirdPartyLink>,
            response: Response<ThirdPartyLink>
        ) {
            // Posted for every response, whatever the status code; a non-2xx response yields a
            // null body in the event.
            EventBus.getDefault().post(
                DashboardEvent(
                    "third_party_links_success",
                    response.body()
                )
            )
        }

        /**
         * No event is posted on failure, so subscribers to third_party_links_success receive
         * nothing when the request fails.
         */
        override fun onFailure(
            call: Call<ThirdPartyLink>,
            t: Throwable
        ) {

        }
    }

    private class RequestListCallback : RetrofitCallback<List<RequesList>>() {
        /**
         * The declined event carries no message, unlike the payment callbacks above.
         */
        override fun handleFailure(call: Call<List<RequesList>>, t: Throwable) {
            EventBus.getDefault().post(
                DashboardEvent("get_request_list_declined")
            )
        }

        override fun handleSuccess(call: Call<List<RequesList>>, response: Response<List<RequesList>>) {
            EventBus.getDefault().post(
                DashboardEvent(
                    "get_request_list_accepted",
                    response.body()
                )
            )
        }
    }

    private class WalletPassbookCallback : RetrofitCallback<List<WalletPassbookData>>() {
        override fun handleFailure(call: Call<List<WalletPassbookData>>, t: Throwable) {
            // Failure posts only the event name; the Throwable is not passed on.
            EventBus.getDefault().post(DashboardEvent("get_wallet_passbook_declined"))
        }

        override fun handleSuccess(call: Call<List<WalletPassbookData>>, response: Response<List<WalletPassbookData>>) {
            EventBus.getDefault().post(DashboardEvent("get_wallet_passbook_received", response.body()))
        }
    }

    private class YesWalletPassbookCallback : RetrofitCallback<WalletModel>() {
        override fun handleFailure(call: Call<WalletModel>, t: Throwable) {
            // As with WalletPassbookCallback, the declined event has no payload.
            EventBus.getDefault().post(DashboardEvent("get_yes_wallet_passbook_declined"))
        }

        override fun handleSuccess(call: Call<WalletModel>, response: Response<WalletModel>) {
            EventBus.getDefault().post(DashboardEvent("get_yes_wallet_passbook_received", response.body()))
        }
    }

    private class WalletCallback : RetrofitCallback<Wallet>() {
        /**
         * Unlike the passbook callbacks, the failure message is included in get_wallet_declined.
         */
        override fun handleFailure(calls: Call<Wallet>?, e: Throwable?) {
            EventBus.getDefault().post(DashboardEvent("get_wallet_declined", e?.message))
        }

        override fun handleSuccess(calls: Call<Wallet>?, response: Response<Wallet>?) {
            EventBus.getDefault().post(DashboardEvent("get_wallet_received", response?.body()))
        }
    }

    private class DashboardPerformanceCallback : RetrofitCallback<List<TruckPerformance>>() {
        /**
         * Failure event has no payload; subscribers cannot tell why the page failed.
         */
        override fun handleFailure(call: Call<List<TruckPerformance>>, t: Throwable) {
            EventBus.getDefault().post(
                DashboardEvent("get_dashboard_performance_declined")
            )
        }

        override fun handleSuccess(call: Call<List<TruckPerformance>>, response: Response<List<TruckPerformance>>) {
            EventBus.getDefault().post(
                DashboardEvent(
                    "get_dashboard_performance_received",
                    response.body()
                )
            )
        }
    }

    private class IxlevioDetailsCallback : RetrofitCallback<IxlevioDetails>() {
        override fun handleFailure(call: Call<IxlevioDetails>, t: Throwable) {
            // Declined event carries only its name.
            EventBus.getDefault().post(DashboardEvent("get_ixlevio_account_detail_declined"))
        }

        override fun handleSuccess(call: Call<IxlevioDetails>, response: Response<IxlevioDetails>) {
            EventBus.getDefault().post(DashboardEvent("get_ixlevio_account_detail_received", response.body()))
        }
    }

    private class InAppNotifCallback : RetrofitCallback<InAppNotifResponse>() {
        override fun handleFailure(call: Call<InAppNotifResponse>, t: Throwable) {
            // Campaign events use InAppEventBus rather than DashboardEvent, so they reach
            // different subscribers.
            EventBus.getDefault().post(InAppEventBus("dashboard_campaign_declined", t.message))
        }

        override fun handleSuccess(call: Call<InAppNotifResponse>, response: Response<InAppNotifResponse>?) {
            val notif = response?.body()
            notif?.apply {
                // A campaign is shown only when InAppNotifManager accepts its id and
                // numberOfSessions; otherwise, and for a null body, nothing is posted.
                if (InAppNotifManager.shouldShowCampaign(
                        id,
                        numberOfSessions
                    )
                ) {
                    // The campaign is stored before the image prefetch and the event, so a
                    // subscriber reacting to the event can read it from InAppNotifManager.
                    InAppNotifManager.setCurrentNotif(this)
                    // submit prefetches the image into Glide's cache without a target; a null
                    // imagePath passes null to load.
                    Glide.with(LocoApplication.getInstance()).load(
                        this.imagePath?.let {
                            CleanGlideUrl(it)
                        }
                    )
                        .submit()
                    // Sticky posting keeps the last campaign event on the bus, so a screen that
                    // registers later still receives it.
                    EventBus.getDefault().postSticky(InAppEventBus("dashboard_campaign_received", response?.body()))
                }
            }
        }
    }

    /**
     * Holds the LiveData and Result created by fetchFastagVehicles; each instance serves one
     * request and writes into that request's Result.
     */
    private class FastagVehiclesCallback(
        val liveData: MutableLiveData<Result<FastagVehicles>>,
        val result: Result<FastagVehicles>
    ) :
        RetrofitCallback<FastagVehicles>() {
        override fun handleFailure(call: Call<FastagVehicles>?, e: Throwable?) {
            // Failure keeps value unset and stores the Throwable in error before posting.
            result.error = e
            liveData.postValue(result)
        }

        /**
         * value is set only for a non-null body; a null body still posts the Result, leaving value
         * and error unset.
         */
        override fun handleSuccess(call: Call<FastagVehicles>?, response: Response<FastagVehicles>?) {
            response?.apply {
                body()?.apply {
                    result.value = this
                }
            }
            // postValue hands the update to the main thread, since Retrofit callbacks may run off
            // it.
            liveData.postValue(result)
        }

    }

    private class BannerCallback : RetrofitCallback<BannerListResponse>() {
        override fun handleFailure(call: Call<BannerListResponse>, t: Throwable) {
            EventBus.getDefault().post(
                DashboardEvent("dashboard_banner_card_declined", t.message)
            )
        }

        override fun handleSuccess(call: Call<BannerListResponse>, response: Response<BannerListResponse>) {
            // Stops the dashboard load trace begun in fetchDashboardCards; DashboardCardsCallback
            // stops the same trace on its own success.
            AnalyticsHub.stopTrace(
                AnalyticsKeys.AnalyticsConstants.dashboardLoadTrace,
                null,
                AnalyticsHub.AnalyticsService.FIREBASE
            )
            // Sticky, so a subscriber registering after the response still gets the latest banner
            // list.
            EventBus.getDefault().postSticky(
                DashboardEvent("dashboard_banner_card_received", response.body())
            )
            // Warm the image cache with the first banner
            Glide.with(LocoApplication.getInstance()).load(
                (response.body() as BannerListResponse).bannerList?.get(0)?.imagePath?.let {
                    CleanGlideUrl(it)
                }
            ).submit()
        }
    }

    private class DashboardCardsCallback : RetrofitCallback<DashboardDynamicCardsModel>() {
        override fun handleFailure(call: Call<DashboardDynamicCardsModel>, t: Throwable) {
            EventBus.getDefault().post(
                DashboardEvent("dashboard_performance_card_rdeclined", t.message)
            )
        }

        /**
         * Stops the trace and posts the cards without checking the body; a null body reaches
         * subscribers as a null payload.
         */
        override fun handleSuccess(
            call: Call<DashboardDynamicCardsModel>,
            response: Response<DashboardDynamicCardsModel>
        ) {
            AnalyticsHub.stopTrace(
                AnalyticsKeys.AnalyticsConstants.dashboardLoadTrace,
                null,
                AnalyticsHub.AnalyticsService.FIREBASE
            )
            EventBus.getDefault().post(
                DashboardEvent("dashboard_performance_card_received", response.body())
            )
        }
    }

    /**
     * callback runs on both success and failure, so the caller always proceeds whether or not
     * features were saved.
     */
    private class FeatureGatingCallback(val callback: Callback?) :
        RetrofitCallback<FeatureGatingResponse>() {
        override fun handleFailure(call: Call<FeatureGatingResponse>, t: Throwable) {
            callback?.run()
        }

        override fun handleSuccess(
            call: Call<FeatureGatingResponse>,
            response: Response<FeatureGatingResponse>?
        ) {
            // Features are saved only when the body is non-null; otherwise the previous gating
            // state is left as it was.
            response?.body()?.apply {

                FeatureGatingManager.instance.saveFeatures(this)
                this.toString()
            }
            callback?.run()
        }
    }
}
