/*
 * Binds the driver details card. Given an already inflated view whose root is a CardView, bind
 * looks up eighteen child views by id and hands them with the root to the private constructor,
 * which exposes them as typed public fields. The lookups run in a fixed order inside a labelled
 * block, and the first one that comes back null ends the block and raises a NullPointerException
 * naming that id. A returned binding therefore never holds a null field, and the card root is
 * reachable twice, through getRoot and through rootCardView.
 */
package com.ixlevio.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.ixlevio.R;
import com.ixlevio.common.widget.DoubleTextView;

public final class DriverDetailsBinding {
  /**
   * Private root returned by getRoot; bind passes the same CardView object here and to
   * rootCardView.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView assignVehicleTv;

  @NonNull
  public final TextView callDriverButton;

  @NonNull
  public final TextView documentsCountTv;

  @NonNull
  public final TextView documentsDotTv;

  @NonNull
  public final ConstraintLayout driverDetailsLayout;

  @NonNull
  public final ImageView driverLicenseIv;

  @NonNull
  public final TextView driverLicenseTv;

  @NonNull
  public final TextView driverNameTv;

  @NonNull
  public final ImageView driverPhoneIv;

  @NonNull
  public final TextView driverPhoneTv;

  @NonNull
  public final ImageView driverProfileIv;

  @NonNull
  public final ImageView driverVehicleIv;

  @NonNull
  public final TextView driverVehicleNoTv;

  @NonNull
  public final ImageView editDetailIv;

  @NonNull
  public final CardView rootCardView;

  @NonNull
  public final DoubleTextView guarantorNameLayout;

  @NonNull
  public final DoubleTextView guarantorNumberLayout;

  @NonNull
  public final FrameLayout showDocumentFl;

  @NonNull
  public final ImageView showDocumentsIv;

  private DriverDetailsBinding(@NonNull CardView rootView, @NonNull TextView assignVehicleTv,
      @NonNull TextView callDriverButton, @NonNull TextView documentsCountTv,
      @NonNull TextView documentsDotTv, @NonNull ConstraintLayout driverDetailsLayout,
      @NonNull ImageView driverLicenseIv, @NonNull TextView driverLicenseTv,
      @NonNull TextView driverNameTv, @NonNull ImageView driverPhoneIv,
      @NonNull TextView driverPhoneTv, @NonNull ImageView driverProfileIv,
      @NonNull ImageView driverVehicleIv, @NonNull TextView driverVehicleNoTv,
      @NonNull ImageView editDetailIv, @NonNull CardView rootCardView,
      @NonNull DoubleTextView guarantorNameLayout,
      @NonNull DoubleTextView guarantorNumberLayout, @NonNull FrameLayout showDocumentFl,
      @NonNull ImageView showDocumentsIv) {
    this.rootView = rootView;
    this.assignVehicleTv = assignVehicleTv;
    this.callDriverButton = callDriverButton;
    this.documentsCountTv = documentsCountTv;
    this.documentsDotTv = documentsDotTv;
    this.driverDetailsLayout = driverDetailsLayout;
    this.driverLicenseIv = driverLicenseIv;
    this.driverLicenseTv = driverLicenseTv;
    this.driverNameTv = driverNameTv;
    this.driverPhoneIv = driverPhoneIv;
    this.driverPhoneTv = driverPhoneTv;
    this.driverProfileIv = driverProfileIv;
    this.driverVehicleIv = driverVehicleIv;
    this.driverVehicleNoTv = driverVehicleNoTv;
    this.editDetailIv = editDetailIv;
    this.rootCardView = rootCardView;
    this.guarantorNameLayout = guarantorNameLayout;
    this.guarantorNumberLayout = guarantorNumberLayout;
    this.showDocumentFl = showDocumentFl;
    this.showDocumentsIv = showDocumentsIv;
  }

  /**
   * Returns the card passed to bind, the same object as rootCardView.
   */
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DriverDetailsBinding bind(@NonNull View rootView) {
    // Updated before each findViewById so that the error path after the block reports the exact id
    // that failed; with two views missing, only the earlier one in this order is named, say
    // driver_name_tv before edit_detail_iv.
    int id;
    // Every lookup breaks out of this label on null, skipping the return below and falling through
    // to the exception.
    missingId: {
      id = R.id.assign_vehicle_tv;
      // findViewById searches rootView and all of its descendants, so a matching id anywhere in
      // the card satisfies the check, including inside a nested layout such as
      // driver_details_layout.
      TextView assignVehicleTv = rootView.findViewById(id);
      if (assignVehicleTv == null) {
        break missingId;
      }

      id = R.id.call_driver_button;
      TextView callDriverButton = rootView.findViewById(id);
      if (callDriverButton == null) {
        break missingId;
      }

      id = R.id.documents_count_tv;
      TextView documentsCountTv = rootView.findViewById(id);
      if (documentsCountTv == null) {
        break missingId;
      }

      id = R.id.documents_dot_tv;
      TextView documentsDotTv = rootView.findViewById(id);
      if (documentsDotTv == null) {
        break missingId;
      }

      id = R.id.driver_details_layout;
      ConstraintLayout driverDetailsLayout = rootView.findViewById(id);
      if (driverDetailsLayout == null) {
        break missingId;
      }

      id = R.id.driver_license_iv;
      ImageView driverLicenseIv = rootView.findViewById(id);
      if (driverLicenseIv == null) {
        break missingId;
      }

      id = R.id.driver_license_tv;
      TextView driverLicenseTv = rootView.findViewById(id);
      if (driverLicenseTv == null) {
        break missingId;
      }

      id = R.id.driver_name_tv;
      TextView driverNameTv = rootView.findViewById(id);
      if (driverNameTv == null) {
        break missingId;
      }

      id = R.id.driver_phone_iv;
      ImageView driverPhoneIv = rootView.findViewById(id);
      if (driverPhoneIv == null) {
        break missingId;
      }

      id = R.id.driver_phone_tv;
      TextView driverPhoneTv = rootView.findViewById(id);
      if (driverPhoneTv == null) {
        break missingId;
      }

      id = R.id.driver_profile_iv;
      ImageView driverProfileIv = rootView.findViewById(id);
      if (driverProfileIv == null) {
        break missingId;
      }

      id = R.id.driver_vehicle_iv;
      ImageView driverVehicleIv = rootView.findViewById(id);
      if (driverVehicleIv == null) {
        break missingId;
      }

      id = R.id.driver_vehicle_no_tv;
      TextView driverVehicleNoTv = rootView.findViewById(id);
      if (driverVehicleNoTv == null) {
        break missingId;
      }

      id = R.id.edit_detail_iv;
      ImageView editDetailIv = rootView.findViewById(id);
      if (editDetailIv == null) {
        break missingId;
      }

      // Cast rather than looked up, because the root is the card itself; a root of any other type
      // throws ClassCastException here, after the first fourteen lookups have already succeeded.
      CardView rootCardView = (CardView) rootView;

      id = R.id.guarantor_name_layout;
      DoubleTextView guarantorNameLayout = rootView.findViewById(id);
      if (guarantorNameLayout == null) {
        break missingId;
      }

      id = R.id.guarantor_number_layout;
      DoubleTextView guarantorNumberLayout = rootView.findViewById(id);
      if (guarantorNumberLayout == null) {
        break missingId;
      }

      id = R.id.show_document_fl;
      FrameLayout showDocumentFl = rootView.findViewById(id);
      if (showDocumentFl == null) {
        break missingId;
      }

      id = R.id.show_documents_iv;
      ImageView showDocumentsIv = rootView.findViewById(id);
      if (showDocumentsIv == null) {
        break missingId;
      }

      // rootCardView is passed twice, once as the private root and once as the public rootCardView
      // field.
      return new DriverDetailsBinding(rootCardView, assignVehicleTv, callDriverButton,
          documentsCountTv, documentsDotTv, driverDetailsLayout, driverLicenseIv, driverLicenseTv,
          driverNameTv, driverPhoneIv, driverPhoneTv, driverProfileIv, driverVehicleIv,
          driverVehicleNoTv, editDetailIv, rootCardView, guarantorNameLayout, guarantorNumberLayout,
          showDocumentFl, showDocumentsIv);
    }
    // getResourceName expands the failed int id into its full package:type/name string so the
    // message identifies the view by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
