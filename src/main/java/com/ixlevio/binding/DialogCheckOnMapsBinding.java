/*
 * Wraps the dialog_check_on_maps layout and holds its map button and address text once both are
 * confirmed present. inflate never asks the inflater to attach; it adds the view to the parent
 * itself when asked, then passes the root to bind. bind either returns a complete instance or
 * throws, naming the first id it could not find.
 */
package com.ixlevio.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixlevio.R;
import com.ixlevio.common.widget.LocoButton;

public final class DialogCheckOnMapsBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LocoButton checkMapButton;

  @NonNull
  public final TextView detailedAddress;

  private DialogCheckOnMapsBinding(@NonNull RelativeLayout rootView,
      @NonNull LocoButton checkMapButton, @NonNull TextView detailedAddress) {
    this.rootView = rootView;
    this.checkMapButton = checkMapButton;
    this.detailedAddress = detailedAddress;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCheckOnMapsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is inflated detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCheckOnMapsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout root rather than the parent. If attachToParent
    // is true, parent must not be null, because addView is called on it.
    View root = inflater.inflate(R.layout.dialog_check_on_maps, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCheckOnMapsBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported below.
    int id;
    // The labeled block gives every failed lookup one exit: any null breaks out to the throw, and
    // only a full set reaches the return.
    missingId: {
      id = R.id.bt_check_map;
      LocoButton checkMapButton = rootView.findViewById(id);
      if (checkMapButton == null) {
        break missingId;
      }

      id = R.id.detailed_address;
      TextView detailedAddress = rootView.findViewById(id);
      if (detailedAddress == null) {
        break missingId;
      }

      // The layout's root must be a RelativeLayout, or this cast throws ClassCastException.
      return new DialogCheckOnMapsBinding((RelativeLayout) rootView, checkMapButton,
          detailedAddress);
    }
    // id still holds the lookup that failed, and getResourceName turns it into a
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
