/*
 * Gson model for one stored field value: the raw text, its field-type id, its own id, and the
 * nested field definition read from the "document_type" key.
 */
package com.ixlevio.documents.models

import com.google.gson.annotations.SerializedName

data class DocumentDetailsFieldValues(
    @SerializedName("value")
    val value: String? = null,
    @SerializedName("document_field_type_id")
    val documentFieldTypeId: Int? = null,
    @SerializedName("id")
    val id: Int? = null,
    @SerializedName("document_type")
    val documentType: DocumentDetailsField? = null
)
