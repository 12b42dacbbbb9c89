/*
 * Abstract data-binding base for an issue screen: it holds a horizontal scroller with left and
 * right containers, a recycler, an included app-bar binding, a brand-colored text view and a
 * title, plus a view model slot. A subclass passes these views through the constructor and
 * implements setViewModel; getViewModel only returns what mViewModel holds.
 */
package com.ixlevio.binding;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixlevio.common.widget.LocoBrandColorTextView;
import com.ixlevio.reportIssue.viewmodels.ExistingIssueActivityViewModel;

public abstract class ExistingIssueActivityBinding extends ViewDataBinding {
  public final HorizontalScrollView horizontalScroll;

  public final LinearLayout leftContainer;

  public final LinearLayout rightContainer;

  public final RecyclerView recyclerView;

  public final AppBarBinding itemBinding;

  public final LocoBrandColorTextView brandColorTextView;

  public final TextView titleTv;

  /**
   * Null until something assigns it; only subclasses and classes in this package can write it.
   */
  protected ExistingIssueActivityViewModel mViewModel;

  protected ExistingIssueActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      HorizontalScrollView horizontalScroll, LinearLayout leftContainer,
      LinearLayout rightContainer, RecyclerView recyclerView, AppBarBinding itemBinding,
      LocoBrandColorTextView brandColorTextView, TextView titleTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.horizontalScroll = horizontalScroll;
    this.leftContainer = leftContainer;
    this.rightContainer = rightContainer;
    this.recyclerView = recyclerView;
    this.itemBinding = itemBinding;
    this.brandColorTextView = brandColorTextView;
    this.titleTv = titleTv;
  }

  public ExistingIssueActivityViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setViewModel(ExistingIssueActivityViewModel viewModel);
}
