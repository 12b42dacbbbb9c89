/*
 * Abstract fragment base that leaves search setup empty, remembers the last menu passed to
 * onPrepareOptionsMenu, and forwards menu expand and collapse to the superclass.
 */
package com.ixlevio.dashboard.search.base;

import android.view.Menu;

import androidx.appcompat.widget.SearchView;

import com.ixlevio.common.base.LegacyBaseFragment;

public abstract class BaseMenuActivity extends LegacyBaseFragment {

  private Menu menu;

  @Override
  public void initSearch(SearchView search) {
  }

  @Override
  public void onPrepareOptionsMenu(Menu menu) {
    this.menu = menu;
  }

  @Override
  public void onMenuItemActionCollapse() {
    super.onMenuItemActionCollapse();
  }

  @Override
  public void onMenuItemActionExpand() {
    super.onMenuItemActionExpand();
  }
}
