/*
 * Matches only FasTag entries whose status equals 7; a null tag never matches.
 */
package com.ixlevio.fuel

import com.ixlevio.common.base.Filter2
import com.ixlevio.fastag.model.FasTag

class BlockedFasTagFilter : Filter2<FasTag> {
    override fun matches(tag: FasTag?): Boolean {
        return tag?.status == 7
    }
}
