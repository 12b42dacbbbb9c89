/*
 * Fills transaction rows from NewPassbookData items. The type picks the icon, the amount color and
 * the amount format string, and three free text values go straight into the card number, type and
 * reference fields. The amount and timestamp are then formatted, with placeholder strings when the
 * timestamp is missing or not positive.
 */
package com.ixlevio.wallet.adapter

import androidx.core.content.ContextCompat

import com.ixlevio.R
import com.ixlevio.constants.DateFormats
import com.ixlevio.core.ui.AmountFormatter
import com.ixlevio.core.ui.TimeUtils
import com.ixlevio.wallet.holders.TransactionViewHolder
import com.ixlevio.wallet.model.NewPassbookData

import java.util.Date

class NewPassbookAdapter : BaseWalletPassbookAdapter<NewPassbookData>() {

    override fun bindPassbookItem(holder: TransactionViewHolder, passbookData: NewPassbookData) {

        // These defaults stay in place for any type other than 0, 1 or 2, giving a grey
        // credit-style amount and no icon change.
        var color = ContextCompat.getColor(context, R.color.greybg)
        var transactionAmount = context.getString(R.string.credit_amount)

        when (passbookData.type) {

            0 -> {
                holder.transactionTypeImage.setImageResource(R.drawable.ic_credit_grey)
                color = ContextCompat.getColor(context, R.color.successtextgreen)
            }
            1 -> {
                holder.transactionTypeImage.setImageResource(R.drawable.ic_debit_grey)
                color = ContextCompat.getColor(context, R.color.errortext_red)
                // Only a debit swaps in the debit amount format; types 0 and 2 keep the credit
                // format.
                transactionAmount = context.getString(R.string.debit_amount)
            }
            2 -> {
                holder.transactionTypeImage.setImageResource(R.drawable.ic_credit_grey)
                color = ContextCompat.getColor(context, R.color.successtextgreen)
            }
        }

        // A null value sets empty text, so a recycled row does not keep the previous item's card
        // number.
        if (passbookData.valuePoint2 == null) {
            holder.cardNumber.text = ""
        } else {
            holder.cardNumber.text = passbookData.valuePoint2
        }

        holder.transactionType.text = passbookData.valuePoint1

        holder.referenceNumber.text = passbookData.valuePoint3

        // The amount is converted to Double before formatting; when it is null, null is passed as
        // the format argument.
        holder.amount.text = String.format(
            transactionAmount,
            passbookData.transactionAmount?.let { AmountFormatter.formatAmount(it.toDouble()) }
        )

        holder.amount.setTextColor(color)

        // Three outcomes: a null timestamp shows no_time, zero or a negative value shows
        // no_transactions, and a positive value shows the ordinal date, then ", ", then the time
        // of day.
        passbookData.transactionTs?.let { transactionTs ->
            val transactionTime = transactionTs.toLong()
            holder.time.text = if (transactionTime > 0) {
                TimeUtils.formatOrdinalDate(passbookData.transactionTs) + ", " + DateFormats.timeFormatAlt()
                    .format(Date(transactionTime))
            } else {
                context.getString(R.string.no_transactions)
            }
        } ?: kotlin.run {
            holder.time.text = context.getString(R.string.no_time)
        }
    }
}
