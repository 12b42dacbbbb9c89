package com.ixlevio.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

/**
 * View pager when used as ViewPagerIndicator tab, the tab need to occupy the view port height.
 * In ViewPager, WRAP_CONTENT and FILL_PARENT are all set to fill view port height , so we need to set the parent's height as the max child height.
 */
public class WrapContentViewPager extends ViewPager {

  /**
   * Computed once on the first wrap-content pass and reused after that, so later page changes do
   * not change the height. It stays 0 and is recomputed only while no page has height.
   */
  private int maxChildHeight = 0;

  private int measuredWidthSpec;

  private int decorHeight = 0;

  public WrapContentViewPager(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  private int measureChildHeight(final View childView) {
    // do a "dry run" measure: to find height of the child
    childView.measure(
        ViewGroup.getChildMeasureSpec(this.measuredWidthSpec, this.getPaddingStart() + this.getPaddingEnd(), childView.getLayoutParams().width),
        MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
    return childView.getMeasuredHeight();
  }

  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    this.measuredWidthSpec = widthMeasureSpec;

    int h = 0;
    int measureMode = MeasureSpec.getMode(heightMeasureSpec);
    // An EXACTLY height is passed through unchanged. Only wrap-content style specs are replaced.
    if (measureMode == MeasureSpec.UNSPECIFIED || measureMode == MeasureSpec.AT_MOST) {
      if (maxChildHeight == 0) {
        // at first pass measure all direct children
        // and keep the tallest page height in maxChildHeight
        final int decorFlag = Gravity.VERTICAL_GRAVITY_MASK &
            Gravity.TOP | Gravity.BOTTOM;
        decorHeight = 0;
        for (int i = 0; i < this.getChildCount(); i++) {
          View childView = this.getChildAt(i);
          LayoutParams lp = (LayoutParams) childView.getLayoutParams();
          if (lp != null) {
            if (lp.isDecor) {
              boolean isTop = (lp.gravity & decorFlag) == Gravity.TOP;
              boolean isBottom = (lp.gravity & decorFlag) == Gravity.BOTTOM;
              if (isTop || isBottom) {
                // decor views docked at the top or bottom add their measured height
                decorHeight += childView.getMeasuredHeight();
              }
            } else {
              h = measureChildHeight(childView);
              this.maxChildHeight = Math.max(this.maxChildHeight, h);
            }
          }
        }
      }
      // Example: tallest page 300, top decor 48 and padding 8 + 8 give an exact height of 364.
      h = this.maxChildHeight + decorHeight + this.getPaddingBottom() + this.getPaddingTop();
      heightMeasureSpec = MeasureSpec.makeMeasureSpec(h, MeasureSpec.EXACTLY);
    }
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);
  }
}
