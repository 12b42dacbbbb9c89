package com.ixlevio.core.listener;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.ixlevio.scroll.EndlessScrollListener;

/** The paging scroll listener under the name the performance list uses. */
public abstract class PaginationScrollListener extends EndlessScrollListener {

    public PaginationScrollListener(LinearLayoutManager layoutManager) {
        super(layoutManager);
    }
}
