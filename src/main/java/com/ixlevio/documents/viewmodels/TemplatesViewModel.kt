/*
 * Fetches the templates for an entity name and id from DocumentRepository and hands back its
 * LiveData as is.
 */
package com.ixlevio.documents.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import com.ixlevio.core.Result
import com.ixlevio.core.di.AppComponentHolder
import com.ixlevio.documents.DocumentRepository
import com.ixlevio.documents.models.Template
import javax.inject.Inject

class TemplatesViewModel : ViewModel() {

    @Inject
    lateinit var documentRepository: DocumentRepository

    /**
     * Uses injectTemplatesViewModel rather than inject; this call is what sets documentRepository
     * before getTemplates can read it.
     */
    init {
        AppComponentHolder.getInstance().getAppInjector().injectTemplatesViewModel(this)
    }

    fun getTemplates(entityName: String, entityId: String): LiveData<Result<List<Template>>> {
        return documentRepository.getTemplates(entityName, entityId)
    }
}
