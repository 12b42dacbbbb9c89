/*
 * Inflates the attach dialog layout and gathers its five views into one object, so callers reach
 * the message, progress indicator, cancel and confirm buttons and vehicle number text through
 * fields instead of repeated lookups. Both inflate variants funnel into bind, which checks the
 * children in a fixed order and stops at the first one that is absent. The root must be a
 * RelativeLayout, since bind casts it only after every child is found.
 */
package com.ixlevio.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixlevio.R;
import com.ixlevio.common.animation.indicators.LoadingIndicatorView;
import com.ixlevio.common.widget.LocoBrandColorTextView;

public final class AttachFastagDialogBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView dialogMessage;

  @NonNull
  public final LoadingIndicatorView progressBar;

  @NonNull
  public final LocoBrandColorTextView cancelButton;

  @NonNull
  public final LocoBrandColorTextView confirmButton;

  @NonNull
  public final TextView vehicleNumberText;

  private AttachFastagDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView dialogMessage, @NonNull LoadingIndicatorView progressBar,
      @NonNull LocoBrandColorTextView cancelButton,
      @NonNull LocoBrandColorTextView confirmButton, @NonNull TextView vehicleNumberText) {
    this.rootView = rootView;
    this.dialogMessage = dialogMessage;
    this.progressBar = progressBar;
    this.cancelButton = cancelButton;
    this.confirmButton = confirmButton;
    this.vehicleNumberText = vehicleNumberText;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AttachFastagDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the inflated view detached from any parent; the caller places it through getRoot.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AttachFastagDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed here, so the inflater only uses parent for layout params. Attachment
    // happens below with addView, so a true flag with a null parent fails there.
    View root = inflater.inflate(R.layout.dialog_attach_fastag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AttachFastagDialogBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so the error can name the missing one.
    int id;
    // Each step records id before findViewById, so breaking out leaves id on the first missing
    // view; with dialog_message present but no progress_bar, the message names progress_bar.
    missingId: {
      id = R.id.dialog_message;
      TextView dialogMessage = rootView.findViewById(id);
      if (dialogMessage == null) {
        break missingId;
      }

      id = com.boxbash.R.id.progress_bar;
      LoadingIndicatorView progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = com.boxbash.R.id.tv_cancel;
      LocoBrandColorTextView cancelButton = rootView.findViewById(id);
      if (cancelButton == null) {
        break missingId;
      }

      id = com.boxbash.R.id.tv_confirm;
      LocoBrandColorTextView confirmButton = rootView.findViewById(id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.tv_vehicle_number;
      TextView vehicleNumberText = rootView.findViewById(id);
      if (vehicleNumberText == null) {
        break missingId;
      }

      return new AttachFastagDialogBinding((RelativeLayout) rootView, dialogMessage, progressBar,
          cancelButton, confirmButton, vehicleNumberText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
