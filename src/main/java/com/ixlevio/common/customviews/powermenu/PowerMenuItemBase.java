package com.ixlevio.common.customviews.powermenu;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/** The menu's list adapter: subclasses inflate an item's view and hand it to super.getView. */
public abstract class PowerMenuItemBase<T> extends BaseAdapter {
  private final List<T> items = new ArrayList<>();
  private final Set<T> uncheckedItems = new HashSet<>();

  public List<T> getItemList() {
    return new ArrayList<>(items);
  }

  public void setItemList(List<T> list) {
    items.clear();
    uncheckedItems.clear();
    items.addAll(list);
    notifyDataSetChanged();
  }

  public void addItem(T item) {
    items.add(item);
    notifyDataSetChanged();
  }

  /** Adds an item that is shown disabled: it can't be clicked. */
  public void addItemUnchecked(T item) {
    uncheckedItems.add(item);
    addItem(item);
  }

  public void removeItem(T item) {
    items.remove(item);
    uncheckedItems.remove(item);
    notifyDataSetChanged();
  }

  public void clearItems() {
    items.clear();
    uncheckedItems.clear();
    notifyDataSetChanged();
  }

  @Override
  public int getCount() {
    return items.size();
  }

  @Override
  public Object getItem(int position) {
    return items.get(position);
  }

  @Override
  public long getItemId(int position) {
    return position;
  }

  @Override
  public boolean areAllItemsEnabled() {
    return uncheckedItems.isEmpty();
  }

  @Override
  public boolean isEnabled(int position) {
    return !uncheckedItems.contains(items.get(position));
  }

  @Override
  public View getView(int position, View convertView, ViewGroup parent) {
    convertView.setAlpha(isEnabled(position) ? 1f : 0.4f);
    return convertView;
  }
}
