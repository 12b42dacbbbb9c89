/*
 * Base RecyclerView view holder that attaches one click listener to its item view in init. On a
 * click it asks the subclass for a location name, coordinates and a fragment manager, then shows a
 * map dialog for that location, or a toast when the name or coordinates are missing.
 */
package com.ixlevio.map

import android.view.View
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.maps.model.LatLng
import com.ixlevio.R
import com.ixlevio.core.ui.ToastUtils
import com.ixlevio.reports.checkonmaps.CheckOnMapsDialogFragment

/*
  Base view holder that opens the item's location on a map when the item is clicked
 */
abstract class MapItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    private val clickListener = View.OnClickListener {
        onItemClick(this, it)
    }

    init {
        //add click listener to our item
        itemView.setOnClickListener(clickListener)
    }


    private fun onItemClick(viewHolder: MapItemViewHolder, view: View) {
        // Clicks are ignored while the holder has no adapter position.
        if (viewHolder.adapterPosition != RecyclerView.NO_POSITION) {
            val locationName = viewHolder.getLocationName()
            val latLng = viewHolder.getLatLng()
            if (locationName != null && latLng != null) {
                // Without a fragment manager nothing is shown, not even the toast.
                viewHolder.getFragmentManager()?.let {
                    CheckOnMapsDialogFragment.newInstance(
                        latLng, locationName
                    ).show(it, viewHolder.javaClass.simpleName)
                }
            } else {
                ToastUtils.showToastRes(R.string.no_loc_found)
            }
        }
    }

    abstract fun getLocationName(): String?

    abstract fun getLatLng(): LatLng?

    abstract fun getFragmentManager(): FragmentManager?

}
