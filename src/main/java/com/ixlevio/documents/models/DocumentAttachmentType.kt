package com.ixlevio.documents.models

enum class DocumentAttachmentType(val value: Int) {
    PDF(1),
    IMAGE(2)
}
