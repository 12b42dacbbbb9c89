/*
 * Abstract data-binding base for a delivery address row, holding its root layout, text, icon,
 * check box and divider as final fields. Both inflate methods go through
 * ViewDataBinding.inflateInternal with the item_delivery_address layout. The three-argument form
 * supplies the default binding component.
 */
package com.ixlevio.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixlevio.common.widget.LocoCustomCheckBox;

public abstract class ItemDeliveryAddressBinding extends ViewDataBinding {
  @NonNull
  public final TextView addressText;

  @NonNull
  public final ImageView addressIcon;

  @NonNull
  public final LocoCustomCheckBox checkBox;

  @NonNull
  public final View divider;

  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * The parameter order differs from the field order, with rootLayout first, so subclasses must
   * pass the views in exactly this order.
   */
  protected ItemDeliveryAddressBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, TextView addressText, ImageView addressIcon,
      LocoCustomCheckBox checkBox, View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.addressText = addressText;
    this.addressIcon = addressIcon;
    this.checkBox = checkBox;
    this.divider = divider;
  }

  @NonNull
  public static ItemDeliveryAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes whatever component DataBindingUtil currently holds as its default, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemDeliveryAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The type argument fixes the return type, so the inflated layout's binding must be a subclass
    // of this class or the returned value fails its cast.
    return ViewDataBinding.<ItemDeliveryAddressBinding>inflateInternal(inflater, com.ixlevio.R.layout.item_delivery_address, root, attachToRoot, component);
  }
}
