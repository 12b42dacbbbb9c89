/*
 * Abstract data-binding base for a button item layout that exposes its coordinator layout and
 * LocoButton. Both static methods bind an existing root view from the item_button layout. bind
 * uses the default binding component and delegates to bindWithComponent, whose cast requires the
 * binding created for that layout to be an ItemButtonBinding subclass.
 */
package com.ixlevio.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixlevio.R;
import com.ixlevio.common.widget.LocoButton;

public abstract class ItemButtonBinding extends ViewDataBinding {

  public final CoordinatorLayout coordinatorLayout;

  public final LocoButton button;

  protected ItemButtonBinding(@Nullable Object _bindingComponent, @NonNull View _root,
                              int _localFieldCount, CoordinatorLayout coordinatorLayout, LocoButton button) {
    super(_bindingComponent, _root, _localFieldCount);

    this.coordinatorLayout = coordinatorLayout;
    this.button = button;
  }

  @NonNull
  public static ItemButtonBinding bind(@NonNull View root) {
    return ItemButtonBinding.bindWithComponent(root, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemButtonBinding bindWithComponent(@NonNull View root,
                                                    @NonNull Object component) {
    return (ItemButtonBinding)bind(component, root, R.layout.item_button);
  }
}
