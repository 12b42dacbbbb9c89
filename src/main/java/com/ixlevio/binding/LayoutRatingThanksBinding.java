/*
 * View binding for a rating thank-you layout. inflate creates it detached from the app's layout
 * resource and optionally attaches it. bind then finds a close icon, an image, a title and a
 * subtitle, and throws a NullPointerException naming the first missing ID. The imported R is
 * com.boxbash.R, so unqualified IDs come from there, while the layout and the other IDs are
 * qualified with com.ixlevio.R.
 */
package com.ixlevio.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.boxbash.R;

public final class LayoutRatingThanksBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView close;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  private LayoutRatingThanksBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView close, @NonNull AppCompatImageView image,
      @NonNull TextView subtitle, @NonNull TextView title) {
    this.rootView = rootView;
    this.close = close;
    this.image = image;
    this.subtitle = subtitle;
    this.title = title;
  }

  @NonNull
  public static LayoutRatingThanksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is referenced through com.ixlevio.R because the import points to the other
    // resource class.
    View root = inflater.inflate(com.ixlevio.R.layout.layout_rating_thanks, parent, false);
    // A true attachToParent needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRatingThanksBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out with id set to the view that was missing.
    missingId: {
      // The field close is found under iv_close, which comes from the imported com.boxbash.R.
      id = R.id.iv_close;
      AppCompatImageView close = (AppCompatImageView) rootView.findViewById(id);
      if (close == null) {
        break missingId;
      }

      // This ID is qualified explicitly, unlike iv_close and tv_title.
      id = com.ixlevio.R.id.iv_img;
      AppCompatImageView image = (AppCompatImageView) rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = com.ixlevio.R.id.tv_subtitle;
      TextView subtitle = (TextView) rootView.findViewById(id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView title = (TextView) rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // This only works when the root is a ConstraintLayout.
      return new LayoutRatingThanksBinding((ConstraintLayout) rootView, close, image,
          subtitle, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
