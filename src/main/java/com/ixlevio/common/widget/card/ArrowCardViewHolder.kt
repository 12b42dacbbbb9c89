/*
 * Styles a heading card by expansion state: an expanded card gets a grey background and an upward
 * arrow, and a collapsed card gets a white background and a downward arrow. Subclasses override
 * bindItem, and the arrow image is loaded through Glide with the injected request options.
 */
package com.ixlevio.common.widget.card

import android.content.Context
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.ixlevio.R
import com.ixlevio.binding.InputListHeadingBinding
import javax.inject.Inject

abstract class ArrowCardViewHolder<T,V>(val binding: InputListHeadingBinding) {
    /**
     * Must be injected before bindItem runs, because reading an unset lateinit property throws.
     */
    @Inject
    lateinit var requestOptions: RequestOptions
    /**
     * Taken from the binding's root view and used for both color lookups and Glide loads.
     */
    private val context: Context = binding.root.context
    open fun bindItem(
        item: T,
        list: List<String>,
        adapterPosition: Int,
        extra: V,
        isExpanded: Boolean
    ) {
        if (isExpanded) {
            binding.cardView.setCardBackgroundColor(ContextCompat.getColor(context,R.color.greybg))
            Glide.with(context).load(R.drawable.ic_upwards_arrow_black).apply(requestOptions)
                .into(binding.arrowImage)
        } else {
            Glide.with(context).load(R.drawable.ic_downwards_arrow_black).apply(requestOptions)
                .into(binding.arrowImage)
            binding.cardView.setCardBackgroundColor(ContextCompat.getColor(context,R.color.white_100))
        }
    }


}
