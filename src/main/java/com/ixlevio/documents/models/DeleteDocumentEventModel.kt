package com.ixlevio.documents.models

import com.ixlevio.reportIssue.models.Attachment

data class DeleteDocumentEventModel(val attachment: Attachment?, val position: Int)
