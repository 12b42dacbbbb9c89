/*
 * Holds five per-category integer counts, each defaulting to zero.
 */
package com.ixlevio.documents.models

data class DocumentCount(
    val Others: Int = 0,
    val Vehicle : Int = 0,
    val Driver: Int = 0,
    val User: Int = 0,
    val Company : Int = 0
)
