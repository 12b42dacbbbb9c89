/*
 * Declares only a RecyclerView view holder that wraps one given item view.
 */
package com.ixlevio.vehicle1.location.fragment

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class VehicleSensorAdapter {

    class SensorAdapterViewHolder protected constructor(view: View) : RecyclerView.ViewHolder(view)
}
