package com.ixlevio.common.customviews.powermenu;

import android.view.Gravity;

/** Where the menu shows up on the screen when shown with CustomPowerMenu.showAt. */
public enum MenuPlacement {
  SHOWUP_TOP_LEFT(Gravity.TOP | Gravity.START),
  SHOWUP_TOP_RIGHT(Gravity.TOP | Gravity.END),
  SHOWUP_BOTTOM_LEFT(Gravity.BOTTOM | Gravity.START),
  SHOWUP_BOTTOM_RIGHT(Gravity.BOTTOM | Gravity.END);

  final int gravity;

  MenuPlacement(int gravity) {
    this.gravity = gravity;
  }
}
