/*
 * Wraps the block or unblock confirmation dialog layout, exposing its title, message and the
 * cancel and confirm buttons as fields. inflate creates the view tree without attaching it,
 * optionally adds it to the parent, then hands it to bind. bind resolves the four children in
 * order and throws a NullPointerException naming the first id it cannot find.
 */
package com.ixlevio.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.boxbash.R;
import com.ixlevio.common.widget.LocoBrandColorTextView;

public final class BlockUnblockDialogBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LocoBrandColorTextView cancelButton;

  @NonNull
  public final LocoBrandColorTextView confirmButton;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final TextView titleText;

  private BlockUnblockDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull LocoBrandColorTextView cancelButton,
      @NonNull LocoBrandColorTextView confirmButton, @NonNull TextView messageText,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.confirmButton = confirmButton;
    this.messageText = messageText;
    this.titleText = titleText;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BlockUnblockDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BlockUnblockDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only shapes layout params here; attaching is a separate addView step,
    // so attachToParent true needs a non-null parent.
    View root = inflater.inflate(com.ixlevio.R.layout.dialog_block_unblock_confirmation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BlockUnblockDialogBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so the error can name the missing one.
    int id;
    // Lookups run cancel, confirm, message, title; only the first absent one is reported, even
    // when several are missing.
    missingId: {
      id = R.id.tv_cancel;
      LocoBrandColorTextView cancelButton = rootView.findViewById(id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      LocoBrandColorTextView confirmButton = rootView.findViewById(id);
      if (confirmButton == null) {
        break missingId;
      }

      id = com.ixlevio.R.id.tv_message;
      TextView messageText = rootView.findViewById(id);
      if (messageText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      // The cast to RelativeLayout happens after all lookups, so a root of another type fails with
      // ClassCastException rather than the missing-view error.
      return new BlockUnblockDialogBinding((RelativeLayout) rootView, cancelButton, confirmButton,
          messageText, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
