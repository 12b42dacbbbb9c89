/*
 * Bottom sheet behaviour that can be locked at runtime. One flag, changed through
 * setDraggingEnabled, gates the touch and nested-scroll callbacks it overrides. While the flag is
 * true, each override defers to BottomSheetBehavior. While it is false, boolean callbacks return
 * false and void callbacks do nothing, so the sheet stays put.
 */
package com.ixlevio.common.base

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior

/**
 * LockableBottomSheetBehavior controls the draggable behaviour of the BottomSheet.
 */
class LockableBottomSheetBehavior<V : View> : BottomSheetBehavior<V> {

    /**
     * Starts true, so the sheet acts as a plain BottomSheetBehavior until
     * setDraggingEnabled(false) is called.
     */
    private var draggingEnabled = true

    constructor() : super() {}

    /**
     * Default constructor for inflating BottomSheetBehaviors from layout.
     *
     * @param context The [Context].
     * @param attrs   The [AttributeSet].
     */
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {}

    /**
     * Returning false declines the nested scroll, so the coordinator layout does not route that
     * gesture's later nested-scroll calls here.
     */
    override fun onStartNestedScroll(
            coordinatorLayout: CoordinatorLayout,
            child: V, directTargetChild: View, target: View, axes: Int, type: Int): Boolean {
        return if (draggingEnabled) super.onStartNestedScroll(coordinatorLayout, child, directTargetChild, target,
                axes, type) else false
    }

    fun setDraggingEnabled(enabled: Boolean) {
        draggingEnabled = enabled
    }

    override fun onStopNestedScroll(coordinatorLayout: CoordinatorLayout, child: V, target: View, type: Int) {
        if (draggingEnabled) {
            super.onStopNestedScroll(coordinatorLayout, child, target, type)
        }
    }

    /**
     * With both intercept and touch returning false while locked, the sheet neither steals nor
     * consumes drag events.
     */
    override fun onInterceptTouchEvent(parent: CoordinatorLayout, child: V,
                                       event: MotionEvent): Boolean {
        return if (draggingEnabled) super.onInterceptTouchEvent(parent, child, event) else false
    }

    override fun onTouchEvent(parent: CoordinatorLayout, child: V,
                              event: MotionEvent): Boolean {
        return if (draggingEnabled) super.onTouchEvent(parent, child, event) else false
    }

    override fun onNestedPreFling(coordinatorLayout: CoordinatorLayout, child: V, target: View,
                                  velocityX: Float, velocityY: Float): Boolean {
        return if (draggingEnabled) super.onNestedPreFling(coordinatorLayout, child, target, velocityX, velocityY)
        else false
    }

    /**
     * While locked, consumed is left untouched, so the scrolling child keeps the whole dy instead
     * of the sheet absorbing it.
     */
    override fun onNestedPreScroll(
            coordinatorLayout: CoordinatorLayout,
            child: V, target: View, dx: Int, dy: Int, consumed: IntArray, type: Int) {

        if (draggingEnabled) {
            super.onNestedPreScroll(coordinatorLayout, child, target, dx, dy, consumed, type)
        }
    }
}
