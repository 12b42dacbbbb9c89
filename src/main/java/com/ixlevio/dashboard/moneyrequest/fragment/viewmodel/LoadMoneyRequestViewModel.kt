/*
 * Backs the load-money screen: it copies text to the clipboard with a toast, asks the injected
 * repository to fetch payment-gateway preferences, and logs screen-view analytics. Both
 * screen-view overloads resolve the status in the same order: transaction processing first, then
 * blocked, then the gateway state from getPgStatus. The timed overload also writes the shared
 * AnalyticsHub.userIdentifier after it logs.
 */
package com.ixlevio.dashboard.moneyrequest.fragment.viewmodel

import androidx.lifecycle.ViewModel
import com.ixlevio.R
import com.ixlevio.common.application.LocoApplication
import com.ixlevio.core.analytics.AnalyticsConstants
import com.ixlevio.analytics.AnalyticsEvents
import com.ixlevio.analytics.AnalyticsHub
import com.ixlevio.analytics.AnalyticsLogger
import com.ixlevio.analytics.EventProperties
import com.ixlevio.core.di.AppComponentHolder
import com.ixlevio.core.helper.getPhrasedString
import com.ixlevio.core.ui.ClipboardUtils
import com.ixlevio.core.ui.ToastUtils
import com.ixlevio.dashboard.moneyrequest.PgEvents
import com.ixlevio.paymentgateway.PgStatus
import com.ixlevio.api.repository.FastagPaymentRepository
import javax.inject.Inject

class LoadMoneyRequestViewModel : ViewModel() {
    /**
     * Set by the injection call in init; reading it before that call throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var dashboardHttpApiService: FastagPaymentRepository

    init {
        // Field injection through the application component
        AppComponentHolder.getInstance().getAppInjector().injectLoadMoneyRequestViewModel(this)
    }

    /**
     * index goes only to the analytics log and plays no part in the copy.
     */
    fun copyText(text: String?, index: Int) {
        ToastUtils.showShortToast(getPhrasedString(R.string.text_copied))
        ClipboardUtils.copyToClipboard(LocoApplication.getInstance(), text)
        AnalyticsLogger.logAccountCopy(index)
    }

    /**
     * The fetch result is not returned to the caller here.
     */
    fun getPgPreferences() {
        dashboardHttpApiService.fetchPgPreference()
    }

    /**
     * Maps the gateway enum value to its event string. Any other option, such as an unknown code,
     * yields null.
     */
    fun getPgStatus(option: Int): String? {
        return when (option) {
            PgStatus.PG_DISABLED.enumvalue -> PgEvents.VALUE_DISABLED
            PgStatus.PG_ENABLED.enumvalue -> PgEvents.VALUE_ENABLED
            else -> null
        }
    }

    fun sendScreenViewEvent(option: Int, isProcessing: Boolean, isBlocked: Boolean) {
        if (isProcessing) {
            AnalyticsEvents.logEventWithKeyValue(
                AnalyticsConstants.loadMoneyScreenEvent(),
                AnalyticsHub.userIdentifier,
                AnalyticsConstants.pgStatusKey(),
                PgEvents.VALUE_TRANSACTION_PROCESSING
            )
        } else if (isBlocked) {
            AnalyticsEvents.logEventWithKeyValue(
                AnalyticsConstants.loadMoneyScreenEvent(),
                AnalyticsHub.userIdentifier,
                AnalyticsConstants.pgStatusKey(),
                PgEvents.VALUE_BLOCKED
            )
        } else {
            // Nothing is logged when getPgStatus returns null or blank, so an unknown option sends
            // no event from this overload.
            if (getPgStatus(option)?.isNotBlank() == true) {
                AnalyticsEvents.logEventWithKeyValue(
                    AnalyticsConstants.loadMoneyScreenEvent(),
                    AnalyticsHub.userIdentifier,
                    AnalyticsConstants.pgStatusKey(),
                    getPgStatus(option)
                )
            }
        }
    }

    fun sendScreenViewEvent(option: Int, isProcessing: Boolean, isBlocked: Boolean, gqlTime: Long) {
        // Stays null if no branch applies, and the event is still logged below, unlike in the
        // other overload.
        var fmsStatus: String? = null
        if (isProcessing) {
            fmsStatus = PgEvents.VALUE_TRANSACTION_PROCESSING
        } else if (isBlocked) {
            fmsStatus = PgEvents.VALUE_BLOCKED
        } else {
            if (getPgStatus(option)?.isNotBlank() == true) {
                fmsStatus = getPgStatus(option)
            }
        }
        val prop = EventProperties()
            .putLong(AnalyticsConstants.timeTakenKey(), gqlTime)
            .putString(AnalyticsConstants.pgStatusKey(), fmsStatus)
        AnalyticsEvents.logEventWithOptionalProps(
            AnalyticsConstants.loadMoneyScreenEvent(),
            AnalyticsHub.userIdentifier,
            prop
        )
        // Assigned after logging, so this event carries the previous identifier and later events
        // read the new one.
        AnalyticsHub.userIdentifier = "Add Money"
    }
}
