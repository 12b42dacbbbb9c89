package com.ixlevio.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.ixlevio.common.widget.LocoButton;
import com.ixlevio.common.widget.LocoTextInputEditText;

public abstract class ShimmerLayoutBinding extends ViewDataBinding {
  @NonNull
  public final View bottomLineView;

  @NonNull
  public final ConstraintLayout vehicleDetailsLayout;

  @NonNull
  public final TextView deviceDetailsText;

  @NonNull
  public final TextView deviceTypeText;

  @NonNull
  public final TextView deviceTypeTv;

  @NonNull
  public final LocoTextInputEditText displayNameEt;

  @NonNull
  public final TextView displayNumberTv;

  @NonNull
  public final ImageView editDisplayNumberIv;

  @NonNull
  public final TextView installationDateText;

  @NonNull
  public final TextView installationDateTv;

  @NonNull
  public final TextView odometerReadingText;

  @NonNull
  public final TextView odometerReadingTv;

  @NonNull
  public final TextView registrationNumberText;

  @NonNull
  public final TextView registrationNumberTv;

  @NonNull
  public final LocoButton saveButton;

  @NonNull
  public final TextView serialNumberText;

  @NonNull
  public final TextView serialNumberTv;

  @NonNull
  public final TextView subscriptionDetailsText;

  @NonNull
  public final TextView subscriptionExpiryText;

  @NonNull
  public final TextView subscriptionExpiryTv;

  @NonNull
  public final TextView subscriptionStartDateText;

  @NonNull
  public final TextView subscriptionStartDateTv;

  protected ShimmerLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View bottomLineView, ConstraintLayout vehicleDetailsLayout, TextView deviceDetailsText,
      TextView deviceTypeText, TextView deviceTypeTv, LocoTextInputEditText displayNameEt,
      TextView displayNumberTv, ImageView editDisplayNumberIv, TextView installationDateText,
      TextView installationDateTv, TextView odometerReadingText, TextView odometerReadingTv,
      TextView registrationNumberText, TextView registrationNumberTv, LocoButton saveButton,
      TextView serialNumberText, TextView serialNumberTv, TextView subscriptionDetailsText,
      TextView subscriptionExpiryText, TextView subscriptionExpiryTv,
      TextView subscriptionStartDateText, TextView subscriptionStartDateTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomLineView = bottomLineView;
    this.vehicleDetailsLayout = vehicleDetailsLayout;
    this.deviceDetailsText = deviceDetailsText;
    this.deviceTypeText = deviceTypeText;
    this.deviceTypeTv = deviceTypeTv;
    this.displayNameEt = displayNameEt;
    this.displayNumberTv = displayNumberTv;
    this.editDisplayNumberIv = editDisplayNumberIv;
    this.installationDateText = installationDateText;
    this.installationDateTv = installationDateTv;
    this.odometerReadingText = odometerReadingText;
    this.odometerReadingTv = odometerReadingTv;
    this.registrationNumberText = registrationNumberText;
    this.registrationNumberTv = registrationNumberTv;
    this.saveButton = saveButton;
    this.serialNumberText = serialNumberText;
    this.serialNumberTv = serialNumberTv;
    this.subscriptionDetailsText = subscriptionDetailsText;
    this.subscriptionExpiryText = subscriptionExpiryText;
    this.subscriptionExpiryTv = subscriptionExpiryTv;
    this.subscriptionStartDateText = subscriptionStartDateText;
    this.subscriptionStartDateTv = subscriptionStartDateTv;
  }
}
