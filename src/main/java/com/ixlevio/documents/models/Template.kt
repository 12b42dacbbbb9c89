/*
 * Gson model for a template: "name" maps to documentName and "documents_count" maps to
 * documentCount, and any missing key stays null.
 */
package com.ixlevio.documents.models

import com.google.gson.annotations.SerializedName

data class Template(
        @SerializedName("id")
        val id: Int? = null,
        @SerializedName("name")
        val documentName: String? = null,
        @SerializedName("documents_count")
        val documentCount: Int? = null,
)
