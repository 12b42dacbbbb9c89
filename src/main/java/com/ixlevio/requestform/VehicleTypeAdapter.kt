/*
 * Lists vehicle types as cards and lets the user pick at most one. The pick is remembered as a
 * position and a vehicle type code. Every bind first draws the card plain, then applies the
 * selected look if its position matches selectedPosition. A tap flips the card and calls
 * notifyDataSetChanged, so the previous pick redraws plain. getSelectedName and selectedType
 * expose the result, and clearSelection resets both to NONE.
 */
package com.ixlevio.requestform

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.ixlevio.R
import com.ixlevio.analytics.AnalyticsKeys
import com.ixlevio.core.helper.lowerCaseLocale
import com.ixlevio.core.ui.ThemeColors

class VehicleTypeAdapter(private val items: ArrayList<VehicleType>, private val context: Context) :
        RecyclerView.Adapter<VehicleTypeAdapter.ViewHolder>() {

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val nameView: TextView = view.findViewById(R.id.tv_vehicle_name)
        val iconView: ImageView = view.findViewById(R.id.iv_vehicle)
        val cardView: CardView = view.findViewById(R.id.cv_vehicle)
    }

    companion object {
        /**
         * Sentinel meaning no selection, shared by selectedType and selectedPosition.
         */
        const val NONE = -1
    }

    /**
     * Holds the chosen item's vehicleTypeCode; only this adapter can write it.
     */
    var selectedType = NONE
        private set

    private var selectedPosition = NONE

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.item_vehicle_type, parent, false)
        return ViewHolder(view)
    }

    /**
     * Resets the state only. Cards already on screen keep the selected look until they are next
     * bound.
     */
    fun clearSelection() {
        selectedPosition = NONE
        selectedType = NONE
    }

    /**
     * Returns the analytics placeholder when nothing is picked. Otherwise it returns the
     * lowercased name of the item at selectedPosition, which is set together with selectedType.
     */
    fun getSelectedName(): String {
        return if (selectedType == NONE)
            AnalyticsKeys.NONE_SELECTED_PLACEHOLDER
        else {
            items[selectedPosition].vehicleName.lowerCaseLocale()
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        // Resets the card to the unselected look, because a recycled holder may still show the
        // tick and brand colour from an earlier row.
        fun bindItem() {
            holder.nameView.text = items[position].vehicleName
            holder.iconView.setImageDrawable(
                ContextCompat.getDrawable(
                    context,
                    items[position].vehicleIconId
                )
            )
            holder.cardView.setCardBackgroundColor(ContextCompat.getColor(context, R.color.white))
            holder.nameView.setTextColor(ContextCompat.getColor(context, R.color.listprimary_black))
        }

        // A card showing the tick drawable is the selected one; tapping it again deselects it.
        fun toggleSelection() {
            if (holder.iconView.drawable.constantState == ContextCompat.getDrawable(
                    context,
                    R.drawable.ic_tick_circle_white_box
                )?.constantState
            ) {
                holder.iconView.setImageResource(items[position].vehicleIconId)
                holder.nameView.setTextColor(ContextCompat.getColor(context, R.color.listprimary_black))
                holder.cardView.setCardBackgroundColor(ContextCompat.getColor(context, R.color.white))
                selectedPosition = NONE
                selectedType = NONE
            }
            else {
                holder.iconView.setImageResource(R.drawable.ic_tick_circle_white_box)
                holder.nameView.setTextColor(ContextCompat.getColor(context, R.color.white))
                holder.cardView.setCardBackgroundColor(
                    ThemeColors.getBrandColorOr(
                        ContextCompat.getColor(
                            context,
                            R.color.dark_sky_blue
                        )
                    )
                )

                selectedPosition = position
                selectedType = items[position].vehicleTypeCode
            }

        }

        bindItem()
        // After the reset, toggleSelection applies the selected look to the stored position,
        // provided the item's icon is not the tick drawable itself.
        if (selectedPosition == position) toggleSelection()

        holder.cardView.setOnClickListener {
            toggleSelection()
            // Redraws every card. For example, when selectedPosition moves from 2 to 4, card 2
            // rebinds plain and card 4 rebinds with the tick.
            notifyDataSetChanged()
        }
    }

    override fun getItemCount() = items.size
}
