/*
 * Binds the spinner, its card container and its heading text for a document spinner item. The only
 * inflate overload takes a parent, and it always hands the new root to bind. bind resolves the
 * three views in order, stops at the first one that is absent, and reports that view's resource
 * name in the exception.
 */
package com.ixlevio.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.ixlevio.R;
import com.ixlevio.common.widget.LocoSpinner;

public final class DocumentSpinnerBinding {
  private final ConstraintLayout rootView;

  public final LocoSpinner documentSpinner;

  public final CardView documentSpinnerCard;

  public final TextView spinnerHeadingText;

  private DocumentSpinnerBinding(ConstraintLayout rootView,
      LocoSpinner documentSpinner, CardView documentSpinnerCard,
      TextView spinnerHeadingText) {
    this.rootView = rootView;
    this.documentSpinner = documentSpinner;
    this.documentSpinnerCard = documentSpinnerCard;
    this.spinnerHeadingText = spinnerHeadingText;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static DocumentSpinnerBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view; the parent only supplies layout params. The view is
    // added manually below when attachToParent is true, and a null parent then fails in addView.
    View root = inflater.inflate(R.layout.item_document_spinner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DocumentSpinnerBinding bind(View rootView) {
    int id;
    // id is updated before each lookup, so after a break it still holds the id that was not found,
    // and the message below names that view.
    missingId: {
      id = R.id.document_spinner;
      LocoSpinner documentSpinner = rootView.findViewById(id);
      if (documentSpinner == null) {
        break missingId;
      }

      id = R.id.document_spinner_cv;
      CardView documentSpinnerCard = rootView.findViewById(id);
      if (documentSpinnerCard == null) {
        break missingId;
      }

      id = R.id.spinner_heading_tv;
      TextView spinnerHeadingText = rootView.findViewById(id);
      if (spinnerHeadingText == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, otherwise this cast throws ClassCastException.
      return new DocumentSpinnerBinding((ConstraintLayout) rootView, documentSpinner,
          documentSpinnerCard, spinnerHeadingText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
