/*
 * Binds the no-vehicle layout to typed fields: a request-now button, a chat card, a horizontal
 * scroller, a filters row, an inner no-vehicle container and a notifying text. Only bind is
 * offered, on an already inflated LinearLayout root. It checks six ids in order and throws a
 * NullPointerException with the first missing id's name.
 */
package com.ixlevio.binding;

import android.view.View;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;

import com.boxbash.R;

/**
 * Unqualified R here is com.boxbash.R because of the import. Only the ids written as com.ixlevio.R
 * come from the other package.
 */
public final class NoVehicleLayoutBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button requestNowButton;

  @NonNull
  public final CardView chatOnWhatsapp;

  @NonNull
  public final HorizontalScrollView horizontalScroll;

  @NonNull
  public final LinearLayout filtersLayout;

  @NonNull
  public final LinearLayout noVehicleLayout;

  @NonNull
  public final TextView notifyingText;

  private NoVehicleLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull Button requestNowButton, @NonNull CardView chatOnWhatsapp,
      @NonNull HorizontalScrollView horizontalScroll, @NonNull LinearLayout filtersLayout,
      @NonNull LinearLayout noVehicleLayout, @NonNull TextView notifyingText) {
    this.rootView = rootView;
    this.requestNowButton = requestNowButton;
    this.chatOnWhatsapp = chatOnWhatsapp;
    this.horizontalScroll = horizontalScroll;
    this.filtersLayout = filtersLayout;
    this.noVehicleLayout = noVehicleLayout;
    this.notifyingText = notifyingText;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NoVehicleLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // The lookup order runs from btn_request_now to notifying_text. The first one absent from
      // the tree is the id reported.
      id = R.id.btn_request_now;
      Button requestNowButton = rootView.findViewById(id);
      if (requestNowButton == null) {
        break missingId;
      }

      id = R.id.chat_on_whatsapp;
      CardView chatOnWhatsapp = rootView.findViewById(id);
      if (chatOnWhatsapp == null) {
        break missingId;
      }

      // The scroller and filters ids come from com.ixlevio.R, and the other four from
      // com.boxbash.R. All six must resolve within rootView.
      id = com.ixlevio.R.id.horizontalScrollView;
      HorizontalScrollView horizontalScroll = rootView.findViewById(id);
      if (horizontalScroll == null) {
        break missingId;
      }

      id = com.ixlevio.R.id.ll_filters;
      LinearLayout filtersLayout = rootView.findViewById(id);
      if (filtersLayout == null) {
        break missingId;
      }

      // noVehicleLayout is found by id inside the root, so it is a separate view from rootView,
      // even though both are LinearLayouts.
      id = R.id.no_vehicle_layout;
      LinearLayout noVehicleLayout = rootView.findViewById(id);
      if (noVehicleLayout == null) {
        break missingId;
      }

      id = R.id.notifying_text;
      TextView notifyingText = rootView.findViewById(id);
      if (notifyingText == null) {
        break missingId;
      }

      // The root is cast to LinearLayout after all six lookups pass. Another root type throws
      // ClassCastException.
      return new NoVehicleLayoutBinding((LinearLayout) rootView, requestNowButton, chatOnWhatsapp,
          horizontalScroll, filtersLayout, noVehicleLayout, notifyingText);
    }
    // Puts the missing id's resource name into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
