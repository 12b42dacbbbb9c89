/*
 * Exposes typed references to the views of the add-delivery-address layout, so callers need no
 * lookups of their own. Instances come from the static inflate methods, which hand the layout to
 * the data-binding runtime. The runtime builds a concrete subclass and supplies each view through
 * the protected constructor. Every field is final and assigned once there, so each reference stays
 * tied to the one inflated view tree for the binding's lifetime.
 */
package com.ixlevio.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixlevio.R;
import com.ixlevio.common.widget.LocoButton;
import com.ixlevio.common.widget.LocoSpinner;
import com.ixlevio.common.widget.LocoTextInputEditText;
import com.ixlevio.common.widget.LocoTextInputLayout;

public abstract class AddDeliveryAddressBinding extends ViewDataBinding {
  @NonNull
  public final LocoButton button;

  @NonNull
  public final LocoTextInputEditText firstEditText;

  @NonNull
  public final LocoTextInputEditText secondEditText;

  @NonNull
  public final LocoTextInputEditText thirdEditText;

  @NonNull
  public final LocoTextInputEditText fourthEditText;

  @NonNull
  public final LocoTextInputLayout firstInputLayout;

  @NonNull
  public final LocoTextInputLayout secondInputLayout;

  @NonNull
  public final LocoTextInputLayout thirdInputLayout;

  @NonNull
  public final LocoTextInputLayout fourthInputLayout;

  @NonNull
  public final AppCompatImageView iconImage;

  /**
   * Binding of an included loader layout rather than a plain view, so that layout's own views are
   * reached through this object.
   */
  @NonNull
  public final LoaderBinding contentBinding;

  @NonNull
  public final View divider;

  @NonNull
  public final LocoSpinner spinner;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  protected AddDeliveryAddressBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LocoButton button, LocoTextInputEditText firstEditText, LocoTextInputEditText secondEditText,
      LocoTextInputEditText thirdEditText, LocoTextInputEditText fourthEditText,
      LocoTextInputLayout firstInputLayout, LocoTextInputLayout secondInputLayout,
      LocoTextInputLayout thirdInputLayout, LocoTextInputLayout fourthInputLayout,
      AppCompatImageView iconImage, LoaderBinding contentBinding, View divider,
      LocoSpinner spinner, CardView cardView, TextView titleText, TextView subtitleText) {
    // The root view, binding component and count of observed local fields go to the data-binding
    // base class, which tracks change listeners and pending rebinds.
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
    this.firstEditText = firstEditText;
    this.secondEditText = secondEditText;
    this.thirdEditText = thirdEditText;
    this.fourthEditText = fourthEditText;
    this.firstInputLayout = firstInputLayout;
    this.secondInputLayout = secondInputLayout;
    this.thirdInputLayout = thirdInputLayout;
    this.fourthInputLayout = fourthInputLayout;
    this.iconImage = iconImage;
    this.contentBinding = contentBinding;
    this.divider = divider;
    this.spinner = spinner;
    this.cardView = cardView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  @NonNull
  public static AddDeliveryAddressBinding inflate(@NonNull LayoutInflater inflater) {
    // Fetches the process-wide default component through DataBindingUtil, which may be null, and
    // defers to the overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AddDeliveryAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated with a null parent and attach false, so the returned root has no parent and no
    // layout params from one; the caller must add it to a hierarchy itself.
    return ViewDataBinding.<AddDeliveryAddressBinding>inflateInternal(inflater, R.layout.add_delivery_address, null, false, component);
  }
}
