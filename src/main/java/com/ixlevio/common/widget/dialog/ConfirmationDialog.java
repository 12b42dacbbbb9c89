/*
 * Builds and shows a two-button alert dialog as part of construction. The title and message are
 * wrapped in black font HTML. Each button dismisses the dialog, logs the close under the title
 * with code 1 for positive or 0 for negative, and then calls the matching callback method. Both
 * buttons are tinted with the brand color once the dialog shows, and the open is logged just
 * before show.
 */
package com.ixlevio.common.widget.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.text.Html;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import com.ixlevio.R;
import com.ixlevio.analytics.AnalyticsLogger;
import com.ixlevio.core.ui.ThemeColors;

public class ConfirmationDialog {
  /**
   * Shows a cancelable dialog by building a second instance with isCancel true; that instance is
   * not kept.
   */
  public ConfirmationDialog(
      Context context,
      String title,
      String msg,
      String positiveString,
      String negativeString,
      ConfirmationCallback confirmationCallback) {
    new ConfirmationDialog(
        context, title, msg, positiveString, negativeString, confirmationCallback, true);
  }

  /**
   * Both strings are concatenated into the HTML, so a null title or message shows as the text
   * null.
   */
  private AlertDialog.Builder createBuilder(Context context, String title, String msg) {
    return new AlertDialog.Builder(context)
        .setTitle(Html.fromHtml("<font color=\'#000000\'>" + title + "</font>"))
        .setMessage(Html.fromHtml("<font color=\'#000000\'>" + msg + "</font>"));
  }

  public ConfirmationDialog(
      final Context context,
      final String title,
      String msg,
      String positiveString,
      String negativeString,
      final ConfirmationCallback confirmationCallback,
      boolean isCancel) {

    final AlertDialog alertDialog =
        createBuilder(context, title, msg)
            .setPositiveButton(
                positiveString,
                (dialogInterface, i) -> {
                  dialogInterface.dismiss();
                  AnalyticsLogger.logDialogClose(title, 1);
                  confirmationCallback.onPositive();
                })
            .setNegativeButton(
                negativeString,
                (dialogInterface, i) -> {
                  dialogInterface.dismiss();
                  AnalyticsLogger.logDialogClose(title, 0);
                  confirmationCallback.onNegative();
                })
            .create();
    // Tinting waits for show because AlertDialog hands out its button views only after the dialog
    // has been created.
    alertDialog.setOnShowListener(
        dialog -> {
          // Starts with dark_sky_blue and switches to the theme's brand color only when
          // ThemeColors has one.
          int brandColor = ContextCompat.getColor(context, R.color.dark_sky_blue);
          if (ThemeColors.getBrandColor() != null) {
            brandColor = ThemeColors.getBrandColor();
          }
          alertDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(brandColor);
          alertDialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(brandColor);
        });
    // With isCancel false, the back key cannot close the dialog, so the user has to pick one of
    // the buttons.
    alertDialog.setCancelable(isCancel);
    AnalyticsLogger.logDialogOpen(title);
    alertDialog.show();
  }
}
