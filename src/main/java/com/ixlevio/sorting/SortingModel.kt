/*
 * Pairs a private mutable nullable type code with public text; the empty companion is only a
 * target for extensions.
 */
package com.ixlevio.sorting

data class SortingModel(
        private var type: Int?,
        var text: String?) {
    companion object
}
