/*
 * View binding for the country code dialog layout. inflate always inflates without attaching, adds
 * the root to the parent itself when asked, and then hands the root to bind. bind looks up four
 * required child views in a fixed order and wraps them together with the root. The first child
 * that is missing stops the lookup and turns into a NullPointerException naming that ID. The IDs
 * come from two resource classes, com.ixlevio.R and com.boxbash.R, and all four must be found
 * inside the same inflated tree.
 */
package com.ixlevio.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.ixlevio.R;
import com.ixlevio.common.widget.LocoBrandColorTextView;

public final class DialogCountryCodeBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvCountryCodes;

  @NonNull
  public final LocoBrandColorTextView tvCancel;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewDivider;

  private DialogCountryCodeBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvCountryCodes, @NonNull LocoBrandColorTextView tvCancel,
      @NonNull TextView tvTitle, @NonNull View viewDivider) {
    this.rootView = rootView;
    this.rvCountryCodes = rvCountryCodes;
    this.tvCancel = tvCancel;
    this.tvTitle = tvTitle;
    this.viewDivider = viewDivider;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCountryCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflated root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCountryCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the new root rather than the parent; a parent, when
    // given, only supplies layout params here.
    View root = inflater.inflate(R.layout.dialog_country_code, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCountryCodeBinding bind(@NonNull View rootView) {
    // This holds the ID currently being looked up, so after a break it names the view that was
    // missing.
    int id;
    missingId: {
      id = R.id.rv_country_codes;
      RecyclerView rvCountryCodes = (RecyclerView) rootView.findViewById(id);
      if (rvCountryCodes == null) {
        break missingId;
      }

      id = com.boxbash.R.id.tv_cancel;
      LocoBrandColorTextView tvCancel = (LocoBrandColorTextView) rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = com.boxbash.R.id.tv_title;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_divider;
      View viewDivider = rootView.findViewById(id);
      if (viewDivider == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout, or this cast fails.
      return new DialogCountryCodeBinding((LinearLayout) rootView, rvCountryCodes, tvCancel, tvTitle,
          viewDivider);
    }
    // Turns the numeric ID into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
