/*
 * Typed view holder for a list item made of a radio button and a text label inside a LinearLayout.
 * inflate builds item_name_radio_button and bind finds the inner layout, radio button and label by
 * id. The first missing view is named in the exception.
 */
package com.ixlevio.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixlevio.R;
import com.ixlevio.common.widget.LocoRadioButton;

public final class NameRadioButtonBinding {
  /**
   * findViewById also matches the view it is called on. If the root itself carries the layout id,
   * this field and root are the same view.
   */
  public final LinearLayout itemLayout;

  public final LocoRadioButton radioButton;

  public final TextView label;

  private final LinearLayout root;

  private NameRadioButtonBinding(LinearLayout root, LinearLayout itemLayout,
      LocoRadioButton radioButton, TextView label) {
    this.root = root;
    this.itemLayout = itemLayout;
    this.radioButton = radioButton;
    this.label = label;
  }

  public LinearLayout getRoot() {
    return root;
  }

  public static NameRadioButtonBinding inflate(LayoutInflater inflater) {
    // Passes a null parent and false, so the item is returned unattached.
    return inflate(inflater, null, false);
  }

  public static NameRadioButtonBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflates unattached and attaches by hand, so bind sees the item root and not the parent.
    View root = inflater.inflate(R.layout.item_name_radio_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static NameRadioButtonBinding bind(View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // The lookup order is layout, radio_button, then text. Each id is recorded before its lookup
    // so the error can name it.
    missingId: {
      id = R.id.layout;
      LinearLayout itemLayout = rootView.findViewById(R.id.layout);
      if (itemLayout == null) {
        break missingId;
      }

      id = R.id.radio_button;
      LocoRadioButton radioButton = rootView.findViewById(R.id.radio_button);
      if (radioButton == null) {
        break missingId;
      }

      id = R.id.text;
      TextView label = rootView.findViewById(R.id.text);
      if (label == null) {
        break missingId;
      }

      // The cast assumes the item root is a LinearLayout.
      return new NameRadioButtonBinding((LinearLayout) rootView, itemLayout, radioButton, label);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
