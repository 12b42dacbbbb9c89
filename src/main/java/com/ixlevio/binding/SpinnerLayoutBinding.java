/*
 * Declares the data-binding base for a layout with a single AppCompatSpinner. A generated subclass
 * passes the spinner, along with the binding component, root and local field count, through the
 * protected constructor.
 */
package com.ixlevio.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.databinding.ViewDataBinding;

public abstract class SpinnerLayoutBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatSpinner spinner;

  protected SpinnerLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatSpinner spinner) {
    super(_bindingComponent, _root, _localFieldCount);
    this.spinner = spinner;
  }
}
