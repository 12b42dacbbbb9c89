/*
 * Binds a spinner item layout holding a name text and a date-time range text to typed fields.
 * inflate creates the view detached and passes it to bind, which finds both ids in order. bind
 * throws a NullPointerException naming the first missing id, and on success wraps the
 * ConstraintLayout root.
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

public final class ItemTextSpinnerBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView dateTimeRange;

  private ItemTextSpinnerBinding(@NonNull ConstraintLayout rootView, @NonNull TextView nameText,
      @NonNull TextView dateTimeRange) {
    this.rootView = rootView;
    this.nameText = nameText;
    this.dateTimeRange = dateTimeRange;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTextSpinnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout resource name item_text_spninner is used as it stands; a renamed resource would
    // need this reference changed too. The parent only supplies layout params, because attaching
    // waits for addView.
    View root = inflater.inflate(R.layout.item_text_spninner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTextSpinnerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // The name text is checked before the date-time range. With both missing, the message names
    // the name id.
    missingId: {
      id = R.id.name;
      TextView nameText = rootView.findViewById(id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.tv_date_time_range;
      TextView dateTimeRange = rootView.findViewById(id);
      if (dateTimeRange == null) {
        break missingId;
      }

      // Both text views exist at this point. The root must be a ConstraintLayout for the cast to
      // succeed.
      return new ItemTextSpinnerBinding((ConstraintLayout) rootView, nameText, dateTimeRange);
    }
    // Converts the failing id into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
