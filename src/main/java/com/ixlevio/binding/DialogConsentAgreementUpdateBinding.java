/*
 * Binds the views of the dialog_consent_agreement_update layout: a heading, an accept button, a
 * terms view and an included loader. inflate builds the tree, and bind looks up the four children
 * by id, wrapping the loader in its own LoaderBinding. The first missing child aborts with a
 * NullPointerException naming its id, so callers get either every field set or no object.
 */
package com.ixlevio.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.ixlevio.R;
import com.ixlevio.common.widget.LocoBrandColorTextView;
import com.ixlevio.consentAgreement.ui.ConsentAgreementsCustomTextView;

public final class DialogConsentAgreementUpdateBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LocoBrandColorTextView acceptButton;

  @NonNull
  public final TextView dialogHeadingTv;

  /**
   * Binding for the included loader layout, not a plain View; reach the loader's views through
   * this object.
   */
  @NonNull
  public final LoaderBinding dialogLoader;

  @NonNull
  public final ConsentAgreementsCustomTextView tncView;

  private DialogConsentAgreementUpdateBinding(@NonNull ConstraintLayout rootView,
      @NonNull LocoBrandColorTextView acceptButton, @NonNull TextView dialogHeadingTv,
      @NonNull LoaderBinding dialogLoader, @NonNull ConsentAgreementsCustomTextView tncView) {
    this.rootView = rootView;
    this.acceptButton = acceptButton;
    this.dialogHeadingTv = dialogHeadingTv;
    this.dialogLoader = dialogLoader;
    this.tncView = tncView;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogConsentAgreementUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogConsentAgreementUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params. Attachment happens below, so a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_consent_agreement_update, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogConsentAgreementUpdateBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so a break carries the id of the absent view out of the
    // block.
    missingId: {
      id = R.id.accept_button;
      LocoBrandColorTextView acceptButton = rootView.findViewById(id);
      if (acceptButton == null) {
        break missingId;
      }

      id = R.id.dialog_heading_tv;
      TextView dialogHeadingTv = rootView.findViewById(id);
      if (dialogHeadingTv == null) {
        break missingId;
      }

      id = R.id.dialog_loader;
      View dialogLoader = rootView.findViewById(id);
      if (dialogLoader == null) {
        break missingId;
      }
      // The include is bound by its own binding class, which may throw its own missing-id
      // exception for the loader's children.
      LoaderBinding binding_dialogLoader = LoaderBinding.bind(dialogLoader);

      id = R.id.tnc_view;
      ConsentAgreementsCustomTextView tncView = rootView.findViewById(id);
      if (tncView == null) {
        break missingId;
      }

      return new DialogConsentAgreementUpdateBinding((ConstraintLayout) rootView, acceptButton,
          dialogHeadingTv, binding_dialogLoader, tncView);
    }
    // Only reached after a break; the message names the missing id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
