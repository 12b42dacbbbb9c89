/*
 * Keeps issues whose status is 0, the pending state; a null item never matches.
 */
package com.ixlevio.reportIssue.filter

import com.ixlevio.common.base.Filter2
import com.ixlevio.reportIssue.models.ExistingIssuesModel

class PendingFilter: Filter2<ExistingIssuesModel> {
    override fun matches(item: ExistingIssuesModel?): Boolean = item?.status == 0
}
