package com.ixlevio.common.customviews.powermenu;

public interface OnIconMenuItemClickListener<T> {
  void onItemClick(int position, T item);
}
