/*
 * Abstract data-binding holder for a layout made of a CardView and an included layout with its own
 * LocoRadioItemBinding. Subclasses pass both in through the protected constructor after mapping.
 */
package com.ixlevio.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

public abstract class CardLayoutBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardView;

  @NonNull
  public final LocoRadioItemBinding includedBinding;

  protected CardLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardView, LocoRadioItemBinding includedBinding) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.includedBinding = includedBinding;
  }
}
