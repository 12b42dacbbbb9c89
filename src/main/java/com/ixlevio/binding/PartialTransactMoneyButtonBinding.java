/*
 * Data-binding base for a money transaction button row. It has three option layouts, and only the
 * first two carry text views. The bind overloads attach a binding to a view that is already
 * inflated instead of inflating a new one, and the second overload does the work.
 */
package com.ixlevio.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixlevio.common.widget.LocoBrandColorTextView;

public abstract class PartialTransactMoneyButtonBinding extends ViewDataBinding {

          public final LinearLayout optionOneLayout;
          public final LocoBrandColorTextView optionOneText;
          public final LinearLayout optionTwoLayout;
          public final LocoBrandColorTextView optionTwoText;
          /**
           * The third option has a layout but no text view field.
           */
          public final LinearLayout optionThreeLayout;

  protected PartialTransactMoneyButtonBinding(Object bindingComponent, View root, int localFieldCount, LinearLayout optionOneLayout,
      LocoBrandColorTextView optionOneText, LinearLayout optionTwoLayout,
      LocoBrandColorTextView optionTwoText, LinearLayout optionThreeLayout) {
    super(bindingComponent, root, localFieldCount);
    this.optionOneLayout = optionOneLayout;
    this.optionOneText = optionOneText;
    this.optionTwoLayout = optionTwoLayout;
    this.optionTwoText = optionTwoText;
    this.optionThreeLayout = optionThreeLayout;
  }

  public static PartialTransactMoneyButtonBinding bind(@NonNull View view) {
    // Supplies DataBindingUtil's default component so callers can bind with just the view.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PartialTransactMoneyButtonBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind builds the binding for the given layout id. The cast assumes the view
    // is the root of partial_transact_money_button, so a view from another layout does not yield
    // this type.
    return (PartialTransactMoneyButtonBinding) ViewDataBinding.bind(component, view, com.ixlevio.R.layout.partial_transact_money_button);
  }
}
