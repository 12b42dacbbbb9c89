/*
 * Holds typed references to the views of the document-details layout, so callers do not have to
 * look each one up. Callers either inflate the layout through one of the two inflate overloads or
 * pass an already inflated tree to bind. Both paths end in bind, which looks up every required
 * view in a fixed order and wraps the included loader subtree in its own LoaderBinding. Only after
 * all of that succeeds does bind call the private constructor. The object keeps no state beyond
 * these final references, and getRoot returns the view that bind received.
 */
package com.ixlevio.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.ixlevio.R;
import com.ixlevio.common.widget.LocoButton;
import com.ixlevio.common.widget.LocoTextView;

public final class DocumentDetailsBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView attachmentHeadingTv;

  @NonNull
  public final TextView attachmentViewMoreTv;

  @NonNull
  public final LocoTextView categoryHeadingTv;

  @NonNull
  public final LocoTextView categoryValueTv;

  @NonNull
  public final RecyclerView docDetailsRv;

  /**
   * This is a nested binding rather than a view, so the loader's own child views are reached
   * through its fields.
   */
  @NonNull
  public final LoaderBinding documentLoader;

  @NonNull
  public final LocoButton submitButton;

  private DocumentDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView attachmentHeadingTv, @NonNull TextView attachmentViewMoreTv,
      @NonNull LocoTextView categoryHeadingTv, @NonNull LocoTextView categoryValueTv,
      @NonNull RecyclerView docDetailsRv, @NonNull LoaderBinding documentLoader,
      @NonNull LocoButton submitButton) {
    this.rootView = rootView;
    this.attachmentHeadingTv = attachmentHeadingTv;
    this.attachmentViewMoreTv = attachmentViewMoreTv;
    this.categoryHeadingTv = categoryHeadingTv;
    this.categoryValueTv = categoryValueTv;
    this.docDetailsRv = docDetailsRv;
    this.documentLoader = documentLoader;
    this.submitButton = submitButton;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DocumentDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the inflated root is returned detached and gets no
    // layout params from any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DocumentDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and attaching is done by addView below. The
    // parent is still passed so its layout params can be applied to the root. When attachToParent
    // is true, parent must be non-null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_document_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DocumentDetailsBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block to the error path. Because id always
    // holds the last id tried, the message names the first missing view in lookup order.
    missingId: {
      id = R.id.attachment_heading_tv;
      // A view of the wrong type under this id throws ClassCastException here, while an absent
      // view gives null and takes the break.
      TextView attachmentHeadingTv = (TextView) rootView.findViewById(id);
      if (attachmentHeadingTv == null) {
        break missingId;
      }

      id = R.id.attachment_view_more_tv;
      TextView attachmentViewMoreTv = (TextView) rootView.findViewById(id);
      if (attachmentViewMoreTv == null) {
        break missingId;
      }

      id = R.id.category_heading_tv;
      LocoTextView categoryHeadingTv = (LocoTextView) rootView.findViewById(id);
      if (categoryHeadingTv == null) {
        break missingId;
      }

      id = R.id.category_value_tv;
      LocoTextView categoryValueTv = (LocoTextView) rootView.findViewById(id);
      if (categoryValueTv == null) {
        break missingId;
      }

      id = R.id.doc_details_rv;
      RecyclerView docDetailsRv = (RecyclerView) rootView.findViewById(id);
      if (docDetailsRv == null) {
        break missingId;
      }

      id = R.id.document_loader;
      View documentLoader = rootView.findViewById(id);
      if (documentLoader == null) {
        break missingId;
      }
      // The loader view is bound only after its presence is confirmed, so LoaderBinding.bind never
      // receives null from this method.
      LoaderBinding binding_documentLoader = LoaderBinding.bind(documentLoader);

      id = R.id.submit_button;
      LocoButton submitButton = (LocoButton) rootView.findViewById(id);
      if (submitButton == null) {
        break missingId;
      }

      // The root cast needs the layout's top element to be a ConstraintLayout, and it is reached
      // only when all seven lookups have succeeded.
      return new DocumentDetailsBinding((ConstraintLayout) rootView, attachmentHeadingTv,
          attachmentViewMoreTv, categoryHeadingTv, categoryValueTv, docDetailsRv,
          binding_documentLoader, submitButton);
    }
    // The numeric id is turned into its package:type/entry name, for example an id entry
    // submit_button, so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
