/*
 * Pairs an issue category id with its display name.
 */
package com.ixlevio.reportIssue.models

data class SelectIssuesModel(
    var id: Int?,
    var name: String?
)
