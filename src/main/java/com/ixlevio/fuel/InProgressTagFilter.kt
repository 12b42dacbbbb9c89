/*
 * Matches tags with status 3 or 6; a null tag never matches.
 */
package com.ixlevio.fuel

import com.ixlevio.common.base.Filter2
import com.ixlevio.fastag.model.FasTag

class InProgressTagFilter : Filter2<FasTag> {
    override fun matches(value: FasTag?): Boolean {
        return value?.status == 3 || value?.status == 6
    }
}
