/*
 * Fragment base that watches the vehicle id in the activity-scoped VehicleDetailTabsViewModel. For
 * each id it computes whether the vehicle is unusable, posts that to progressData and calls
 * onItemUpdated. The observing flag records the wish to observe, so setupController resubscribes
 * after view setup, while ObjectError events carrying another screen's key switch it off.
 */
package com.ixlevio.common.base

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.LiveData
import com.ixlevio.errors.ObjectError
import com.ixlevio.u.h.cards.VehicleFragmentDataManager
import com.ixlevio.vehicle1.viewModels.VehicleDetailTabsViewModel
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

abstract class BaseViewModelFragment : LegacyBaseFragment() {

    private var observing = false
    private var observedLiveData: LiveData<Long>? = null

    val viewModel: VehicleDetailTabsViewModel by activityViewModels()

    abstract fun getEventKey(): String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The guard avoids EventBus rejecting a second registration of the same subscriber.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    // An event addressed to another screen stops observing here.
    @Subscribe
    fun reset(event: ObjectError) {
        val message = event.message
        // Case is ignored; an empty or null message, or this screen's own key, leaves observation
        // running.
        if (!TextUtils.isEmpty(message) && !message.equals(getEventKey(), true)) {
            stopObserving()
        }
    }

    override fun setupController(view: View) {
        super.setupController(view)
        // Detaches observers from the previous LiveData before switching to the current one.
        observedLiveData?.removeObservers(this)
        observedLiveData = viewModel.vehicleIdLiveData
        if (observing) {
            startObserving()
        }
    }

    open fun stopObserving() {
        observing = false
        if (observedLiveData?.hasObservers() == true) {
            observedLiveData?.removeObservers(this)
        }
    }

    fun startObserving() {
        observedLiveData?.observe(this) {
            val isVehicleUnusable = VehicleFragmentDataManager.getInstance().isVehicleUnusable(it)
            viewModel.progressData.postValue(isVehicleUnusable)
            onItemUpdated(it, isVehicleUnusable)
        }
    }

    open fun startObservingIfNeeded() {
        // The flag keeps repeated calls from adding extra observers.
        if (!observing) {
            observing = true
            startObserving()
        }
    }

    abstract fun onItemUpdated(nodeId: Long, isVehicleUnusable: Boolean)
}
