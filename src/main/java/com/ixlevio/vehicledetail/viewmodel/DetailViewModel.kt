package com.ixlevio.vehicledetail.viewmodel

import androidx.lifecycle.ViewModel
import com.ixlevio.core.SingleLiveEvent

// View model of binding/VehicleDetailBinding (layout fragment_select_fleet_size): the card tapped and the header tap.
class DetailViewModel : ViewModel() {
    val cardClickEvent = SingleLiveEvent<Int>()
    val headerClickEvent = SingleLiveEvent<Boolean>()

    fun onCardClick(action: Int) {
        cardClickEvent.value = action
    }

    fun onHeaderImageClick() {
        headerClickEvent.value = true
    }
}
