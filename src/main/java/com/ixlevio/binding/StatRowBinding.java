/*
 * Wraps a heading and value pair of text views inside a LinearLayout. It has only bind, so it is
 * built from a view that already exists, such as the included rows that TripSummaryBinding passes
 * in.
 */
package com.ixlevio.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.boxbash.R;

public final class StatRowBinding {
  /**
   * The root is kept privately, and no accessor in this class returns it, so holders reach only
   * the two text views.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView heading;

  @NonNull
  public final TextView valueTextView;

  private StatRowBinding(@NonNull LinearLayout rootView, @NonNull TextView heading,
      @NonNull TextView valueTextView) {
    this.rootView = rootView;
    this.heading = heading;
    this.valueTextView = valueTextView;
  }

  @NonNull
  public static StatRowBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Both ids resolve against the imported R, which is the fully named resource class used
      // elsewhere, not the layouts' usual one.
      id = R.id.heading;
      TextView heading = (TextView) rootView.findViewById(id);
      if (heading == null) {
        break missingId;
      }

      id = R.id.value_text_view;
      TextView valueTextView = (TextView) rootView.findViewById(id);
      if (valueTextView == null) {
        break missingId;
      }

      // The root cast requires a LinearLayout and is reached only when both text views exist.
      return new StatRowBinding((LinearLayout) rootView, heading, valueTextView);
    }
    // A row missing its heading throws here with the heading id, before the value view is looked
    // up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
