package com.ixlevio.common.widget.infiniteviewpager;

/** An adapter that repeats its real items without end; InfiniteViewPager pages through it. */
public interface InfiniteAdapter {
  int getRealCount();
}
