/*
 * Holds the title text and divider of a sorting option row inside a LinearLayout root. Both
 * inflate overloads and bind end in the same lookup sequence, and the one-argument inflate
 * produces a row with no parent.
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

public final class SortingItemBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView tvTitle;

  private SortingItemBinding(@NonNull LinearLayout rootView, @NonNull View divider,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.divider = divider;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SortingItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the row's root layout params are not applied, and the caller must add the
    // row to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SortingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The row is inflated without attaching, and addView attaches it only when asked, which needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.item_sorting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SortingItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      // The title id comes from the fully named resource class, while the divider id comes from
      // the imported R.
      id = com.boxbash.R.id.tv_title;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout. The cast runs only after both lookups have succeeded.
      return new SortingItemBinding((LinearLayout) rootView, divider, tvTitle);
    }
    // A missing divider or title ends here, with the message naming whichever of the two was
    // checked last.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
