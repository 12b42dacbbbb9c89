/*
 * Fills transaction rows from WalletPassbookData items. The type sets the icon, label and amount
 * color: 0 is credit, 1 is debit and 2 is cashback. Any other type sets no icon or label and keeps
 * the grey color. The card number, reference number, amount and timestamp are then written, with
 * placeholder strings where values are null or the time is not positive.
 */
package com.ixlevio.wallet.adapter

import androidx.core.content.ContextCompat

import com.ixlevio.R
import com.ixlevio.constants.DateFormats
import com.ixlevio.core.ui.AmountFormatter
import com.ixlevio.core.ui.TimeUtils
import com.ixlevio.wallet.holders.TransactionViewHolder
import com.ixlevio.wallet.model.WalletPassbookData

import java.util.Date

/**
 * This [BaseWalletPassbookAdapter] is used to show the list of wallet passbook transactions
 * of different types.
 */

class WalletPassbookAdapter() : BaseWalletPassbookAdapter<WalletPassbookData>() {

    override fun bindPassbookItem(
        holder: TransactionViewHolder,
        passbookData: WalletPassbookData
    ) {

        // Default color kept for any type other than 0, 1 or 2.
        var color = ContextCompat.getColor(context, R.color.greybg)

        when (passbookData.type) {

            0 -> {
                holder.transactionTypeImage.setImageDrawable(
                    ContextCompat.getDrawable(
                        context,
                        R.drawable.ic_add_money_black
                    )
                )
                holder.transactionType.text = context.getString(R.string.credit)
                color = ContextCompat.getColor(context, R.color.successtext_green)
            }
            1 -> {
                holder.transactionTypeImage.setImageDrawable(
                    ContextCompat.getDrawable(
                        context,
                        R.drawable.ic_debit_atm_black
                    )
                )
                holder.transactionType.text = context.getString(R.string.debit)
                color = ContextCompat.getColor(context, R.color.errortext_red)
            }
            2 -> {
                holder.transactionTypeImage.setImageDrawable(
                    ContextCompat.getDrawable(
                        context,
                        R.drawable.ic_add_money_black
                    )
                )
                holder.transactionType.text = context.getString(R.string.cashback)
                color = ContextCompat.getColor(context, R.color.successtext_green)
            }

        }

        // A null card number sets empty text, so a recycled row does not keep the previous item's
        // number.
        if (passbookData.cardNumber == null) {
            holder.cardNumber.text = ""
        } else {
            holder.cardNumber.text = passbookData.cardNumber
        }

        // A null reference shows the no_ref_num string; otherwise the ref_no string is used as a
        // prefix directly before the number.
        if (passbookData.referenceNumber == null) {
            holder.referenceNumber.text = context.getString(R.string.no_ref_num)
        } else {
            holder.referenceNumber.text = context.getString(R.string.ref_no) + passbookData.referenceNumber
        }

        // The amount is converted to Double and formatted through price_format; a null amount
        // passes null as the argument.
        holder.amount.text = String.format(
            context.getString(R.string.price_format),
            passbookData.transactionAmount?.let { AmountFormatter.formatAmount(it.toDouble()) }
        )
        holder.amount.setTextColor(color)

        // Reading into a local value lets the null check below carry over to the toLong call.
        val transactionTs = passbookData.transactionTs
        if (transactionTs != null) {
            val transactionTime = transactionTs.toLong()
            if (transactionTime > 0) {
                // Time of day comes first, then " , ", then the ordinal date, which is the reverse
                // of the order NewPassbookAdapter uses.
                holder.time.text = DateFormats.timeFormatAlt()
                    .format(Date(transactionTime)) + " , " +
                        TimeUtils.formatOrdinalDate(passbookData.transactionTs)
            } else {
                // Zero or a negative timestamp shows the no_transactions string instead of a date.
                holder.time.text = context.getString(R.string.no_transactions)
            }
        } else {
            // A missing timestamp shows the no_time string.
            holder.time.text = context.getString(R.string.no_time)
        }
    }
}
