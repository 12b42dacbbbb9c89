/*
 * Turns the query parameters of an incoming intent's data URI into a PgCheckStatusResponse. If any
 * exception occurs while it is built, such as a non-numeric amount, status or epoch, the code
 * shows an error toast, formats an error text from the raw strings and returns null.
 */
package com.ixlevio.paymentgateway

import android.app.Application
import android.content.Intent

import com.ixlevio.R
import com.ixlevio.common.application.LocoApplication
import com.ixlevio.core.helper.getPhrasedString
import com.ixlevio.core.ui.ToastUtils
import com.ixlevio.dashboard.moneyrequest.fragment.viewmodel.PgCheckStatusResponse

object PgStatusIntentParser {

    fun parseStatusIntent(intent: Intent): PgCheckStatusResponse? {
        val context: Application = LocoApplication.getInstance()
        return try {
            // A missing parameter or a null data URI gives a null field; only present but
            // malformed numbers throw. For example, amount=12.5 becomes 12.5, while amount=abc
            // throws and leads to null. The amount key is read from a string resource, the second
            // argument is always null and the fifth is always true.
            val pgCheckStatusResponse = PgCheckStatusResponse(
                intent.data?.getQueryParameter(
                    context.getString(R.string.amount_small_text),
                )?.toDouble(),
                null,
                intent.data?.getQueryParameter("pg_support_phone"),
                intent.data?.getQueryParameter("status")?.toInt(),
                true,
                intent.data?.getQueryParameter("txn_epoch")?.toLong(),
                intent.data?.getQueryParameter("txn_id"),
                intent.data?.getQueryParameter("vehicle_number"),
                intent.data?.getBooleanQueryParameter("from_notification", false),
                intent.data?.getQueryParameter("request_id"),
            )
            pgCheckStatusResponse
        } catch (e: Exception) {
            ToastUtils.showToastRes(R.string.some_err_occ)
            logParseError(
                amount = intent.data?.getQueryParameter(context.getString(R.string.amount_small_text)),
                status = intent.data?.getQueryParameter("status"),
                txnEpoch = intent.data?.getQueryParameter("txn_epoch"),
                e = e,
            )
            null
        }
    }

    private fun logParseError(
        amount: String?,
        status: String?,
        txnEpoch: String?,
        e: Exception,
    ) {
        // Combines the exception text with each key and its raw, unparsed value, so the values
        // that failed to parse appear as received.
        val errorText = String.format(
            getPhrasedString(R.string.exception_logger_format),
            e.toString(),
            getPhrasedString(R.string.amount_small_text),
            amount,
            "status",
            status,
            "txn_epoch",
            txnEpoch,
        )

    }
}
