/*
 * Abstract data-binding base over a RelativeLayout holding a button and three TextViews. It has no
 * inflate or bind method, so a concrete subclass supplies the views through the constructor.
 */
package com.ixlevio.binding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.ixlevio.common.widget.LocoButton;

public abstract class IncludedTextsBinding extends ViewDataBinding {
  public final RelativeLayout rootLayout;

  public final LocoButton button;

  public final TextView titleText;

  public final TextView subtitleText;

  public final TextView actionText;

  protected IncludedTextsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout rootLayout, LocoButton button, TextView titleText, TextView subtitleText,
      TextView actionText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.button = button;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.actionText = actionText;
  }
}
