/*
 * Builds the credit and debit filter groups for the wallet passbook, with labels read from string
 * resources. Each group is a key FilterModel mapped to its list of sub-filters. getDefaultFilters
 * returns a new map with both groups and empty lists. buildFilterMap fills the repository's own
 * filterMap with the full lists and returns that same instance, and resetFilters empties the lists
 * of any map it is given. All maps are LinkedHashMaps, so iteration follows insertion order.
 */
package com.ixlevio.wallet.filters

import android.content.res.Resources
import com.ixlevio.R
import com.ixlevio.wallet.model.FilterModel
import java.util.ArrayList
import java.util.HashMap
import java.util.LinkedHashMap

class FilterRepository {

    /**
     * Declared as HashMap but backed by a LinkedHashMap, so it keeps insertion order.
     * buildFilterMap returns this same map, so callers share it and can change it.
     */
    private val filterMap: HashMap<FilterModel, ArrayList<FilterModel>> = LinkedHashMap()

    companion object {
        // Public, unlike the other keys, and used as the key of the All entry that heads both
        // sub-filter lists.
        val ALL_KEY = "all"

        private val CREDIT_FILTER_KEY = "credit_filters"
        private val DEBIT_FILTER_KEY = "debit_filters"

        private val NFC_KEY = "nfc"
        private val E_COLLECT_KEY = "e_collect"
        private val SETTLEMENT_KEY = "settlement"
        private val NPCI_CASHBACK_KEY = "npci_cashback"
        private val WRONG_VC_MAPPING_KEY = "wrong_vc_mapping"
        private val DD_REVERSAL_KEY = "dd_reversal"
        private val CB_DEBIT_KEY = "cb_debit"
        private val LCNV_CASHBACK_KEY = "lcnv_cashback"
    }

    /**
     * Returns a new map on each call, independent of filterMap, with credit inserted before debit
     * and no sub-filters.
     */
    fun getDefaultFilters(resources: Resources): HashMap<FilterModel, ArrayList<FilterModel>> {
        val newFilterMap = LinkedHashMap<FilterModel, ArrayList<FilterModel>>()
        val creditFilter = FilterModel(resources.getString(R.string.credit), CREDIT_FILTER_KEY)
        val debitFilter = FilterModel(resources.getString(R.string.debit), DEBIT_FILTER_KEY)
        newFilterMap[creditFilter] = arrayListOf()
        newFilterMap[debitFilter] = arrayListOf()
        return newFilterMap
    }

    fun buildFilterMap(resources: Resources): HashMap<FilterModel, ArrayList<FilterModel>> {

        val debitFilter = FilterModel(resources.getString(R.string.debit), DEBIT_FILTER_KEY)
        val debitFilterList = arrayListOf<FilterModel>()
        // All is added first in each list, then the specific transaction types: four entries in
        // total for debit and five for credit.
        debitFilterList.add(FilterModel(resources.getString(R.string.all_text), ALL_KEY))
        debitFilterList.add(FilterModel(resources.getString(R.string.trans_fastag_debit), NFC_KEY))
        debitFilterList.add(
            FilterModel(
                resources.getString(R.string.trans_vc_mapping),
                WRONG_VC_MAPPING_KEY
            )
        )
        debitFilterList.add(
            FilterModel(
                resources.getString(R.string.trans_settlement),
                SETTLEMENT_KEY
            )
        )
        // Writes into the shared filterMap. A repeated call assigns fresh lists under the group
        // keys, and whether that replaces or adds entries depends on FilterModel equality.
        filterMap[debitFilter] = debitFilterList


        val creditFilter = FilterModel(resources.getString(R.string.credit), CREDIT_FILTER_KEY)
        val creditFilterList = arrayListOf<FilterModel>()
        creditFilterList.add(FilterModel(resources.getString(R.string.all_text), ALL_KEY))
        creditFilterList.add(
            FilterModel(
                resources.getString(R.string.trans_money_added),
                E_COLLECT_KEY
            )
        )
        creditFilterList.add(
            FilterModel(
                resources.getString(R.string.trans_npci_cashback),
                NPCI_CASHBACK_KEY
            )
        )
        creditFilterList.add(
            FilterModel(
                resources.getString(R.string.trans_dd_reversal),
                DD_REVERSAL_KEY
            )
        )
        creditFilterList.add(
            FilterModel(
                resources.getString(R.string.trans_ixlevio_cb, resources.getString(R.string.app_name)),
                LCNV_CASHBACK_KEY
            )
        )

        filterMap[creditFilter] = creditFilterList

        return filterMap


    }


    /**
     * Assigning to existing keys only replaces values, so the key set and its order stay intact
     * while every list becomes empty. An empty map is left unchanged. The lists are new, so a
     * caller holding an old list keeps its contents.
     */
    fun resetFilters(filterMap: HashMap<FilterModel, ArrayList<FilterModel>>) {
        filterMap.keys.forEach { key ->
            filterMap[key] = arrayListOf()
        }
    }
}
