/*
 * Drives a strip of ActionableTab tabs for the vehicle list. The TabController widget asks this
 * class for each tab's name, id, colour, size, subtitle and type, and reports selection changes
 * through the two listener interfaces. Selecting a filter tab, or attaching a spinner tab, passes
 * that tab's id to the DashboardCallback through onUpdateStatus. The constructor stores its
 * collaborators, runs setUp and then selects the filter tab of type 3. createAdapter builds the
 * spinner adapter from the injected context field, and release unregisters that adapter.
 */
package com.ixlevio.landing.vehiclefragment.controller;

import javax.inject.Inject;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ArrayAdapter;

import com.ixlevio.common.controller.ListController;
import com.ixlevio.common.model.ActionableTab;
import com.ixlevio.common.widget.TabController;
import com.ixlevio.analytics.AnalyticsEvents;
import com.ixlevio.analytics.AnalyticsLogger;
import com.ixlevio.core.di.AppComponentHolder;
import com.ixlevio.landing.landingdashboard.callback.DashboardCallback;
import com.ixlevio.u.h.spinner.VehicleSpinnerAdapter;

import java.util.List;

public class VehicleFilterPresenter extends ListController<ActionableTab>
    implements TabController.FilterTabListener, TabController.SpinnerTabListener {

  /**
   * Set by setupComponent through the app component and null until that injection runs;
   * createAdapter hands it to the spinner adapter.
   */
  @Inject
  Context context;

  private TabController widget;

  private DashboardCallback callback;
  private LayoutInflater inflater;
  /**
   * Kept so release can unregister it; null until createAdapter has run.
   */
  private VehicleSpinnerAdapter arrayAdapter;

  public VehicleFilterPresenter(DashboardCallback callback, TabController widget, List<ActionableTab> list,
                                LayoutInflater inflater) {
    super(list, widget);
    this.callback = callback;
    this.widget = widget;
    this.inflater = inflater;
    // setUp runs only after the fields are stored, and the default selection runs after setUp.
    // Selecting a tab can reach onTabSelected, which uses callback, so callback must already be
    // assigned.
    setUp();
    selectDefaultFilter();
  }

  @Override
  public String getTabSubtitle(ActionableTab actionableTab) {
    return actionableTab.getSubTitle();
  }

  @Override
  public int getTabSize(ActionableTab actionableTab) {
    return actionableTab.getSize();
  }

  @Override
  public byte getTabType(ActionableTab actionableTab) {
    return actionableTab.getType();
  }

  /**
   * Looks up the filter tab for the given type, selects it, then scrolls the strip so that tab is
   * visible.
   */
  public void selectFilterType(byte type) {
    TabController.FilterTab tab = widget.getFilterTab(type);
    widget.selectFilterTab(tab);
    widget.scrollToFilterTab(tab);
  }

  @Override
  public void onTabDeselected(TabController.FilterTab tab) {
    tab.applyDefaultStyle();
  }

  @Override
  public void onTabSelected(TabController.FilterTab tab) {
    tab.applySelectedStyle();
    callback.onUpdateStatus(tab.getId());
  }

  @Override
  public void onSpinnerTabAttached(TabController.SpinnerTab tab) {
    // Attaching a spinner tab counts as a selection: the tab is marked selected, its current
    // item's id goes to the dashboard, and two analytics events record the choice by name.
    tab.markSelected();
    callback.onUpdateStatus(tab.getTab().getId());
    AnalyticsLogger.logEvent("Frag_Veh_State_Item");
    AnalyticsEvents.Companion.logFilterSelected("Vehicles", tab.getTab().getName());

  }

  @Override
  public void onSpinnerTabSelected(TabController.SpinnerTab tab) {

  }

  @Override
  public void onTabTapped(TabController.FilterTab tab){}

  @Override
  public void onSpinnerTabDeselected(TabController.SpinnerTab tab) {
    // Resets the spinner to its first item before unstyling it, so it starts again from position 0
    // the next time it is used.
    tab.selectPosition(0);
    tab.markUnselected();
  }

  @Override
  public void release() {
    super.release();
    // The adapter is null if release runs before createAdapter has been called.
    if(arrayAdapter != null) {
      arrayAdapter.unregister();
    }
  }

  @Override
  public ArrayAdapter<ActionableTab> createAdapter(List<ActionableTab> list) {
    arrayAdapter = new VehicleSpinnerAdapter(context, list, inflater);
    return arrayAdapter;
  }

  @Override
  public void setupComponent() {
    AppComponentHolder.getInstance().getAppComponent().inject(this);
  }

  @Override
  protected void selectDefaultFilter() {
    // Type 3 is the filter tab selected at start; selectFilterType looks it up by this type value.
    selectFilterType((byte) 3);
  }

  @Override
  public void bindSpinnerTab(TabController.SpinnerTab tab) {
    tab.setListener(this);
    // The listener logs an event only on ACTION_UP and returns false, so the spinner still gets
    // the touch and opens as usual.
    tab.getSpinner().setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View view, MotionEvent motionEvent) {
        if(motionEvent.getAction() == MotionEvent.ACTION_UP) {
          AnalyticsLogger.logEvent("Frag_Veh_State");
        }
        return false;
      }
    });
  }

  @Override
  public void bindFilterTab(TabController.FilterTab tab) {
    tab.setListener(this);
  }

  @Override
  public int getTabColor(ActionableTab item) {
    return item.getColor();
  }

  @Override
  public int getTabId(ActionableTab item) {
    return item.getId();
  }

  @Override
  public String getTabName(ActionableTab item) {
    return item.getName();
  }
}
