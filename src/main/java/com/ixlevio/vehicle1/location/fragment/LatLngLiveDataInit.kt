/*
 * Creates a new MutableLiveData<LatLng> with no initial value on every call, so observers receive
 * nothing until a value is set.
 */
package com.ixlevio.vehicle1.location.fragment

import androidx.lifecycle.MutableLiveData
import com.google.android.gms.maps.model.LatLng

internal object LatLngLiveDataInit : () -> MutableLiveData<LatLng> {
    override fun invoke(): MutableLiveData<LatLng> {
        return MutableLiveData<LatLng>()
    }
}
