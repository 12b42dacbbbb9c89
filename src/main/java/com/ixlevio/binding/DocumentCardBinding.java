/*
 * Binds the document card list item, whose root is a CardView holding five text views for the
 * document name, details name and number, and the created and expiry dates. inflate builds
 * item_document_card_list and passes its root to bind. bind looks up each text view by id in a
 * fixed order and returns a filled binding, or throws naming the first id it could not find.
 */
package com.ixlevio.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import com.ixlevio.R;

public final class DocumentCardBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView createdDateTv;

  @NonNull
  public final TextView detailsNameTv;

  @NonNull
  public final TextView detailsNumberTv;

  @NonNull
  public final TextView documentNameTv;

  @NonNull
  public final TextView expiryDateTv;

  private DocumentCardBinding(@NonNull CardView rootView, @NonNull TextView createdDateTv,
      @NonNull TextView detailsNameTv, @NonNull TextView detailsNumberTv,
      @NonNull TextView documentNameTv, @NonNull TextView expiryDateTv) {
    this.rootView = rootView;
    this.createdDateTv = createdDateTv;
    this.detailsNameTv = detailsNameTv;
    this.detailsNumberTv = detailsNumberTv;
    this.documentNameTv = documentNameTv;
    this.expiryDateTv = expiryDateTv;
  }

  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DocumentCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here. Attaching is done afterwards so that the
    // value returned is the card itself, not the parent.
    View root = inflater.inflate(R.layout.item_document_card_list, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DocumentCardBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error below can name the missing view.
    int id;
    // A failed lookup breaks out with id left at the failing value. For example, a missing
    // expiry_date_tv skips the return and reaches the throw below with that id.
    missingId: {
      id = R.id.created_date_tv;
      TextView createdDateTv = rootView.findViewById(id);
      if (createdDateTv == null) {
        break missingId;
      }

      id = R.id.details_name_tv;
      TextView detailsNameTv = rootView.findViewById(id);
      if (detailsNameTv == null) {
        break missingId;
      }

      id = R.id.details_number_tv;
      TextView detailsNumberTv = rootView.findViewById(id);
      if (detailsNumberTv == null) {
        break missingId;
      }

      id = R.id.document_name_tv;
      TextView documentNameTv = rootView.findViewById(id);
      if (documentNameTv == null) {
        break missingId;
      }

      id = R.id.expiry_date_tv;
      TextView expiryDateTv = rootView.findViewById(id);
      if (expiryDateTv == null) {
        break missingId;
      }

      // All five views are TextViews, so swapping two arguments would still compile but wire the
      // wrong view to a field; keep the order matching the constructor. The CardView cast fails if
      // the layout's top view is of another class.
      return new DocumentCardBinding((CardView) rootView, createdDateTv, detailsNameTv,
          detailsNumberTv, documentNameTv, expiryDateTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message names the id resource, for example one ending in id/created_date_tv, so the
    // missing view can be found in the layout.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
