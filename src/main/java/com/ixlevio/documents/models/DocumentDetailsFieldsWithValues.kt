/*
 * Pairs a field's definition (title, help text, mandatory flag, input type, options) with its
 * entered value and ids. It has no @SerializedName, so Gson uses these property names as JSON
 * keys.
 */
package com.ixlevio.documents.models

data class DocumentDetailsFieldsWithValues(
    val valueId: Int? = null,
    val title: String? = null,
    val helpText: String? = null,
    val mandatory: Boolean? = null,
    val inputType: Int? = null,
    val options: List<String?>? = null,
    val value: String? = null,
    val documentFieldTypeId: Int? = null
)
