/*
 * Declares an abstract data-binding base that holds an icon image and a label text view.
 * Subclasses pass these in from their mapped views, together with the binding component and the
 * observed-field count.
 */
package com.ixlevio.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * A basic layout that contains an image and a text view.
 */
public abstract class ImageTextItemBinding2 extends ViewDataBinding {
  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView labelText;

  protected ImageTextItemBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iconImage, TextView labelText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconImage = iconImage;
    this.labelText = labelText;
  }
}
