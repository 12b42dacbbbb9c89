/*
 * Binds an inflated reports layout with a card and a separator under a LinearLayout root. bind
 * looks up cv_view_reports and then separator. It throws a NullPointerException naming the first
 * missing ID, and casts the root only when both views exist.
 */
package com.ixlevio.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;

import com.ixlevio.R;

public final class ViewReportsBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView viewReportsCard;

  @NonNull
  public final View separator;

  private ViewReportsBinding(@NonNull LinearLayout rootView, @NonNull CardView viewReportsCard,
      @NonNull View separator) {
    this.rootView = rootView;
    this.viewReportsCard = viewReportsCard;
    this.separator = separator;
  }

  @NonNull
  public static ViewReportsBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so the message after this block names the view that was not
    // found.
    missingId: {
      id = R.id.cv_view_reports;
      CardView viewReportsCard = rootView.findViewById(R.id.cv_view_reports);
      if (viewReportsCard == null) {
        break missingId;
      }

      id = R.id.separator;
      View separator = rootView.findViewById(R.id.separator);
      if (separator == null) {
        break missingId;
      }

      return new ViewReportsBinding((LinearLayout) rootView, viewReportsCard, separator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
