/*
 * Form view model for adding a user. It injects its DocumentRepository in init and validates name,
 * phone, country code, email and both passwords, stopping at the first failure.
 */
package com.ixlevio.documents.viewmodels

import com.ixlevio.R
import com.ixlevio.core.di.AppComponentHolder
import com.ixlevio.core.ui.PasswordValidator
import com.ixlevio.core.ui.ToastUtils
import com.ixlevio.documents.BaseDocumentViewModel
import com.ixlevio.documents.DocumentRepository
import com.ixlevio.documents.models.AddUserRequest
import javax.inject.Inject

class UserForm : BaseDocumentViewModel<AddUserRequest>() {
    @Inject
    lateinit var documentRepository: DocumentRepository

    init {
        // Runs at construction, so getRepository has a value afterwards.
        AppComponentHolder.getInstance().getAppInjector().inject(this)
    }

    override fun getRepository(): DocumentRepository = documentRepository

    fun validateInputs(
        name: String?,
        email: String?,
        phoneNumber: String?,
        countryCode: String?,
        password: String?,
        confirmPassword: String?
    ): Boolean {
        if (name.isNullOrBlank()) {
            // if name is empty
            ToastUtils.showToastRes(R.string.entity_name_error)
            return false
        }
        // Phone and country code are checked before email here, and they fail with no toast. A
        // user missing both a phone number and an email therefore sees no message at all.
        if (phoneNumber.isNullOrBlank()) {
            return false
        }
        if (countryCode.isNullOrBlank()) {
            return false
        }
        // The blank check runs first, so isValidEmail always receives a non-null string.
        if (email.isNullOrBlank() || !PasswordValidator.isValidEmail(email)) {
            // if email is invalid
            ToastUtils.showToastRes(R.string.invalid_email)
            return false
        }
        if (password.isNullOrBlank()) {
            // if password is invalid
            ToastUtils.showToastRes(R.string.password_cannot_be_empty)
            return false
        }

        if (confirmPassword.isNullOrBlank()) {
            // if confirm password is blank
            ToastUtils.showToastRes(R.string.confirm_pass_cannot_be_empty)
            return false
        }
        // An exact match is required with no trimming, so "pass1" and "pass1 " fail.
        if (password != confirmPassword) {
            // if passwords do not match
            ToastUtils.showToastRes(R.string.passwords_do_not_match)
            return false
        }
        return true
    }
}
