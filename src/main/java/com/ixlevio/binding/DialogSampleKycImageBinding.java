/*
 * Holds the two image views and the heading text of the dialog_sample_kyc_image layout. The
 * inflate overloads inflate that layout and pass its root to bind. bind looks up the three ids in
 * order and either returns a binding with all three set or throws, naming the first id it could
 * not find.
 */
package com.ixlevio.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.ixlevio.R;

public final class DialogSampleKycImageBinding {
  private final ConstraintLayout rootView;

  public final AppCompatImageView sampleDialogClose;

  public final AppCompatImageView sampleImage;

  public final TextView sampleImageHeading;

  private DialogSampleKycImageBinding(ConstraintLayout rootView,
      AppCompatImageView sampleDialogClose, AppCompatImageView sampleImage,
      TextView sampleImageHeading) {
    this.rootView = rootView;
    this.sampleDialogClose = sampleDialogClose;
    this.sampleImage = sampleImage;
    this.sampleImageHeading = sampleImageHeading;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static DialogSampleKycImageBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DialogSampleKycImageBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_sample_kyc_image, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root is cast to ConstraintLayout only after all three lookups succeed. If sample_image is
   * missing, id still holds R.id.sample_image when the block is left, so that resource name goes
   * into the exception.
   */
  public static DialogSampleKycImageBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.sample_dialog_close;
      AppCompatImageView sampleDialogClose = rootView.findViewById(id);
      if (sampleDialogClose == null) {
        break missingId;
      }

      id = R.id.sample_image;
      AppCompatImageView sampleImage = rootView.findViewById(id);
      if (sampleImage == null) {
        break missingId;
      }

      id = R.id.sample_image_heading;
      TextView sampleImageHeading = rootView.findViewById(id);
      if (sampleImageHeading == null) {
        break missingId;
      }

      return new DialogSampleKycImageBinding((ConstraintLayout) rootView, sampleDialogClose,
          sampleImage, sampleImageHeading);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
