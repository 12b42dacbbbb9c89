/*
 * Holds typed references into layout_rating_expanded: a feedback edit text, two image views, a
 * RatingBar and three TextViews. inflate always inflates detached, attaches the root manually when
 * asked, and passes the new root to bind. bind looks up each view in order and throws a
 * NullPointerException naming the first missing id. Otherwise it casts the root to
 * ConstraintLayout and builds the holder.
 */
package com.ixlevio.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.ixlevio.R;
import com.ixlevio.common.widget.LocoAppCompatEditText;

public final class RatingExpandedBinding {
  private final ConstraintLayout rootView;

  public final LocoAppCompatEditText feedbackEt;

  public final AppCompatImageView closeIv;

  public final AppCompatImageView imageIv;

  public final RatingBar ratingBar;

  public final TextView submitTv;

  public final TextView subtitleTv;

  public final TextView titleTv;

  private RatingExpandedBinding(ConstraintLayout rootView,
      LocoAppCompatEditText feedbackEt, AppCompatImageView closeIv,
      AppCompatImageView imageIv, RatingBar ratingBar,
      TextView submitTv, TextView subtitleTv, TextView titleTv) {
    this.rootView = rootView;
    this.feedbackEt = feedbackEt;
    this.closeIv = closeIv;
    this.imageIv = imageIv;
    this.ratingBar = ratingBar;
    this.submitTv = submitTv;
    this.subtitleTv = subtitleTv;
    this.titleTv = titleTv;
  }

  /**
   * attachToParent true needs a non-null parent, since addView is called on it. Inflating detached
   * first keeps the new root, not the parent, as the view given to bind.
   */
  public static RatingExpandedBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_rating_expanded, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static RatingExpandedBinding bind(View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    missingId: {
      // Ids come from two R classes, but every step still sets id before searching, so a null from
      // any lookup leaves id naming the view that was not found. Example: a missing tv_submit
      // leaves id at R.id.tv_submit, and the message ends with its resource name.
      id = R.id.et_feedback;
      LocoAppCompatEditText feedbackEt = rootView.findViewById(id);
      if (feedbackEt == null) {
        break missingId;
      }

      id = com.boxbash.R.id.iv_close;
      AppCompatImageView closeIv = rootView.findViewById(id);
      if (closeIv == null) {
        break missingId;
      }

      id = R.id.iv_img;
      AppCompatImageView imageIv = rootView.findViewById(id);
      if (imageIv == null) {
        break missingId;
      }

      id = com.boxbash.R.id.ratingBar;
      RatingBar ratingBar = rootView.findViewById(id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      TextView submitTv = rootView.findViewById(id);
      if (submitTv == null) {
        break missingId;
      }

      id = R.id.tv_subtitle;
      TextView subtitleTv = rootView.findViewById(id);
      if (subtitleTv == null) {
        break missingId;
      }

      id = com.boxbash.R.id.tv_title;
      TextView titleTv = rootView.findViewById(id);
      if (titleTv == null) {
        break missingId;
      }

      return new RatingExpandedBinding((ConstraintLayout) rootView, feedbackEt, closeIv, imageIv,
          ratingBar, submitTv, subtitleTv, titleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
