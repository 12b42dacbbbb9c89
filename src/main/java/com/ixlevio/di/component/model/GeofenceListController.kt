package com.ixlevio.di.component.model

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ixlevio.binding.GeofenceItemBinding
import com.ixlevio.core.helper.registerEventBus
import com.ixlevio.core.helper.unregisterEventBus
import com.ixlevio.core.ui.TimeUtils
import com.ixlevio.di.component.GeofenceEvent
import com.ixlevio.di.component.GeofenceListManager
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

// The geofence list: shows the manager's geofences, selects one on tap, asks for the next page at the end.
class GeofenceListController(
    private val recyclerView: RecyclerView,
    context: Context,
    private val manager: GeofenceListManager
) {
    private val adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val binding = GeofenceItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return object : RecyclerView.ViewHolder(binding.root) {}.also { it.itemView.tag = binding }
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val geofence = manager.geofences[position]
            val binding = holder.itemView.tag as GeofenceItemBinding
            binding.geofenceNameTv.text = geofence.name
            binding.dateTv.text = geofence.updatedAt?.let { TimeUtils.formatOrdinalDate(it * 1000) }
            binding.root.isSelected = geofence == manager.selectedGeofence
            binding.root.setOnClickListener { select(holder.adapterPosition) }
        }

        override fun getItemCount(): Int = manager.geofences.size
    }

    init {
        recyclerView.layoutManager = LinearLayoutManager(context)
        recyclerView.adapter = adapter
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                if (dy > 0 && !recyclerView.canScrollVertically(1)) manager.fetchGeofences()
            }
        })
        registerEventBus(this)
    }

    private fun select(position: Int) {
        val geofence = manager.geofences.getOrNull(position) ?: return
        manager.selectedGeofence = geofence
        adapter.notifyDataSetChanged()
        EventBus.getDefault().post(GeofenceEvent(GEOFENCE_SELECTED, geofence))
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGeofenceEvent(event: GeofenceEvent) {
        when (event.message) {
            GeofenceEvent.REFRESH_VISIBLE_LIST -> adapter.notifyDataSetChanged()
            GeofenceEvent.SHOW_DEFAULT_SELECTED -> select(0)
        }
    }

    fun release() {
        unregisterEventBus(this)
    }

    companion object {
        const val GEOFENCE_SELECTED = "on_geofence_selected"
    }
}
