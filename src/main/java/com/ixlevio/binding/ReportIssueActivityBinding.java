/*
 * Abstract data-binding holder for the report-issue activity layout. It exposes three nested
 * bindings (toolbar, loader and header), a search field with its clear button and layout, a list,
 * several texts, a submit button, two dividers and a view model slot. A subclass supplies every
 * view through the constructor and must implement setViewModel; getViewModel only reads the stored
 * field.
 */
package com.ixlevio.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixlevio.common.widget.LocoBrandColorTextView;
import com.ixlevio.common.widget.LocoButton;
import com.ixlevio.common.widget.LocoTextInputEditText;
import com.ixlevio.common.widget.LocoTextInputLayout;
import com.ixlevio.reportIssue.viewmodels.ReportIssueActivityViewModel;

public abstract class ReportIssueActivityBinding extends ViewDataBinding {
  @NonNull
  public final WidgetPhoneNumberBinding toolbar;

  @NonNull
  public final LocoTextInputEditText searchText;

  @NonNull
  public final ImageButton clearButton;

  @NonNull
  public final LocoTextInputLayout searchLayout;

  @NonNull
  public final LoaderBinding loader;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final AppBarBinding header;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final LocoBrandColorTextView titleView;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView hint;

  @NonNull
  public final LocoButton submitButton;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final View topDivider;

  @NonNull
  public final View bottomDivider;

  /**
   * Starts null and is read by getViewModel; being protected, it is set only by subclasses or
   * classes in this package.
   */
  protected ReportIssueActivityViewModel mViewModel;

  protected ReportIssueActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      WidgetPhoneNumberBinding toolbar, LocoTextInputEditText searchText, ImageButton clearButton,
      LocoTextInputLayout searchLayout, LoaderBinding loader, RecyclerView list,
      AppBarBinding header, TextView emptyText, LocoBrandColorTextView titleView,
      TextView subtitle, TextView hint, LocoButton submitButton, TextView footerText,
      View topDivider, View bottomDivider) {
    // The superclass is set up with the component, root and local field count before any view
    // field is stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    this.searchText = searchText;
    this.clearButton = clearButton;
    this.searchLayout = searchLayout;
    this.loader = loader;
    this.list = list;
    this.header = header;
    this.emptyText = emptyText;
    this.titleView = titleView;
    this.subtitle = subtitle;
    this.hint = hint;
    this.submitButton = submitButton;
    this.footerText = footerText;
    this.topDivider = topDivider;
    this.bottomDivider = bottomDivider;
  }

  /**
   * Returns whatever the field holds, which is null before any view model is stored.
   */
  public ReportIssueActivityViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Marked Nullable, so an implementation must accept a null that clears the view model.
   */
  public abstract void setViewModel(@Nullable ReportIssueActivityViewModel viewModel);
}
