package com.ixlevio.core.ui

import com.google.android.gms.maps.GoogleMap

/**
 * Use this where the map animation API needs a callback but nothing should happen on finish or
 * cancel.
 */
class NoOpCancelableCallback : GoogleMap.CancelableCallback {
    /**
     * override called to when the animation task is cancelled.
     */
    override fun onCancel() {
        // NO OP
    }

    /**
     * override called when the animation task is finished.
     */
    override fun onFinish() {
        // NO OP
    }
}
