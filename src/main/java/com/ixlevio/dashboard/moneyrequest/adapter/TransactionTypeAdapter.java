/*
 * Feeds a list of TransactionListItem entries to a spinner-style view. Each row is
 * R.layout.item_filter_spinner, with the item's text in its R.id.name TextView. getView and
 * getDropDownView both go through bindView, so the closed row and the drop-down rows look the
 * same. getCount, getItem, removeItem, addItem and setData all read or change the items field, and
 * each change calls notifyDataSetChanged so the attached view redraws.
 */
package com.ixlevio.dashboard.moneyrequest.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.ixlevio.R;
import com.ixlevio.dashboard.model.TransactionListItem;

import java.util.List;

public class TransactionTypeAdapter extends ArrayAdapter {

    private List<TransactionListItem> items;

    private LayoutInflater inflater;

    /**
     * The same list object goes to ArrayAdapter and into items, so removeItem and addItem change
     * the list the caller passed in.
     */
    public TransactionTypeAdapter(Context context, List<TransactionListItem> items, LayoutInflater inflater) {
        super(context, R.layout.item_filter_spinner, items);
        this.inflater = inflater;
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public TransactionListItem getItem(int i) {
        return items.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position is also the id, so an item's id shifts when removeItem or addItem runs
        // before it.
        return i;
    }

    @Override
    public View getDropDownView(int i, View view, ViewGroup viewGroup) {
        return bindView(i, view, viewGroup);
    }

    /**
     * A new row is inflated only when no convertView is given; a recycled row is reused. In both
     * cases the holder's constructor writes the text for the current position.
     */
    private View bindView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_filter_spinner, parent, false);
            convertView.setTag(items.get(position));
        }
        ItemViewHolder holder = new ItemViewHolder(convertView, items.get(position));
        return convertView;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return bindView(position, convertView, parent);
    }

    /**
     * Does its work in the constructor, finding the name TextView and setting the item's text at
     * once; it keeps nothing beyond that view.
     */
    private class ItemViewHolder {

        TextView nameView;

        public ItemViewHolder(View view, TransactionListItem item) {
            nameView = view.findViewById(R.id.name);
            nameView.setText(item.getText());
        }
    }

    /**
     * Later items move down one place; a position outside 0..size()-1 throws
     * IndexOutOfBoundsException from List.remove.
     */
    public void removeItem(int position) {
        items.remove(position);
        notifyDataSetChanged();
    }

    /**
     * A position equal to size() appends; a larger one throws from List.add.
     */
    public void addItem(int position, TransactionListItem item) {
        items.add(position, item);
        notifyDataSetChanged();
    }

    /**
     * Replaces the reference, so later removeItem and addItem calls change this new list instead.
     */
    public void setData(List<TransactionListItem> items) {
        this.items = items;
        notifyDataSetChanged();
    }
}
