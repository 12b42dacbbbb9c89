/*
 * Binds the success dialog layout, a LinearLayout root holding an OK text view, to typed fields.
 * Both inflate overloads inflate the layout and hand the root to bind. bind looks up the button
 * and fails with the missing ID's name if it is absent; otherwise it builds a holder with final
 * fields.
 */
package com.ixlevio.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixlevio.R;

public final class DialogSuccessChangePasswordBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView buttonOk;

  private DialogSuccessChangePasswordBinding(@NonNull LinearLayout rootView,
      @NonNull TextView buttonOk) {
    this.rootView = rootView;
    this.buttonOk = buttonOk;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSuccessChangePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSuccessChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false, and attaching is done by hand below, so bind sees the
    // layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.dialog_success_change_password, parent, false);
    if (attachToParent) {
      // Throws a NullPointerException when attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSuccessChangePasswordBinding bind(@NonNull View rootView) {
    // id holds the view looked up last, so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.button_ok;
      TextView buttonOk = rootView.findViewById(id);
      if (buttonOk == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view given to bind is not a LinearLayout.
      return new DialogSuccessChangePasswordBinding((LinearLayout) rootView, buttonOk);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
