/*
 * Builds the option lists that the dashboard shows, with every label read from the Context's
 * string resources so the text follows the app's locale. getTransactionTypes always returns the
 * same three entries, and getSortOptions returns four sort choices chosen by a list-type flag. The
 * class keeps no state and each call builds fresh lists, so the empty injectable constructor is
 * all it needs.
 */
package com.ixlevio.dashboard.options;

import javax.inject.Inject;

import android.content.Context;

import com.ixlevio.R;
import com.ixlevio.dashboard.model.TransactionListItem;
import com.ixlevio.sorting.SortingModel;

import java.util.ArrayList;
import java.util.List;

public class TransactionOptionsProvider {
    @Inject public TransactionOptionsProvider() {}
    /**
     * Types are set 0, 1, 2 in insertion order, so the item at list position i has type i; code
     * that maps a chosen position back to a type depends on this order.
     */
    public List<TransactionListItem> getTransactionTypes(Context context) {
        List<TransactionListItem> transactionListItems = new ArrayList<>();

        TransactionListItem transactionListItem = new TransactionListItem();
        transactionListItem.setText(context.getString(R.string.neft_caps));
        transactionListItem.setType(0);
        transactionListItems.add(transactionListItem);

        transactionListItem = new TransactionListItem();
        transactionListItem.setText(context.getString(R.string.rtgs_caps));
        transactionListItem.setType(1);
        transactionListItems.add(transactionListItem);

        transactionListItem = new TransactionListItem();
        transactionListItem.setText(context.getString(R.string.imps_caps));
        transactionListItem.setType(2);
        transactionListItems.add(transactionListItem);

        return transactionListItems;
    }

    public List<SortingModel> getSortOptions (Context context, int sortingListType) {

        List<SortingModel> list = new ArrayList<>();
        // Ids follow insertion order, 0 to 3; the fourth add uses id without ++ because no entry
        // follows it. Each label is two strings joined by a space; for example, with flag 1 the
        // first entry has id 0 and reads idling_text + " " + high_to_low. Any flag other than 0 or
        // 1 returns an empty list.
        int id = 0;
        if (sortingListType == 0) {
            list.add(new SortingModel(id++, context.getString(R.string.distance) + " " + context.getString(R.string.high_to_low)));
            list.add(new SortingModel(id++, context.getString(R.string.distance) + " " + context.getString(R.string.low_to_high)));
            list.add(new SortingModel(id++, context.getString(R.string.a_to_z) + " " + context.getString(R.string.low_to_high)));
            list.add(new SortingModel(id, context.getString(R.string.a_to_z) + " " + context.getString(R.string.high_to_low)));

        } else if (sortingListType == 1) {
            list.add(new SortingModel(id++, context.getString(R.string.idling_text) + " " + context.getString(R.string.high_to_low)));
            list.add(new SortingModel(id++, context.getString(R.string.idling_text) + " " + context.getString(R.string.low_to_high)));
            list.add(new SortingModel(id++, context.getString(R.string.a_to_z) + " " + context.getString(R.string.low_to_high)));
            list.add(new SortingModel(id, context.getString(R.string.a_to_z) + " " + context.getString(R.string.high_to_low)));
        }
        return list;
    }
}
