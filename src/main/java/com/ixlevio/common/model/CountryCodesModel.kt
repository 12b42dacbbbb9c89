package com.ixlevio.common.model

// A country of the phone-number picker: ISO code (e.g. "IN") and calling code (e.g. "+91").
class CountryCodesModel(
    var country_code: String? = null,
    var calling_code: String? = null
)
