/*
 * Binds the file selector fragment layout, exposing its attachments RecyclerView. The single
 * inflate form requires the caller to pass a parent and an attach flag. bind throws a
 * NullPointerException naming rv_attachments if that list is absent.
 */
package com.ixlevio.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.ixlevio.R;

public final class FileSelectorBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView attachmentsList;

  private FileSelectorBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView attachmentsList) {
    this.rootView = rootView;
    this.attachmentsList = attachmentsList;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FileSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the inflated root itself; when attachToParent is set,
    // the root is added to parent right after.
    View root = inflater.inflate(R.layout.fragment_file_selector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FileSelectorBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.rv_attachments;
      RecyclerView attachmentsList = rootView.findViewById(id);
      if (attachmentsList == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new FileSelectorBinding((ConstraintLayout) rootView, attachmentsList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
