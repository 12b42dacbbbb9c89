/*
 * Keeps issues whose status is 1, the in-progress state; a null item yields null == 1, which is
 * false.
 */
package com.ixlevio.reportIssue.filter

import com.ixlevio.common.base.Filter2
import com.ixlevio.reportIssue.models.ExistingIssuesModel

class InProgressFilter: Filter2<ExistingIssuesModel> {
    override fun matches(item: ExistingIssuesModel?): Boolean = item?.status == 1
}
