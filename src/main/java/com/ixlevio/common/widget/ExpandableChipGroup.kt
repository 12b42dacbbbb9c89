/*
 * Lays out chips in wrapping rows and, while expanded is false, hides every chip past
 * collapsedViewRows rows. onMeasure sizes the wrapped content, and onLayout places the children
 * row by row, counting rows in currentRow. After layout, too many rows while collapsed calls
 * collapseThresholdListener. Fitting within the limit while expanded calls
 * chipRemovalThresholdListener and resets expanded. A change to expanded takes effect only on the
 * next layout pass.
 */
package com.ixlevio.common.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.core.view.MarginLayoutParamsCompat
import androidx.core.view.ViewCompat
import com.google.android.material.chip.ChipGroup
import com.ixlevio.core.helper.hide
import com.ixlevio.core.helper.show

class ExpandableChipGroup : ChipGroup {
    /**
     * Row of the child being placed, counted from 1; it is 0 only when there are no children.
     */
    private var currentRow: Int = 0
    var expanded = false
    var collapsedViewRows = 2
    var collapseThresholdListener: (() -> Unit)? = null
    var chipRemovalThresholdListener: (() -> Unit)? = null

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int)
            : super(context, attrs, defStyleAttr)

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val widthSize = MeasureSpec.getSize(widthMeasureSpec)
        val widthMode = MeasureSpec.getMode(widthMeasureSpec)
        val heightSize = MeasureSpec.getSize(heightMeasureSpec)
        val heightMode = MeasureSpec.getMode(heightMeasureSpec)

        var lineHeight = 0
        var width = 0
        var layoutHeight = 0

        when (widthMode) {
            // lineHeight holds the horizontal limit of a row: the spec width, or Integer.MAX_VALUE
            // when the width is unspecified, so nothing wraps.
            MeasureSpec.EXACTLY, MeasureSpec.AT_MOST -> lineHeight = widthSize
            else -> lineHeight = Integer.MAX_VALUE
        }

        val childCount = getChildCount()
        var left = paddingLeft
        var top = paddingTop
        //    Get maximum width available for a child keeping into consideration padding
        val lineWidthWithPadding = lineHeight - paddingRight
        // startTop is the top of the current row, while top holds the bottom of the last child
        // measured.
        var startTop = top
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (child.visibility == View.GONE) {
                continue
            }
            measureChild(child, widthMeasureSpec, heightMeasureSpec)
            val lp = child.layoutParams
            var childLeftMargin = 0
            var childRightMargin = 0
            if (lp is ViewGroup.MarginLayoutParams) {
                childLeftMargin += lp.leftMargin
                childRightMargin += lp.rightMargin
            }
            // Wrap below the previous child, otherwise stay on the previous child's row
            if (left + childLeftMargin + child.measuredWidth > lineWidthWithPadding && !isSingleLine) {
                left = paddingLeft
            } else {
                top = startTop
            }

            val right = left + childLeftMargin + child.measuredWidth
            val bottom = top + child.measuredHeight

            if (right > width) {
                width = right
            }

            left += child.measuredWidth + childLeftMargin + childRightMargin
            if (i == childCount - 1) {
                width += childRightMargin
            }
            startTop = top
            top = bottom
        }

        width += paddingRight
        // The height is the bottom of the last measured child plus the bottom padding.
        layoutHeight += top + paddingBottom

        val measuredWidth2 = resolveMeasuredSize(widthSize, widthMode, width)
        val measuredHeight2 = resolveMeasuredSize(heightSize, heightMode, layoutHeight)
        setMeasuredDimension(measuredWidth2, measuredHeight2)
    }

    /**
     * EXACTLY returns the spec size, AT_MOST caps the content size at the spec size, and any other
     * mode returns the content size.
     */
    private fun resolveMeasuredSize(screenSize: Int, measureMode: Int, contentSize: Int): Int {
        var measured = contentSize
        when (measureMode) {
            MeasureSpec.AT_MOST -> measured = Math.min(contentSize, screenSize)

            MeasureSpec.EXACTLY -> measured = screenSize

            MeasureSpec.UNSPECIFIED -> measured = contentSize

            else -> measured = contentSize
        }
        return measured
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        if (childCount == 0) {
            currentRow = 0
            return
        }

        currentRow = 1
        val rtl = ViewCompat.getLayoutDirection(this) == View.LAYOUT_DIRECTION_RTL
        val paddingLeft = if (rtl) paddingRight else paddingLeft
        val paddingRight = if (rtl) this.paddingLeft else paddingRight
        var rowStart = paddingTop
        var lineBottom = rowStart
        val rowEnd = paddingRight
        val width = right - left - rowEnd
        var startEdge = paddingLeft
        val childCount = childCount
        for (i in 0..childCount - 1) {
            val child = getChildAt(i)
            // Once the row limit is passed while collapsed, all remaining children are hidden
            // without a wrap check, so currentRow stops at collapsedViewRows + 1.
            if (!expanded && currentRow > collapsedViewRows) {
                child.hide()
                continue
            }
            val lp = child.layoutParams
            var startMargin = 0
            var endMargin = 0

            if (lp is ViewGroup.MarginLayoutParams) {
                startMargin = MarginLayoutParamsCompat.getMarginStart(lp)
                endMargin = MarginLayoutParamsCompat.getMarginEnd(lp)
            }

            val childEnd = startEdge + startMargin + child.measuredWidth

            // A wrap moves the row top to the bottom of the last child placed, not of the tallest
            // child in the row.
            if (!isSingleLine && childEnd > width) {
                rowStart = lineBottom
                startEdge = paddingLeft
                currentRow++
            }

            // The check repeats after a wrap, so the first child of an extra row is hidden too;
            // with collapsedViewRows 2, a chip that wraps into row 3 is hidden, and so is every
            // chip after it.
            if (!expanded && currentRow > collapsedViewRows) {
                child.hide()
                continue
            } else {
                child.show()
            }
            val childLeft = startEdge + startMargin
            val childRight = childLeft + child.measuredWidth
            lineBottom = rowStart + child.measuredHeight
            // RTL mirrors the span across width: with width 300, startEdge 16, start margin 4 and
            // a 100 px chip, the LTR span 20..120 becomes 180..280.
            if (rtl) {
                child.layout(width - childRight, rowStart, width - startEdge - startMargin, lineBottom)
            } else {
                child.layout(childLeft, rowStart, childRight, lineBottom)
            }

            startEdge += startMargin + endMargin + child.measuredWidth
        }

        when {
            !expanded && currentRow > collapsedViewRows -> collapseThresholdListener?.invoke()
            expanded && currentRow <= collapsedViewRows -> {
                chipRemovalThresholdListener?.invoke()
                expanded = false
            }
        }
    }
}
