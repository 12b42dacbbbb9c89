package com.ixlevio.documents.models

data class CategoryDocumentModel(val categoryName: String, val categoryIcon: Int, val entityType: String)
