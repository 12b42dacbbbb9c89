package com.ixlevio.vehicledetail.actions

// The action each card of the fleet-size screen (binding/VehicleDetailBinding) hands to DetailViewModel.onCardClick.
class ClickActions {
    class ActionIds {
        fun cardOneAction() = 1
        fun cardTwoAction() = 2
        fun cardThreeAction() = 3
        fun cardFourAction() = 4
    }

    companion object {
        @JvmField
        val actionIds: ActionIds? = ActionIds()
    }
}
