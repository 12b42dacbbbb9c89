package com.ixlevio.viewholder

import android.app.Application
import android.content.res.Resources
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.ixlevio.analytics.AnalyticsHub
import com.ixlevio.analytics.EventProperties
import com.ixlevio.common.model.RatingPostReqModel
import com.ixlevio.core.di.AppComponentHolder
import com.ixlevio.initialiser.RatingManager
import javax.inject.Inject

// The app-rating flow: the star picked on the sheet, the expanded view from one star, posting the feedback.
class RateViewModel(application: Application) : AndroidViewModel(application) {

    class RatingInfo(val subtitle: String, val imageRes: Int)

    @Inject
    lateinit var holderField: RatingManager

    private var resources: Resources? = null
    private var lastRating = 0f
    private val ratingLiveData = MutableLiveData<Float>()
    private val submitLiveData = MutableLiveData<Boolean>()

    init {
        AppComponentHolder.getInstance().getAppInjector().injectRateViewModel(this)
    }

    fun setResources(resources: Resources) {
        this.resources = resources
    }

    fun loadInitialState() {
        lastRating = 0f
        RatingManager.clearScreenState()
    }

    fun onRatingChanged(rating: Float) {
        if (isRatingLocked(rating)) return
        lastRating = rating
        ratingLiveData.value = rating
    }

    fun onCloseClicked() {
        trackCancel(lastRating)
        submitLiveData.value = false
    }

    fun isRatingLocked(rating: Float): Boolean = rating < 1f

    fun getLastRating(): Float = if (lastRating < 1f) 1f else lastRating

    fun shouldShowExpanded(rating: Float): Boolean = rating >= 1f

    fun getRatingInfo(rating: Float): RatingInfo {
        lastRating = rating
        return RatingInfo(SUBTITLES[rating.toInt().coerceIn(1, 5) - 1], 0)
    }

    fun submitFeedback(rating: Float, feedback: String) {
        holderField.postRating(RatingPostReqModel(rating, feedback))
        track("Rating Feedback Posted", rating, feedback)
    }

    fun reset() {
        lastRating = 0f
        RatingManager.clearSavedScreen()
    }

    fun getSubmitLiveData(): MutableLiveData<Boolean> = submitLiveData

    fun getRatingLiveData(): MutableLiveData<Float> = ratingLiveData

    fun trackRatingSelected(rating: Float) = track("Rating Selected", rating)
    fun trackCancel(rating: Float) = track("Rating Cancelled", rating)
    fun trackFeedbackSubmit(rating: Float, feedback: String) = track("Rating Feedback Submit", rating, feedback)
    fun trackExpandedRating(rating: Float) = track("Rating Expanded", rating)
    fun trackRatingApplied(rating: Float) = track("Rating Applied", rating)
    fun trackPositiveRating(rating: Float) = track("Rating Positive", rating)
    fun trackLowRating(rating: Float) = track("Rating Low", rating)
    fun trackRateOnStore(rating: Float) = track("Rating Rate On Store", rating)
    fun trackLater(rating: Float) = track("Rating Later", rating)
    fun trackNoThanks(rating: Float) = track("Rating No Thanks", rating)
    fun trackSubmitted(rating: Float) = track("Rating Submitted", rating)

    private fun track(event: String, rating: Float, feedback: String? = null) {
        val properties = EventProperties().putString("Rating", rating.toString()).putString("Feedback", feedback)
        AnalyticsHub.logEvent(event, properties, AnalyticsHub.AnalyticsService.FLURRY)
    }

    companion object {
        private val SUBTITLES = arrayOf("Terrible", "Bad", "Okay", "Good", "Excellent")
    }
}
