/*
 * Declares the data-binding base for the verify-phone-number fragment. It holds the phone-number
 * header binding, a loading indicator, a verify button and two text views. A generated subclass
 * supplies these views through the protected constructor. The static inflate methods go through
 * ViewDataBinding.inflateInternal, which creates the layout and returns its binding object.
 */
package com.ixlevio.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixlevio.R;
import com.ixlevio.common.animation.indicators.LoadingIndicatorView;
import com.ixlevio.common.widget.LocoButton;

public abstract class FragmentVerifyPhoneNoBinding extends ViewDataBinding {
  @NonNull
  public final WidgetPhoneNumberBinding headerLayout;

  @NonNull
  public final LoadingIndicatorView loadingIndicator;

  @NonNull
  public final LocoButton verifyButton;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  /**
   * The binding component, root view and count of observable local fields go to ViewDataBinding.
   * The view references are stored here as final fields for callers.
   */
  protected FragmentVerifyPhoneNoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      WidgetPhoneNumberBinding headerLayout, LoadingIndicatorView loadingIndicator,
      LocoButton verifyButton, TextView titleText, TextView subtitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerLayout = headerLayout;
    this.loadingIndicator = loadingIndicator;
    this.verifyButton = verifyButton;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  @NonNull
  public static FragmentVerifyPhoneNoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, so callers who don't need a custom component can
    // skip the deprecated overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentVerifyPhoneNoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal returns a general ViewDataBinding, which is cast to this type. The layout's
    // generated binding has to extend this class, or the cast throws ClassCastException.
    return (FragmentVerifyPhoneNoBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_verify_phone_no, root, attachToRoot, component);
  }
}
