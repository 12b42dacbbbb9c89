/*
 * Holds typed references to the two buttons of the logout and change-password dialog, whose root
 * is a LinearLayout. Both inflate overloads inflate the layout detached and hand its root to bind.
 * bind looks up each required child by id and throws if one is absent, so a returned instance
 * never has null views.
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
import com.ixlevio.common.widget.LocoButton;

public final class DialogLogoutChangePasswordBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancelButton;

  @NonNull
  public final LocoButton continueButton;

  private DialogLogoutChangePasswordBinding(@NonNull LinearLayout rootView,
      @NonNull TextView cancelButton, @NonNull LocoButton continueButton) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.continueButton = continueButton;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLogoutChangePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no parent layout params are applied and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLogoutChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so the root is added at most once, by addView below; when
    // attachToParent is true, parent must not be null or addView throws.
    View root = inflater.inflate(R.layout.dialog_logout_change_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLogoutChangePasswordBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so after a break it holds the id that was not found;
    // e.g. if button_continue is absent, the message names that resource.
    missingId: {
      id = R.id.button_cancel;
      TextView cancelButton = (TextView) rootView.findViewById(id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.button_continue;
      LocoButton continueButton = (LocoButton) rootView.findViewById(id);
      if (continueButton == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails here with ClassCastException rather than with the
      // missing-view exception.
      return new DialogLogoutChangePasswordBinding((LinearLayout) rootView, cancelButton,
          continueButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
