/*
 * Wraps one RecyclerView row view, passing it to the base ViewHolder without extra state.
 */
package com.ixlevio.fuel;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class FeaturesInfoAdapter$FeaturesInfoViewHolder extends RecyclerView.ViewHolder {

    protected FeaturesInfoAdapter$FeaturesInfoViewHolder(View itemView) {
        super(itemView);
    }

}
