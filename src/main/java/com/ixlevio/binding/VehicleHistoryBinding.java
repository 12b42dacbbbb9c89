/*
 * Gives typed access to the vehicle history screen: a bottom sheet, a collapsible area, a
 * date-time picker card, a map configuration container, a playback card held as its own binding, a
 * progress indicator, a recenter button, a spinner container and an error text. The inflate
 * overloads create the FrameLayout tree detached, attach it on request and pass it to bind. bind
 * resolves each id in order and throws, naming the first one that is absent. The root is exposed
 * both through getRoot and as the rootFrameLayout field.
 */
package com.ixlevio.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import com.ixlevio.R;
import com.ixlevio.common.animation.indicators.LoadingIndicatorView;
import com.ixlevio.common.widget.LocoFloatingActionButtonMap;

public final class VehicleHistoryBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The layout element for bottomSheetLl is cast to FrameLayout, so any other type there makes
   * bind throw ClassCastException.
   */
  @NonNull
  public final FrameLayout bottomSheetLl;

  @NonNull
  public final RelativeLayout collapsableRl;

  @NonNull
  public final CardView dateTimePickerCv;

  /**
   * This is the same FrameLayout as the private root, so it and getRoot always return one object.
   */
  @NonNull
  public final FrameLayout rootFrameLayout;

  @NonNull
  public final FrameLayout mapConfigContainer;

  /**
   * The playback card's inner views are reached through PlaybackCardBinding's fields, not through
   * this class.
   */
  @NonNull
  public final PlaybackCardBinding playerCard;

  @NonNull
  public final LoadingIndicatorView progressBar;

  @NonNull
  public final LocoFloatingActionButtonMap recenterFab;

  /**
   * spinner is a LinearLayout container, not a Spinner widget, and bind casts it as such.
   */
  @NonNull
  public final LinearLayout spinner;

  @NonNull
  public final TextView textErrorString;

  private VehicleHistoryBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout bottomSheetLl, @NonNull RelativeLayout collapsableRl,
      @NonNull CardView dateTimePickerCv, @NonNull FrameLayout rootFrameLayout,
      @NonNull FrameLayout mapConfigContainer, @NonNull PlaybackCardBinding playerCard,
      @NonNull LoadingIndicatorView progressBar, @NonNull LocoFloatingActionButtonMap recenterFab,
      @NonNull LinearLayout spinner, @NonNull TextView textErrorString) {
    this.rootView = rootView;
    this.bottomSheetLl = bottomSheetLl;
    this.collapsableRl = collapsableRl;
    this.dateTimePickerCv = dateTimePickerCv;
    this.rootFrameLayout = rootFrameLayout;
    this.mapConfigContainer = mapConfigContainer;
    this.playerCard = playerCard;
    this.progressBar = progressBar;
    this.recenterFab = recenterFab;
    this.spinner = spinner;
    this.textErrorString = textErrorString;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VehicleHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form gives a detached root with no parent layout params; the caller must
    // add it to the hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VehicleHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params during inflation, and attaching happens at
    // addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_vehicle_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VehicleHistoryBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks out of this block, and id keeps the value that failed for the
    // message below.
    missingId: {
      id = R.id.bottom_sheet_ll;
      FrameLayout bottomSheetLl = (FrameLayout) rootView.findViewById(id);
      if (bottomSheetLl == null) {
        break missingId;
      }

      id = R.id.collapsable_rl;
      RelativeLayout collapsableRl = (RelativeLayout) rootView.findViewById(id);
      if (collapsableRl == null) {
        break missingId;
      }

      id = R.id.date_time_picker_cv;
      CardView dateTimePickerCv = (CardView) rootView.findViewById(id);
      if (dateTimePickerCv == null) {
        break missingId;
      }

      // The root is cast here, between lookups, so a root that is not a FrameLayout throws
      // ClassCastException before map_config_container is checked.
      FrameLayout rootFrameLayout = (FrameLayout) rootView;

      id = R.id.map_config_container;
      FrameLayout mapConfigContainer = (FrameLayout) rootView.findViewById(id);
      if (mapConfigContainer == null) {
        break missingId;
      }

      id = R.id.player_card;
      View playerCard = rootView.findViewById(id);
      if (playerCard == null) {
        break missingId;
      }
      // The card view is wrapped only after its null check, so PlaybackCardBinding.bind never
      // receives null from this method.
      PlaybackCardBinding binding_playerCard = PlaybackCardBinding.bind(playerCard);

      // This id comes from the fully named resource class, while the others in this method come
      // from the imported R.
      id = com.boxbash.R.id.progress_bar;
      LoadingIndicatorView progressBar = (LoadingIndicatorView) rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recenter_fab;
      // The recenter button must be a LocoFloatingActionButtonMap or a subclass of it for this
      // cast to pass.
      LocoFloatingActionButtonMap recenterFab = (LocoFloatingActionButtonMap) rootView.findViewById(id);
      if (recenterFab == null) {
        break missingId;
      }

      id = R.id.spinner;
      LinearLayout spinner = (LinearLayout) rootView.findViewById(id);
      if (spinner == null) {
        break missingId;
      }

      id = R.id.text_error_string;
      TextView textErrorString = (TextView) rootView.findViewById(id);
      if (textErrorString == null) {
        break missingId;
      }

      // The constructor receives the root twice: once as the private root and once as
      // rootFrameLayout.
      return new VehicleHistoryBinding((FrameLayout) rootView, bottomSheetLl, collapsableRl,
          dateTimePickerCv, rootFrameLayout, mapConfigContainer, binding_playerCard, progressBar,
          recenterFab, spinner, textErrorString);
    }
    // For example, if only text_error_string is absent, every earlier lookup passes, id ends as
    // R.id.text_error_string, and the message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
