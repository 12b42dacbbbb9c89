/*
 * Creates a fresh MutableLiveData<VehicleIconDetail> with no value on each call, so each caller
 * gets its own instance.
 */
package com.ixlevio.vehicle1.location.fragment

import androidx.lifecycle.MutableLiveData
import com.ixlevio.vehicle1.icon.model.VehicleIconDetail

internal object VehicleIconLiveDataInit : () -> MutableLiveData<VehicleIconDetail> {
    override fun invoke(): MutableLiveData<VehicleIconDetail> {
        return MutableLiveData<VehicleIconDetail>()
    }
}
