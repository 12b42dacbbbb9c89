/*
 * Mutable pair of a field name and its error reasons, both nullable.
 */
package com.ixlevio.fastag.kycFlow.model

data class KycFieldErrorModel(var field_name: String? = null, var reasons: String? = null)
