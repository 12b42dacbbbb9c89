/*
 * Binds a list of alert records into RecyclerView rows. Each row shows the alert's formatted time
 * and its fuel amount in litres, and when an address exists, the address followed by a map icon.
 * The list given to the constructor becomes the adapter's items, and onBindViewHolder hands each
 * item to the holder's bind. Tapping the address passes the alert's coordinates to
 * navigationClickListener, the callback supplied by whoever creates the adapter.
 */
package com.ixlevio.sensor.adapter

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.text.style.ImageSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.google.android.gms.maps.model.LatLng
import com.ixlevio.R
import com.ixlevio.binding.AlertItemBinding
import com.ixlevio.adapter.BaseListAdapter
import com.ixlevio.constants.DateFormats
import com.ixlevio.core.helper.show
import com.ixlevio.holder.BindingViewHolder
import com.ixlevio.sensor.model.AlertLocationModel
import com.ixlevio.sensor.model.AlertsDataModel
import java.util.concurrent.TimeUnit

/**
 * Adapter class to populate data in a recycler view holding the different alerts items.
 */
class AlertsAdapter(alertsList: List<AlertsDataModel>,
                    val navigationClickListener: (LatLng) -> Unit) :
    BaseListAdapter<AlertsAdapter.AlertViewHolder, AlertsDataModel>() {

  init {
    items = alertsList
  }

  override fun onBindViewHolder(holder: AlertViewHolder, position: Int) {
    holder.bind(items[position])
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AlertViewHolder =
      AlertViewHolder(AlertItemBinding.inflate(LayoutInflater.from(parent.context),
          parent, false))

  override fun getItemCount(): Int = items.size

  inner class AlertViewHolder(val binding: AlertItemBinding) :
      BindingViewHolder<AlertsDataModel>(
          binding.root) {

    private val context = binding.root.context

    override fun setUp() {}

    /**
     * Holders are recycled, so the time, title and title click listener are cleared first.
     * Otherwise a row whose alert lacks a timestamp or location would keep the previous row's
     * values.
     */
    override fun bind(alert: AlertsDataModel) {
      binding.timeText.text = null
      binding.titleText.text = null
      binding.titleText.setOnClickListener(null)
      // setting time stamp
      alert.timeStamp?.let {
        binding.timeText.text = DateFormats.dateNewlineTimeFormat().format(
            TimeUnit.MILLISECONDS.toMicros((it.toLong()))
        )
      }
      // setting fuel value
      alert.value?.let { binding.valueText.text = context.resources.getString(R.string.fuel_in_litres, it.toFloat().toString()) }
      // showing the divider
      binding.divider.show()
      // setting location coordinates and address
      alert.eventLocation?.let { eventLocation ->
        val address = eventLocation.address
        // Two spaces are appended so the icon sits after a gap. For the address "Depot" the
        // builder holds 7 characters and the span covers index 6 to 7. When the address is null,
        // nothing is set on the title.
        SpannableStringBuilder(address + "  ").let {
          if (address != null) {
            // the map icon replaces the last of the two trailing spaces
            val index = it.length
            val drawable = ImageSpan(context, R.drawable.ic_go_to_map)
            it.setSpan(drawable, index - 1, index, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
            binding.titleText.run {
              setText(it, TextView.BufferType.SPANNABLE)
              movementMethod = LinkMovementMethod.getInstance()
              setOnClickListener { onLocationClick(eventLocation, this@AlertsAdapter, it) }
            }
          }
        }
      }
    }

    private fun onLocationClick(location: AlertLocationModel,
                                adapter: AlertsAdapter, view: View) {
      location.run {
        lat?.let { lat ->
          lng?.let { lng ->
            adapter.navigationClickListener(LatLng(lat.toDouble(), lng.toDouble()))
          }
        }
      }
    }
  }
}
