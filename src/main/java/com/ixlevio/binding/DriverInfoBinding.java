/*
 * Holds typed references to the driver panel views under a RelativeLayout: call and change-driver
 * rows, the driver name, a name box, a progress bar, and the rows withDriver and withoutDriver. It
 * offers only bind, so the views must already exist in an inflated tree. bind checks eight ids in
 * a fixed order and either returns the holder or throws for the first one absent.
 */
package com.ixlevio.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.ixlevio.R;
import com.ixlevio.common.widget.LocoProgressBar;

public final class DriverInfoBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout callDriver;

  @NonNull
  public final TextView callText;

  @NonNull
  public final LinearLayout changeDriver;

  @NonNull
  public final TextView driverName;

  @NonNull
  public final LinearLayout nameBox;

  /**
   * Typed as LocoProgressBar. findViewById is generic, so a view of another class at this id fails
   * with ClassCastException at the assignment in bind.
   */
  @NonNull
  public final LocoProgressBar progressBarForDriver;

  @NonNull
  public final LinearLayout withDriver;

  @NonNull
  public final LinearLayout withoutDriver;

  private DriverInfoBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout callDriver, @NonNull TextView callText,
      @NonNull LinearLayout changeDriver, @NonNull TextView driverName,
      @NonNull LinearLayout nameBox, @NonNull LocoProgressBar progressBarForDriver,
      @NonNull LinearLayout withDriver, @NonNull LinearLayout withoutDriver) {
    this.rootView = rootView;
    this.callDriver = callDriver;
    this.callText = callText;
    this.changeDriver = changeDriver;
    this.driverName = driverName;
    this.nameBox = nameBox;
    this.progressBarForDriver = progressBarForDriver;
    this.withDriver = withDriver;
    this.withoutDriver = withoutDriver;
  }

  @NonNull
  public static DriverInfoBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // The holder owns no views. Each field points into rootView's tree and stays valid only as
    // long as that tree is in use.
    missingId: {
      id = R.id.call_driver;
      LinearLayout callDriver = rootView.findViewById(id);
      if (callDriver == null) {
        break missingId;
      }

      id = R.id.call_text;
      TextView callText = rootView.findViewById(id);
      if (callText == null) {
        break missingId;
      }

      id = R.id.change_driver;
      LinearLayout changeDriver = rootView.findViewById(id);
      if (changeDriver == null) {
        break missingId;
      }

      id = R.id.driver_name;
      TextView driverName = rootView.findViewById(id);
      if (driverName == null) {
        break missingId;
      }

      id = R.id.name_box;
      LinearLayout nameBox = rootView.findViewById(id);
      if (nameBox == null) {
        break missingId;
      }

      id = R.id.progress_bar_for_driver;
      LocoProgressBar progressBarForDriver = rootView.findViewById(id);
      if (progressBarForDriver == null) {
        break missingId;
      }

      id = R.id.with_driver;
      LinearLayout withDriver = rootView.findViewById(id);
      if (withDriver == null) {
        break missingId;
      }

      id = R.id.without_driver;
      LinearLayout withoutDriver = rootView.findViewById(id);
      if (withoutDriver == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, so binding a view with another root class throws
      // ClassCastException before construction.
      return new DriverInfoBinding((RelativeLayout) rootView, callDriver, callText, changeDriver,
          driverName, nameBox, progressBarForDriver, withDriver, withoutDriver);
    }
    // Example: if call_driver and call_text are found but change_driver is not, id still holds
    // change_driver's id here and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
