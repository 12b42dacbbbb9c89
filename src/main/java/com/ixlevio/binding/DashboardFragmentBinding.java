/*
 * Binds the dashboard screen's view tree to typed fields, so callers reach its cards, fuel and
 * offer widgets, legend and pie chart without repeated lookups. inflate builds the tree from the
 * fragment_dashboard layout and hands the root to bind. bind finds each required view by id and
 * wraps the three included sub-layouts in their own binding classes. It then passes everything to
 * the private constructor. bind either returns a binding with every field set or throws naming the
 * first view it could not find, so no public field is ever null. getRoot gives the fragment the
 * outer FrameLayout to display.
 */
package com.ixlevio.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Guideline;

import com.github.mikephil.charting.charts.PieChart;
import com.ixlevio.R;
import com.ixlevio.common.widget.infiniteviewpager.InfiniteViewPager;

public final class DashboardFragmentBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CardView bannerCard;

  @NonNull
  public final AppCompatImageView bannerImage;

  @NonNull
  public final CardView cardVehStatus;

  @NonNull
  public final LinearLayout dashboardCards;

  @NonNull
  public final LinearLayout fuelWidget;

  /**
   * Holds a nested binding for the included fuel prices layout rather than a plain view, so its
   * children are reached through that binding's own fields.
   */
  @NonNull
  public final FuelPricesBinding fuelWidgetLayout;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ItemDriverCardsBinding driverNalLayout;

  @NonNull
  public final LinearLayout llLegend;

  @NonNull
  public final OfferCardsBinding offerCardsLayout;

  @NonNull
  public final InfiniteViewPager offerPager;

  @NonNull
  public final PieChart pieChart;

  @NonNull
  public final TextView textView14;

  /**
   * Called only from bind after every lookup has succeeded; each argument is stored unchanged in
   * the field of the same name.
   */
  private DashboardFragmentBinding(@NonNull FrameLayout rootView, @NonNull CardView bannerCard,
      @NonNull AppCompatImageView bannerImage, @NonNull CardView cardVehStatus,
      @NonNull LinearLayout dashboardCards, @NonNull LinearLayout fuelWidget,
      @NonNull FuelPricesBinding fuelWidgetLayout, @NonNull Guideline guideline,
      @NonNull ItemDriverCardsBinding driverNalLayout, @NonNull LinearLayout llLegend,
      @NonNull OfferCardsBinding offerCardsLayout, @NonNull InfiniteViewPager offerPager,
      @NonNull PieChart pieChart, @NonNull TextView textView14) {
    this.rootView = rootView;
    this.bannerCard = bannerCard;
    this.bannerImage = bannerImage;
    this.cardVehStatus = cardVehStatus;
    this.dashboardCards = dashboardCards;
    this.fuelWidget = fuelWidget;
    this.fuelWidgetLayout = fuelWidgetLayout;
    this.guideline = guideline;
    this.driverNalLayout = driverNalLayout;
    this.llLegend = llLegend;
    this.offerCardsLayout = offerCardsLayout;
    this.offerPager = offerPager;
    this.pieChart = pieChart;
    this.textView14 = textView14;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DashboardFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets the inflater build layout params from the
    // parent while still returning the layout's own top view. With attach set to true, inflate
    // would return the parent instead, and the FrameLayout cast in bind would fail.
    View root = inflater.inflate(R.layout.fragment_dashboard, parent, false);
    // When attachToParent is true, parent must not be null, because addView is then called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DashboardFragmentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error below can name the missing view.
    int id;
    // A break anywhere in this block skips the return and falls through to the error code below,
    // with id still holding the id of the lookup that failed.
    missingId: {
      id = R.id.bannerCV;
      // findViewById is generic, so the declared type sets the cast; a view of another class at
      // this id throws ClassCastException here rather than the missing-view error.
      CardView bannerCard = rootView.findViewById(id);
      if (bannerCard == null) {
        break missingId;
      }

      id = R.id.banner_Iv;
      AppCompatImageView bannerImage = rootView.findViewById(id);
      if (bannerImage == null) {
        break missingId;
      }

      id = R.id.card_veh_status;
      CardView cardVehStatus = rootView.findViewById(id);
      if (cardVehStatus == null) {
        break missingId;
      }

      id = R.id.dashboard_cards;
      LinearLayout dashboardCards = rootView.findViewById(id);
      if (dashboardCards == null) {
        break missingId;
      }

      id = R.id.fuel_widget;
      LinearLayout fuelWidget = rootView.findViewById(id);
      if (fuelWidget == null) {
        break missingId;
      }

      id = R.id.fuel_widget_layout;
      // Included layouts are found as plain View and passed to their binding's bind, so the nested
      // binding is built from that subtree only.
      View fuelWidgetLayout = rootView.findViewById(id);
      if (fuelWidgetLayout == null) {
        break missingId;
      }
      FuelPricesBinding binding_fuelWidgetLayout = FuelPricesBinding.bind(fuelWidgetLayout);

      id = R.id.guideline;
      Guideline guideline = rootView.findViewById(id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.item_driver_nal_layout;
      View driverNalLayout = rootView.findViewById(id);
      if (driverNalLayout == null) {
        break missingId;
      }
      // Must come after the null check above, since the nested bind is handed the found view
      // directly.
      ItemDriverCardsBinding binding_driverNalLayout = ItemDriverCardsBinding.bind(driverNalLayout);

      id = R.id.ll_legend;
      LinearLayout llLegend = rootView.findViewById(id);
      if (llLegend == null) {
        break missingId;
      }

      id = R.id.offer_cards_layout;
      View offerCardsLayout = rootView.findViewById(id);
      if (offerCardsLayout == null) {
        break missingId;
      }
      OfferCardsBinding binding_offerCardsLayout = OfferCardsBinding.bind(offerCardsLayout);

      id = R.id.offer_pager;
      InfiniteViewPager offerPager = rootView.findViewById(id);
      if (offerPager == null) {
        break missingId;
      }

      id = R.id.pie_chart;
      PieChart pieChart = rootView.findViewById(id);
      if (pieChart == null) {
        break missingId;
      }

      id = R.id.textView14;
      TextView textView14 = rootView.findViewById(id);
      if (textView14 == null) {
        break missingId;
      }

      // The cast requires the layout's top view to be a FrameLayout. It runs only once all
      // thirteen lookups have passed.
      return new DashboardFragmentBinding((FrameLayout) rootView, bannerCard, bannerImage,
          cardVehStatus, dashboardCards, fuelWidget, binding_fuelWidgetLayout, guideline,
          binding_driverNalLayout, llLegend, binding_offerCardsLayout, offerPager, pieChart,
          textView14);
    }
    // Example: if no view carries R.id.guideline, id still equals that value, getResourceName
    // gives a name of the form package:id/guideline, and the message ends with that name. Only the
    // first missing view is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
