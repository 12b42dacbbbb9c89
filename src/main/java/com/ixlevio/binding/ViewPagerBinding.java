/*
 * Wraps a layout whose only bound view is its root ViewPager, so getRoot and viewPager return the
 * same object.
 */
package com.ixlevio.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

public final class ViewPagerBinding {
  @NonNull
  private final ViewPager rootView;

  @NonNull
  public final ViewPager viewPager;

  private ViewPagerBinding(@NonNull ViewPager rootView, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.viewPager = viewPager;
  }

  @NonNull
  public ViewPager getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPagerBinding bind(@NonNull View rootView) {
    // A null root gives NullPointerException with the message rootView; any root that is not a
    // ViewPager fails at the cast below with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    ViewPager viewPager = (ViewPager) rootView;

    return new ViewPagerBinding((ViewPager) rootView, viewPager);
  }
}
