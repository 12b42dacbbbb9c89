/*
 * Binds the checkbox dialog layout to typed fields: a custom checkbox, a heading, and negative and
 * positive brand-colour text views. inflate creates the tree detached and hands it to bind. bind
 * looks up the four ids in order and constructs the holder only when every view is found.
 */
package com.ixlevio.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.ixlevio.R;
import com.ixlevio.common.widget.LocoBrandColorTextView;
import com.ixlevio.common.widget.LocoCheckbox;

public final class DialogWithCheckboxBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LocoCheckbox checkbox;

  @NonNull
  public final TextView headingText;

  @NonNull
  public final LocoBrandColorTextView negativeButton;

  @NonNull
  public final LocoBrandColorTextView positiveButton;

  private DialogWithCheckboxBinding(@NonNull ConstraintLayout rootView,
      @NonNull LocoCheckbox checkbox, @NonNull TextView headingText,
      @NonNull LocoBrandColorTextView negativeButton, @NonNull LocoBrandColorTextView positiveButton) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.headingText = headingText;
    this.negativeButton = negativeButton;
    this.positiveButton = positiveButton;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWithCheckboxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWithCheckboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by addView after inflation, not by the inflater, so the same bind
    // path runs in both cases.
    View root = inflater.inflate(R.layout.dialog_with_checkbox, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWithCheckboxBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Lookups go checkbox, heading, negative, positive. The first null one ends the block, and the
    // ids after it are never checked.
    missingId: {
      id = R.id.dialog_checkbox;
      // findViewById is generic, so the cast to LocoCheckbox happens on assignment. A view of
      // another type under this id throws ClassCastException rather than returning null.
      LocoCheckbox checkbox = rootView.findViewById(id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.dialog_heading;
      TextView headingText = rootView.findViewById(id);
      if (headingText == null) {
        break missingId;
      }

      id = R.id.dialog_negative_tv;
      // Both buttons use the LocoBrandColorTextView type, so the views under these two ids must be
      // that class or a subclass.
      LocoBrandColorTextView negativeButton = rootView.findViewById(id);
      if (negativeButton == null) {
        break missingId;
      }

      id = R.id.dialog_positive_tv;
      LocoBrandColorTextView positiveButton = rootView.findViewById(id);
      if (positiveButton == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout. The layout's top element has to be one for bind to
      // succeed.
      return new DialogWithCheckboxBinding((ConstraintLayout) rootView, checkbox, headingText,
          negativeButton, positiveButton);
    }
    // Builds the exception message from the resource name of the id that failed, such as the name
    // behind dialog_positive_tv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
