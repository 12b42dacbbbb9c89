/*
 * Error type that can carry the FilterModel involved; filter stays null until it is set.
 */
package com.ixlevio.wallet.exceptions

import com.ixlevio.errors.BaseError
import com.ixlevio.wallet.model.FilterModel

class FilterException(message: String = "") : BaseError(message) {
    var filter: FilterModel? = null
}
