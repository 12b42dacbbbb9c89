/*
 * Runs the Play in-app review flow. It first asks for a ReviewInfo without blocking, and only if
 * that request succeeds does it launch the review dialog on the given activity. A failed request,
 * and the outcome of the flow, are both ignored, and a null activity does nothing.
 */
package com.ixlevio.initialiser

import android.app.Activity
import android.content.Context
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory
import com.google.android.play.core.tasks.Task

object InAppReviewHelper {

    private fun getReviewManager(context: Context): ReviewManager {
        return ReviewManagerFactory.create(context)
    }

    fun requestReview(activity: Activity?) {
        if (activity == null) return

        val manager = getReviewManager(activity)
        val request = manager.requestReviewFlow()
        request.addOnCompleteListener { task ->
            onReviewInfoReady(activity, task)
        }
    }

    private fun onReviewInfoReady(activity: Activity, requestForFlow: Task<ReviewInfo>) {
        if (requestForFlow.isSuccessful) {
            val reviewInfo = requestForFlow.result
            // A new ReviewManager is built for the launch; the requesting one is not kept.
            val manager = getReviewManager(activity)
            val flow = manager.launchReviewFlow(activity, reviewInfo)
            flow.addOnCompleteListener { onReviewFlowFinished(it) }
        }
    }

    private fun onReviewFlowFinished(task: Task<*>) {
        // No-op
    }
}
