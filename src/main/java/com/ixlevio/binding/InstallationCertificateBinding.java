/*
 * Binds the installation certificate form: a ConstraintLayout root with a request button, a
 * loading indicator and four text inputs for address, chassis number, user name and vehicle make
 * and model. inflate inflates detached and calls bind. bind checks the six ids in a fixed order
 * and throws on the first one not found, so callers get either a fully populated object or an
 * exception.
 */
package com.ixlevio.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.ixlevio.R;
import com.ixlevio.common.animation.indicators.LoadingIndicatorView;
import com.ixlevio.common.widget.LocoButton;
import com.ixlevio.common.widget.LocoTextInputEditText;

public final class InstallationCertificateBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final LocoButton getFastagCertificateButton;

  @NonNull
  public final LoadingIndicatorView progressBar;

  @NonNull
  public final LocoTextInputEditText addressInput;

  @NonNull
  public final LocoTextInputEditText chassisNumberInput;

  @NonNull
  public final LocoTextInputEditText userNameInput;

  @NonNull
  public final LocoTextInputEditText vehicleMakeModelInput;

  private InstallationCertificateBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull LocoButton getFastagCertificateButton, @NonNull LoadingIndicatorView progressBar,
      @NonNull LocoTextInputEditText addressInput,
      @NonNull LocoTextInputEditText chassisNumberInput,
      @NonNull LocoTextInputEditText userNameInput,
      @NonNull LocoTextInputEditText vehicleMakeModelInput) {
    this.rootLayout = rootLayout;
    this.getFastagCertificateButton = getFastagCertificateButton;
    this.progressBar = progressBar;
    this.addressInput = addressInput;
    this.chassisNumberInput = chassisNumberInput;
    this.userNameInput = userNameInput;
    this.vehicleMakeModelInput = vehicleMakeModelInput;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  /**
   * Only the three-argument form exists here, so callers pass a parent, or null, and
   * attachToParent explicitly; when attachToParent is true, parent must be non-null.
   */
  @NonNull
  public static InstallationCertificateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so that the addView below is the only place the root can be
    // attached.
    View root = inflater.inflate(R.layout.fragment_installation_certificate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InstallationCertificateBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The order of these lookups decides which id the exception names when several are missing;
      // e.g. if both tvAddress and tvUserName are absent, only tvAddress is reported.
      id = R.id.buttonGetFastagCertificate;
      LocoButton getFastagCertificateButton = (LocoButton) rootView.findViewById(id);
      if (getFastagCertificateButton == null) {
        break missingId;
      }

      // This id is taken from com.boxbash.R, while the other five come from com.ixlevio.R.
      id = com.boxbash.R.id.progress_bar;
      LoadingIndicatorView progressBar = (LoadingIndicatorView) rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tvAddress;
      LocoTextInputEditText addressInput = (LocoTextInputEditText) rootView.findViewById(id);
      if (addressInput == null) {
        break missingId;
      }

      id = R.id.tvChassisNumber;
      LocoTextInputEditText chassisNumberInput = (LocoTextInputEditText) rootView.findViewById(id);
      if (chassisNumberInput == null) {
        break missingId;
      }

      id = R.id.tvUserName;
      LocoTextInputEditText userNameInput = (LocoTextInputEditText) rootView.findViewById(id);
      if (userNameInput == null) {
        break missingId;
      }

      id = R.id.tvVehicleMakeModel;
      LocoTextInputEditText vehicleMakeModelInput = (LocoTextInputEditText) rootView.findViewById(id);
      if (vehicleMakeModelInput == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails here with ClassCastException, and only after
      // all six lookups have succeeded.
      return new InstallationCertificateBinding((ConstraintLayout) rootView,
          getFastagCertificateButton, progressBar, addressInput, chassisNumberInput, userNameInput,
          vehicleMakeModelInput);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
