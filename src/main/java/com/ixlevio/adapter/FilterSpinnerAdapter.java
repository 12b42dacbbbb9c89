/*
 * Base for spinner adapters whose drop-down shows each item in the item_filter_spinner_vehicle
 * layout. Subclasses supply the label, view id, inflater and binding for each item. The entry at
 * position 0 is replaced in the drop-down by a hidden zero-content view, so it never appears as a
 * choice there.
 */
package com.ixlevio.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.ixlevio.R;

import java.util.List;

public abstract class FilterSpinnerAdapter<T> extends ArrayAdapter {

  private List<T> items;
  private Context context;

  public FilterSpinnerAdapter(Context context, int resource, List items) {
    super(context, resource, items);
    this.items = items;
    this.context = context;
  }

  protected View createDropDownView(
      int position, ViewGroup parent, boolean showLockIfUnauthorized) {

    String label = getLabel(items.get(position));

    // A new layout is inflated on every call. The item is stored as the view's tag, and getItemId2
    // gives the view its id.
    View layout = getInflater().inflate(R.layout.item_filter_spinner_vehicle, parent, false);
    layout.setTag(items.get(position));
    layout.setId(getItemId2(items.get(position)));
    bindView(layout, label, showLockIfUnauthorized);

    return layout;
  }

  @Override
  public View getDropDownView(int position, View convertView, ViewGroup parent) {
    if (position == 0) {
      View layout = new View(context);
      layout.setVisibility(View.GONE);
      return layout;
    }
    return createDropDownView(position, parent, true);
  }

  protected abstract void bindView(View layout, String label, boolean showEnabledIfPresent);

  protected abstract String getLabel(T item);

  protected abstract int getItemId2(T item);

  protected abstract LayoutInflater getInflater();
}
