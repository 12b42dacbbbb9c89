/*
 * An error with a message and a list of country code models, which may be null.
 */
package com.ixlevio.errors

import com.ixlevio.common.model.CountryCodesModel

class CountryCodesError(
    message: String,
    val countryCodes: List<CountryCodesModel>?
) : BaseError(message) {
    companion object
}
