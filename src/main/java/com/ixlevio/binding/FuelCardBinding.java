/*
 * Collects the fuel card row's image, number text, two inner linear layouts and separator from a
 * RelativeLayout root into final fields. bind is the only caller of the constructor. It searches
 * the root for each child in the order of the constructor arguments and, on the first miss, throws
 * a NullPointerException carrying the resource name of that id.
 */
package com.ixlevio.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.ixlevio.R;

public final class FuelCardBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView fuelCardImage;

  @NonNull
  public final TextView fuelCardNumber;

  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final LinearLayout leftLayout;

  @NonNull
  public final View separator;

  private FuelCardBinding(@NonNull RelativeLayout rootView, @NonNull ImageView fuelCardImage,
      @NonNull TextView fuelCardNumber, @NonNull LinearLayout layout,
      @NonNull LinearLayout leftLayout, @NonNull View separator) {
    this.rootView = rootView;
    this.fuelCardImage = fuelCardImage;
    this.fuelCardNumber = fuelCardNumber;
    this.layout = layout;
    this.leftLayout = leftLayout;
    this.separator = separator;
  }

  @NonNull
  public static FuelCardBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so the error can name the missing one.
    int id;
    missingId: {
      id = R.id.fuel_card_image;
      ImageView fuelCardImage = rootView.findViewById(id);
      if (fuelCardImage == null) {
        break missingId;
      }

      id = R.id.fuel_card_number;
      TextView fuelCardNumber = rootView.findViewById(id);
      if (fuelCardNumber == null) {
        break missingId;
      }

      // layout and left are looked up separately; each must exist under the root, and if layout is
      // missing, left is never checked.
      id = R.id.layout;
      LinearLayout layout = rootView.findViewById(id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.left;
      LinearLayout leftLayout = rootView.findViewById(id);
      if (leftLayout == null) {
        break missingId;
      }

      id = R.id.separator;
      // separator is typed as plain View, so any widget with this id is accepted without a
      // narrower type.
      View separator = rootView.findViewById(id);
      if (separator == null) {
        break missingId;
      }

      // Casting the root comes last, so a non-RelativeLayout root passes all lookups and then
      // fails with ClassCastException.
      return new FuelCardBinding((RelativeLayout) rootView, fuelCardImage, fuelCardNumber, layout,
          leftLayout, separator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
