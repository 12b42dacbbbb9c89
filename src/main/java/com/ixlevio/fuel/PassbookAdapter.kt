/*
 * Lists wallet passbook entries as debit rows, binding each item into a TransactionViewHolder
 * inflated from the passbook item layout. Every row gets the grey debit icon. The three value
 * points fill the card number, type and reference, the amount uses the red debit format, and the
 * timestamp becomes an ordinal date plus a time, or a no-time text when absent.
 */
package com.ixlevio.fuel

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.ixlevio.R
import com.ixlevio.binding.ItemWalletPassbookListBinding
import com.ixlevio.common.application.LocoApplication
import com.ixlevio.adapter.BaseListAdapter
import com.ixlevio.constants.DateFormats
import com.ixlevio.core.helper.getPhrasedString
import com.ixlevio.core.ui.AmountFormatter
import com.ixlevio.core.ui.TimeUtils
import com.ixlevio.wallet.holders.TransactionViewHolder
import com.ixlevio.wallet.model.NewPassbookData
import java.util.Date

class  PassbookAdapter constructor(items: List<NewPassbookData>) : BaseListAdapter<TransactionViewHolder, NewPassbookData>() {
  init {
    this.items = items
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TransactionViewHolder {
    val binding = ItemWalletPassbookListBinding.inflate(
      LayoutInflater.from(parent.context), parent, false
    )
    return TransactionViewHolder(binding)
  }

  /**
   * The amount text and red colour are set only when transactionAmount is non-null. The time falls
   * back to no_time only when transactionTs is null.
   */
  private fun bindItem(holder: TransactionViewHolder, item: NewPassbookData) {
    val errortextRed = ContextCompat.getColor(LocoApplication.getInstance(), R.color.errortext_red)
    val debitAmount = getPhrasedString(R.string.debit_amount)
    holder.transactionTypeImage.setImageResource(R.drawable.ic_debit_grey)

    holder.cardNumber.text = item.valuePoint2
    holder.transactionType.text = item.valuePoint1
    holder.referenceNumber.text = item.valuePoint3

    item.transactionAmount?.let { intValue ->
      intValue?.let {
        holder.amount.text = String.format(debitAmount, AmountFormatter.formatAmount(it.toDouble()))
      }
      holder.amount.setTextColor(errortextRed)
    }

    // transactionTs feeds both the ordinal date and a Date built from its Long value, and the two
    // are joined by the str_comma_str pattern.
    item.transactionTs?.let { longValue ->
      longValue?.let { transactionTs ->
        holder.time.text = String.format(
          getPhrasedString(R.string.str_comma_str),
          TimeUtils.formatOrdinalDate(transactionTs),
          DateFormats.timeFormatAlt().format(Date(transactionTs.toLong()))
        )
      }
    } ?: run {
      holder.time.text = getPhrasedString(R.string.no_time)
    }
  }

  /**
   * A null item at the position leaves the row unbound.
   */
  override fun onBindViewHolder(holder: TransactionViewHolder, position: Int) {
    items?.let {
      it[position]?.let { item ->
        bindItem(holder, item)
      }
    }
  }

  override fun getItemCount(): Int {
    return items.size
  }
}
