/*
 * Shows sensor readings as RecyclerView rows, each with a name and a value text from SensorUtil.
 * Rows whose sensorId is "fuel" get a caution icon and a click handler that SensorUtil builds from
 * the repository, navigator, fragmentManager and the adapter's sensorId. Other rows report the
 * tapped SensorData to the sensorDataModel callback. The list is read directly for binding and
 * counting, and is replaced whole through the update methods.
 */
package com.ixlevio.sensor.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.ixlevio.binding.SensorItemBinding
import com.ixlevio.adapter.BaseListAdapter
import com.ixlevio.cache.IntentNavigator
import com.ixlevio.core.di.AppComponentHolder
import com.ixlevio.core.helper.applyVisibility
import com.ixlevio.sensor.model.SensorData
import com.ixlevio.fuel2.SensorUtil
import com.ixlevio.fuelcapacity.repository.SensorRepository
import javax.inject.Inject

class SensorsAdapter(
    sensorsList: List<SensorData>,
    val sensorId: Long?,
    val sensorDataModel: (SensorData) -> Unit,
) :
    BaseListAdapter<SensorsAdapter.SensorViewHolder, SensorData>() {

    var sensorsList: List<SensorData> = sensorsList
        private set

    /**
     * Injection runs during construction, so sensorsRepository and activityNavigator are set
     * before any row is bound and uses them.
     */
    init {
        AppComponentHolder.getInstance().getAppInjector().inject(this)
    }

    @Inject
    lateinit var sensorsRepository: SensorRepository

    @Inject
    lateinit var activityNavigator: IntentNavigator

    /**
     * Set by the owner after construction. Whatever it holds at bind time, including null, is
     * handed to the fuel click handler.
     */
    var fragmentManager: FragmentManager? = null

    fun updateList(list: List<SensorData>) {
        sensorsList = list
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = sensorsList.size

    override fun onBindViewHolder(holder: SensorViewHolder, position: Int) {
        holder.bind(sensorsList[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SensorViewHolder {
        val binding = SensorItemBinding.inflate(
            LayoutInflater.from(parent.context)
        )
        return SensorViewHolder(binding)
    }

    inner class SensorViewHolder(private val binding: SensorItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        init {
            binding.rootLayout.setOnClickListener {
                onItemClick(this, this@SensorsAdapter, it)
            }
        }

        private fun onItemClick(holder: SensorsAdapter.SensorViewHolder, sensorsAdapter: SensorsAdapter, view: View) {
            // adapterPosition is -1 while the holder has no position, for example during a
            // removal, so this check keeps the list lookup in range.
            if (holder.adapterPosition > -1) {
                sensorsAdapter.sensorDataModel(sensorsAdapter.sensorsList[holder.adapterPosition])
            }
        }

        fun bind(sensorData: SensorData) {
            binding.sensorNameTv.text = sensorData.sensorName
            binding.sensorValueTv.text = SensorUtil.getSensorValueText(sensorData)
            binding.sensorCautionIconIv.applyVisibility(sensorData.sensorId == "fuel")
            if (sensorData.sensorId == "fuel") {
                binding.sensorCautionIconIv.setImageDrawable(
                    SensorUtil.getFuelIcon(sensorData)
                )
                binding.root.setOnClickListener(
                    SensorUtil.getFuelClickListener(
                        binding.root.context, sensorData, sensorId,
                        fragmentManager, sensorsRepository, activityNavigator
                    )
                )
            } else {
                // A recycled holder may still carry a fuel handler on its root, so that handler is
                // cleared and the row callback is attached to rootLayout.
                binding.root.setOnClickListener(null)
                binding.rootLayout.setOnClickListener {
                    onItemClick(this, this@SensorsAdapter, it)
                }
            }
        }
    }

    fun updateSensorsList(sensorsList: List<SensorData>) {
        this.sensorsList = sensorsList
        notifyDataSetChanged()
    }
}
