/*
 * Looks up template documents for one entity and document through DocumentRepository, returning
 * the repository's LiveData unchanged.
 */
package com.ixlevio.documents.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import com.ixlevio.core.Result
import com.ixlevio.core.di.AppComponentHolder
import com.ixlevio.documents.DocumentRepository
import com.ixlevio.documents.models.TemplateDocument
import javax.inject.Inject

class DocumentsViewModel : ViewModel() {

    @Inject
    lateinit var documentRepository: DocumentRepository

    /**
     * Nothing else here assigns documentRepository, so getTemplateDocuments would throw
     * UninitializedPropertyAccessException if this inject call had not set it.
     */
    init {
        AppComponentHolder.getInstance().getAppInjector().inject(this)
    }

    fun getTemplateDocuments(entityName: String, entityId: String, documentId: String): LiveData<Result<List<TemplateDocument>>> {
        return documentRepository.getTemplateDocuments(entityName, entityId, documentId)
    }
}
