package com.ixlevio.documents.models

// The server's input_type of a document field.
enum class FieldTypes(val value: Int) {
    TEXT(1),
    INTEGER(2),
    DROPDOWN(3),
    DATETIME(4),
    DATE(5)
}
