/*
 * Builds a fixed list of three promotional banners and wires them into an infinite-scrolling view
 * pager, all inside the constructor. The banners go to a BannerPagerAdapter, which is wrapped in
 * an InfinitePagerAdapter before it is set on the pager. Each page selection logs a swipe event. A
 * performance trace starts at the top of the constructor and stops at its end, so it times the
 * whole setup.
 */
package com.ixlevio.dashboard.banner.carousel;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.ixlevio.R;
import com.ixlevio.common.widget.infiniteviewpager.InfinitePageTransformer;
import com.ixlevio.common.widget.infiniteviewpager.InfinitePagerAdapter;
import com.ixlevio.common.widget.infiniteviewpager.InfiniteViewPager;
import com.ixlevio.analytics.AnalyticsLogger;
import com.ixlevio.analytics.AnalyticsKeys;
import com.ixlevio.analytics.PerfTrace;

import java.util.ArrayList;
import java.util.List;

public class BannerCarousel {

  PerfTrace tracker;
  private Context context;
  private List<BannerItem> banners = new ArrayList<>();
  private InfinitePagerAdapter pagerAdapter;
  BannerPagerAdapter adapter;

  public BannerCarousel(InfiniteViewPager carouselView,
      FragmentManager fragmentManager, String selectedFilter) {
    carouselView.setVisibility(View.VISIBLE);
    tracker = new PerfTrace(AnalyticsKeys.AnalyticsConstants.dashboardLoadTrace);
    tracker.start();
    this.context = carouselView.getContext();
    populateBanners();
    adapter = new BannerPagerAdapter(banners, fragmentManager, selectedFilter);
    pagerAdapter = new InfinitePagerAdapter(adapter);
    carouselView.setPageTransformer(true, new InfinitePageTransformer(true));
    carouselView.setAdapter(pagerAdapter);
    carouselView.setOffscreenPageLimit(3);
    float viewPagerPadding = context.getResources()
        .getDimension(R.dimen.dashboard_view_pager_padding);

    float pageMargin = context.getResources().getDimension(R.dimen.dashboard_view_pager_page_margin);
    carouselView.setPadding((int) viewPagerPadding, 0, (int) viewPagerPadding, 0);
    carouselView.setClipToPadding(false);
    // A negative page margin pulls neighbouring pages inward over the side padding, and with
    // clipToPadding off the adjacent banners stay partly visible.
    carouselView.setPageMargin(-(int) pageMargin);
    carouselView.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
      @Override
      public void onPageScrolled(int i, float v, int i1) {

      }

      @Override
      public void onPageSelected(int i) {

        AnalyticsLogger.logEvent("Frag_Dash_Banner_Swipe");
      }

      @Override
      public void onPageScrollStateChanged(int i) {

      }
    });
    // Stopped before any page is drawn, so the trace covers only the work done in this
    // constructor.
    tracker.stop();
  }

  /**
   * Order matters because BannerPagerAdapter maps click positions 0, 1 and 2 to insurance,
   * buy/sell and fastag, which matches the order the banners are added here.
   */
  private void populateBanners() {
    banners.add(
        new BannerItem(R.string.india_s_cheapest, R.string.insurance_deal, R.string.guaranteed_fastest_claim_support,
            R.drawable.insurance_promotion, R.color.dark_salmon, BannerItem.BannerType.INSURANCE));
    banners.add(new BannerItem(R.string.sell_your_vehicle, R.string.anywhere_in_india, R.string.sell_vehicle_anywhere_india, R.drawable.selltrucks_promotion, R.color.soft_green, BannerItem.BannerType.BUY_SELL));
    banners.add(new BannerItem(R.string.get_upto_5_3_cashback, R.string.on_fastag, R.string.cashless_amp_convenient_toll_payments, R.drawable.fastag_promotion, R.color.dull_orange_two, BannerItem.BannerType.FASTAG));
  }

}
