/*
 * Request body that Gson writes with snake_case keys: the document type, the filled-in field
 * values, new attachments, and the ids of attachments to remove.
 */
package com.ixlevio.documents.models

import com.google.gson.annotations.SerializedName
import com.ixlevio.reportIssue.models.Attachment

data class DocumentDetailsRequest(
    @SerializedName("document_type_id")
    val documentTypeId: Int? = null,
    @SerializedName("document_field_values")
    val documentFieldsList: List<DocumentDetailsFieldsWithValues>? = null,
    @SerializedName("attachments")
    val attachmentList: List<Attachment>? = null,
    @SerializedName("drop_attachments")
    val droppedIdList: List<Int>? = null
)
