/*
 * Binds the empty-state layout: a heading, an image and a sub-heading found under a LinearLayout
 * root. bind looks up the three children in that order, stops at the first missing one and names
 * it in a NullPointerException.
 */
package com.ixlevio.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.ixlevio.R;
import com.ixlevio.common.widget.LocoTextView;

public final class NoDataBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView noDataHeading;

  @NonNull
  public final ImageView noDataImage;

  @NonNull
  public final LocoTextView noDataSubHeading;

  @NonNull
  public final LinearLayout noDataContainer;

  private NoDataBinding(@NonNull LinearLayout rootView, @NonNull TextView noDataHeading,
      @NonNull ImageView noDataImage, @NonNull LocoTextView noDataSubHeading,
      @NonNull LinearLayout noDataContainer) {
    this.rootView = rootView;
    this.noDataHeading = noDataHeading;
    this.noDataImage = noDataImage;
    this.noDataSubHeading = noDataSubHeading;
    this.noDataContainer = noDataContainer;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NoDataBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so the error can name the missing one.
    int id;
    missingId: {
      id = R.id.no_data_heading_tv;
      TextView noDataHeading = rootView.findViewById(id);
      if (noDataHeading == null) {
        break missingId;
      }

      id = R.id.no_data_iv;
      ImageView noDataImage = rootView.findViewById(id);
      if (noDataImage == null) {
        break missingId;
      }

      id = R.id.no_data_sub_heading_tv;
      LocoTextView noDataSubHeading = rootView.findViewById(id);
      if (noDataSubHeading == null) {
        break missingId;
      }

      // The container is the root itself, so noDataContainer and rootView refer to the same
      // LinearLayout; no id lookup is needed here.
      LinearLayout noDataContainer = (LinearLayout) rootView;

      // A root that is not a LinearLayout fails with ClassCastException at the cast above, after
      // the three lookups succeed.
      return new NoDataBinding((LinearLayout) rootView, noDataHeading, noDataImage, noDataSubHeading,
          noDataContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
