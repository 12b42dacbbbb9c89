/*
 * Holds one previously reported issue with its attachment links, and takes part in list search.
 */
package com.ixlevio.reportIssue.models

import com.ixlevio.common.base.SearchStateProvider

class ExistingIssuesModel : SearchStateProvider {
    var id: Long? = null
    var unique_id: String? = null
    var title: String? = null
    var details: String? = null
    var reported_on: Long? = null
    var issue_attachments: List<Attachment>? = emptyList()
    var status: Int? = 0

    data class Attachment(
        var id: String? = null,
        var url: String? = null
    )

    /**
     * Returns true for every query, so a search never excludes an issue.
     */
    override fun doesSearchPresent(query: String?): Boolean {
        return true
    }
}
