/*
 * BaseError subclass with no state; its protected constructor passes null upward.
 */
package com.ixlevio.landing.landingdashboard.fragment;

import com.ixlevio.errors.BaseError;

public class SwipeRefreshEvent extends BaseError {

  protected SwipeRefreshEvent() {
    super(null);
  }
}
