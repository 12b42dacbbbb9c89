/*
 * Bottom sheet with cancelling turned off that forwards star-rating changes and close taps to a
 * RateViewModel scoped to its activity.
 */
package com.ixlevio.common.widget

import android.os.Bundle
import android.view.View
import android.widget.RatingBar
import androidx.appcompat.widget.AppCompatImageView
import androidx.lifecycle.ViewModelProvider
import com.ixlevio.R
import com.ixlevio.common.application.LocoApplication
import com.ixlevio.viewholder.RateViewModel

class RateSheetFragment : LockableBottomSheetFragment() {
    private var viewModel: RateViewModel ?= null

    override fun getLayoutId(): Int = R.layout.layout_rate_sheet

    /**
     * Scoped to the activity, so anything else there that asks for RateViewModel gets the same
     * instance. With no activity the field stays null and the forwards below do nothing.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        activity?.let { activity ->
            viewModel = ViewModelProvider(
                activity, ViewModelProvider.AndroidViewModelFactory.getInstance(LocoApplication.getInstance())
            ).get(RateViewModel::class.java)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        isCancelable = false
        view.findViewById<AppCompatImageView>(R.id.iv_close).setOnClickListener { onCloseClicked(it) }
        // Only the rating is forwarded. fromUser is ignored, so rating changes made in code reach
        // the view model too.
        view.findViewById<RatingBar>(R.id.ratingBar).setOnRatingBarChangeListener { ratingBar, rating, fromUser -> onRatingChanged(ratingBar, rating, fromUser) }
    }

    private fun onRatingChanged(ratingBar: RatingBar?, rating: Float, fromUser: Boolean) {
        viewModel?.onRatingChanged(rating)
    }

    private fun onCloseClicked(it: View?) {
        viewModel?.onCloseClicked()
    }
}
