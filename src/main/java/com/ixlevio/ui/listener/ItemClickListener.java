/*
 * Click listener that remembers a list position at construction and reports it, with the clicked
 * view, to a callback.
 */
package com.ixlevio.ui.listener;

import android.view.View;

public final class ItemClickListener implements View.OnClickListener {
    final ItemClickCallback callback;
    /**
     * Fixed at construction, so the callback gets the position captured then, not one looked up at
     * click time.
     */
    final int position;

    public ItemClickListener(ItemClickCallback callback, int position) {
        this.callback = callback;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // The callback must be non-null; it is called without a check.
        callback.onItemClick(this.position, view);
    }

    public interface ItemClickCallback {
         void onItemClick(int position, View view);
    }
}
