/*
 * Binds one place autocomplete suggestion into a recycler row. The address is shown as plain text.
 * The area is shown through setHighlightedText, with the user's searched string passed as the part
 * to highlight.
 */
package com.ixlevio.places.adapter

import androidx.recyclerview.widget.RecyclerView
import com.ixlevio.binding.PlaceRecyclerItemBinding
import com.ixlevio.core.helper.setHighlightedText
import com.ixlevio.googlePlaces.model.PlaceAutocomplete

class PlaceAutocompleteViewHolder(private val itemBinding: PlaceRecyclerItemBinding) :
    RecyclerView.ViewHolder(itemBinding.root) {

    fun bind(placeAutocomplete: PlaceAutocomplete) {
        itemBinding.placeAddressTv.text = placeAutocomplete.address
        itemBinding.placeAreaTv.setHighlightedText(
            placeAutocomplete.area.toString(),
            placeAutocomplete.searchedString
        )
    }
}
