/*
 * Drives filter tabs built from ActionableTab data and reports taps and selections to the
 * CardListFragment, which acts as the DashboardCallback. Tab metadata is read straight from each
 * ActionableTab. Filter tabs get this adapter as their listener, while spinner tabs and the list
 * adapter are left unset. A selection restyles the tab, notifies the presenter and, after the
 * first selection, logs an analytics event. release clears the app component cache after the
 * superclass release.
 */
package com.ixlevio.dashboard.tabs;

import android.widget.ArrayAdapter;

import com.ixlevio.common.controller.ListController;
import com.ixlevio.common.model.ActionableTab;
import com.ixlevio.common.widget.TabController;
import com.ixlevio.core.analytics.AnalyticsConstants;
import com.ixlevio.analytics.AnalyticsEvents;
import com.ixlevio.core.di.AppComponentHolder;
import com.ixlevio.dashboard.tabs.binding.CardListFragment;
import com.ixlevio.landing.landingdashboard.callback.DashboardCallback;

import java.util.List;

public class ActionableTabAdapter extends ListController<ActionableTab> implements
    TabController.FilterTabListener {

  /**
   * Set once and never reset, so every selection after the first one is logged.
   */
  private boolean initialized;

  private DashboardCallback presenter;

  public ActionableTabAdapter(CardListFragment fragment, TabController tabHost,
      List<ActionableTab> tabList) {
    super(tabList, tabHost);
    this.presenter = fragment;
    // setUp runs after presenter is assigned, so callbacks fired during setup can reach the
    // fragment.
    setUp();
  }

  @Override
  public String getTabSubtitle(ActionableTab data) {
    return data.getSubTitle();
  }

  @Override
  public byte getTabType(ActionableTab data) {
    return data.getType();
  }

  @Override
  public ArrayAdapter<ActionableTab> createAdapter(List<ActionableTab> tabList) {
    return null;
  }

  @Override
  public void bindSpinnerTab(TabController.SpinnerTab tab) {
    //no op
  }

  @Override
  public void bindFilterTab(TabController.FilterTab tab) {
    tab.setListener(this);
  }

  @Override
  public int getTabId(ActionableTab data) {
    return data.getId();
  }

  @Override
  public String getTabName(ActionableTab data) {
    return data.getName();
  }

  @Override
  public int getTabColor(ActionableTab data) {
    return data.getColor();
  }

  public int getImageRes(ActionableTab data) {
    return 0;
  }

  @Override
  public void onTabTapped(TabController.FilterTab tab) {
    presenter.onProgressChanged(tab.getId());
  }

  @Override
  public void onTabDeselected(TabController.FilterTab tab) {
    tab.applyDefaultStyle();
  }

  @Override
  public void onTabSelected(TabController.FilterTab tab) {
    tab.applySelectedStyle();
    presenter.onUpdateStatus(tab.getId());
    // the first selection comes from setup and is not tracked
    if (initialized) {
      // Only tab ids 2 and 4 map to an event name; for any other id cardStatus stays null and is
      // still passed to logPairedEvent.
      String cardStatus = null;
      switch (tab.getId()) {
        case 2:
          cardStatus = AnalyticsConstants.INSTANCE.getCardsTab2Event();
          break;
        case 4:
          cardStatus = AnalyticsConstants.INSTANCE.getCardsTab4Event();
          break;
      }
      AnalyticsEvents.Companion.logPairedEvent("Cards", cardStatus);

    } else {
      initialized = true;
    }
  }

  @Override
  public void release() {
    super.release();
    AppComponentHolder.getInstance().clearCache();
  }

  @Override
  public void setupComponent() {
    AppComponentHolder.getInstance().getCardView2().showActions(this);
  }
}
