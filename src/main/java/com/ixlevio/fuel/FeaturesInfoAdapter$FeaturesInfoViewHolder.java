/*
 * Declares a view holder with no fields and a protected no-argument constructor that passes null
 * as the item view.
 */
package com.ixlevio.fuel;

import androidx.recyclerview.widget.RecyclerView;

public class FeaturesInfoAdapter$FeaturesInfoViewHolder extends RecyclerView.ViewHolder {

    protected FeaturesInfoAdapter$FeaturesInfoViewHolder() {
        super(null);
    }

}
