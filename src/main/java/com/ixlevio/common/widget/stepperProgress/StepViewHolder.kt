/*
 * Holds one step's icon, label, optional connecting progress bar and latest animator.
 */
package com.ixlevio.common.widget.stepperProgress

import android.animation.ValueAnimator
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

class StepViewHolder(val iconView: ImageView, val labelView: TextView, val progressBar: ProgressBar?, var progressAnimator: ValueAnimator)
