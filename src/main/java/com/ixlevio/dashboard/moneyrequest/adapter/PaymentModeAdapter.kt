/*
 * Shows a list of payment methods and their convenience fees as selectable cards in a
 * RecyclerView. The adapter keeps the chosen row in selectedPosition and hands it, with the
 * isEnabled flag, to each view holder when the row is bound. The holder then fills in the title,
 * fee and subtitle, draws a filled or empty selection circle, and reports taps to the
 * ItemSelectListener. The adapter never changes selectedPosition itself, so the listener's owner
 * must set it and rebind rows to move the highlight.
 */
package com.ixlevio.dashboard.moneyrequest.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.ixlevio.R
import com.ixlevio.binding.ItemPaymentModeBinding
import com.ixlevio.common.application.LocoApplication
import com.ixlevio.dashboard.moneyrequest.fragment.ItemSelectListener
import com.ixlevio.dashboard.moneyrequest.fragment.viewmodel.ConvenienceFeeResponse
import kotlinx.android.synthetic.main.item_payment_mode.view.*

class PaymentModeAdapter(
    val conFeeData: List<ConvenienceFeeResponse.PaymentMethods.Enabled.Method>,
    val itemClickListener: ItemSelectListener,
    val isEnabled: Boolean
) : RecyclerView.Adapter<PaymentModeAdapter.PaymentModeViewHolder>() {
    // -1 matches no adapter position, so no row shows as selected until it is set; if it is set to
    // 2, only row 2 draws the blue circle.
    var selectedPosition: Int = -1


    override fun getItemCount() = conFeeData.size

    override fun onBindViewHolder(holder: PaymentModeViewHolder, position: Int) {
        // The holder does not keep the selection itself, so a row's check image changes only when
        // that row is bound again.
        holder.setData(conFeeData[position], position, selectedPosition, isEnabled)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PaymentModeViewHolder {
        val binding = ItemPaymentModeBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        // Every holder gets the same listener the adapter was built with.
        return PaymentModeViewHolder(binding, itemClickListener)
    }


    class PaymentModeViewHolder(
        itemViewBinding: ItemPaymentModeBinding,
        val listener: ItemSelectListener
    ) : RecyclerView.ViewHolder(itemViewBinding.root) {

        val context = itemView.context

        /**
         * The drawable is loaded through the application instance rather than the view's own
         * context.
         */
        fun setCheckImage(imageView: ImageView, resid: Int) {
            imageView.setImageDrawable(
                ContextCompat.getDrawable(
                    LocoApplication.getInstance(),
                    resid
                )
            )
        }
        fun setData(data : ConvenienceFeeResponse.PaymentMethods.Enabled.Method,position: Int,selectedPosition: Int,enabled : Boolean) {
            itemView.pgModetv.text = data.paymentMethodTitle
            // Both branches below replace this text, so what this line sets never stays on screen.
            itemView.txnFeeValueTv.text = data.feeAmount?.toString()
            // A zero fee is shown as "nil" in green
            val color = if (data.feeAmount?.equals(0.0) == true) {
                itemView.findViewById<TextView>(R.id.txnFeeValueTv).text =
                    context.getString(R.string.nil)
                R.color.successtextgreen
            } else {
                // A non-zero fee goes through the price_format string, so 12.5 is shown as "12.5"
                // inside that format.
                itemView.findViewById<TextView>(R.id.txnFeeValueTv).text =
                    itemView.context.getString(R.string.price_format, data.feeAmount.toString())
                R.color.listprimary_black
            }
            itemView.txnFeeValueTv.setTextColor(
                ContextCompat.getColor(
                    context, color
                )
            )
            // A null or blank subtitle sets the view to GONE, so it takes no space in the card.
            if (data.paymentMethodSubTitle.isNullOrBlank()) {
                itemView.subtitleTv.visibility = View.GONE
            } else {
                itemView.subtitleTv.visibility = View.VISIBLE
                itemView.subtitleTv.text = data.paymentMethodSubTitle
            }
            if (enabled) {
                // The listener receives the position captured when this row was bound.
                itemView.setOnClickListener {
                    listener.onItemClick(data, position)
                }
                if (position == selectedPosition) {
                    setCheckImage(itemView.pgSelectionIv, R.drawable.blue_circle_grey_border)
                } else {
                    setCheckImage(itemView.pgSelectionIv, R.drawable.white_circle_grey_border)
                }
                itemView.paymentModeCv.alpha = 1f
            } else {
                // A disabled card always shows the empty circle at 30% opacity, and this branch
                // sets no click listener.
                setCheckImage(itemView.pgSelectionIv, R.drawable.white_circle_grey_border)
                itemView.paymentModeCv.alpha = .3f

            }
        }
    }
}
