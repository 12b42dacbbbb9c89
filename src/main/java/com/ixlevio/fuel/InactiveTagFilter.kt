/*
 * Passes non-null tags whose status is none of 1, 0 or 12; a null status passes too.
 */
package com.ixlevio.fuel

import com.ixlevio.common.base.Filter2
import com.ixlevio.fastag.model.FasTag

class InactiveTagFilter : Filter2<FasTag> {
    override fun matches(tag: FasTag?): Boolean =
        tag != null &&
        tag.status != 1 &&
        tag.status != 0 &&
        tag.status != 12
}
