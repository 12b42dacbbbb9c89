package com.ixlevio.landing.vehiclefragment.controller;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixlevio.R;
import com.ixlevio.common.model.ActionableTab;
import com.ixlevio.adapter.BaseListAdapter;
import com.ixlevio.core.di.AppComponentHolder;
import com.ixlevio.dashboard.analytics.AnalyticsLogger.SearchEvents;
import com.ixlevio.u.h.event.ItemEvent;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Lists the sort options and highlights the option whose id equals selectedId. Ids are compared
 * with tab.getId(), not with list positions.
 */
public class VehicleSortingDIalogAdapter extends BaseListAdapter<VehicleSortingDIalogAdapter.Holder, ActionableTab> {

    private int selectedId;

    public VehicleSortingDIalogAdapter(List<ActionableTab> items, int selectedId) {
        this.items = items;
        this.selectedId = selectedId;
        // Injection runs after items and selectedId are set.
        AppComponentHolder.getInstance().getLandingInjector().injectVehicleSortingAdapter(this);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        holder.bind(items.get(position), position);
    }

    /**
     * Called when RecyclerView needs a new {@link ViewHolder} of the given type to represent
     * an item.
     * <p>
     * This new ViewHolder should be constructed with a new View that can represent the items
     * of the given type. You can either create a new View manually or inflate it from an XML
     * layout file.
     * <p>
     * The new ViewHolder will be used to display items of the adapter using
     * {@link #onBindViewHolder(ViewHolder, int, List)}. Since it will be re-used to display
     * different items in the data set, it is a good idea to cache references to sub views of
     * the View to avoid unnecessary {@link View#findViewById(int)} calls.
     *
     * @param parent   The ViewGroup into which the new View will be added after it is bound to
     *                 an adapter position.
     * @param viewType The view type of the new View.
     * @return A new ViewHolder that holds a View of the given view type.
     * @see #getItemViewType(int)
     * @see #onBindViewHolder(ViewHolder, int)
     */
    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_sorting, parent, false);
        return new VehicleSortingDIalogAdapter.Holder(view);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }


    /**
     * Not static, so bind can read the adapter's selectedId.
     */
    class Holder extends RecyclerView.ViewHolder {

        private ActionableTab tab;
        private int position;

        @BindView(R.id.tv_title)
        TextView text;

        Holder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            // The click listener is attached once per holder. It reads whichever tab was most
            // recently bound, so a recycled holder reports its current item.
            bindClick();
        }

        private void bindClick() {
            itemView.setOnClickListener(this::onItemClicked);
        }

        private void onItemClicked(View view) {
            // Depends on bind having run for this holder, because tab is set only there. The item
            // id is posted on the default EventBus under on_filter_item_selected.
            EventBus.getDefault().post(new ItemEvent("on_filter_item_selected", tab.getId()));
            SearchEvents.INSTANCE.logSearchPerformed("Vehicles", tab.getName());
        }

        public void bind(ActionableTab tab, int position) {
            this.tab = tab;
            this.position = position;
            text.setText(tab.getName());
            // Both branches set a color because a recycled holder keeps the color of its previous
            // item.
            if (tab.getId() == selectedId) {
                text.setTextColor(itemView.getResources().getColor(R.color.topheader_blue));
            } else {
                text.setTextColor(itemView.getResources().getColor(R.color.listprimary_black));
            }
        }

    }
}
