/*
 * Looks up eight views of one layout by id and keeps them as final fields, so callers reach each
 * view without repeated findViewById calls. The static bind method is the only way to build an
 * instance. It checks every required view in a fixed order and throws on the first missing one,
 * instead of returning a partly filled object.
 */
package com.ixlevio.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.ixlevio.R;

public final class BuyFastagBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView buyAppNameText;

  @NonNull
  public final TextView callUsText;

  @NonNull
  public final View dividerView;

  @NonNull
  public final LinearLayout hassleFreeLayout;

  @NonNull
  public final LinearLayout realTimeAlertLayout;

  @NonNull
  public final LinearLayout saveMoneyLayout;

  @NonNull
  public final TextView simpleAndRewardText;

  @NonNull
  public final LinearLayout supportLayout;

  private BuyFastagBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView buyAppNameText, @NonNull TextView callUsText, @NonNull View dividerView,
      @NonNull LinearLayout hassleFreeLayout, @NonNull LinearLayout realTimeAlertLayout,
      @NonNull LinearLayout saveMoneyLayout, @NonNull TextView simpleAndRewardText,
      @NonNull LinearLayout supportLayout) {
    this.rootView = rootView;
    this.buyAppNameText = buyAppNameText;
    this.callUsText = callUsText;
    this.dividerView = dividerView;
    this.hassleFreeLayout = hassleFreeLayout;
    this.realTimeAlertLayout = realTimeAlertLayout;
    this.saveMoneyLayout = saveMoneyLayout;
    this.simpleAndRewardText = simpleAndRewardText;
    this.supportLayout = supportLayout;
  }

  @NonNull
  public static BuyFastagBinding bind(@NonNull View rootView) {
    // id names the view being looked up, for the exception below.
    int id;
    // The labeled block lets each failed lookup break to the shared error code below; only a run
    // that finds all eight views reaches the return.
    missingId: {
      // Setting id before each lookup means that after a break it names the missing view: if
      // call_us_tv is absent, id still holds R.id.call_us_tv when the block exits.
      id = R.id.buy_app_name_fastag_tv;
      TextView buyAppNameText = rootView.findViewById(R.id.buy_app_name_fastag_tv);
      if (buyAppNameText == null) {
        break missingId;
      }

      id = R.id.call_us_tv;
      TextView callUsText = rootView.findViewById(R.id.call_us_tv);
      if (callUsText == null) {
        break missingId;
      }

      id = R.id.divider_view;
      View dividerView = rootView.findViewById(R.id.divider_view);
      if (dividerView == null) {
        break missingId;
      }

      id = R.id.hassle_free_recharge_ll;
      LinearLayout hassleFreeLayout = rootView.findViewById(R.id.hassle_free_recharge_ll);
      if (hassleFreeLayout == null) {
        break missingId;
      }

      id = R.id.real_time_alert_ll;
      LinearLayout realTimeAlertLayout = rootView.findViewById(R.id.real_time_alert_ll);
      if (realTimeAlertLayout == null) {
        break missingId;
      }

      id = R.id.save_money_ll;
      LinearLayout saveMoneyLayout = rootView.findViewById(R.id.save_money_ll);
      if (saveMoneyLayout == null) {
        break missingId;
      }

      id = R.id.simple_and_reward_tv;
      TextView simpleAndRewardText = rootView.findViewById(R.id.simple_and_reward_tv);
      if (simpleAndRewardText == null) {
        break missingId;
      }

      id = R.id.support_ll;
      LinearLayout supportLayout = rootView.findViewById(R.id.support_ll);
      if (supportLayout == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root passed in is not a ConstraintLayout; this
      // can happen only after all lookups succeed.
      return new BuyFastagBinding((ConstraintLayout) rootView, buyAppNameText, callUsText,
          dividerView, hassleFreeLayout, realTimeAlertLayout, saveMoneyLayout, simpleAndRewardText,
          supportLayout);
    }
    // getResourceName turns the numeric id into its package:type/entry name so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
