/*
 * Abstract data binding base that exposes a single TextView field; subclasses pass the binding
 * component, the root, the observed field count and that view to the ViewDataBinding constructor.
 */
package com.ixlevio.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TextBinding extends ViewDataBinding {
  public final TextView textView;

  protected TextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textView = textView;
  }
}
