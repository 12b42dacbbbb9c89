/*
 * Gson-mapped template document holding an id plus expiry and creation times, each null by
 * default.
 */
package com.ixlevio.documents.models

import com.google.gson.annotations.SerializedName

data class TemplateDocument(
    @SerializedName("id") val id: Int? = null,
    @SerializedName("expiry_date") val expiryDate: Long? = null,
    @SerializedName("created_at") val creationDate: Long? = null
)
