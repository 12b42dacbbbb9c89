package com.ixlevio.common.base;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * A paged list: rows of type 0 for the items, then one row of type 1 that shows loading of the next
 * page (after a page came with items) or a retry (after a page failed).
 */
public abstract class BaseRecyclerAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final List<T> items = new ArrayList<>();
    private boolean retryVisible = false;
    private boolean moreExpected = false;

    public abstract int getItemLayout(int viewType);

    public abstract RecyclerView.ViewHolder createHolder(int type, View view);

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(getItemLayout(viewType), parent, false);
        return createHolder(viewType, view);
    }

    @Override
    public int getItemViewType(int position) {
        return position < items.size() ? 0 : 1;
    }

    @Override
    public int getItemCount() {
        return items.size() + (retryVisible || moreExpected ? 1 : 0);
    }

    public T getItem(int position) {
        return items.get(position);
    }

    public void addItems(List<T> page) {
        retryVisible = false;
        moreExpected = !page.isEmpty();
        items.addAll(page);
        notifyDataSetChanged();
    }

    public void clearItems() {
        items.clear();
        retryVisible = false;
        moreExpected = false;
        notifyDataSetChanged();
    }

    public void refreshRetry(boolean visible) {
        retryVisible = visible;
        notifyDataSetChanged();
    }

    public boolean isRetryVisible() {
        return retryVisible;
    }
}
