/*
 * Shows Google Places autocomplete suggestions in a RecyclerView and turns a tapped suggestion
 * into a full Place. The Filter runs a blocking prediction lookup on its worker thread and stores
 * the mapped list in placesList when results are published. That list drives the item count and
 * binding. A tap fetches the ID, name, coordinates and address for that row's place id and hands
 * the Place to selectedPlace. showProgress is switched on before each network call and off when
 * the call returns.
 */
package com.ixlevio.places

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import android.widget.Toast
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.tasks.Tasks
import com.google.android.libraries.places.api.Places
import com.google.android.libraries.places.api.model.AutocompleteSessionToken
import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.api.net.FetchPlaceRequest
import com.google.android.libraries.places.api.net.FetchPlaceResponse
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsRequest
import com.ixlevio.R
import com.ixlevio.binding.PlaceRecyclerItemBinding
import com.ixlevio.googlePlaces.model.PlaceAutocomplete
import com.ixlevio.places.adapter.PlaceAutocompleteViewHolder
import java.util.concurrent.TimeUnit

open class PlacesAdapter(
    private val context: Context,
    private val selectedPlace: (com.google.android.libraries.places.api.model.Place) -> Unit,
    private val showProgress: (Boolean) -> Unit
) : RecyclerView.Adapter<PlaceAutocompleteViewHolder>(), Filterable {

    /**
     * Replaced as a whole in publishResults. getItemCount and onBindViewHolder read from it, so it
     * should change only together with a notifyDataSetChanged call.
     */
    private var placesList = ArrayList<PlaceAutocomplete>()
    private val placesClient = Places.createClient(context)

    /**
     * Blocks the calling thread until the prediction task finishes or 60 seconds pass, so it is
     * called from performFiltering rather than the main thread. Each call starts a new session
     * token. The result is an empty list when the task fails, times out or gives no response.
     */
    private fun fetchPredictions(constraint: CharSequence): ArrayList<PlaceAutocomplete> {
        val resultList = ArrayList<PlaceAutocomplete>()
        showProgress(true)
        val token = AutocompleteSessionToken.newInstance()
        val request = FindAutocompletePredictionsRequest.builder()
            .setSessionToken(token)
            .setQuery(constraint.toString())
            .build()

        val autocompletePredictions = placesClient.findAutocompletePredictions(request)
        try {
            Tasks.await(autocompletePredictions, 60, TimeUnit.SECONDS)
        } catch (e: Exception) {
            // A failed or timed-out lookup is reported through the task state checked below.
        }
        showProgress(false)

        // A task still pending after the timeout is not successful, so it also falls through to
        // the empty list.
        if (autocompletePredictions.isSuccessful) {
            val findAutocompletePredictionsResponse = autocompletePredictions.result
            if (findAutocompletePredictionsResponse != null) {
                for (prediction in findAutocompletePredictionsResponse.autocompletePredictions) {
                    // Each entry pairs the query text with the prediction's place id, primary text
                    // and full text. Passing null to the text getters returns the text with no
                    // highlight style.
                    resultList.add(
                        PlaceAutocomplete(
                            constraint.toString(),
                            prediction.placeId,
                            prediction.getPrimaryText(null).toString(),
                            prediction.getFullText(null).toString()
                        )
                    )
                }
            }
        }
        return resultList
    }

    override fun getFilter(): Filter {
        return object : Filter() {
            override fun performFiltering(constraint: CharSequence?): FilterResults {
                val filterResults = FilterResults()
                // A null constraint skips the lookup, leaving values null and count zero.
                constraint?.let {
                    val predictions = fetchPredictions(it)
                    filterResults.values = predictions
                    filterResults.count = predictions.size
                }
                return filterResults
            }

            override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
                // When values is null or not a list, the previous list is kept, but the adapter
                // still redraws.
                @Suppress("UNCHECKED_CAST")
                (results?.values as? ArrayList<PlaceAutocomplete>)?.let { placesList = it }
                notifyDataSetChanged()
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PlaceAutocompleteViewHolder {
        val binding =
            PlaceRecyclerItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return PlaceAutocompleteViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return placesList.size
    }

    override fun onBindViewHolder(
        googlePlacesViewHolder: PlaceAutocompleteViewHolder,
        i: Int
    ) {
        val value = placesList[i]
        googlePlacesViewHolder.bind(value)
        // The listener captures this row's value, so the fetch uses the place id of the item bound
        // here.
        googlePlacesViewHolder.itemView.setOnClickListener {
            showProgress(true)
            // The returned Place carries only these four fields.
            val placeFields = listOf(Place.Field.ID,Place.Field.NAME, Place.Field.LAT_LNG,Place.Field.ADDRESS)
            val request = FetchPlaceRequest.builder(value.placeId.toString(), placeFields)
                            .build()
            placesClient.fetchPlace(request)
                .addOnSuccessListener { response: FetchPlaceResponse? ->
                    showProgress(false)
                    // A null response or place hides the progress but does not call selectedPlace.
                    response?.place?.let {
                        selectedPlace.invoke(it)
                    }
                }.addOnFailureListener { exception: Exception ->
                    if (exception is ApiException) {
                        // These two steps run only when the failure is an ApiException.
                        showProgress(false)
                        Toast.makeText(context, context.getString(R.string.error_message), Toast.LENGTH_SHORT).show()
                    }
                }
        }
    }
}
