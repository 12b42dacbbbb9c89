/*
 * Wraps the change-language dialog layout: inflate builds the view tree from its layout resource,
 * and bind then collects the close icon and the three text views into final fields. Callers get
 * the root through getRoot and read the child views directly from the public fields.
 */
package com.ixlevio.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.ixlevio.R;

public final class DialogChangeLanguageBinding {
  private final ConstraintLayout rootView;

  public final ImageView cancelImage;

  public final TextView changeLanguageText;

  public final TextView descriptionText;

  public final TextView headingText;

  private DialogChangeLanguageBinding(ConstraintLayout rootView,
      ImageView cancelImage, TextView changeLanguageText,
      TextView descriptionText, TextView headingText) {
    this.rootView = rootView;
    this.cancelImage = cancelImage;
    this.changeLanguageText = changeLanguageText;
    this.descriptionText = descriptionText;
    this.headingText = headingText;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root gets no layout params from a container and is left unattached.
   */
  public static DialogChangeLanguageBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DialogChangeLanguageBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false and adds the view by hand afterwards, so bind always
    // receives this layout's own root rather than the parent that inflate returns when it
    // attaches. Passing true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.dialog_change_language, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogChangeLanguageBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.cancel_iv;
      ImageView cancelImage = rootView.findViewById(id);
      if (cancelImage == null) {
        break missingId;
      }

      id = R.id.change_language_tv;
      TextView changeLanguageText = rootView.findViewById(id);
      if (changeLanguageText == null) {
        break missingId;
      }

      id = R.id.description_tv;
      TextView descriptionText = rootView.findViewById(id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.heading_tv;
      TextView headingText = rootView.findViewById(id);
      if (headingText == null) {
        break missingId;
      }

      return new DialogChangeLanguageBinding((ConstraintLayout) rootView, cancelImage,
          changeLanguageText, descriptionText, headingText);
    }
    // Only reached when a lookup returned null; id then holds that view's id, and its resource
    // name goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
