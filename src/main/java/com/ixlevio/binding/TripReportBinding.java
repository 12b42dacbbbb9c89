/*
 * Holds the views of the fragment_trip_report layout under a FrameLayout root. They include a map
 * config container, two loading indicators, a recenter button, a bottom sheet card, and two
 * included layouts wrapped by MovementSummaryBinding and PlaybackCardBinding. inflate inflates the
 * layout and hands the root to bind. Bind looks each view up by id in a fixed order and throws on
 * the first one missing, while the root itself fills rootLayout without a lookup. getRoot returns
 * that same FrameLayout.
 */
package com.ixlevio.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import com.ixlevio.R;
import com.ixlevio.common.animation.indicators.LoadingIndicatorView;
import com.ixlevio.common.widget.LocoFloatingActionButtonMap;

public final class TripReportBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CardView bottomSheetCardView;

  @NonNull
  public final LinearLayout fabLayout;

  /**
   * Always the same object as rootView; bind assigns the root here rather than searching for a
   * child.
   */
  @NonNull
  public final FrameLayout rootLayout;

  @NonNull
  public final FrameLayout mapConfigContainer;

  /**
   * Binding for the included view at R.id.partial_trip_report, built in bind after that view is
   * found.
   */
  @NonNull
  public final MovementSummaryBinding partialTripBinding;

  @NonNull
  public final PlaybackCardBinding playerCardBinding;

  @NonNull
  public final LoadingIndicatorView progressBarContent;

  @NonNull
  public final LoadingIndicatorView progressBarMap;

  @NonNull
  public final LocoFloatingActionButtonMap recenterButton;

  @NonNull
  public final RelativeLayout relativeLayout;

  private TripReportBinding(@NonNull FrameLayout rootView,
      @NonNull CardView bottomSheetCardView, @NonNull LinearLayout fabLayout,
      @NonNull FrameLayout rootLayout, @NonNull FrameLayout mapConfigContainer,
      @NonNull MovementSummaryBinding partialTripBinding,
      @NonNull PlaybackCardBinding playerCardBinding,
      @NonNull LoadingIndicatorView progressBarContent, @NonNull LoadingIndicatorView progressBarMap,
      @NonNull LocoFloatingActionButtonMap recenterButton,
      @NonNull RelativeLayout relativeLayout) {
    this.rootView = rootView;
    this.bottomSheetCardView = bottomSheetCardView;
    this.fabLayout = fabLayout;
    this.rootLayout = rootLayout;
    this.mapConfigContainer = mapConfigContainer;
    this.partialTripBinding = partialTripBinding;
    this.playerCardBinding = playerCardBinding;
    this.progressBarContent = progressBarContent;
    this.progressBarMap = progressBarMap;
    this.recenterButton = recenterButton;
    this.relativeLayout = relativeLayout;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TripReportBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and no attachment, so the root has no container
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TripReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that root is the layout's FrameLayout, which bind needs. Attaching
    // inside inflate would make the call return parent instead.
    View root = inflater.inflate(R.layout.fragment_trip_report, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TripReportBinding bind(@NonNull View rootView) {
    // id names the view being looked up, for the exception below.
    int id;
    // Because id is assigned before every lookup, a break leaves it naming the absent view. A
    // layout lacking R.id.recenter throws with that name, after the seven lookups before it have
    // succeeded.
    missingId: {
      id = R.id.bottom_sheet_cardview;
      CardView bottomSheetCardView = rootView.findViewById(R.id.bottom_sheet_cardview);
      if (bottomSheetCardView == null) {
        break missingId;
      }

      id = R.id.fab_layout;
      LinearLayout fabLayout = rootView.findViewById(R.id.fab_layout);
      if (fabLayout == null) {
        break missingId;
      }

      // This cast sits outside the null checks: a root that is not a FrameLayout throws
      // ClassCastException here, and id is never used for the message.
      FrameLayout rootLayout = (FrameLayout) rootView;

      id = R.id.map_config_container;
      FrameLayout mapConfigContainer = rootView.findViewById(R.id.map_config_container);
      if (mapConfigContainer == null) {
        break missingId;
      }

      id = R.id.partial_trip_report;
      View partialTripReport = rootView.findViewById(R.id.partial_trip_report);
      if (partialTripReport == null) {
        break missingId;
      }
      // The nested bind runs after the null check, and its own exceptions pass straight out of
      // this method.
      MovementSummaryBinding partialTripBinding = MovementSummaryBinding.bind(partialTripReport);

      id = R.id.player_card;
      View playerCard = rootView.findViewById(R.id.player_card);
      if (playerCard == null) {
        break missingId;
      }
      PlaybackCardBinding playerCardBinding = PlaybackCardBinding.bind(playerCard);

      id = R.id.progress_bar_content;
      LoadingIndicatorView progressBarContent = rootView.findViewById(R.id.progress_bar_content);
      if (progressBarContent == null) {
        break missingId;
      }

      id = R.id.progress_bar_map;
      LoadingIndicatorView progressBarMap = rootView.findViewById(R.id.progress_bar_map);
      if (progressBarMap == null) {
        break missingId;
      }

      id = R.id.recenter;
      LocoFloatingActionButtonMap recenterButton = rootView.findViewById(R.id.recenter);
      if (recenterButton == null) {
        break missingId;
      }

      id = R.id.relative_layout;
      RelativeLayout relativeLayout = rootView.findViewById(R.id.relative_layout);
      if (relativeLayout == null) {
        break missingId;
      }

      // rootView and rootLayout are passed as the same FrameLayout instance.
      return new TripReportBinding((FrameLayout) rootView, bottomSheetCardView, fabLayout,
          rootLayout, mapConfigContainer, partialTripBinding, playerCardBinding, progressBarContent,
          progressBarMap, recenterButton, relativeLayout);
    }
    // getResourceName gives the id's package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
