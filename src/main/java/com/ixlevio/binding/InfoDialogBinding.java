/*
 * Holds the close button, heading, content text and got-it button of the dialog_info layout.
 * inflate reads that layout, and a one-argument overload does so with no parent. bind finds each
 * view in order and throws a NullPointerException naming the first missing ID. The root must be a
 * ConstraintLayout for the final cast.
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
import com.ixlevio.common.widget.LocoBrandColorTextView;

public final class InfoDialogBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final TextView contentTv;

  @NonNull
  public final LocoBrandColorTextView gotItButton;

  @NonNull
  public final TextView headingTv;

  private InfoDialogBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView closeButton,
      @NonNull TextView contentTv, @NonNull LocoBrandColorTextView gotItButton,
      @NonNull TextView headingTv) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.contentTv = contentTv;
    this.gotItButton = gotItButton;
    this.headingTv = headingTv;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InfoDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach, so the root comes back detached and without parent layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InfoDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated detached. With attachToParent true, parent must be non-null, or addView
    // throws a NullPointerException.
    View root = inflater.inflate(R.layout.dialog_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InfoDialogBinding bind(@NonNull View rootView) {
    int id;
    // Setting id before each lookup lets the code after this block name the view that was missing.
    // For example, if only dialog_got_it_tv is absent, the first two checks pass and that ID is
    // reported.
    missingId: {
      id = R.id.close_info_dialog_iv;
      ImageView closeButton = rootView.findViewById(R.id.close_info_dialog_iv);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.dialog_content_tv;
      TextView contentTv = rootView.findViewById(R.id.dialog_content_tv);
      if (contentTv == null) {
        break missingId;
      }

      id = R.id.dialog_got_it_tv;
      LocoBrandColorTextView gotItButton = rootView.findViewById(R.id.dialog_got_it_tv);
      if (gotItButton == null) {
        break missingId;
      }

      id = R.id.dialog_heading_tv;
      TextView headingTv = rootView.findViewById(R.id.dialog_heading_tv);
      if (headingTv == null) {
        break missingId;
      }

      return new InfoDialogBinding((ConstraintLayout) rootView, closeButton, contentTv, gotItButton,
          headingTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
