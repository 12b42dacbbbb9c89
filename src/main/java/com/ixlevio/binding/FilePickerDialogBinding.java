/*
 * Gives a file-picker dialog typed access to its heading and to three option rows for camera,
 * gallery and file. inflate builds the dialog layout and passes its root to bind. bind fetches the
 * four views by id in the order camera, heading, file, gallery, and builds the binding only once
 * all of them are present. A null lookup ends the labelled block early and turns into a
 * NullPointerException naming the missing id.
 */
package com.ixlevio.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.ixlevio.R;

public final class FilePickerDialogBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout cameraLayout;

  @NonNull
  public final TextView dialogHeadingText;

  @NonNull
  public final LinearLayout fileLayout;

  @NonNull
  public final LinearLayout galleryLayout;

  private FilePickerDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout cameraLayout, @NonNull TextView dialogHeadingText,
      @NonNull LinearLayout fileLayout, @NonNull LinearLayout galleryLayout) {
    this.rootView = rootView;
    this.cameraLayout = cameraLayout;
    this.dialogHeadingText = dialogHeadingText;
    this.fileLayout = fileLayout;
    this.galleryLayout = galleryLayout;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FilePickerDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached, with no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilePickerDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_file_picker, parent, false);
    // Added only after inflating with attach false, so the method returns the dialog root rather
    // than parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilePickerDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.camera_ll;
      LinearLayout cameraLayout = rootView.findViewById(id);
      if (cameraLayout == null) {
        break missingId;
      }

      id = R.id.dialog_heading_tv;
      TextView dialogHeadingText = rootView.findViewById(id);
      if (dialogHeadingText == null) {
        break missingId;
      }

      id = R.id.file_ll;
      LinearLayout fileLayout = rootView.findViewById(id);
      if (fileLayout == null) {
        break missingId;
      }

      id = R.id.gallery_ll;
      LinearLayout galleryLayout = rootView.findViewById(id);
      if (galleryLayout == null) {
        break missingId;
      }

      return new FilePickerDialogBinding((ConstraintLayout) rootView, cameraLayout,
          dialogHeadingText, fileLayout, galleryLayout);
    }
    // If the heading view is missing, id holds dialog_heading_tv when this runs, so the message
    // names that entry and not camera_ll.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
