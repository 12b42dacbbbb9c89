package com.ixlevio.vehicle1.history

import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.lifecycle.LifecycleOwner
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.ixlevio.binding.VehicleHistoryBinding
import com.ixlevio.core.di.AppComponentHolder
import com.ixlevio.network.api.ApiService
import com.ixlevio.network.retrofit.RetrofitCallback
import com.ixlevio.vehicle1.event.PassbookException
import javax.inject.Inject
import org.greenrobot.eventbus.EventBus
import retrofit2.Call
import retrofit2.Response

// The history screen's sheet: fetches the vehicle's route (polyline) for the chosen range and hands it on as an event.
class HistoryBottomSheet(
    private var vehicleId: Long,
    private val binding: VehicleHistoryBinding,
    owner: LifecycleOwner
) {
    @Inject
    lateinit var apiService: ApiService

    var endTime: Long = System.currentTimeMillis() / 1000
    var startTime: Long = endTime - DAY_SECONDS
    private var pendingCall: Call<PolylineList>? = null
    private var loaded = false

    init {
        AppComponentHolder.getInstance().createVehicleInjector(vehicleId, binding.root.context).injectHistoryTimeline(this)
        loadVehicleHistory(vehicleId)
    }

    fun getBottomSheetBehavior(): BottomSheetBehavior<*>? =
        (binding.bottomSheetLl.layoutParams as? CoordinatorLayout.LayoutParams)?.behavior as? BottomSheetBehavior<*>

    fun loadVehicleHistory(id: Long) {
        vehicleId = id
        pendingCall?.cancel()
        val call = apiService.getVehiclePolyline(id, startTime, endTime)
        pendingCall = call
        call.enqueue(object : RetrofitCallback<PolylineList>() {
            override fun handleSuccess(call: Call<PolylineList>, response: Response<PolylineList>) {
                loaded = true
                EventBus.getDefault().post(PassbookException("history_data_received", response.body()))
            }

            override fun handleFailure(call: Call<PolylineList>, throwable: Throwable) {
                if (!call.isCanceled) EventBus.getDefault().post(PassbookException("history_data_not_received", throwable.message))
            }
        })
    }

    fun subscribeEvents() {
        if (!loaded && pendingCall?.isCanceled != false) loadVehicleHistory(vehicleId)
    }

    fun unsubscribeEvents() {
        if (!loaded) pendingCall?.cancel()
    }

    companion object {
        private const val DAY_SECONDS = 24 * 60 * 60L
    }
}
