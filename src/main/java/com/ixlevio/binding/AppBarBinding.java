/*
 * Typed access to the app bar layout (partial_appbar_layout) through the data-binding library. The
 * binding exposes the included toolbar binding and the AppBarLayout, and the static bind methods
 * attach a binding to a view that has already been inflated.
 */
package com.ixlevio.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.ixlevio.R;

public abstract class AppBarBinding extends ViewDataBinding {
  public final ToolbarBinding toolbar;

  public final AppBarLayout appBar;

  protected AppBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ToolbarBinding toolbar, AppBarLayout appBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    this.appBar = appBar;
  }

  @NonNull
  public static AppBarBinding bind(@NonNull View view) {
    // Uses the component that was set globally through DataBindingUtil, which may be null.
    return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AppBarBinding bindWithComponent(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells the library which binding to build. The cast only holds when the view
    // was inflated from partial_appbar_layout.
    return (AppBarBinding)ViewDataBinding.bind(component, view, R.layout.partial_appbar_layout);
  }
}
