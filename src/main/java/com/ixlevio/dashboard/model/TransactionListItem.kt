/*
 * Pairs a transfer-type code with display text; type starts at 0, which matches NEFT.
 */
package com.ixlevio.dashboard.model

data class TransactionListItem(var type: Int? = 0,
                               var text: String? = null) {
    companion object {
        const val NEFT = 0;
        const val RTGS = 1;
        const val IMPS = 2;
    }
}
