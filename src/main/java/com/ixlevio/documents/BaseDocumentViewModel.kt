/*
 * Gives each document view model one shared call that passes an entity name and a typed request to
 * the repository its subclass supplies, and returns that repository's LiveData result unchanged.
 */
package com.ixlevio.documents

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import com.ixlevio.core.Result
import com.ixlevio.documents.models.AddEntityRequestModel
import com.ixlevio.documents.models.DocumentSearch

abstract class BaseDocumentViewModel<T : AddEntityRequestModel> : ViewModel() {
    /**
     * Called again on every searchDocuments call, so the subclass decides whether the repository
     * is kept or created each time.
     */
    abstract fun getRepository(): DocumentRepository
    fun searchDocuments(entity: String, addEntityRequest: T): LiveData<Result<DocumentSearch>> {
        return getRepository().addEntityDocument(entity, addEntityRequest)
    }
}
