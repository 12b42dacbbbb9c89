/*
 * RecyclerView adapter for prepaid cards, built on AbstractFasTagAdapter. At bind time, each
 * position's unique id is looked up again in PrepaidCardDataManager, so a holder shows the
 * manager's current copy rather than the list's element. reload replaces the list with the
 * manager's data list. Loading changes are forwarded to the LoadingListener given at construction.
 */
package com.ixlevio.fuel;

import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DiffUtil;

import com.ixlevio.R;
import com.ixlevio.common.base.BaseSorter;
import com.ixlevio.common.manager.data.PrepaidCardDataManager;
import com.ixlevio.core.LoadingListener;
import com.ixlevio.holder.BindingViewHolder;

import java.util.List;

public class PrepaidCardAdapter extends AbstractFasTagAdapter<PrepaidCard> {

    private LoadingListener loadingController;

    public PrepaidCardAdapter(List<PrepaidCard> fastagCards, LoadingListener loadingController) {
        super(fastagCards);
        this.loadingController = loadingController;
    }


    @Override
    public BindingViewHolder<PrepaidCard> createViewHolder(View view, int viewType) {
        return new PrepaidCardViewHolder(view, isEnabled());
    }

    @Override
    public void onBindViewHolder(BindingViewHolder<PrepaidCard> holder, int position) {
        // If the key is no longer in the manager, binding is skipped and the holder keeps whatever
        // it last displayed.
        PrepaidCard card = PrepaidCardDataManager.getInstance().getByKey(getCurrentList().get(position).getUniqueId());
        if (card != null)
            holder.bind(card);
    }

    @Override
    public BindingViewHolder<PrepaidCard> onCreateViewHolder(ViewGroup parent, int viewType) {
        return super.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void showLoading(boolean isLoading) {
        loadingController.onLoadingChanged(isLoading);
    }


    @Override
    public void reload() {
        updateList(PrepaidCardDataManager.getInstance().getDataList());
    }

    @Override
    public Pair<BaseSorter<PrepaidCard>, Boolean> createSorter() {
        // Sorting uses CardSorterType, paired with true as the flag createSorter's callers expect.
        return new Pair<>(new CardSorterType(), true);
    }

    @Override
    public DiffUtil.ItemCallback<PrepaidCard> getDiffCallback() {
        return new DiffUtil.ItemCallback<PrepaidCard>() {
            @Override
            public boolean areItemsTheSame(PrepaidCard oldItem, PrepaidCard newItem) {
                // Rows are matched by unique id, so a card whose fields change keeps its row.
                // Whether it is rebound is decided by PrepaidCard.equals.
                return oldItem.getUniqueId().equals(newItem.getUniqueId());
            }

            @Override
            public boolean areContentsTheSame(PrepaidCard oldItem, PrepaidCard newItem) {
                return oldItem.equals(newItem);
            }
        };
    }

    @Override
    public int getWalletType() {
        return 1;
    }

    @Override
    public int getItemLayout(int viewType) {
        return R.layout.item_fastag;
    }
}
