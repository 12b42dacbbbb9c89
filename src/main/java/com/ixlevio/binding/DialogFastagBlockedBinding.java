/*
 * Binds the three text views of a blocked-status dialog layout to public fields after checking
 * that each one exists. Inflation goes through bind, which checks the message, OK and title views
 * in that order. It throws a NullPointerException naming the first id it cannot find, and it
 * requires the root to be a RelativeLayout.
 */
package com.ixlevio.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixlevio.R;
import com.ixlevio.common.widget.LocoBrandColorTextView;

public final class DialogFastagBlockedBinding {
  private final RelativeLayout rootView;

  public final TextView messageText;

  public final LocoBrandColorTextView okText;

  public final TextView titleText;

  private DialogFastagBlockedBinding(RelativeLayout rootView, TextView messageText,
      LocoBrandColorTextView okText, TextView titleText) {
    this.rootView = rootView;
    this.messageText = messageText;
    this.okText = okText;
    this.titleText = titleText;
  }

  public RelativeLayout getRootView() {
    return rootView;
  }

  public static DialogFastagBlockedBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DialogFastagBlockedBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // When a parent is given it only supplies layout params; attaching happens in the next step,
    // so bind always receives the inflated root itself.
    View root = inflater.inflate(R.layout.dialog_fastag_blocked, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogFastagBlockedBinding bind(View rootView) {
    // Every child view is required; the id of the first missing one is reported.
    int id;
    missingId: {
      id = R.id.messageTv;
      TextView messageTv = rootView.findViewById(id);
      if (messageTv == null) {
        break missingId;
      }

      id = R.id.okTv;
      LocoBrandColorTextView okTv = rootView.findViewById(id);
      if (okTv == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = rootView.findViewById(id);
      if (titleTv == null) {
        break missingId;
      }

      return new DialogFastagBlockedBinding((RelativeLayout) rootView, messageTv, okTv, titleTv);
    }
    // id still holds the last id tried, so the message names exactly the view that failed; for
    // example, if okTv is absent, the name resolved is that of R.id.okTv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
