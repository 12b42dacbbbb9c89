/*
 * Gives typed access to the views of a prepaid card row: two linear layouts, the card image, the
 * card number text and a separator view. bind looks each one up by id under a RelativeLayout root
 * that the caller has already inflated, and fails with the first missing id.
 */
package com.ixlevio.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixlevio.R;

public final class PrepaidCardLayoutBinding {
  private final RelativeLayout rootView;

  public final LinearLayout cardLayout;

  public final LinearLayout leftLayout;

  public final ImageView cardImage;

  public final TextView cardNumberText;

  public final View separator;

  private PrepaidCardLayoutBinding(RelativeLayout rootView,
      LinearLayout cardLayout, LinearLayout leftLayout,
      ImageView cardImage, TextView cardNumberText, View separator) {
    this.rootView = rootView;
    this.cardLayout = cardLayout;
    this.leftLayout = leftLayout;
    this.cardImage = cardImage;
    this.cardNumberText = cardNumberText;
    this.separator = separator;
  }

  /**
   * The ids are checked in the order layout, left, prepaid_card_image, prepaid_card_number,
   * separator, and only the first missing one is reported.
   */
  public static PrepaidCardLayoutBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.layout;
      LinearLayout cardLayout = rootView.findViewById(id);
      if (cardLayout == null) {
        break missingId;
      }

      id = R.id.left;
      LinearLayout leftLayout = rootView.findViewById(id);
      if (leftLayout == null) {
        break missingId;
      }

      id = R.id.prepaid_card_image;
      ImageView cardImage = rootView.findViewById(id);
      if (cardImage == null) {
        break missingId;
      }

      id = R.id.prepaid_card_number;
      TextView cardNumberText = rootView.findViewById(id);
      if (cardNumberText == null) {
        break missingId;
      }

      id = R.id.separator;
      View separator = rootView.findViewById(id);
      if (separator == null) {
        break missingId;
      }

      // The cast requires the root to be a RelativeLayout; any other root type throws
      // ClassCastException even when all children were found.
      return new PrepaidCardLayoutBinding((RelativeLayout) rootView, cardLayout, leftLayout,
          cardImage, cardNumberText, separator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
