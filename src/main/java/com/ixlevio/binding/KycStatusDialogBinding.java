/*
 * Binds the Kyc status dialog view, whose root is a ConstraintLayout. The one-argument inflate
 * creates a detached view for use as dialog content, and the three-argument form can attach it to
 * a parent. Both end in bind, which looks up six children by id and throws a NullPointerException
 * naming the first one missing.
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

import com.ixlevio.R;

public final class KycStatusDialogBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView buttonOk;

  @NonNull
  public final ImageView closeDialog;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView heading;

  @NonNull
  public final ImageView image;

  @NonNull
  public final View line;

  private KycStatusDialogBinding(@NonNull ConstraintLayout rootView, @NonNull TextView buttonOk,
      @NonNull ImageView closeDialog, @NonNull TextView description, @NonNull TextView heading,
      @NonNull ImageView image, @NonNull View line) {
    this.rootView = rootView;
    this.buttonOk = buttonOk;
    this.closeDialog = closeDialog;
    this.description = description;
    this.heading = heading;
    this.image = image;
    this.line = line;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KycStatusDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToParent false means the view gets no parent layout parameters and
    // is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KycStatusDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to inflate, so the returned root is the dialog view itself
    // and bind sees the right tree; attaching happens just below and requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_kyc_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KycStatusDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.button_ok;
      TextView buttonOk = rootView.findViewById(id);
      if (buttonOk == null) {
        break missingId;
      }

      id = R.id.close_dialog;
      ImageView closeDialog = rootView.findViewById(id);
      if (closeDialog == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = rootView.findViewById(id);
      if (description == null) {
        break missingId;
      }

      // The heading id comes from a different R class than the other ids here, so the layout must
      // use that class's id for this view.
      id = com.boxbash.R.id.heading;
      TextView heading = rootView.findViewById(id);
      if (heading == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      // The root cast needs a ConstraintLayout; other root types throw ClassCastException after
      // every lookup succeeds.
      return new KycStatusDialogBinding((ConstraintLayout) rootView, buttonOk, closeDialog,
          description, heading, image, line);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
