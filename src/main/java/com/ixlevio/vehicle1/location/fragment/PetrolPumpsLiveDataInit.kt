/*
 * Creates a new MutableLiveData<Boolean> that starts at false, used lazily for the petrol pump
 * switch.
 */
package com.ixlevio.vehicle1.location.fragment

import androidx.lifecycle.MutableLiveData

internal object PetrolPumpsLiveDataInit : () -> MutableLiveData<Boolean> {
    override fun invoke(): MutableLiveData<Boolean> {
        return MutableLiveData(false)
    }
}
