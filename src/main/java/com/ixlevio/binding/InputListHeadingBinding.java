/*
 * Inflates the item_input_list_heading layout, or wraps an existing view, and keeps its arrow,
 * card, date and duration texts and lower_bond view as final fields under a RelativeLayout root.
 * Both inflate paths end in bind. Bind resolves all five views by id in order and throws on the
 * first one missing, so no instance is built with an absent view.
 */
package com.ixlevio.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import com.ixlevio.R;

public final class InputListHeadingBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView arrowImage;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView durationText;

  @NonNull
  public final View lowerBond;

  private InputListHeadingBinding(@NonNull RelativeLayout rootView, @NonNull ImageView arrowImage,
      @NonNull CardView cardView, @NonNull TextView dateText, @NonNull TextView durationText,
      @NonNull View lowerBond) {
    this.rootView = rootView;
    this.arrowImage = arrowImage;
    this.cardView = cardView;
    this.dateText = dateText;
    this.durationText = durationText;
    this.lowerBond = lowerBond;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InputListHeadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InputListHeadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachment fixed to false returns the layout root itself. The manual addView
    // afterwards keeps bind working on that root rather than on parent.
    View root = inflater.inflate(R.layout.item_input_list_heading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InputListHeadingBinding bind(@NonNull View rootView) {
    // id names the view being looked up, for the exception below.
    int id;
    // If, say, R.id.card is absent, id already holds R.id.card at the break, so the message below
    // names it and the remaining lookups are skipped.
    missingId: {
      id = R.id.arrow;
      ImageView arrowImage = rootView.findViewById(R.id.arrow);
      if (arrowImage == null) {
        break missingId;
      }

      id = R.id.card;
      CardView cardView = rootView.findViewById(R.id.card);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.date;
      TextView dateText = rootView.findViewById(R.id.date);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.duration;
      TextView durationText = rootView.findViewById(R.id.duration);
      if (durationText == null) {
        break missingId;
      }

      id = R.id.lower_bond;
      View lowerBond = rootView.findViewById(R.id.lower_bond);
      if (lowerBond == null) {
        break missingId;
      }

      // Throws ClassCastException instead if the root is not a RelativeLayout.
      return new InputListHeadingBinding((RelativeLayout) rootView, arrowImage, cardView, dateText,
          durationText, lowerBond);
    }
    // Reports the id by its resource name, of the form package:type/entry, instead of the raw
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
