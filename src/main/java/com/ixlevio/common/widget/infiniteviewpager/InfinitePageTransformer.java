package com.ixlevio.common.widget.infiniteviewpager;

/** The carousel's page transformer: ScalePageTransformer under the name BannerCarousel uses. */
public class InfinitePageTransformer extends ScalePageTransformer {
  public InfinitePageTransformer(boolean setScale) {
    super(setScale);
  }
}
