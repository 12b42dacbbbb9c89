/*
 * Form view model for adding a vehicle. It injects its DocumentRepository in init and accepts
 * input only when the vehicle number is non-blank, showing a toast otherwise.
 */
package com.ixlevio.documents.viewmodels

import com.ixlevio.R
import com.ixlevio.core.di.AppComponentHolder
import com.ixlevio.core.ui.ToastUtils
import com.ixlevio.documents.BaseDocumentViewModel
import com.ixlevio.documents.DocumentRepository
import com.ixlevio.documents.models.AddVehicleRequest
import javax.inject.Inject

class VehicleForm : BaseDocumentViewModel<AddVehicleRequest>() {
    @Inject
    lateinit var documentRepository: DocumentRepository

    init {
        AppComponentHolder.getInstance().getAppInjector().inject(this)
    }

    override fun getRepository(): DocumentRepository = documentRepository

    fun validateInputs(vehicleNumber: String?): Boolean {
        // Blank includes whitespace only, so "   " is rejected just like null or "".
        if (vehicleNumber.isNullOrBlank()) {
            // if vehicle number is empty
            ToastUtils.showToastRes(R.string.vehicle_number_cannot_be_empty)
            return false
        }
        return true
    }
}
