/*
 * Binds item_pdf_attachment_view: a PDFView from the barteksc pdfviewer library and a loading
 * indicator, inside a ConstraintLayout root. inflate inflates unattached, attaches the view if
 * asked, then calls bind. bind looks up document_attachment_pdf_view and then progressBar, and
 * throws naming the first one not found.
 */
package com.ixlevio.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.github.barteksc.pdfviewer.PDFView;
import com.ixlevio.R;
import com.ixlevio.common.animation.indicators.LoadingIndicatorView;

public final class ItemPdfAttachmentViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * If a view of another type sits under this id, assigning the findViewById result throws
   * ClassCastException.
   */
  @NonNull
  public final PDFView pdfView;

  /**
   * Exposed under this name, though the layout id it is found by is progressBar.
   */
  @NonNull
  public final LoadingIndicatorView loadingIndicator;

  private ItemPdfAttachmentViewBinding(@NonNull ConstraintLayout rootView, @NonNull PDFView pdfView,
      @NonNull LoadingIndicatorView loadingIndicator) {
    this.rootView = rootView;
    this.pdfView = pdfView;
    this.loadingIndicator = loadingIndicator;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPdfAttachmentViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout root; attaching, if requested, is done
    // afterwards with addView on a non-null parent.
    View root = inflater.inflate(R.layout.item_pdf_attachment_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPdfAttachmentViewBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported below.
    int id;
    missingId: {
      id = R.id.document_attachment_pdf_view;
      PDFView pdfView = rootView.findViewById(id);
      if (pdfView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      LoadingIndicatorView loadingIndicator = rootView.findViewById(id);
      if (loadingIndicator == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; both child views were confirmed non-null just above.
      return new ItemPdfAttachmentViewBinding((ConstraintLayout) rootView, pdfView,
          loadingIndicator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
