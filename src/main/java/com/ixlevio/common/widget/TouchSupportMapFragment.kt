/*
 * Map fragment that wraps the map view in a frame layout, which reports every touch to an optional
 * listener before normal dispatch. getView still returns the map view itself.
 */
package com.ixlevio.common.widget

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.google.android.gms.maps.SupportMapFragment

class TouchSupportMapFragment : SupportMapFragment() {

    /**
     * Holds the map view from super, not the wrapper, and getView returns it.
     */
    var rootView: View ?= null
        private set
    private var touchListener: TouchListener ?= null
    private var touchContainer: ViewGroup ?= null

    // Forwards every touch to the listener before normal dispatch
    inner class TouchInterceptLayout(context: Context) : FrameLayout(context) {
        override fun dispatchTouchEvent(event: MotionEvent): Boolean {
            touchListener?.onTouch(event)
            return super.dispatchTouchEvent(event)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        rootView = super.onCreateView(inflater, container, savedInstanceState)
        touchContainer = TouchInterceptLayout(requireActivity())
        // Here view is the overridden getView, meaning rootView, so the map view becomes the only
        // child of the wrapper, and the wrapper is what the fragment returns.
        touchContainer?.addView(view)
        return touchContainer
    }

    override fun onDestroyView() {
        super.onDestroyView()
        touchContainer = null
        rootView = null
    }

    fun setTouchListener(touchListener: TouchListener?) {
        this.touchListener = touchListener
    }

    override fun getView(): View ?= rootView

    interface TouchListener {
        fun onTouch(ev: MotionEvent ?): Boolean
    }
}
