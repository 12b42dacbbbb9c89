/*
 * Binds the views of the share-location dialog: a date input, a shared button sub-layout, a
 * generate-link button, the link row and its text, a loading indicator and a title. inflate builds
 * the layout and calls bind. bind resolves views in a fixed order, wraps the button layout in its
 * own binding, and returns an object with final references. The first id it cannot find is named
 * in the thrown exception.
 */
package com.ixlevio.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixlevio.R;
import com.ixlevio.common.animation.indicators.LoadingIndicatorView;
import com.ixlevio.common.widget.LocoButton;
import com.ixlevio.common.widget.LocoTextInputEditText;

public final class ShareLocationDialogBinding {
  private final LinearLayout rootView;

  public final LocoTextInputEditText dateInput;

  /**
   * A nested binding of the dialog's button row, so callers reach those buttons through this
   * object instead of looking them up again.
   */
  public final PartialTransactMoneyButtonBinding buttonLayout;

  public final LocoButton generateLinkButton;

  public final LinearLayout linkLayout;

  public final TextView linkText;

  /**
   * A custom LoadingIndicatorView, not a platform ProgressBar, so code that drives it must use
   * that class's API.
   */
  public final LoadingIndicatorView progressBar;

  public final TextView titleText;

  private ShareLocationDialogBinding(LinearLayout rootView,
      LocoTextInputEditText dateInput,
      PartialTransactMoneyButtonBinding buttonLayout,
      LocoButton generateLinkButton, LinearLayout linkLayout,
      TextView linkText, LoadingIndicatorView progressBar,
      TextView titleText) {
    this.rootView = rootView;
    this.dateInput = dateInput;
    this.buttonLayout = buttonLayout;
    this.generateLinkButton = generateLinkButton;
    this.linkLayout = linkLayout;
    this.linkText = linkText;
    this.progressBar = progressBar;
    this.titleText = titleText;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static ShareLocationDialogBinding inflate(LayoutInflater inflater) {
    // No parent is passed, so the dialog content is inflated detached and without parent layout
    // params.
    return inflate(inflater, null, false);
  }

  public static ShareLocationDialogBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view here; when attachToParent is true, it is added below,
    // which requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_share_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ShareLocationDialogBinding bind(View rootView) {
    int id;
    // id tracks the view currently being looked up, so a break leaves it pointing at the missing
    // one for the error message.
    missingId: {
      id = R.id.date;
      LocoTextInputEditText dateInput = rootView.findViewById(id);
      if (dateInput == null) {
        break missingId;
      }

      id = R.id.dialog_button_layout;
      View _dialog_button_layout = rootView.findViewById(id);
      if (_dialog_button_layout == null) {
        break missingId;
      }
      // The button row's own children are looked up within this sub-view by
      // PartialTransactMoneyButtonBinding.bind.
      PartialTransactMoneyButtonBinding buttonLayout = PartialTransactMoneyButtonBinding.bind(_dialog_button_layout);

      id = R.id.generate_link;
      LocoButton generateLinkButton = rootView.findViewById(id);
      if (generateLinkButton == null) {
        break missingId;
      }

      id = R.id.link_layout;
      LinearLayout linkLayout = rootView.findViewById(id);
      if (linkLayout == null) {
        break missingId;
      }

      id = R.id.link_text;
      TextView linkText = rootView.findViewById(id);
      if (linkText == null) {
        break missingId;
      }

      // This id is read from the separately qualified R class rather than the imported one; the
      // lookup itself works the same way.
      id = com.boxbash.R.id.progress_bar;
      LoadingIndicatorView progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.title;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      // The root must be a LinearLayout, otherwise this cast throws ClassCastException.
      return new ShareLocationDialogBinding((LinearLayout) rootView, dateInput, buttonLayout,
          generateLinkButton, linkLayout, linkText, progressBar, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
