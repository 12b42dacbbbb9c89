/*
 * Builds a horizontal stepper: each step gets an icon over a label, chained left to right inside
 * this ConstraintLayout, with a progress bar linking each icon to the one before it. setList swaps
 * in the data, wipes all children and holders, reads colors from attributes, then builds the views
 * in list order and paints them. next and previous both go through onStepSelected, which either
 * reports completion or stores the new index, repaints and notifies the listener.
 */
package com.ixlevio.common.widget.stepperProgress

import android.animation.ValueAnimator
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.ixlevio.R

class StepperProgressView<T : StepData> @JvmOverloads constructor(
    context: Context,
    private val attributeSet: AttributeSet?,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attributeSet, defStyleAttr) {


    /**
     * Not reset by setList, so a new list is painted from the index reached on the old one.
     */
    private var currentStep = 0
    private val defaultProgressColor = ContextCompat.getColor(context, R.color.running_color)
    private val defaultTextColor = Color.BLACK
    private var progressTintColor = defaultProgressColor
    private var labelColor = defaultTextColor
    private var listener: StepperListener ?= null

    private var stepList: ArrayList<StepData> = arrayListOf()

    /**
     * Position equal to stepList.size means one past the last step: only onStepsCompleted fires
     * and currentStep keeps the last index. With 3 steps, next() at index 2 passes 3, so nothing
     * is repainted.
     */
    private var onStepSelected: (position: Int) -> Unit = {
        if (it == stepList.size) listener?.onStepsCompleted()
        else {
            this.currentStep = it
            updateStepViews()
            listener?.onStepChanged(currentStep)
        }
    }

    private val stepViews = arrayListOf<StepViewHolder>()

    private var duration = 500L

    // ================================================ Public Functions ===========================================

    fun next() {
        onStepSelected.invoke(currentStep + 1)
    }

    fun previous() {
        // The guard keeps currentStep from going below 0.
        if (currentStep > 0) onStepSelected.invoke(currentStep - 1)
    }

    // ================================================ Internal Logic =============================================

    private fun readAttributes() {
        context.obtainStyledAttributes(attributeSet, R.styleable.StepperNavigationView, 0, 0)
            .apply {
                // Styleable entries are read by position, so the order of the
                // StepperNavigationView attribute set decides which color is which.
                progressTintColor = getColor(1, defaultProgressColor)
                labelColor = getColor(0, defaultTextColor)
                recycle()
            }
        // Views are built in list order because each addStepView links to the last holder already
        // stored.
        for (stepData in stepList) addStepView(stepData)
        updateStepViews()
    }

    private fun updateStepViews() {
        stepViews.forEachIndexed { index, stepViewHolder ->
            val label = stepViewHolder.labelView
            val icon = stepViewHolder.iconView
            val progressBar = stepViewHolder.progressBar
            when {
                // A holder's bar is the connector leading into its step, so the current step's
                // connector fills from 0 to 100 over duration ms. The first step has no bar, so
                // its animator updates nothing.
                index == currentStep -> {
                    icon.setImageResource(R.drawable.ic_active_wizard)
                    label.setTextColor(ContextCompat.getColor(context, R.color.black))
                    val animator =
                        ValueAnimator.ofFloat(0F, 100F)
                            .setDuration(duration)
                            .apply {
                                addUpdateListener {
                                    val progress = (it.animatedValue as Float).toInt()
                                    progressBar?.progress = progress
                                }
                            }

                    animator.start()
                    // Each repaint starts a fresh animator and keeps it in the holder, replacing
                    // the placeholder from addStepView.
                    stepViewHolder.progressAnimator = animator
                }
                index < currentStep -> {
                    icon.setImageResource(R.drawable.ic_selected_wizard)
                    label.setTextColor(ContextCompat.getColor(context, R.color.running_color))
                    progressBar?.progress = 100
                }
                index > currentStep -> {
                    icon.setImageResource(R.drawable.ic_inactive_wizard)
                    label.setTextColor(ContextCompat.getColor(context, R.color.dark_gray))
                    progressBar?.progress = 0
                }
            }
        }
    }

    private fun addStepView(stepData: StepData) {
        val iconView =
            LayoutInflater.from(context)
                .inflate(R.layout.stepper_tab_item_icon, this, false) as ImageView
        val labelView =
            LayoutInflater.from(context)
                .inflate(R.layout.stepper_tab_item_label, this, false) as TextView

        iconView.id = View.generateViewId()
        labelView.id = View.generateViewId()

        this@StepperProgressView.addView(iconView)
        this@StepperProgressView.addView(labelView)

        // The cast holds because inflating with this as root gives ConstraintLayout params.
        val params = labelView.layoutParams as LayoutParams
        // Every new label is pinned to the parent end. When the next step is added, that pin moves
        // to the new label's start, so only the last label touches the parent end. With 3 labels:
        // first to parent start, middle between its neighbours, last to parent end.
        params.endToEnd = this@StepperProgressView.id
        params.topToBottom = iconView.id

        var progressBar: ProgressBar ?= null

        if (stepViews.isNotEmpty()) {
            val last = stepViews.last()
            val lastIcon = last.iconView
            val lastLabel = last.labelView
            (lastLabel.layoutParams as LayoutParams).apply {
                endToStart = labelView.id
                // -1 clears the parent-end pin set when this label was the newest.
                endToEnd = -1
            }
            (labelView.layoutParams as LayoutParams).apply {
                startToEnd = lastLabel.id
            }
            // A bar is made only from the second step on. It spans from the previous icon's end to
            // this icon's start and is centered vertically on this icon.
            progressBar =
                LayoutInflater.from(context).inflate(R.layout.stepper_progress, this, false) as ProgressBar
            progressBar.id = View.generateViewId()
            progressBar.progressTintList = ColorStateList.valueOf(progressTintColor)
            (progressBar.layoutParams as LayoutParams).apply {
                topToTop = iconView.id
                bottomToBottom = iconView.id
                startToEnd = lastIcon.id
                endToStart = iconView.id
            }
            addView(progressBar)

        } else {
            (labelView.layoutParams as LayoutParams).apply {
                startToStart = this@StepperProgressView.id
            }

        }

        (iconView.layoutParams as LayoutParams).apply {
            // Centers the icon over its own label and pins it to the parent top.
            startToStart = labelView.id
            endToEnd = labelView.id
            topToTop = this@StepperProgressView.id
        }

        labelView.text = stepData.name
        labelView.setTextColor(labelColor)

        val stepViewsHolder = StepViewHolder(iconView, labelView, progressBar, ValueAnimator.ofFloat())
        stepViews.add(stepViewsHolder)
    }

    // ================================================ Public Functions =========================================

    fun setList(list: ArrayList<StepData>) {
        // Keeps the caller's list itself; it is not copied.
        stepList = list
        // Clearing both children and holders first keeps the new chain from linking to a stale
        // last holder.
        removeAllViews()
        stepViews.clear()
        readAttributes()
    }
}
