/*
 * Form view model for adding a driver. It injects its DocumentRepository in init and accepts input
 * only when name, phone number and country code are all non-blank.
 */
package com.ixlevio.documents.viewmodels

import com.ixlevio.R
import com.ixlevio.core.di.AppComponentHolder
import com.ixlevio.core.ui.ToastUtils
import com.ixlevio.documents.BaseDocumentViewModel
import com.ixlevio.documents.DocumentRepository
import com.ixlevio.documents.models.AddDriverRequest
import javax.inject.Inject

class DriverForm : BaseDocumentViewModel<AddDriverRequest>() {
    @Inject
    lateinit var documentRepository: DocumentRepository

    init {
        // Runs at construction, so getRepository has a value afterwards.
        AppComponentHolder.getInstance().getAppInjector().inject(this)
    }

    override fun getRepository(): DocumentRepository = documentRepository

    fun validateInputs(name: String?, phoneNumber: String?, countryCode: String?): Boolean {
        if (name.isNullOrBlank()) {
            // if name is invalid
            ToastUtils.showToastRes(R.string.entity_name_error)
            return false
        }
        // Unlike the name check, these two failures return false without any toast.
        if (phoneNumber.isNullOrBlank()) {
            return false
        }

        if (countryCode.isNullOrBlank()) {
            return false
        }
        return true
    }
}
