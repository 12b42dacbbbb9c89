/*
 * Abstract data-binding holder for the bottom_bar layout. Its container, text view and button are
 * final fields, set once by the subclass constructor. bind uses the default component, and
 * bindWithComponent passes the view and the layout ID to ViewDataBinding.bind and casts the
 * result.
 */
package com.ixlevio.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixlevio.R;
import com.ixlevio.common.widget.LocoBrandColorTextView;
import com.ixlevio.common.widget.LocoButton;

public abstract class BottomBarBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout bottomBarContainer;

  @NonNull
  public final LocoBrandColorTextView actionTextView;

  @NonNull
  public final LocoButton actionButton;

  protected BottomBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout bottomBarContainer, LocoBrandColorTextView actionTextView,
      LocoButton actionButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomBarContainer = bottomBarContainer;
    this.actionTextView = actionTextView;
    this.actionButton = actionButton;
  }

  @NonNull
  public static BottomBarBinding bind(@NonNull View view) {
    return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BottomBarBinding bindWithComponent(@NonNull View view, @Nullable Object component) {
    // The cast assumes the binding found for this view belongs to the bottom_bar layout whose ID
    // is passed here.
    return (BottomBarBinding) ViewDataBinding.bind(component, view, R.layout.bottom_bar);
  }
}
