/*
 * Inflates or wraps the add-new item layout and exposes its ConstraintLayout root, an ImageView
 * and a TextView as final fields. inflate builds the view tree without attaching it, optionally
 * adds it to the parent, then hands it to bind, which looks up each child by id and throws naming
 * the id of the first one absent.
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

public final class AddNewItemBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView addIcon;

  @NonNull
  public final TextView titleText;

  private AddNewItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout rootLayout, @NonNull ImageView addIcon,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
    this.addIcon = addIcon;
    this.titleText = titleText;
  }

  @NonNull
  public ConstraintLayout getRootView() {
    return rootView;
  }

  @NonNull
  public static AddNewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false the inflater returns the layout's own root rather than the parent,
    // so bind always gets the ConstraintLayout. The explicit addView then attaches it, which needs
    // a non-null parent when the flag is true.
    View root = inflater.inflate(R.layout.item_add_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddNewItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // The root is cast before any lookup, so a root that is not a ConstraintLayout fails with
      // ClassCastException rather than the missing-view error.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.iv_add;
      ImageView addIcon = (ImageView) rootView.findViewById(id);
      if (addIcon == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleText = (TextView) rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      // rootView and rootLayout end up as the same object.
      return new AddNewItemBinding((ConstraintLayout) rootView, rootLayout, addIcon, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
