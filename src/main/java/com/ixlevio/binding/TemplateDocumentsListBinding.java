/*
 * Wraps the template documents list fragment layout: a ConstraintLayout root with a category
 * heading and value, an included loader layout and a recycler of template documents. inflate
 * always inflates detached and passes the root to bind. bind resolves four ids in order and
 * throws, naming the first one that is missing.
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

public final class TemplateDocumentsListBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LocoTextView categoryHeadingTv;

  @NonNull
  public final LocoTextView categoryValueTv;

  @NonNull
  public final LoaderBinding documentLoader;

  @NonNull
  public final RecyclerView templateDocsRecycler;

  private TemplateDocumentsListBinding(@NonNull ConstraintLayout rootView,
      @NonNull LocoTextView categoryHeadingTv, @NonNull LocoTextView categoryValueTv,
      @NonNull LoaderBinding documentLoader, @NonNull RecyclerView templateDocsRecycler) {
    this.rootView = rootView;
    this.categoryHeadingTv = categoryHeadingTv;
    this.categoryValueTv = categoryValueTv;
    this.documentLoader = documentLoader;
    this.templateDocsRecycler = templateDocsRecycler;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TemplateDocumentsListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so no parent layout params apply.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TemplateDocumentsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the root is added only by the addView below; a true flag with a
    // null parent throws NullPointerException there.
    View root = inflater.inflate(R.layout.fragment_template_documents_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TemplateDocumentsListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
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

      // The included loader is looked up as a plain View and then bound by LoaderBinding.bind,
      // which can fail on its own children before rv_templatedocs is checked.
      id = R.id.document_loader;
      View documentLoader = rootView.findViewById(id);
      if (documentLoader == null) {
        break missingId;
      }
      LoaderBinding binding_documentLoader = LoaderBinding.bind(documentLoader);

      id = R.id.rv_templatedocs;
      RecyclerView templateDocsRecycler = (RecyclerView) rootView.findViewById(id);
      if (templateDocsRecycler == null) {
        break missingId;
      }

      // The four child lookups do not check the root's type, so a root that is not a
      // ConstraintLayout surfaces only here, as a ClassCastException.
      return new TemplateDocumentsListBinding((ConstraintLayout) rootView, categoryHeadingTv,
          categoryValueTv, binding_documentLoader, templateDocsRecycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
