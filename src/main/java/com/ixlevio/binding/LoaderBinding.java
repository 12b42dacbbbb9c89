/*
 * Abstract data-binding holder for the loader layout, exposing a LinearLayout and a
 * LoadingIndicatorView. Binding goes through the data-binding library's layout-to-binding mapping
 * rather than through id lookups in this class.
 */
package com.ixlevio.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixlevio.R;
import com.ixlevio.common.animation.indicators.LoadingIndicatorView;

public abstract class LoaderBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final LoadingIndicatorView loadingIndicator;

  protected LoaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout container, LoadingIndicatorView loadingIndicator) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.loadingIndicator = loadingIndicator;
  }

  @NonNull
  public static LoaderBinding bind(@NonNull View view) {
    // Delegates using the default component set in DataBindingUtil, which can be null.
    return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LoaderBinding bindWithComponent(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The cast assumes that the binding class registered for view_loader extends LoaderBinding; if
    // not, a ClassCastException is raised.
    return (LoaderBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.view_loader);
  }
}
