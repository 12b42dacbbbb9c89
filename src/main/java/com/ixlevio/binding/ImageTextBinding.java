/*
 * Abstract data-binding base that exposes an image and two text views as final fields. Subclasses
 * supply them along with the binding component, root and observed field count, which are passed on
 * to ViewDataBinding.
 */
package com.ixlevio.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ImageTextBinding extends ViewDataBinding {
  public final ImageView image;

  public final TextView primaryText;

  public final TextView secondaryText;

  protected ImageTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView image, TextView primaryText, TextView secondaryText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.primaryText = primaryText;
    this.secondaryText = secondaryText;
  }
}
