/*
 * Shows regions with name and flag image in a RecyclerView and reports the tapped region to a
 * ResponseListener. Each holder installs its click listener once at creation and reads the current
 * position at click time, so recycled holders report the row they show now.
 */
package com.ixlevio.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ixlevio.R
import com.ixlevio.callback.ResponseListener
import com.ixlevio.core.helper.loadImage
import com.ixlevio.user.data.model.RegionsModel

class RegionAdapter(val regionList: List<RegionsModel>, val callback: ResponseListener<RegionsModel>) : RecyclerView.Adapter<RegionAdapter.RegionViewHolder>() {
    override fun onBindViewHolder(holder: RegionViewHolder, position: Int) {
        holder.bind(regionList[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RegionViewHolder {
        val itemView =
            LayoutInflater.from(parent.context).inflate(R.layout.item_select_region, parent, false)
        return RegionViewHolder(itemView)
    }

    override fun getItemCount(): Int {
        return regionList.size
    }

    inner class RegionViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        init {
            bindClickListener()
        }

        fun bindClickListener() {
            itemView.setOnClickListener {
                // adapterPosition is negative (NO_POSITION) while the holder has no valid
                // position, such as during removal, and indexing with it would throw.
                if (adapterPosition < 0) return@setOnClickListener
                callback.onResponse(regionList[adapterPosition])
            }
        }

        fun bind(region: RegionsModel) {
            // Views are looked up on every bind, since the holder keeps no references to them.
            itemView.findViewById<TextView>(R.id.tv_region).text = region.name
            itemView.findViewById<ImageView>(R.id.iv_region).loadImage(region.flagUrl)
        }
    }
}
