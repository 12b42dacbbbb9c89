package com.ixlevio.fastag.injector.common

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.request.RequestOptions
import com.ixlevio.R
import com.ixlevio.binding.ItemWalletPassbookListBinding
import com.ixlevio.constants.DateFormats
import com.ixlevio.core.helper.getPhrasedString
import com.ixlevio.core.ui.AmountFormatter
import com.ixlevio.core.ui.TimeUtils
import com.ixlevio.landing.cardfragment.model.CardTransaction
import java.util.Date

// The rows of a prepaid card's passbook, with a loading row at the end while shown
class TimestampedEntry : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    @JvmField
    var timestamp: Long? = null
    private val items = mutableListOf<CardTransaction>()
    private var loading = false

    fun clearItems() {
        items.clear()
        notifyDataSetChanged()
    }

    fun addItems(list: List<CardTransaction>) {
        items.addAll(list)
        notifyDataSetChanged()
    }

    fun showLoading(show: Boolean) {
        loading = show
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size + if (loading) 1 else 0

    override fun getItemViewType(position: Int): Int = if (position < items.size) 0 else 1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        if (viewType == 0) return TimestampedEntrySource(ItemWalletPassbookListBinding.inflate(inflater, parent, false))
        return object : RecyclerView.ViewHolder(inflater.inflate(R.layout.item_transaction_progress, parent, false)) {}
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as? TimestampedEntrySource)?.bind(items[position])
    }

    class TimestampedEntrySource(private val binding: ItemWalletPassbookListBinding) :
        RecyclerView.ViewHolder(binding.root) {
        lateinit var source: RequestOptions

        fun bind(item: CardTransaction) {
            val credit = item.transactionType == CardTransaction.CREDIT
            binding.transactionTypeImage.setImageResource(if (credit) R.drawable.ic_credit_grey else R.drawable.ic_debit_grey)
            binding.transactionType.text = item.transactionStatus
            binding.referenceNumber.text = item.refrenceId
            binding.amount.text = String.format(
                getPhrasedString(if (credit) R.string.credit_amount else R.string.debit_amount),
                AmountFormatter.formatAmount(item.amount)
            )
            binding.time.text = item.transaction_ts?.let {
                String.format(
                    getPhrasedString(R.string.str_comma_str),
                    TimeUtils.formatOrdinalDate(it),
                    DateFormats.timeFormatAlt().format(Date(it))
                )
            } ?: getPhrasedString(R.string.no_time)
        }
    }
}
