/*
 * Binds a card-shaped list row that shows a start time and an end time with icons, a duration, two
 * linking views named upper and lower bond, and two linear layouts. inflate builds the row from
 * input_list_item_1 and passes its root to bind. bind resolves nine views by id in a fixed order
 * and either returns a filled binding or throws naming the first missing id. The root must be a
 * CardView because bind casts it, and every field is set once in the constructor.
 */
package com.ixlevio.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import com.ixlevio.R;

public final class InputListItemBinding {
  @NonNull
  private final CardView rootView;

  public final TextView duration;

  public final ImageView endIcon;

  public final TextView endTime;

  /**
   * Typed as a plain View, so any widget under lower_bond is accepted; bind only checks that the
   * view exists.
   */
  public final View lowerBond;

  /**
   * The found view is cast to LinearLayout on assignment, so a view of another type under this id
   * throws ClassCastException.
   */
  public final LinearLayout relativeLayout;

  public final ImageView startIcon;

  public final LinearLayout startLayout;

  public final TextView startTime;

  public final View upperBond;

  private InputListItemBinding(@NonNull CardView rootView, @NonNull TextView duration,
      @NonNull ImageView endIcon, @NonNull TextView endTime, @NonNull View lowerBond,
      @NonNull LinearLayout relativeLayout, @NonNull ImageView startIcon,
      @NonNull LinearLayout startLayout, @NonNull TextView startTime, @NonNull View upperBond) {
    this.rootView = rootView;
    this.duration = duration;
    this.endIcon = endIcon;
    this.endTime = endTime;
    this.lowerBond = lowerBond;
    this.relativeLayout = relativeLayout;
    this.startIcon = startIcon;
    this.startLayout = startLayout;
    this.startTime = startTime;
    this.upperBond = upperBond;
  }

  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static InputListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the row is not attached and its XML layout params are not
    // resolved against any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InputListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached and attaches afterwards when asked; in that case parent must be
    // non-null.
    View root = inflater.inflate(R.layout.input_list_item_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InputListItemBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id set for the error message.
    int id;
    // Each step stores the id before its lookup, so after a break id holds exactly the view that
    // failed. For example, if start_ll is missing but the six ids checked before it are found, the
    // message names start_ll and the two later ids are never checked.
    missingId: {
      id = R.id.duration;
      TextView duration = rootView.findViewById(id);
      if (duration == null) {
        break missingId;
      }

      id = R.id.end_icon;
      ImageView endIcon = rootView.findViewById(id);
      if (endIcon == null) {
        break missingId;
      }

      id = R.id.end_time;
      TextView endTime = rootView.findViewById(id);
      if (endTime == null) {
        break missingId;
      }

      id = R.id.lower_bond;
      View lowerBond = rootView.findViewById(id);
      if (lowerBond == null) {
        break missingId;
      }

      id = R.id.relative_layout;
      LinearLayout relativeLayout = rootView.findViewById(id);
      if (relativeLayout == null) {
        break missingId;
      }

      id = R.id.start_icon;
      ImageView startIcon = rootView.findViewById(id);
      if (startIcon == null) {
        break missingId;
      }

      // The id start_ll fills the startLayout field.
      id = R.id.start_ll;
      LinearLayout startLayout = rootView.findViewById(id);
      if (startLayout == null) {
        break missingId;
      }

      id = R.id.start_time;
      TextView startTime = rootView.findViewById(id);
      if (startTime == null) {
        break missingId;
      }

      id = R.id.upper_bond;
      View upperBond = rootView.findViewById(id);
      if (upperBond == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeed; a root that is not a CardView throws
      // ClassCastException here.
      return new InputListItemBinding((CardView) rootView, duration, endIcon, endTime, lowerBond,
          relativeLayout, startIcon, startLayout, startTime, upperBond);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
