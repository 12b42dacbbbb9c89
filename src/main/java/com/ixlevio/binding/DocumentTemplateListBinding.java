/*
 * Binds the document-template list screen: a ConstraintLayout root with category heading and value
 * text views, an included loader layout and a templates RecyclerView. inflate creates the layout
 * and passes its root to bind. bind finds each view in a fixed order and stops at the first one
 * that is absent, reporting its resource name in a NullPointerException. The included loader root
 * is wrapped by LoaderBinding.bind, so the holder exposes it as a nested binding rather than as a
 * plain view.
 */
package com.ixlevio.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.ixlevio.R;
import com.ixlevio.common.widget.LocoTextView;

public final class DocumentTemplateListBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LocoTextView categoryHeading;

  @NonNull
  public final LocoTextView categoryValue;

  /**
   * Nested binding for the included loader, not the loader view itself.
   */
  @NonNull
  public final LoaderBinding documentLoader;

  @NonNull
  public final RecyclerView templatesList;

  private DocumentTemplateListBinding(@NonNull ConstraintLayout rootView,
      @NonNull LocoTextView categoryHeading, @NonNull LocoTextView categoryValue,
      @NonNull LoaderBinding documentLoader, @NonNull RecyclerView templatesList) {
    this.rootView = rootView;
    this.categoryHeading = categoryHeading;
    this.categoryValue = categoryValue;
    this.documentLoader = documentLoader;
    this.templatesList = templatesList;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DocumentTemplateListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DocumentTemplateListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; attaching happens below when requested.
    View root = inflater.inflate(R.layout.fragment_document_template_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DocumentTemplateListBinding bind(@NonNull View rootView) {
    // id holds the view looked up last, so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.category_heading_tv;
      LocoTextView categoryHeading = rootView.findViewById(id);
      if (categoryHeading == null) {
        break missingId;
      }

      id = R.id.category_value_tv;
      LocoTextView categoryValue = rootView.findViewById(id);
      if (categoryValue == null) {
        break missingId;
      }

      id = R.id.document_loader;
      // The include is found as a plain View first, so its absence is reported under this ID
      // before the nested bind runs.
      View documentLoader = rootView.findViewById(id);
      if (documentLoader == null) {
        break missingId;
      }
      LoaderBinding binding_documentLoader = LoaderBinding.bind(documentLoader);

      id = R.id.rv_templates;
      RecyclerView templatesList = rootView.findViewById(id);
      if (templatesList == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed; the root must be a ConstraintLayout or the
      // cast throws.
      return new DocumentTemplateListBinding((ConstraintLayout) rootView, categoryHeading,
          categoryValue, binding_documentLoader, templatesList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
