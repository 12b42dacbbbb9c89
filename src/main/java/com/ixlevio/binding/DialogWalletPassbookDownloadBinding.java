/*
 * Binds the views of a passbook download dialog so callers get typed fields instead of lookups.
 * inflate creates the layout without attaching it, adds it to the parent only when asked, and then
 * delegates to bind. bind finds each required view by id in a fixed order and throws a
 * NullPointerException naming the first id whose lookup returned null. The email section is found
 * as a plain view and wrapped in its own EditEmailBinding, so lookups inside that section are left
 * to that class.
 */
package com.ixlevio.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.ixlevio.R;
import com.ixlevio.common.widget.LocoBrandColorTextView;
import com.ixlevio.common.widget.LocoProgressBar;
import com.ixlevio.common.widget.LocoRadioButton;

public final class DialogWalletPassbookDownloadBinding {
  private final ConstraintLayout rootLayout;

  public final ImageView closeIcon;

  public final TextView dialogHeading;

  /**
   * Nested binding for the email section, built by EditEmailBinding.bind from the sub-view found
   * under email_edit_layout.
   */
  public final EditEmailBinding emailEditLayout;

  public final LocoRadioButton emailRadioButton;

  public final LocoRadioButton pdfRadioButton;

  public final LocoProgressBar progressBar;

  public final RadioGroup radioGroup;

  public final LocoBrandColorTextView submitButton;

  private DialogWalletPassbookDownloadBinding(ConstraintLayout rootLayout,
      ImageView closeIcon, TextView dialogHeading,
      EditEmailBinding emailEditLayout, LocoRadioButton emailRadioButton,
      LocoRadioButton pdfRadioButton, LocoProgressBar progressBar,
      RadioGroup radioGroup, LocoBrandColorTextView submitButton) {
    this.rootLayout = rootLayout;
    this.closeIcon = closeIcon;
    this.dialogHeading = dialogHeading;
    this.emailEditLayout = emailEditLayout;
    this.emailRadioButton = emailRadioButton;
    this.pdfRadioButton = pdfRadioButton;
    this.progressBar = progressBar;
    this.radioGroup = radioGroup;
    this.submitButton = submitButton;
  }

  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  public static DialogWalletPassbookDownloadBinding inflate(LayoutInflater inflater) {
    // With no parent, the layout is inflated without parent layout params and is never attached.
    return inflate(inflater, null, false);
  }

  public static DialogWalletPassbookDownloadBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the inflated root itself rather than the parent,
    // which bind needs; attaching is done separately below.
    View root = inflater.inflate(R.layout.dialog_wallet_passbook_download, parent, false);
    // parent must be non-null when attachToParent is true, otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogWalletPassbookDownloadBinding bind(View rootView) {
    int id;
    // Leaves the block with the id of the first required view that is missing.
    missingId: {
      id = R.id.close_download_dialog;
      ImageView closeIcon = (ImageView) rootView.findViewById(id);
      if (closeIcon == null) {
        break missingId;
      }

      id = R.id.dialog_heading;
      TextView dialogHeading = (TextView) rootView.findViewById(id);
      if (dialogHeading == null) {
        break missingId;
      }

      id = R.id.email_edit_layout;
      // Looked up as a plain View because only the nested binding needs its concrete type.
      View emailEditLayout = rootView.findViewById(id);
      if (emailEditLayout == null) {
        break missingId;
      }
      // Built before the remaining lookups; if a later view is absent, this method throws and the
      // nested binding is discarded with the rest.
      EditEmailBinding binding_emailEditLayout = EditEmailBinding.bind(emailEditLayout);

      id = R.id.email_radio_button;
      LocoRadioButton emailRadioButton = (LocoRadioButton) rootView.findViewById(id);
      if (emailRadioButton == null) {
        break missingId;
      }

      id = R.id.pdf_radio_button;
      LocoRadioButton pdfRadioButton = (LocoRadioButton) rootView.findViewById(id);
      if (pdfRadioButton == null) {
        break missingId;
      }

      // This id comes from a different package's R class than the others, so the layout must use
      // that same id for the lookup to succeed.
      id = com.boxbash.R.id.progress_bar;
      LocoProgressBar progressBar = (LocoProgressBar) rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.radio_group;
      RadioGroup radioGroup = (RadioGroup) rootView.findViewById(id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.submitButton;
      LocoBrandColorTextView submitButton = (LocoBrandColorTextView) rootView.findViewById(id);
      if (submitButton == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; this cast happens only after every lookup has
      // succeeded.
      return new DialogWalletPassbookDownloadBinding((ConstraintLayout) rootView, closeIcon,
          dialogHeading, binding_emailEditLayout, emailRadioButton, pdfRadioButton, progressBar,
          radioGroup, submitButton);
    }
    // getResourceName turns the numeric id into a readable resource name for the message; for
    // example, an absent radio group reports radio_group.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
