/*
 * Abstract data-binding holder that exposes an action button, a list and an empty-state text view;
 * a subclass passes all three to the constructor, which fixes them for the binding's lifetime.
 */
package com.ixlevio.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixlevio.common.widget.LocoTextViewBorderButton;

public abstract class BorderButtonListBinding extends ViewDataBinding {
  @NonNull
  public final LocoTextViewBorderButton actionButton;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final TextView emptyView;

  protected BorderButtonListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LocoTextViewBorderButton actionButton, RecyclerView list, TextView emptyView) {
    // The superclass receives the component, the root and the local field count unchanged.
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
    this.list = list;
    this.emptyView = emptyView;
  }
}
