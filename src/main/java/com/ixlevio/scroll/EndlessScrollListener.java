/*
 * Calls onLoadMore as the list scrolls near its end, unless a load is running or the last page has
 * been reached. Subclasses supply those two checks and the loading itself.
 */
package com.ixlevio.scroll;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Infinite scroll listener for RecyclerView
 * Handles loading more data
 */
public abstract class EndlessScrollListener extends RecyclerView.OnScrollListener {

    // The minimum amount of items to have below your current scroll position before loading more.
    int visibleThreshold = 0;

    /**
     * This must be the layout manager of the observed RecyclerView, because positions are read
     * from it and not from the view passed to onScrolled.
     */
    LinearLayoutManager layoutManager;

    public abstract boolean isLoading();
    public abstract boolean isLastPage();
    protected abstract void onLoadMore();

    public EndlessScrollListener(LinearLayoutManager layoutManager) {

        this.layoutManager = layoutManager;
    }
    public EndlessScrollListener(LinearLayoutManager layoutManager, int threshold) {

        this.layoutManager = layoutManager;
        visibleThreshold = threshold;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);

        int visibleItemCount = layoutManager.getChildCount();
        int totalItemCount = layoutManager.getItemCount();
        int firstVisibleItem = layoutManager.findFirstVisibleItemPosition();

        if (!isLastPage() && !isLoading()) {
            // Example: 10 visible items from position 85 of 100, with a threshold of 5, give 95 >=
            // 95, so more data loads. The position check skips the -1 returned when nothing is
            // visible.
            if ((visibleItemCount + firstVisibleItem) >= (totalItemCount - visibleThreshold)
                    && firstVisibleItem >= 0) {
                onLoadMore();
            }
        }

    }
}
