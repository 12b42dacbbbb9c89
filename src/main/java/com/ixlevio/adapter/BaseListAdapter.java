/*
 * Base RecyclerView adapter that holds its items in a list. setItems stores the list it is given,
 * using an empty list in place of null, and then rebinds every row.
 */
package com.ixlevio.adapter;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseListAdapter<T extends RecyclerView.ViewHolder, V> extends RecyclerView.Adapter<T> {
  protected List<V> items;

  public void setItems(List<V> items) {
    this.items = items;
    if (this.items == null) {
      this.items = new ArrayList<>();
    }
    notifyDataSetChanged();
  }
}
