/*
 * Holds the views of one wallet passbook list row, taken once from its view binding at
 * construction. Each property can be read from outside but only reassigned inside the class, so
 * binding code fills the same views each time the holder is reused.
 */
package com.ixlevio.wallet.holders

import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ixlevio.binding.ItemWalletPassbookListBinding

class TransactionViewHolder(itemViewBinding: ItemWalletPassbookListBinding) :
    RecyclerView.ViewHolder(itemViewBinding.root) {

    var transactionTypeImage: ImageView = itemViewBinding.transactionTypeImage
        private set
    var transactionType: TextView = itemViewBinding.transactionType
        private set
    var cardNumber: TextView = itemViewBinding.cardNumber
        private set
    var referenceNumber: TextView = itemViewBinding.referenceNumber
        private set
    var amount: TextView = itemViewBinding.amount
        private set
    var time: TextView = itemViewBinding.time
        private set

}
