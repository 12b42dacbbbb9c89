/*
 * Gives direct access to a document viewer made of a ViewPager2 and previous and next arrow images
 * inside a FrameLayout root. The inflate overloads inflate the document attachment display layout
 * and pass its root to bind. bind requires all three children and fails on the first missing id.
 */
package com.ixlevio.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.viewpager2.widget.ViewPager2;

import com.ixlevio.R;

public final class DocumentAttachmentDisplayBinding {
  private final FrameLayout rootView;

  public final ViewPager2 documentPager;

  public final ImageView nextArrowImage;

  public final ImageView previousArrowImage;

  private DocumentAttachmentDisplayBinding(FrameLayout rootView, ViewPager2 documentPager,
      ImageView nextArrowImage, ImageView previousArrowImage) {
    this.rootView = rootView;
    this.documentPager = documentPager;
    this.nextArrowImage = nextArrowImage;
    this.previousArrowImage = previousArrowImage;
  }

  public FrameLayout getRootView() {
    return rootView;
  }

  public static DocumentAttachmentDisplayBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DocumentAttachmentDisplayBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Passing false here and calling addView below means the method returns a binding for the
    // inflated view even when it is attached.
    View root = inflater.inflate(R.layout.activity_document_attachment_display, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DocumentAttachmentDisplayBinding bind(View rootView) {
    // Every child view is required; the id of the first missing one is reported.
    int id;
    missingId: {
      // The pager is looked up first, so if both it and an arrow are missing, the error names the
      // pager id.
      id = R.id.document_display_view_pager;
      ViewPager2 documentPager = rootView.findViewById(id);
      if (documentPager == null) {
        break missingId;
      }

      id = R.id.next_arrow_iv;
      ImageView nextArrowImage = rootView.findViewById(id);
      if (nextArrowImage == null) {
        break missingId;
      }

      id = R.id.previous_arrow_iv;
      ImageView previousArrowImage = rootView.findViewById(id);
      if (previousArrowImage == null) {
        break missingId;
      }

      // The FrameLayout cast happens only after all children are found, so a wrong root type
      // surfaces as a ClassCastException, not as a missing-view error.
      return new DocumentAttachmentDisplayBinding((FrameLayout) rootView, documentPager,
          nextArrowImage, previousArrowImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
