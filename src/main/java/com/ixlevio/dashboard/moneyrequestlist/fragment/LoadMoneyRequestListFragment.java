/*
 * Hosts the request-list screen. It inflates the list layout through the base class's setupUI. In
 * setupController it builds a MoneyRequestListFragmentController over the root view, but only when
 * a network connection is available. With no connection, a short toast asks the user to connect,
 * the controller field stays null, and this fragment starts no fetch.
 */
package com.ixlevio.dashboard.moneyrequestlist.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.appcompat.widget.SearchView;

import com.ixlevio.R;
import com.ixlevio.common.base.LegacyBaseFragment;
import com.ixlevio.network.NetworkUtils;

public class LoadMoneyRequestListFragment extends LegacyBaseFragment {

  private MoneyRequestListFragmentController controller;

  public static LoadMoneyRequestListFragment newInstance() {
    return new LoadMoneyRequestListFragment();
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    return setupUI(inflater, container, R.layout.fragment_load_money_request_list);
  }

  @Override
  public String getScreenName() {
    return null;
  }

  @Override
  protected void setupController(View rootView) {
    super.setupController(rootView);
    // The check happens once, at setup, so a connection that returns later does not create the
    // controller here.
    if (NetworkUtils.isNetworkAvailable()) {
      controller = new MoneyRequestListFragmentController(rootView, getFragmentManager());
    } else {
      Toast.makeText(getContext(), getString(R.string.connect_internet_to_view), Toast.LENGTH_SHORT)
          .show();
    }
  }

  /**
   * The menu and search callbacks below are left empty, so this screen reacts to none of them.
   */
  @Override
  public void onMenuItemActionExpand() {

  }

  @Override
  public void onMenuItemActionCollapse() {

  }

  @Override
  public void initSearch(SearchView searchView) {

  }

}
