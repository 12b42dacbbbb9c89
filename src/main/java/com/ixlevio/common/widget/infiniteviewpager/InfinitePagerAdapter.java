package com.ixlevio.common.widget.infiniteviewpager;

import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

/** Repeats the pages of the adapter it wraps without end. */
public class InfinitePagerAdapter extends PagerAdapter implements InfiniteAdapter {
  private final PagerAdapter adapter;

  public InfinitePagerAdapter(PagerAdapter adapter) {
    this.adapter = adapter;
  }

  @Override
  public int getRealCount() {
    return adapter.getCount();
  }

  @Override
  public int getCount() {
    return getRealCount() == 0 ? 0 : Integer.MAX_VALUE;
  }

  @NonNull
  @Override
  public Object instantiateItem(@NonNull ViewGroup container, int position) {
    return adapter.instantiateItem(container, position % getRealCount());
  }

  @Override
  public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
    adapter.destroyItem(container, position % getRealCount(), object);
  }

  @Override
  public void setPrimaryItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
    adapter.setPrimaryItem(container, position % getRealCount(), object);
  }

  @Override
  public void startUpdate(@NonNull ViewGroup container) {
    adapter.startUpdate(container);
  }

  @Override
  public void finishUpdate(@NonNull ViewGroup container) {
    adapter.finishUpdate(container);
  }

  @Override
  public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
    return adapter.isViewFromObject(view, object);
  }

  @Override
  public Parcelable saveState() {
    return adapter.saveState();
  }

  @Override
  public void restoreState(Parcelable state, ClassLoader loader) {
    adapter.restoreState(state, loader);
  }
}
