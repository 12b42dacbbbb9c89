package com.ixlevio.common.widget;

import android.app.Dialog;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

/** A bottom sheet that opens expanded and can't be dragged, tapped or backed away. */
public abstract class LockableBottomSheetFragment extends ThemedBottomSheetFragment {

  @Override
  public void initViews() {
    setCancelable(false);
  }

  @Override
  public void bindListeners() {
    initViews();
    Dialog dialog = getDialog();
    if (dialog instanceof BottomSheetDialog) {
      BottomSheetBehavior<?> behavior = ((BottomSheetDialog) dialog).getBehavior();
      behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
      behavior.setDraggable(false);
    }
  }
}
