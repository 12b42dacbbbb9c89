/*
 * Base adapter for passbook lists that shows transaction rows and a load-more row. createHolder
 * builds the holder for each view type, and onBindViewHolder sends type-0 rows to the subclass's
 * bindPassbookItem and sets the load-more row's error state. getItemLayout gives the transaction
 * layout for 0 and the progress layout for anything else.
 */
package com.ixlevio.wallet.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.ixlevio.R
import com.ixlevio.binding.ItemWalletPassbookListBinding
import com.ixlevio.common.application.LocoApplication
import com.ixlevio.common.base.BaseRecyclerAdapter
import com.ixlevio.holder.LoadMoreViewHolder
import com.ixlevio.wallet.holders.TransactionViewHolder

abstract class BaseWalletPassbookAdapter<T> : BaseRecyclerAdapter<T>() {

    /**
     * Application context, which subclasses use to look up colors, drawables and strings while
     * binding.
     */
    val context: Context = LocoApplication.getInstance()

    // 0 is a transaction row, any other type is the load-more row
    override fun createHolder(type: Int, viewType: View): RecyclerView.ViewHolder =
        when (type) {
            // The passed view only supplies the context here; the binding is inflated without a
            // parent, while the load-more branches wrap the passed view itself.
            0 -> TransactionViewHolder(
                ItemWalletPassbookListBinding.inflate(
                    LayoutInflater.from(
                        viewType.context
                    )
                )
            )
            1 -> LoadMoreViewHolder(viewType)
            else -> LoadMoreViewHolder(viewType)
        }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (getItemViewType(position)) {
            0 -> bindPassbookItem(holder as TransactionViewHolder, getItem(position))
            // isRetryVisible decides whether the load-more row shows its retry state; view types
            // other than 0 and 1 are created but never bound.
            1 -> (holder as LoadMoreViewHolder).showError(isRetryVisible)
        }
    }

    override fun getItemLayout(position: Int): Int {
        return when (position) {
            0 -> R.layout.item_wallet_passbook_list
            1 -> R.layout.item_transaction_progress
            else -> R.layout.item_transaction_progress
        }
    }

    /**
     * Called only for type-0 rows, with the item at that position.
     */
    abstract fun bindPassbookItem(holder: TransactionViewHolder, passbookData: T)
}
