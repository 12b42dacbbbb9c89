package com.ixlevio.fastag.kycFlow.model

//Core Request Response Model
data class KycDetailsMeta(var status: Int? = null, var errors: List<KycFieldErrorModel>? = null)
