/*
 * Typed view holder for a full-screen image dialog that has a close button and an image view.
 * inflate builds the dilaog_image_display_full layout and bind finds both images by id. If either
 * is missing, bind throws with that view's resource name.
 */
package com.ixlevio.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.ixlevio.R;

public final class ImageDisplayDialogBinding {
  public final AppCompatImageView closeButton;

  public final AppCompatImageView imageView;

  private final ConstraintLayout root;

  private ImageDisplayDialogBinding(ConstraintLayout root, AppCompatImageView closeButton,
      AppCompatImageView imageView) {
    this.root = root;
    this.closeButton = closeButton;
    this.imageView = imageView;
  }

  public ConstraintLayout getRoot() {
    return root;
  }

  public static ImageDisplayDialogBinding inflate(LayoutInflater inflater) {
    // The root's layout params are not checked against any container, because the parent is null.
    return inflate(inflater, null, false);
  }

  public static ImageDisplayDialogBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attach is always false, so bind receives the dialog's own root. Attaching, when requested,
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.dilaog_image_display_full, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ImageDisplayDialogBinding bind(View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Checks the close button first and then the image. If both are absent, only the close
    // button's id is reported.
    missingId: {
      id = R.id.image_display_close_iv;
      AppCompatImageView closeButton = rootView.findViewById(R.id.image_display_close_iv);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.image_display_iv;
      AppCompatImageView imageView = rootView.findViewById(R.id.image_display_iv);
      if (imageView == null) {
        break missingId;
      }

      // Casts the root to ConstraintLayout, and any other root type throws ClassCastException.
      return new ImageDisplayDialogBinding((ConstraintLayout) rootView, closeButton, imageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
