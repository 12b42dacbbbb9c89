/*
 * Binds a card list item whose root is a LocoCardView with duration, hint, title and title-value
 * text views and a LinearLayout. Only the three-argument inflate exists, so callers always pass a
 * parent and choose whether to attach. bind walks the five child IDs in order and throws a
 * NullPointerException naming the first one it does not find.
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
import com.ixlevio.common.widget.LocoBrandColorTextView;
import com.ixlevio.common.widget.LocoCardView;

public final class ItemMiCardBinding {
  @NonNull
  private final LocoCardView rootView;

  /**
   * This is the same object as the root: it is not looked up by ID but taken from the view given
   * to bind.
   */
  @NonNull
  public final LocoCardView cardView;

  @NonNull
  public final TextView duration;

  @NonNull
  public final TextView hintValue;

  @NonNull
  public final LinearLayout textLayout;

  @NonNull
  public final TextView title;

  @NonNull
  public final LocoBrandColorTextView titleValue;

  private ItemMiCardBinding(@NonNull LocoCardView rootView, @NonNull LocoCardView cardView,
      @NonNull TextView duration, @NonNull TextView hintValue, @NonNull LinearLayout textLayout,
      @NonNull TextView title, @NonNull LocoBrandColorTextView titleValue) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.duration = duration;
    this.hintValue = hintValue;
    this.textLayout = textLayout;
    this.title = title;
    this.titleValue = titleValue;
  }

  @NonNull
  public LocoCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMiCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_mi_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMiCardBinding bind(@NonNull View rootView) {
    // id holds the view looked up last, so a missing one can be named in the error.
    int id;
    missingId: {
      // The cast comes before any lookup, so a root of the wrong type throws ClassCastException
      // even when every child exists.
      LocoCardView cardView = (LocoCardView) rootView;

      id = R.id.duration;
      TextView duration = rootView.findViewById(id);
      if (duration == null) {
        break missingId;
      }

      id = R.id.hint_value;
      TextView hintValue = rootView.findViewById(id);
      if (hintValue == null) {
        break missingId;
      }

      id = R.id.text_ll;
      LinearLayout textLayout = rootView.findViewById(id);
      if (textLayout == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // This is the last lookup; if it fails, id still holds R.id.title_value, which the error
      // then names.
      id = R.id.title_value;
      LocoBrandColorTextView titleValue = rootView.findViewById(id);
      if (titleValue == null) {
        break missingId;
      }

      // rootView and cardView receive the same instance, so getRoot() and cardView are
      // interchangeable.
      return new ItemMiCardBinding((LocoCardView) rootView, cardView, duration, hintValue,
          textLayout, title, titleValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
