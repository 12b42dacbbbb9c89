/*
 * Describes one field definition as read through Gson keys: its title, its help text, whether it
 * is mandatory, its input type and its option list.
 */
package com.ixlevio.documents.models

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable, so callers must handle a missing value.
 */
data class DocumentDetailsField(
    @SerializedName("id") val id: Int? = null,
    @SerializedName("title") val title: String? = null,
    @SerializedName("help_text") val helpText: String? = null,
    @SerializedName("mandatory") val mandatory: Boolean? = null,
    @SerializedName("input_type") val inputType: Int? = null,
    @SerializedName("options") val options: List<String>? = null
)
