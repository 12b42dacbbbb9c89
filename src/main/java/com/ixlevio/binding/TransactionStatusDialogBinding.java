/*
 * Declares the views of the dailog_transaction_status layout as fields of a ViewDataBinding and
 * leaves the binding logic to a concrete subclass. The constructor receives every view already
 * located, stores them, and passes the component, root and local field count on to
 * ViewDataBinding. The static inflate methods inflate the layout through the data binding library,
 * which returns the concrete binding for that layout as this type.
 */
package com.ixlevio.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixlevio.R;
import com.ixlevio.common.widget.LocoBrandColorTextView;
import com.ixlevio.common.widget.LocoImageView;

public abstract class TransactionStatusDialogBinding extends ViewDataBinding {
  @NonNull
  public final LocoImageView statusImage;

  @NonNull
  public final View dividerView;

  @NonNull
  public final ImageView closeImage;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ConstraintLayout buttonLayout;

  @NonNull
  public final LocoBrandColorTextView titleText;

  @NonNull
  public final TextView subTitle1;

  @NonNull
  public final TextView subTitle2;

  @NonNull
  public final TextView reqStatus;

  @NonNull
  public final TextView poweredBy;

  @NonNull
  public final TextView amountText;

  /**
   * Views arrive in a fixed parameter order, and a subclass must pass them in that order. Two
   * views of the same type passed the other way round would still compile.
   */
  protected TransactionStatusDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LocoImageView statusImage, View dividerView, ImageView closeImage, ImageView iconImage,
      ConstraintLayout contentLayout, ConstraintLayout buttonLayout,
      LocoBrandColorTextView titleText, TextView subTitle1, TextView subTitle2, TextView reqStatus,
      TextView poweredBy, TextView amountText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.statusImage = statusImage;
    this.dividerView = dividerView;
    this.closeImage = closeImage;
    this.iconImage = iconImage;
    this.contentLayout = contentLayout;
    this.buttonLayout = buttonLayout;
    this.titleText = titleText;
    this.subTitle1 = subTitle1;
    this.subTitle2 = subTitle2;
    this.reqStatus = reqStatus;
    this.poweredBy = poweredBy;
    this.amountText = amountText;
  }

  @NonNull
  public static TransactionStatusDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component held by DataBindingUtil, which is null unless one has been set.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TransactionStatusDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The layout is inflated with no parent and not attached, so the caller must place the
    // returned root view itself.
    return ViewDataBinding.<TransactionStatusDialogBinding>inflateInternal(inflater, R.layout.dailog_transaction_status, null, false, component);
  }
}
