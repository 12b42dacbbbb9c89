/*
 * Wraps a swipe-to-refresh view for vehicle document screens and ties it to a lifecycle. The event
 * bus is registered on resume and unregistered on pause. On destroy it unregisters again and
 * unbinds the view. A pull to refresh calls the supplied callback and then shows the loading
 * state.
 */
package com.ixlevio.documents

import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.ixlevio.common.widget.SwipeRefreshBaseViewHolder

class VehicleDocumentFragmentController(
    view: View?,
    private val onSwipeRefreshListener: () -> Unit
) :
    SwipeRefreshBaseViewHolder(view), LifecycleObserver {
    init {
        // Starts in the content state, so no spinner shows until the first refresh.
        showContent()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        // Unregisters again before unbinding, so destroy also leaves the bus unregistered.
        unregisterEventBus()
        super.unbind()
    }

    override fun onRefresh() {
        onSwipeRefreshListener.invoke()
        // The callback runs before showLoading, so a callback that returns at once is still
        // followed by the loading state.
        showLoading()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun registerEventbus() = super.register()

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun unregisterEventBus() = super.unregister()
}
