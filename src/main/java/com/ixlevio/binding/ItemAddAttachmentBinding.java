/*
 * Holds the views of an add-attachment list item: a ConstraintLayout root that is also exposed as
 * container, an add icon and a title. inflate creates the item, and bind resolves the two children
 * by id, throwing with the name of the first missing one.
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

public final class ItemAddAttachmentBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final TextView titleTv;

  private ItemAddAttachmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull ImageView ivAdd, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.container = container;
    this.ivAdd = ivAdd;
    this.titleTv = titleTv;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAddAttachmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_add_attachment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAddAttachmentBinding bind(@NonNull View rootView) {
    // The root doubles as the container field, so container and getRoot return the same object.
    // The cast fails with a ClassCastException for any other root type, before any lookup.
    ConstraintLayout container = (ConstraintLayout) rootView;

    // Breaks out with the id of the first missing view.
    int id;
    // A missing iv_add breaks out with id still set to it, so title_tv is never searched.
    missingId: {
      id = R.id.iv_add;
      ImageView ivAdd = rootView.findViewById(id);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = rootView.findViewById(id);
      if (titleTv == null) {
        break missingId;
      }

      return new ItemAddAttachmentBinding((ConstraintLayout) rootView, container, ivAdd, titleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
