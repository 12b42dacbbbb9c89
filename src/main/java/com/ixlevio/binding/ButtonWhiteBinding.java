/*
 * Wraps a layout whose root is a CoordinatorLayout holding one required button. bind finds the
 * button by id and keeps it, with the root, in final fields.
 */
package com.ixlevio.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.ixlevio.R;

public final class ButtonWhiteBinding {
  private final CoordinatorLayout rootView;

  public final AppCompatButton buttonWhite;

  private ButtonWhiteBinding(CoordinatorLayout rootView, AppCompatButton buttonWhite) {
    this.rootView = rootView;
    this.buttonWhite = buttonWhite;
  }

  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Throws NullPointerException naming the button id when the button is absent. A root that is not
   * a CoordinatorLayout instead fails the cast with ClassCastException.
   */
  public static ButtonWhiteBinding bind(View rootView) {
    // A missing view breaks out with its id for the exception below.
    int id;
    missingId: {
      id = R.id.button_white;
      AppCompatButton buttonWhite = rootView.findViewById(id);
      if (buttonWhite == null) {
        break missingId;
      }

      return new ButtonWhiteBinding((CoordinatorLayout) rootView, buttonWhite);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
