/*
 * Gives the document list screen filter tabs built off the main thread, and a call that asks
 * DocumentDataManager to fetch documents again.
 */
package com.ixlevio.documents.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ixlevio.common.model.ActionableTab
import com.ixlevio.documents.DocumentDataManager
import com.ixlevio.documents.filters.DocumentFilterUIProvider
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async

class DocumentListViewModel : ViewModel() {
    /**
     * Work starts at once on Dispatchers.Default in viewModelScope, which cancels it when the view
     * model is cleared; callers await the Deferred for the tabs.
     */
    suspend fun getDeferredFiltersList(): Deferred<ArrayList<ActionableTab>> {
        return viewModelScope.async(context = Dispatchers.Default) {
            DocumentFilterUIProvider.getFilterUiItems()
        }
    }

    fun refreshDocuments() {
        DocumentDataManager.getInstance().fetchDocumentsData()
    }
}
