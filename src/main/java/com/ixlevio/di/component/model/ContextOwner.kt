package com.ixlevio.di.component.model

import javax.inject.Inject
import android.content.Context
import androidx.appcompat.widget.SearchView
import com.ixlevio.di.component.GeofenceListManager

// The geofence search box: a submitted query restarts the list from the first page.
class ContextOwner(private val searchView: SearchView, private val manager: GeofenceListManager) {

    @Inject

    lateinit var context: Context

    init {
        searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String?): Boolean {
                search(query.orEmpty())
                return false
            }

            override fun onQueryTextChange(newText: String?): Boolean {
                if (newText.isNullOrEmpty() && manager.queryString.isNotEmpty()) search("")
                return false
            }
        })
    }

    private fun search(query: String) {
        manager.queryString = query
        manager.clearGeofences()
        manager.fetchGeofences()
    }

    fun release() {
        searchView.setOnQueryTextListener(null)
    }
}
