/*
 * Runs an in-app rating flow: a RateSheetFragment bottom sheet takes the first rating, which
 * arrives through the view model's rating LiveData and, if allowed, swaps the content area to an
 * expanded rating card. Submitting from that card leads to a store prompt for exactly five stars,
 * or to a thank-you view otherwise. The activity holds the current rating itself and asks
 * RateViewModel which values are locked, whether to expand, and what to display.
 */
package com.ixlevio.common.activity

import android.os.Bundle
import android.view.View
import android.widget.RatingBar
import androidx.lifecycle.ViewModelProvider
import com.ixlevio.R
import com.ixlevio.binding.AppRatingBinding
import com.ixlevio.binding.LayoutRatingThanksBinding
import com.ixlevio.binding.RatingDialogBinding
import com.ixlevio.binding.RatingExpandedBinding
import com.ixlevio.common.base.BaseLocoActivity
import com.ixlevio.common.widget.RateSheetFragment
import com.ixlevio.core.helper.hide
import com.ixlevio.core.helper.show
import com.ixlevio.core.ui.DeviceUtils
import com.ixlevio.core.ui.ToastUtils
import com.ixlevio.viewholder.RateViewModel
import com.ixlevio.network.NetworkUtils

class AppRatingActivity : BaseLocoActivity() {

    private lateinit var binding: AppRatingBinding
    private lateinit var ratingExpandedBinding: RatingExpandedBinding
    private var viewModel: RateViewModel? = null

    /**
     * Current star rating shared by all handlers; it is set only after the view model says the new
     * value is not locked.
     */
    private var rating = 0f
    private var bottomSheet: RateSheetFragment? = null
    private val SHEET_TAG = "RATE_SHEET"

    override fun onViewBound(view: View) {}

