/*
 * Shows each VehicleType as an icon card in a RecyclerView. Tapping a card opens FleetSizeFragment
 * for that vehicle with a shared-element image transition. The adapter's Context and
 * IntentNavigator fields are filled by the app component on view-holder creation, before any
 * binding uses them.
 */
package com.ixlevio.ui.adapter3

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.ixlevio.R
import com.ixlevio.binding.ItemFleetTypeBinding
import com.ixlevio.analytics.AnalyticsLogger
import com.ixlevio.cache.IntentNavigator
import com.ixlevio.core.di.AppComponentHolder
import com.ixlevio.core.helper.hide
import com.ixlevio.requestform.VehicleType
import com.ixlevio.onboarding.fragments.FleetSizeFragment
import javax.inject.Inject

class FleetTypeAdapter(
    val items: ArrayList<VehicleType>,
    val fragmentManager: FragmentManager?
) :
    RecyclerView.Adapter<FleetTypeAdapter.FleetTypeViewHolder>() {

    /**
     * These lateinit fields stay unset until the inject call in onCreateViewHolder. Reading
     * context earlier throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var dependency: IntentNavigator
    @Inject
    lateinit var context: Context

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FleetTypeViewHolder {
        // Runs on every onCreateViewHolder call and reassigns the fields each time. The inflate on
        // the next line needs the injected context to be set first.
        AppComponentHolder.getInstance().getAppComponent().inject(this)
        val binding =
            ItemFleetTypeBinding.inflate(LayoutInflater.from(context), parent, false)
        return FleetTypeViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: FleetTypeViewHolder, position: Int) {
        bindItem(holder, position)
        // Setting the vehicle name as the transition name, then passing it to
        // FleetSizeFragment.newInstance, lets the new fragment's image match this view for the
        // shared-element animation.
        holder.ivVehicleImage.transitionName = items[position].vehicleName
        holder.card.setOnClickListener {
            AnalyticsLogger.logEvent("Fleet_type_vehicle_icon")
            val frag =
                FleetSizeFragment.newInstance(
                    holder.ivVehicleImage.transitionName,
                    items[position]
                )
            // When fragmentManager is null, a tap still logs the analytics event but navigates
            // nowhere. Adding to the back stack lets Back return to this list.
            fragmentManager?.beginTransaction()?.apply {
                addSharedElement(holder.ivVehicleImage, holder.ivVehicleImage.transitionName)
                addToBackStack("frag_fleet_size")
                replace(R.id.frame_container, frag, "frag_fleet_size")
                commit()
            }
        }
    }

    /**
     * Recycled holders keep old state, so each bind hides the title again, sets the icon from
     * vehicleIconId and resets the card to white.
     */
    private fun bindItem(holder: FleetTypeViewHolder, position: Int) {
        holder.title.hide()
        holder.ivVehicleImage.setImageDrawable(ContextCompat.getDrawable(context, items[position].vehicleIconId))
        holder.card.setCardBackgroundColor(ContextCompat.getColor(context, R.color.white))
    }

    class FleetTypeViewHolder(itemBinding: ItemFleetTypeBinding) :
        RecyclerView.ViewHolder(itemBinding.root) {
        val title: TextView = itemBinding.vehicleName
        val ivVehicleImage: ImageView = itemBinding.vehicleImage
        val card: CardView = itemBinding.cardView
    }
}
