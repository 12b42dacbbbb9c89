/*
 * Binds a template list card that shows an arrow icon and two text views under a CardView root.
 * inflate builds the card detached from the parent and attaches it only on request. bind finds the
 * three children by id in a fixed order and throws a NullPointerException naming the first one
 * that is absent.
 */
package com.ixlevio.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.ixlevio.R;

public final class ItemTemplatesListBinding {
  private final CardView rootView;

  public final ImageView arrowIcon;

  public final TextView templateCount;

  public final TextView templateName;

  private ItemTemplatesListBinding(CardView rootView, ImageView arrowIcon,
      TextView templateCount, TextView templateName) {
    this.rootView = rootView;
    this.arrowIcon = arrowIcon;
    this.templateCount = templateCount;
    this.templateName = templateName;
  }

  public CardView getRoot() {
    return rootView;
  }

  /**
   * parent may be null only when attachToParent is false; otherwise addView throws
   * NullPointerException.
   */
  public static ItemTemplatesListBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_templates_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemTemplatesListBinding bind(View rootView) {
    int id;
    // Leaves the block with the id of the first required view that is missing.
    missingId: {
      id = R.id.arrow_iv;
      ImageView arrowIcon = (ImageView) rootView.findViewById(id);
      if (arrowIcon == null) {
        break missingId;
      }

      id = R.id.template_count_tv;
      TextView templateCount = (TextView) rootView.findViewById(id);
      if (templateCount == null) {
        break missingId;
      }

      id = R.id.template_name_tv;
      TextView templateName = (TextView) rootView.findViewById(id);
      if (templateName == null) {
        break missingId;
      }

      // The root is cast to CardView only after all three lookups have succeeded; a root of any
      // other type throws ClassCastException here.
      return new ItemTemplatesListBinding((CardView) rootView, arrowIcon, templateCount,
          templateName);
    }
    // For example, if template_count_tv is absent, id still holds that value and the message names
    // it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