    /**
     * Calling finish and then a zero transition closes the activity without the usual exit
     * animation, and closeRatingFlow reuses this path.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        finish()
        overridePendingTransition(0, 0)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setBinding(AppRatingBinding.inflate(layoutInflater))
        setContentView(getBinding().rootView)
        viewModel = ViewModelProvider(
            this,
            ViewModelProvider.AndroidViewModelFactory.getInstance(application)
        ).get(RateViewModel::class.java).apply {
            setResources(this@AppRatingActivity.resources)
        }
        getBinding().contentLayout.hide()
        showBottomSheet()
        viewModel?.loadInitialState()
        observeSubmitLiveData()
        observeRatingLiveData()
    }

    fun getBinding(): AppRatingBinding {
        return binding
    }

    fun getRatingExpandedBinding(): RatingExpandedBinding {
        return ratingExpandedBinding
    }

    private fun showBottomSheet() {
        bottomSheet = RateSheetFragment()
        if (isFinishing) {
            return
        }
        bottomSheet?.show(supportFragmentManager, SHEET_TAG)
    }

    private fun updateRatingDetails() {
        // ratingInfo may be null, in which case the subtitle is cleared and image resource 0 is
        // passed.
        val ratingInfo = viewModel?.getRatingInfo(rating)
        getRatingExpandedBinding().ratingBar.rating = rating
        getRatingExpandedBinding().subtitleTv.text = ratingInfo?.subtitle
        getRatingExpandedBinding().imageIv.setImageResource(ratingInfo?.imageRes ?: 0)
    }

    private fun setupRatingListeners() {
        getRatingExpandedBinding().ratingBar.onRatingBarChangeListener =
            RatingBar.OnRatingBarChangeListener { _, newRating, _ ->
                if (viewModel?.isRatingLocked(newRating) == true) {
                    getRatingExpandedBinding().ratingBar.rating = viewModel?.getLastRating() ?: 1f
                    return@OnRatingBarChangeListener
                }
                rating = newRating
                // The field updates on every unlocked change, but details and tracking refresh
                // only when the view model allows the expanded view.
                if (viewModel?.shouldShowExpanded(newRating) == true) {
                    updateRatingDetails()
                    viewModel?.trackRatingSelected(rating)
                }
            }

        getRatingExpandedBinding().closeIv.setOnClickListener {
            closeRatingFlow()
            viewModel?.trackCancel(rating)
        }
        getRatingExpandedBinding().submitTv.setOnClickListener {
            val feedback = getRatingExpandedBinding().feedbackEt.text.toString()
            // Without a network the feedback is not sent and the card stays open with a toast, yet
            // the submit is tracked in both cases.
            if (NetworkUtils.isNetworkAvailable()) {
                viewModel?.submitFeedback(rating, feedback)
                showFeedbackView()
            } else {
                ToastUtils.showToastRes(R.string.no_internet)
            }
            viewModel?.trackFeedbackSubmit(rating, feedback)

        }
    }

    private fun applyRating(newRating: Float) {
        // A locked rating is ignored entirely: the sheet stays open and the field keeps its old
        // value.
        val isLocked = viewModel?.isRatingLocked(newRating)
        if (isLocked == true) {
            return
        }
        rating = newRating
        // The sheet is dismissed for any unlocked rating, even when shouldShowExpanded is false
        // and the content area stays hidden.
        dismissBottomSheet()
        if (viewModel?.shouldShowExpanded(rating) == true) {
            showExpandedRatingView()
            viewModel?.trackExpandedRating(rating)
            viewModel?.trackRatingApplied(newRating)
        }
    }

    private fun showExpandedRatingView() {
        getBinding().contentLayout.show()
        getBinding().contentLayout.removeAllViews()
        setRatingExpandedBinding(
            RatingExpandedBinding.inflate(
                layoutInflater,
                getBinding().contentLayout,
                true
            )
        )
        // Details are set before the listeners are attached, so the initial ratingBar assignment
        // does not run the change listener.
        updateRatingDetails()
        setupRatingListeners()

    }

    private fun showFeedbackView() {
        getBinding().contentLayout.removeAllViews()
        // Only an exact 5.0 counts as positive; 4.5 or 4.0 go to the thank-you view.
        if (rating == 5.0f) {
            showPositiveFeedbackView()
            viewModel?.trackPositiveRating(rating)
        } else {
            showLowRatingView()
            viewModel?.trackLowRating(rating)
        }

    }

    private fun showPositiveFeedbackView() {
        RatingDialogBinding.inflate(layoutInflater, getBinding().contentLayout, true).apply {
            rateText.setOnClickListener {
                viewModel?.trackRateOnStore(rating)
                // After opening the store, onBackPressed closes the activity without resetting the
                // view model, unlike closeRatingFlow.
                DeviceUtils.openAppStore(this@AppRatingActivity)
                onBackPressed()
            }
            laterText.setOnClickListener {
                closeRatingFlow()
                viewModel?.trackLater(rating)
            }
            closeIcon.setOnClickListener {
                closeRatingFlow()
                viewModel?.trackNoThanks(rating)
            }
        }
    }

    private fun showLowRatingView() {
        LayoutRatingThanksBinding.inflate(layoutInflater, getBinding().contentLayout, true).run {
            close.setOnClickListener {
                closeRatingFlow()
            }

        }
    }

    private fun closeRatingFlow() {
        viewModel?.reset()
        onBackPressed()
    }

    private fun dismissBottomSheet() {
        bottomSheet?.dismiss()
    }


    fun observeSubmitLiveData() {
        // Any submit emission, whatever its value, dismisses the sheet and ends the flow.
        viewModel?.getSubmitLiveData()?.observe(this) {
            dismissBottomSheet()
            closeRatingFlow()
            viewModel?.trackSubmitted(rating)

        }
    }

    fun observeRatingLiveData() {
        viewModel?.getRatingLiveData()?.observe(this) {
            applyRating(it)
        }
    }

    fun setBinding(binding: AppRatingBinding) {
        this.binding = binding
    }

    /**
     * Replaced each time the expanded card is inflated; getRatingExpandedBinding throws if it is
     * called before the first showExpandedRatingView.
     */
    fun setRatingExpandedBinding(ratingExpandedBinding: RatingExpandedBinding) {
        this.ratingExpandedBinding = ratingExpandedBinding
    }
}
