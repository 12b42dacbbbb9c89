/*
 * Shows vehicle icons as selectable radio-style rows and keeps one row highlighted. A highlighted
 * row has a checked radio button and a tealish background, and every other row is unchecked on
 * white. selectedPosition decides which row bindItem highlights, while selectedButton and
 * selectedContainer keep that row's views so a later click can clear them without rebinding. A
 * click on a different row moves the highlight and posts a SelectIconEvent on the default
 * EventBus. The event carries the icon itself for the PROFILE tab and only its index for other
 * tabs.
 */
package com.ixlevio.vehicle1.iconselection.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import androidx.appcompat.widget.AppCompatRadioButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.ixlevio.R
import com.ixlevio.adapter.BaseListAdapter
import com.ixlevio.analytics.AnalyticsLogger
import com.ixlevio.core.di.AppComponentHolder
import com.ixlevio.core.helper.loadImage
import com.ixlevio.core.ui.ThemeColors
import com.ixlevio.binding.VehicleIconItemBinding
import com.ixlevio.vehicle1.icon.model.VehicleIconDetail
import com.ixlevio.vehicle1.icon.cache.VehicleIconManager
import com.ixlevio.vehicle1.selecticon.event.SelectIconEvent
import com.ixlevio.vehicle1.viewModels.VehicleIconDetailsActivityViewModel
import com.ixlevio.vehicle1.viewModels.VehicleIconDetailsActivityViewModel.IconDetailsTab
import org.greenrobot.eventbus.EventBus

class VehicleIconAdapter(
    private val iconList: List<VehicleIconDetail>,
    private var selectedPosition: Int,
    private val adapterType: VehicleIconDetailsActivityViewModel.IconDetailsTab,
) : BaseListAdapter<VehicleIconAdapter.IconViewHolder, VehicleIconDetail>() {
    /**
     * Views of the row highlighted most recently, by either bindItem or a click; onItemClicked
     * unchecks and whitens them before it highlights the new row.
     */
    private var selectedButton: RadioButton? = null
    private var selectedContainer: ConstraintLayout? = null

    init {
        AppComponentHolder.getInstance().getAppComponent().inject(this)
        "iconList1: ${VehicleIconManager.getInstance().getAllDataList()} "
    }

    inner class IconViewHolder(val binding: VehicleIconItemBinding) : RecyclerView.ViewHolder(binding.root) {
        var radioButton: AppCompatRadioButton = binding.radioButton
            private set
        var vehicleContainer: ConstraintLayout = binding.vehicleLayout
            private set

        /**
         * Custom icons load straight from serviceUrl and are skipped when it is null; other icons
         * treat serviceUrl as a path on the fixed icon host, so "car.png" loads from that host's
         * "/car.png".
         */
        fun bind(icon: VehicleIconDetail?) {
            icon?.let {
                if (it.isCustom) {
                    it.serviceUrl?.let { serviceUrl -> binding.icon.loadImage(serviceUrl) }
                } else {
                    val url = "https://vehicle-icons.example/${it.serviceUrl}"
                    "setDataToView: $url"
                    binding.icon.loadImage(url)
                }
            }
        }
    }

    private fun bindItem(
        holder: IconViewHolder,
        position: Int,
    ) {
        if (adapterType == IconDetailsTab.PROFILE) {
            val item = iconList[position]
            item?.let { holder.bind(item) }
        } else {
            holder.bind(iconList[position])
        }

        // Both branches set the check state and the background because recycled holders may still
        // show another row's highlight; with selectedPosition 2, only row 2 is checked and tealish
        // and its views are recorded.
        if (position == this.selectedPosition) {
            selectedButton = holder.radioButton
            selectedContainer = holder.vehicleContainer
            holder.radioButton.isChecked = true
            holder.vehicleContainer.setBackgroundColor(ThemeColors.getColorOrBrand(R.color.tealish))
        } else {
            holder.radioButton.isChecked = false
            holder.vehicleContainer.setBackgroundResource(R.color.white)
        }
    }

    private fun setItemClickListener(
        holder: IconViewHolder,
        position: Int,
    ) {
        // The position is captured when the row is bound, and each new bind replaces the listener
        // on the recycled view.
        holder.itemView.setOnClickListener {
            onItemClicked(position, holder, it)
        }
    }

    private fun onItemClicked(
        position: Int,
        holder: IconViewHolder,
        view: View,
    ) {
        // A click on the row that is already selected does nothing, so it posts no duplicate
        // event.
        if (selectedPosition != position) {
            // Removes any checked-change listener on the new row's radio button before isChecked
            // is changed a few lines below.
            holder.radioButton.setOnCheckedChangeListener(null)
            selectedButton?.isChecked = false
            selectedContainer?.setBackgroundResource(R.color.white)
            selectedButton = holder.radioButton
            holder.vehicleContainer.setBackgroundColor(ThemeColors.getColorOrBrand(R.color.tealish))
            selectedContainer = holder.vehicleContainer
            selectedButton?.isChecked = true
            selectedPosition = position
            // PROFILE receivers get the icon object and an analytics event is logged; other tabs
            // get only the index and must look the icon up themselves.
            if (adapterType == IconDetailsTab.PROFILE) {
                EventBus.getDefault().post(SelectIconEvent("icon_selected_event", iconList[position]))
                AnalyticsLogger.logEvent("Profile_Change_Vehicle_Icon_Item")
            } else {
                EventBus.getDefault().post(SelectIconEvent("icon_selected_event", position))
            }
        }
    }

    override fun onBindViewHolder(
        holder: IconViewHolder,
        position: Int,
    ) {
        bindItem(holder, position)
        setItemClickListener(holder, position)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): IconViewHolder {
        val binding = VehicleIconItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return IconViewHolder(binding)
    }

    override fun getItemCount(): Int = iconList.size

    /**
     * Only stores the index; rows already on screen keep their look until they are rebound.
     */
    fun setSelectedPosition(position: Int) {
        selectedPosition = position
    }
}
