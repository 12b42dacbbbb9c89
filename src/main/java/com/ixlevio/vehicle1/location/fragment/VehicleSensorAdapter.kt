package com.ixlevio.vehicle1.location.fragment

import androidx.recyclerview.widget.RecyclerView

class VehicleSensorAdapter {

    class SensorAdapterViewHolder protected constructor() : RecyclerView.ViewHolder(null)
}
