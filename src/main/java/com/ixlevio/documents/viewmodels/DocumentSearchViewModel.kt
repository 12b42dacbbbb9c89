/*
 * Passes a document search text straight to DocumentRepository and returns its LiveData of
 * results; the repository field is set by the app injector when the view model is created.
 */
package com.ixlevio.documents.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import com.ixlevio.core.Result
import com.ixlevio.core.di.AppComponentHolder
import com.ixlevio.documents.DocumentRepository
import com.ixlevio.documents.models.DocumentSearch
import javax.inject.Inject

class DocumentSearchViewModel : ViewModel() {

    @Inject
    lateinit var documentRepository: DocumentRepository

    init {
        AppComponentHolder.getInstance().getAppInjector().inject(this)
    }

    fun searchDocuments(entity: String): LiveData<Result<List<DocumentSearch>>> {
        return documentRepository.getDocumentSearch(entity)
    }
}
