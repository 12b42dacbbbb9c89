/*
 * Lets the user type a place query, filters suggestions through PlacesAdapter and returns the
 * chosen Place as the "selected_place_model" extra with RESULT_OK, then finishes. onCreate
 * initializes the Places SDK with the maps key if needed, then wires up the search bar and the
 * list. The adapter reports picks and progress changes back through two lambdas. Each text change
 * either filters and shows the list or hides it.
 */
package com.ixlevio.googlePlaces.activity

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.libraries.places.api.Places
import com.google.android.libraries.places.api.model.Place
import com.ixlevio.R
import com.ixlevio.binding.GoogleAutocompleteBinding
import com.ixlevio.common.base.BaseLocoActivity
import com.ixlevio.core.helper.applyVisibility
import com.ixlevio.core.helper.hide
import com.ixlevio.core.helper.invisible
import com.ixlevio.core.helper.setCursorColor
import com.ixlevio.core.helper.show
import com.ixlevio.core.ui.ThemeColors
import com.ixlevio.places.PlacesAdapter
import kotlinx.coroutines.launch

class GooglePlacesAutocompleteActivity : BaseLocoActivity() {

    private lateinit var binding: GoogleAutocompleteBinding

    /**
     * Created lazily on first access, in setupRecyclerView; the first lambda handles a chosen
     * place and the second toggles the progress bar.
     */
    val placesAdapter: PlacesAdapter by lazy {
        PlacesAdapter(this,
            { selectedPlace ->
                returnSelectedPlace(selectedPlace)
            },
            { showHide ->
                showHideProgress(showHide)
            })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = GoogleAutocompleteBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The SDK is initialized once per process, so later launches skip this step.
        if (!Places.isInitialized()) {
            Places.initialize(this, resources.getString(R.string.google_maps_key))
        }
        setupViews()
        setupRecyclerView()
    }

    /**
     * Place is Parcelable, so the whole object travels in the result intent for the caller's
     * onActivityResult.
     */
    private fun returnSelectedPlace(selectedPlace: Place) {
        val intent = Intent().putExtra("selected_place_model", selectedPlace)
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    private fun setupRecyclerView() {
        binding.placesRecycler.run {
            layoutManager = LinearLayoutManager(this@GooglePlacesAutocompleteActivity)
            adapter = placesAdapter
            itemAnimator = DefaultItemAnimator()
        }
    }

    private fun setupViews() {
        val brandColor = ThemeColors.getBrandColor()
        brandColor?.let {
            binding.searchBarLayout.setBackgroundColor(it)
        }

        binding.searchEditText.requestFocus()
        binding.searchEditText.setCursorColor(Color.WHITE)
        binding.searchEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                // Visibility follows after, the number of characters about to be inserted, not the
                // total text length; typing one letter gives after 1 and shows the icon.
                binding.clearTextIcon.applyVisibility(after > 0, false)
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // An empty query only hides the list; the adapter keeps its last results and is
                // not filtered.
                if (s.isNullOrEmpty()) {
                    binding.placesRecycler.hide()
                } else {
                    placesAdapter.filter.filter(s.toString())
                    binding.placesRecycler.show()
                }
            }

            override fun afterTextChanged(s: Editable?) {

            }
        })
        // Setting empty text fires onTextChanged, which hides the list, and the progress bar is
        // hidden too in case a filter was still running.
        binding.clearTextIcon.setOnClickListener {
            binding.searchEditText.setText("")
            binding.clearTextIcon.invisible()
            showHideProgress(false)
        }
        binding.backArrow.setOnClickListener {
            onBackPressed()
        }
    }

    private fun showHideProgress(visible: Boolean) {
        // lifecycleScope runs on the main thread and is cancelled when the activity is destroyed,
        // so adapter callbacks from any thread can update the view safely.
        lifecycleScope.launch {
            binding.progressBar.applyVisibility(visible, false)
        }
    }

    companion object
}
