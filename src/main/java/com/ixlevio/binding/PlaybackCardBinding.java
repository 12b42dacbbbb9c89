/*
 * Binds a playback card whose CardView root holds a seek bar, a play or pause button and a
 * spinner. bind casts the root first, then looks up the three children in order and throws a
 * NullPointerException naming the first id it misses.
 */
package com.ixlevio.binding;

import android.view.View;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;

import com.ixlevio.R;
import com.ixlevio.common.widget.LocoImageButton;
import com.ixlevio.common.widget.LocoSeekBar;

public final class PlaybackCardBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final LocoSeekBar playbackSeekBar;

  @NonNull
  public final LocoImageButton playPauseButton;

  @NonNull
  public final Spinner playbackSpinner;

  private PlaybackCardBinding(@NonNull CardView rootView, @NonNull CardView cardView,
      @NonNull LocoSeekBar playbackSeekBar, @NonNull LocoImageButton playPauseButton,
      @NonNull Spinner playbackSpinner) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.playbackSeekBar = playbackSeekBar;
    this.playPauseButton = playPauseButton;
    this.playbackSpinner = playbackSpinner;
  }

  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static PlaybackCardBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so the error can name the missing one.
    int id;
    missingId: {
      // The root is cast before any lookup, so a root that is not a CardView fails with
      // ClassCastException even when all children exist; cardView and rootView end up as the same
      // object.
      CardView cardView = (CardView) rootView;

      id = R.id.play_back_seekbar;
      LocoSeekBar playbackSeekBar = rootView.findViewById(id);
      if (playbackSeekBar == null) {
        break missingId;
      }

      id = R.id.play_pause_button;
      LocoImageButton playPauseButton = rootView.findViewById(id);
      if (playPauseButton == null) {
        break missingId;
      }

      id = R.id.playback_spinner;
      Spinner playbackSpinner = rootView.findViewById(id);
      if (playbackSpinner == null) {
        break missingId;
      }

      // Reached only when all three lookups succeed; the second cast repeats the one above on the
      // same object.
      return new PlaybackCardBinding((CardView) rootView, cardView, playbackSeekBar, playPauseButton,
          playbackSpinner);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
