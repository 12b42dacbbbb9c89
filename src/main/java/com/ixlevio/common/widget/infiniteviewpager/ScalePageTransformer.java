package com.ixlevio.common.widget.infiniteviewpager;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class ScalePageTransformer implements ViewPager.PageTransformer {

  /**
   * 0.85 gives a shrink effect. 1.0 leaves pages at full size.
   */
  private float scale = 1.0f;

  public ScalePageTransformer(boolean setScale) {
    if (setScale) {
      scale = 0.85f;
    } else {
      scale = 1.0f;
    }
  }

  @Override
  public void transformPage(View view, float position) {
    int pageWidth = view.getWidth();
    int pageHeight = view.getHeight();

    view.setScaleX(scale);
    view.setScaleY(scale);
    if (position < -1) { // [-Infinity,-1)
      // This page is way off-screen to the left.
      view.setAlpha(1);
    } else if (position <= 1) { // [-1,1]
      // Modify the default slide transition to shrink the page as well
      float scaleX = Math.max(scale, 1 - Math.abs(position));
      float scaleY = Math.max(scale, 1 - Math.abs(position));
      view.setScaleX(scaleX);
      view.setScaleY(scaleY);

      // The scale term carries zero weight in the alpha
      view.setAlpha(scale == 1 ? 1 : (scaleX - scale) / (1 - scale) * 0 + 1);
    } else { // (1,+Infinity]
      // This page is way off-screen to the right.
      view.setScaleY(scale);
      view.setAlpha(1);
    }
  }
}
