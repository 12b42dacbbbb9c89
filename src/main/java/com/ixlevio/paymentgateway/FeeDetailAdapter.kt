/*
 * RecyclerView adapter that shows one row per fee detail: the payment method title, the
 * convenience fee, an optional subtitle and a formatted total. A null list yields zero rows. If a
 * row's title or fee is null, its view keeps whatever text it already holds.
 */
package com.ixlevio.paymentgateway

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.ixlevio.R
import com.ixlevio.dashboard.moneyrequest.fragment.viewmodel.AddMoneySuccessResponse

class FeeDetailAdapter(
    val feeDetails: List<AddMoneySuccessResponse.FeeDetail>?,
) :
    RecyclerView.Adapter<FeeDetailAdapter.FeeDetailViewHolder>() {

    override fun onBindViewHolder(holder: FeeDetailViewHolder, position: Int) {
        // getItemCount returns zero for a null list, so get is only reached when a list exists; a
        // null element leaves the row unbound.
        feeDetails?.get(position)?.let { holder.bind(it) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FeeDetailViewHolder {
        val itemView = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_txn_conv_fee, parent, false)
        return FeeDetailViewHolder(itemView)
    }

    /**
     * A null list counts as empty rather than failing.
     */
    override fun getItemCount(): Int {
        return feeDetails?.size ?: 0
    }

    class FeeDetailViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val context: Context = itemView.context
        fun bind(addMoneyFeeDetail: AddMoneySuccessResponse.FeeDetail) {
            addMoneyFeeDetail.paymentMethodTitle?.let {
                itemView.findViewById<TextView>(R.id.tv_txn_method_title).text = it
            }
            addMoneyFeeDetail.convenienceFee?.let {
                itemView.findViewById<TextView>(R.id.tv_txn_conv_fee).text = it
            }
            // A null or empty subtitle hides its view instead of showing blank text.
            if (addMoneyFeeDetail.paymentMethodSubTitle.isNullOrEmpty()) {
                itemView.findViewById<TextView>(R.id.tv_txn_method_sub_title).visibility = View.GONE
            } else {
                itemView.findViewById<TextView>(R.id.tv_txn_method_sub_title).text =
                    addMoneyFeeDetail.paymentMethodSubTitle
            }
            // The total goes through the price_format resource; a null total passes null into the
            // format.
            itemView.findViewById<TextView>(R.id.total_amt).text = String.format(
                context.getString(
                    R.string.price_format,
                ),
                addMoneyFeeDetail.totalAmount?.toString(),
            )
        }
    }
}
