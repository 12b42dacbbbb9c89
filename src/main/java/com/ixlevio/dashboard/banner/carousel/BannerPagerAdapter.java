/*
 * Supplies one inflated banner view per position to a ViewPager and opens a service dialog when a
 * banner is tapped. instantiateItem inflates the layout, captures its context and binds the
 * BannerItem at that position. bindBanner attaches a click listener that maps the position to an
 * analytics event and a dialog. Every dialog receives the same argument bundle, built once in the
 * constructor with the screen name and the selected tab.
 */
package com.ixlevio.dashboard.banner.carousel;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.PagerAdapter;

import com.ixlevio.R;
import com.ixlevio.core.analytics.AnalyticsConstants;
import com.ixlevio.analytics.AnalyticsLogger;
import com.ixlevio.fuel.BaseServiceDashboardDialog;
import com.ixlevio.fuel.FastagServiceDialog;
import com.ixlevio.fuel.InsuranceFragment;
import com.ixlevio.fuel.TradeVehicleFragment;

import java.util.List;

public class BannerPagerAdapter extends PagerAdapter {

  private List<BannerItem> banners;
  private View currentView;
  private FragmentManager fragmentManager;
  private Context context;
  /**
   * Shared by every dialog opened from this adapter; it carries the dashboard screen name and the
   * tab passed to the constructor.
   */
  private Bundle arguments;

  public BannerPagerAdapter(List<BannerItem> banners, FragmentManager fragmentManager,
      String selectedTab) {
    this.banners = banners;
    this.fragmentManager = fragmentManager;
    arguments = new Bundle();
    AnalyticsConstants analyticsConstants = AnalyticsConstants.INSTANCE;
    arguments.putString(analyticsConstants.getScreenKey(), analyticsConstants.getDashboardScreen());
    arguments.putString(analyticsConstants.getTabKey(),selectedTab);
  }

  @Override
  public int getCount() {
    return banners.size();
  }

  @Override
  public boolean isViewFromObject(View view, Object o) {
    // Each page is its own key, because instantiateItem returns the inflated view itself.
    return view == o;
  }

  private void onBannerClicked(int position, View view) {
    // Positions are fixed: 0 is insurance, 1 is buy/sell and 2 is fastag, following the order
    // BannerCarousel adds banners. Any other position does nothing.
    switch (position) {
      case 0:
        AnalyticsLogger.logEvent("Dash_Insurance_Banner");
        showBannerDialog(InsuranceFragment.newInstance(), "insurance_dialog");
        break;
      case 1:
        AnalyticsLogger.logEvent("Dash_Buy_Sell_Vehicles_Banner");
        showBannerDialog(TradeVehicleFragment.newInstance(), "buy_sell_dialog");
        break;
      case 2:
        AnalyticsLogger.logEvent("Dash_Fastag_Banner");
        showBannerDialog(FastagServiceDialog.create(), "fastag_dialog");
        break;

    }
  }

  private void showBannerDialog(BaseServiceDashboardDialog dashboardDialog, String tag) {
    dashboardDialog.setArguments(arguments);
    // Any exception from show is caught and ignored, so a failed show leaves no dialog and reports
    // no error.
    try {
      dashboardDialog.show(fragmentManager, tag);
    }catch (Exception e){}
  }


  private void bindBanner(View bannerView, int position) {
    TextView title = bannerView.findViewById(R.id.title);
    TextView subTitle = bannerView.findViewById(R.id.sub_title);
    TextView runningText = bannerView.findViewById(R.id.running_text);
    ImageView bannerImage = bannerView.findViewById(com.boxbash.R.id.iv_banner_image);
    LinearLayout poweredBy = bannerView.findViewById(R.id.powered_by);
    CardView cardView = bannerView.findViewById(R.id.banner_view);
    BannerItem bannerItem = banners.get(position);
    title.setText(bannerItem.getTitle());
    subTitle.setText(bannerItem.getSubTitle());
    runningText.setText(bannerItem.getRunningText());
    bannerImage.setImageResource(bannerItem.getImageRes());
    // context is assigned in instantiateItem just before bindBanner runs, so bindBanner depends on
    // being called from there.
    cardView.setCardBackgroundColor(context.getResources().getColor(bannerItem.getColorRes()));
    // The listener captures this page's position, which onBannerClicked uses to choose the dialog.
    bannerView.setOnClickListener(v -> onBannerClicked(position, v));
  }

  @Override
  public Object instantiateItem(ViewGroup container, int position) {
    LayoutInflater layoutInflater = (LayoutInflater) container.getContext().getSystemService(
        Context.LAYOUT_INFLATER_SERVICE);
    // The view is inflated without a parent and then added to the container explicitly below;
    // currentView keeps only the most recently created page.
    currentView = layoutInflater.inflate(R.layout.item_banner_dashboard, null);
    context = currentView.getContext();
    bindBanner(currentView, position);
    container.addView(currentView);
    return currentView;
  }

  @Override
  public void destroyItem(ViewGroup container, int position, Object object) {
    // Removes the view that instantiateItem returned for this position.
    container.removeView((View) object);
  }
}
