/*
 * Reports the outcome of an add-money attempt to analytics. sendLoadMoneyClick turns an
 * AddMoneyFailureReason code into a status string through eventValueFor. It then logs that status
 * to the Flurry service through AnalyticsHub, together with a fixed "Add Money" title and the
 * caller's message. The status strings are lazily built constants in the companion object.
 */
package com.ixlevio.dashboard.moneyrequest

import com.ixlevio.analytics.AnalyticsHub
import com.ixlevio.analytics.AnalyticsKeys
import com.ixlevio.analytics.EventProperties
import com.ixlevio.paymentgateway.AddMoneyFailureReason

class PgEvents {
    
    companion object {
        /**
         * Each value is a String built by lazy on first read. The literals are the exact strings
         * sent to analytics, so changing one changes the reported data.
         */
        val VALUE_SUCCESS by lazy {
            "success"
        }
        val VALUE_FAILED  by lazy {
            "failed"
        }
        val VALUE_PROCESSING by lazy {
            "processing"
        }

        val NO_AMOUNT_ENTERED by lazy {
            "no_amount_entered"
        }

        val AMOUNT_ZERO by lazy {
            "amount_zero"
        }

        val DAILY_LIMIT_EXCEEDED by lazy {
            "daily_limit_breached"
        }

        val PER_TXN_LIMIT_EXCEEDED by lazy {
            "transaction_limit_breached"
        }

        val VALUE_TRANSACTION_PROCESSING by lazy {
            "transaction_processing"
        }

        val VALUE_BLOCKED by lazy {
            "blocked"
        }

        val VALUE_DISABLED by lazy {
            "disabled"
        }
        val VALUE_ENABLED by lazy {
            "enabled"
        }


        // Maps an add-money result code to the status value sent with the event
        private fun eventValueFor(code: Int): String? {
            // Compares code against each reason's enumvalue, one branch at a time, and the first
            // equal branch wins. For example, the code of DAILY_LIMIT_EXCEEDED yields
            // "daily_limit_breached".
            return when (code) {
                AddMoneyFailureReason.NO_AMOUNT_ENTERED.enumvalue -> {
                    NO_AMOUNT_ENTERED
                }
                AddMoneyFailureReason.AMOUNT_ZERO.enumvalue -> {
                    AMOUNT_ZERO
                }

                AddMoneyFailureReason.DAILY_LIMIT_EXCEEDED.enumvalue -> {
                    DAILY_LIMIT_EXCEEDED
                }

                AddMoneyFailureReason.PER_TXN_LIMIT_EXCEEDED.enumvalue -> {
                    PER_TXN_LIMIT_EXCEEDED
                }
                AddMoneyFailureReason.ADD_MONEY_SUCCESS.enumvalue -> {
                    VALUE_SUCCESS
                }
                else -> {
                    // A code with no branch gives null, and sendLoadMoneyClick still passes that
                    // null to putString as the status.
                    null
                }
            }
        }


        fun sendLoadMoneyClick(code: Int, message: String?) {
            AnalyticsHub.logEvent(
                AnalyticsKeys.eventName(),
                EventProperties()
                    .putString(AnalyticsKeys.titleKey(), "Add Money")
                    .putString(AnalyticsKeys.statusKey(), eventValueFor(code))
                    .putString(AnalyticsKeys.messageKey(), message),
                AnalyticsHub.AnalyticsService.FLURRY
            )
        }
    }
}
