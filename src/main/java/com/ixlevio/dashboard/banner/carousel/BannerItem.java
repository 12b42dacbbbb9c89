/*
 * Holds the resource ids for one banner's texts, image and background colour, plus its kind. All
 * values are fixed at construction and read through getters.
 */
package com.ixlevio.dashboard.banner.carousel;

import java.io.Serializable;

public class BannerItem implements Serializable {

  /**
   * Each int field is a resource id rather than literal text or a colour value, so it must be
   * resolved through Resources or setText(int).
   */
  private int title;
  private int subTitle;
  private int runningText;
  private int imageRes;
  private int colorRes;
  private BannerType type;

  public BannerItem(int title, int subTitle, int runningText, int imageRes, int colorRes,
      BannerType type) {
    this.title = title;
    this.subTitle = subTitle;
    this.runningText = runningText;
    this.imageRes = imageRes;
    this.colorRes = colorRes;
    this.type = type;
  }

  public int getColorRes() {
    return colorRes;
  }

  public int getImageRes() {
    return imageRes;
  }

  public int getRunningText() {
    return runningText;
  }

  public int getSubTitle() {
    return subTitle;
  }

  public int getTitle() {
    return title;
  }

  enum BannerType {
    FASTAG, INSURANCE, BUY_SELL;
  }
}
