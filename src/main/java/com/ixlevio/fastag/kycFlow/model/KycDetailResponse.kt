package com.ixlevio.fastag.kycFlow.model

//Core Request Response Model
data class KycDetailResponse(var data: KycDetailsModel? = null, var meta: KycDetailsMeta? = null)
