/*
 * Orders prepaid cards by last transaction timestamp when given a CardSorterType and by balance
 * otherwise, treating any exception during comparison as a tie (0).
 */
package com.ixlevio.fuel

import com.ixlevio.common.base.BaseSorter
import java.util.Comparator

class CardSortComparator(private val mSorterType: BaseSorter<*>) : Comparator<PrepaidCard> {
    override fun compare(cardConfig: PrepaidCard, t1: PrepaidCard): Int = try {
        if (mSorterType is CardSorterType)
            cardConfig.lastTxnTs.compareTo(t1.lastTxnTs)
        else
            cardConfig.balance.compareTo(t1.balance)
    } catch (e: Exception) {
        0
    }
}
