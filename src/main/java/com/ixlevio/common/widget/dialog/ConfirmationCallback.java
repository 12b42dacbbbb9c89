/*
 * Receives the choice made in a ConfirmationDialog: positive or negative button.
 */
package com.ixlevio.common.widget.dialog;

public interface ConfirmationCallback {
  void onPositive();

  void onNegative();
}
