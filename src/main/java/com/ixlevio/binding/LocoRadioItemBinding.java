/*
 * Holds typed references for a radio option item: a separator, an options container, title and
 * subtitle texts, and a custom radio button. The class is abstract with a protected constructor,
 * so it is filled only by a subclass that passes the views after ViewDataBinding is set up with
 * the root.
 */
package com.ixlevio.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.ixlevio.common.widget.LocoTextViewRadioButton;

public abstract class LocoRadioItemBinding extends ViewDataBinding {

          public final View separatorView;
          public final LinearLayout optionsLayout;
          public final TextView titleView;
          public final TextView subtitleView;
          public final LocoTextViewRadioButton radioButton;

  protected LocoRadioItemBinding(Object bindingComponent, View root, int localFieldCount, View separatorView,
      LinearLayout optionsLayout, TextView titleView, TextView subtitleView,
      LocoTextViewRadioButton radioButton) {
    // localFieldCount goes to ViewDataBinding, which uses it to size its tracking of observed
    // fields.
    super(bindingComponent, root, localFieldCount);
    this.separatorView = separatorView;
    this.optionsLayout = optionsLayout;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.radioButton = radioButton;
  }
}
