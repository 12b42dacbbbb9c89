/*
 * Plain holder for one field's value, id, title and mandatory flag; every property is nullable.
 */
package com.ixlevio.documents.models

data class DocumentValueObject(
    val value: String? = null,
    val id: Int? = null,
    val title: String? = null,
    val isMandatory: Boolean? = null
)
