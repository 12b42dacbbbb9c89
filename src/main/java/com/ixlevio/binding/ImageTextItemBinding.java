/*
 * Abstract data-binding base for an item made of an icon and a label, exposing both as final
 * fields that the subclass sets once through the constructor.
 */
package com.ixlevio.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ImageTextItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageIcon;

  @NonNull
  public final TextView label;

  protected ImageTextItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageIcon, TextView label) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageIcon = imageIcon;
    this.label = label;
  }
}
