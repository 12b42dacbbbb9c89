/*
 * Typed view holder for the email-edit layout: an edit image, an input layout, its text field and
 * an invalid-email label. There is no inflate method, so a caller must pass a view tree that is
 * already inflated. bind checks each child in a fixed order and reports the first one missing.
 */
package com.ixlevio.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.ixlevio.R;
import com.ixlevio.common.widget.LocoTextInputEditText;
import com.ixlevio.common.widget.LocoTextInputLayout;

public final class EditEmailBinding {
  public final ImageView editImage;

  public final LocoTextInputLayout emailLayout;

  /**
   * This field is filled from the input_username id.
   */
  public final LocoTextInputEditText usernameInput;

  public final TextView invalidEmailText;

  private final ConstraintLayout root;

  private EditEmailBinding(ConstraintLayout root, ImageView editImage,
      LocoTextInputLayout emailLayout, LocoTextInputEditText usernameInput,
      TextView invalidEmailText) {
    this.root = root;
    this.editImage = editImage;
    this.emailLayout = emailLayout;
    this.usernameInput = usernameInput;
    this.invalidEmailText = invalidEmailText;
  }

  public ConstraintLayout getRoot() {
    return root;
  }

  /**
   * The order of lookup is edit_image, input_layout_email, input_username, then tv_invalid_email.
   * Only the first missing id appears in the exception.
   */
  public static EditEmailBinding bind(View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.edit_image;
      ImageView editImage = rootView.findViewById(R.id.edit_image);
      if (editImage == null) {
        break missingId;
      }

      id = R.id.input_layout_email;
      LocoTextInputLayout emailLayout = rootView.findViewById(R.id.input_layout_email);
      if (emailLayout == null) {
        break missingId;
      }

      id = R.id.input_username;
      LocoTextInputEditText usernameInput = rootView.findViewById(R.id.input_username);
      if (usernameInput == null) {
        break missingId;
      }

      id = R.id.tv_invalid_email;
      TextView invalidEmailText = rootView.findViewById(R.id.tv_invalid_email);
      if (invalidEmailText == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or the cast throws ClassCastException.
      return new EditEmailBinding((ConstraintLayout) rootView, editImage, emailLayout, usernameInput,
          invalidEmailText);
    }
    // The name is resolved through the root view's own resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
