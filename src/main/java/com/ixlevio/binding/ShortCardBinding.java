/*
 * Binds a short card's content layout, count text, separator and speed value text from an existing
 * view tree. Only bind is offered. It resolves the four views in order and throws on the first one
 * it cannot find, naming its id.
 */
package com.ixlevio.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixlevio.R;

public final class ShortCardBinding {
  private final RelativeLayout rootView;

  public final LinearLayout contentLayout;

  public final TextView cardCountText;

  public final View separator;

  public final TextView speedValueText;

  private ShortCardBinding(RelativeLayout rootView, LinearLayout contentLayout,
      TextView cardCountText, View separator, TextView speedValueText) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.cardCountText = cardCountText;
    this.separator = separator;
    this.speedValueText = speedValueText;
  }

  public static ShortCardBinding bind(View rootView) {
    int id;
    // On a null result, breaking out of this labeled block leaves id set to the view just tried,
    // so the exception below reports that exact resource name.
    missingId: {
      id = R.id.layout;
      LinearLayout contentLayout = rootView.findViewById(id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.mov_short_card_count;
      TextView cardCountText = rootView.findViewById(id);
      if (cardCountText == null) {
        break missingId;
      }

      // The separator is held as a plain View; it only has to exist for binding to succeed.
      id = R.id.separator;
      View separator = rootView.findViewById(id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.speed_value_short_card;
      TextView speedValueText = rootView.findViewById(id);
      if (speedValueText == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, otherwise this cast throws ClassCastException.
      return new ShortCardBinding((RelativeLayout) rootView, contentLayout, cardCountText,
          separator, speedValueText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
