/*
 * Abstract data-binding base for a phone number widget, holding an included button binding, flag
 * and code views, an input layout and edit text, a copy icon, side containers, a title and a hint.
 * bind attaches a binding to a view already inflated from widget_phone_number. It delegates to
 * bindWithComponent with the default data-binding component, and the library decides which
 * concrete subclass is returned.
 */
package com.ixlevio.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixlevio.R;
import com.ixlevio.common.widget.LocoImageView;
import com.ixlevio.common.widget.LocoTextInputEditText;
import com.ixlevio.common.widget.LocoTextInputLayout;

public abstract class WidgetPhoneNumberBinding extends ViewDataBinding {
  public final LocoButtonBinding includedLayout;

  public final ImageView countryFlagIv;

  public final TextView phoneCodeTv;

  public final LocoTextInputEditText phoneNumberEditText;

  public final LocoImageView copyIv;

  public final LinearLayout leftContainer;

  public final LinearLayout rightContainer;

  public final LocoTextInputLayout phoneNumberLayout;

  public final ConstraintLayout rootLayout;

  public final TextView titleTv;

  public final TextView hintTv;

  protected WidgetPhoneNumberBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LocoButtonBinding includedLayout, ImageView countryFlagIv, TextView phoneCodeTv,
      LocoTextInputEditText phoneNumberEditText, LocoImageView copyIv, LinearLayout leftContainer,
      LinearLayout rightContainer, LocoTextInputLayout phoneNumberLayout,
      ConstraintLayout rootLayout, TextView titleTv, TextView hintTv) {
    // _localFieldCount goes to ViewDataBinding, which sizes its tracking of observed fields by it.
    super(_bindingComponent, _root, _localFieldCount);
    this.includedLayout = includedLayout;
    this.countryFlagIv = countryFlagIv;
    this.phoneCodeTv = phoneCodeTv;
    this.phoneNumberEditText = phoneNumberEditText;
    this.copyIv = copyIv;
    this.leftContainer = leftContainer;
    this.rightContainer = rightContainer;
    this.phoneNumberLayout = phoneNumberLayout;
    this.rootLayout = rootLayout;
    this.titleTv = titleTv;
    this.hintTv = hintTv;
  }

  public static WidgetPhoneNumberBinding bind(View view) {
    return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WidgetPhoneNumberBinding bindWithComponent(View view, Object component) {
    // The library's static bind looks up the binding for this layout id; the result is cast to
    // this abstract type, so it must be a subclass generated for widget_phone_number.
    return (WidgetPhoneNumberBinding) bind(component, view, R.layout.widget_phone_number);
  }
}
