/*
 * ViewPager whose swipe paging stops while pagingEnabled is false.
 */
package com.ixlevio.common.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager

class NonSwipableViewPager(context: Context, attrs: AttributeSet) : ViewPager(context, attrs) {

    var pagingEnabled = true

    /**
     * When paging is off, returns false so child views still get the touches. When it is on, uses
     * the parent logic and turns any exception it throws into false.
     */
    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        return if (pagingEnabled) {
            try {
                super.onInterceptTouchEvent(event)
            } catch (ex: Exception) {
                false
            }
        } else {
            false
        }
    }

    /**
     * When paging is off, consumes the touch so the pager never swipes.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        return if (pagingEnabled) {
            super.onTouchEvent(event)
        } else {
            true
        }
    }
}
