/*
 * Makes a ViewPager look endless when its adapter is an InfiniteAdapter: requested positions are
 * shifted by a large offset, and the reported position is taken modulo the real count. For any
 * other adapter the offset is zero and the reported position passes through unchanged. Setting an
 * adapter jumps to page 0 at once, and the pager keeps the parent from intercepting touches while
 * a drag lasts.
 */
package com.ixlevio.common.widget.infiniteviewpager;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.PagerAdapter;

import com.ixlevio.common.widget.WrapContentViewPager;

public class InfiniteViewPager extends WrapContentViewPager {

  public InfiniteViewPager(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  /**
   * Example: a real count of 5 gives 500, which leaves 500 pages to scroll backward before
   * reaching page 0.
   */
  private int getOffsetAmount() {
    if (getAdapter().getCount() == 0) {
      // If no items, we don't want an offset
      return 0;
    } else if (getAdapter() instanceof InfiniteAdapter) {
      // Add enough offset to scroll in either direction for at least a full rotation
      InfiniteAdapter adapter = (InfiniteAdapter) getAdapter();
      return adapter.getRealCount() * 100;
    } else {
      return 0;
    }
  }

  @Override
  public int getCurrentItem() {
    if (getAdapter().getCount() == 0) {
      return super.getCurrentItem();
    } else {
      int position = super.getCurrentItem();
      if (getAdapter() instanceof InfiniteAdapter) {
        // Example: with a real count of 5, page 503 reports as 3.
        return position % ((InfiniteAdapter) getAdapter()).getRealCount();
      } else {
        return super.getCurrentItem();
      }
    }
  }

  @Override
  public void setAdapter(PagerAdapter adapter) {
    super.setAdapter(adapter);
    // Goes to logical page 0 without animation, which lands on the offset page.
    setCurrentItem(0);
  }

  @Override
  public void setCurrentItem(int item) {
    setCurrentItem(item, false);
  }

  @Override
  public void setCurrentItem(int item, boolean smoothScroll) {
    if (getAdapter().getCount() == 0) {
      super.setCurrentItem(item, smoothScroll);
    } else {
      int offset = getOffsetAmount();
      // The item is reduced by the adapter's full count, not its real count. Example: with a count
      // of 1000, a real count of 5 and item 3, the target page is 500 + 3 = 503.
      int newItem = offset + (item % getAdapter().getCount());
      super.setCurrentItem(newItem, smoothScroll);
    }
  }

  @Override
  public boolean onInterceptTouchEvent(MotionEvent event) {
    // Every action except up and cancel keeps the parent from intercepting, so an enclosing
    // scroller cannot take the swipe mid-drag.
    boolean isBeingDragged =
        (event.getAction() != MotionEvent.ACTION_UP && event.getAction() != MotionEvent.ACTION_CANCEL);
    getParent().requestDisallowInterceptTouchEvent(isBeingDragged);
    return super.onInterceptTouchEvent(event);
  }
}
