// Play back a vehicle's history: the speed choices and the player's stepping.
// Goes in src/test/java/com/ixlevio/vehicle1/history/ once HistoryPlayerController/HistoryPlayer
// (AppComponentHolder) are in the build.
package com.ixlevio.vehicle1.history;

import static org.junit.Assert.assertEquals;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Spinner;
import androidx.appcompat.view.ContextThemeWrapper;
import com.google.android.gms.maps.model.Marker;
import com.ixlevio.R;
import com.ixlevio.binding.PlaybackCardBinding;
import com.ixlevio.common.application.LocoApplication;
import com.ixlevio.user.data.model.UnitModel;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
@Config(application = LocoApplication.class)
public class HistoryPlaybackTest {

  @Test
  public void playerStartsAt1xAndEachSpeedChoiceGivesItsFactor() {
    PlaybackCardBinding card = PlaybackCardBinding.bind(
        LayoutInflater.from(new ContextThemeWrapper(LocoApplication.getInstance(), R.style.AppTheme))
            .inflate(R.layout.playback_card, null));
    HistoryPlayerController controller = new HistoryPlayerController(card);
    controller.show();
    Spinner speeds = card.playbackSpinner;
    assertEquals("1x", speeds.getSelectedItem());
    assertEquals(1, controller.getSpeedFactor());
    int[] factors = {50, 10, 5, 2, 1};
    for (int i = 0; i < factors.length; i++) {
      speeds.setSelection(i);
      speeds.getOnItemSelectedListener().onItemSelected(speeds, null, i, i);
      assertEquals(factors[i], controller.getSpeedFactor());
      assertEquals(factors[i] + "x", controller.getSelectedSpeedText());
    }
  }

  /** Records what the player reports; the card's own controller needs a map. */
  static class Card implements MarkerController {
    final List<Integer> progress = new ArrayList<>();
    boolean active = true;
    int shown;
    public boolean isActive() { return active; }
    public Marker getMarker() { return null; }
    public int getSpeedFactor() { return 1; }
    public void hide() {}
    public void show() { shown++; }
    public void updateProgress(int p) { progress.add(p); }
    public Integer getSeekBarProgress() { return progress.isEmpty() ? null : progress.get(progress.size() - 1); }
    public void resetToPlayState() {}
    public void updateInfoWindow(View view, Long time, UnitModel speed) {}
  }

  private static ArrayList<PolyLineData> route(int points) {
    ArrayList<PolyLineData> list = new ArrayList<>();
    for (int i = 0; i < points; i++) list.add(new PolyLineData("28.6" + i, "77.2" + i, 0f, null, (long) i));
    return list;
  }

  @Test
  public void playerStepsThroughEveryPointThenHandsBackTheCardAtTheEnd() {
    Card card = new Card();
    new HistoryPlayer(null, route(4), card).startAnimator();
    ShadowLooper.idleMainLooper(30, TimeUnit.SECONDS);
    assertEquals(Arrays.asList(1, 2, 3), card.progress);
    assertEquals(1, card.shown);
  }
}
