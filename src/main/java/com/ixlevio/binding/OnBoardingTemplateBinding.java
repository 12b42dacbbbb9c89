/*
 * Typed view holder for an onboarding page template. It holds an emitting container, a title, a
 * description and a header image inside a ConstraintLayout. inflate builds template_on_boarding
 * and bind finds each view by id. If one is missing, the exception names its resource.
 */
package com.ixlevio.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.ixlevio.R;

public final class OnBoardingTemplateBinding {
  public final RelativeLayout emittingView;

  public final TextView descriptionText;

  public final TextView titleText;

  public final ImageView headerImage;

  private final ConstraintLayout root;

  private OnBoardingTemplateBinding(ConstraintLayout root, RelativeLayout emittingView,
      TextView descriptionText, TextView titleText, ImageView headerImage) {
    this.root = root;
    this.emittingView = emittingView;
    this.descriptionText = descriptionText;
    this.titleText = titleText;
    this.headerImage = headerImage;
  }

  public ConstraintLayout getRoot() {
    return root;
  }

  /**
   * Only the three-argument form exists, so callers must always give a parent, which may be null
   * when attachToParent is false.
   */
  public static OnBoardingTemplateBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflates without attaching, so the template root, and not the parent, reaches bind.
    View root = inflater.inflate(R.layout.template_on_boarding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static OnBoardingTemplateBinding bind(View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The lookup order is emitting_view, et_description, et_title, then iv_header_image. The
      // first one absent is reported.
      id = R.id.emitting_view;
      RelativeLayout emittingView = rootView.findViewById(R.id.emitting_view);
      if (emittingView == null) {
        break missingId;
      }

      id = R.id.et_description;
      // The et_ ids are read as TextView, which covers any subclass the layout uses.
      TextView descriptionText = rootView.findViewById(R.id.et_description);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.et_title;
      TextView titleText = rootView.findViewById(R.id.et_title);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.iv_header_image;
      ImageView headerImage = rootView.findViewById(R.id.iv_header_image);
      if (headerImage == null) {
        break missingId;
      }

      // The template root must be a ConstraintLayout.
      return new OnBoardingTemplateBinding((ConstraintLayout) rootView, emittingView,
          descriptionText, titleText, headerImage);
    }
    // Converts the recorded numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
