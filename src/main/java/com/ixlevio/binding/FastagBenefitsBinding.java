/*
 * Binds a scrolling screen built from two included layouts, a banner and a buy section, plus a
 * NestedScrollView. For each include, bind finds the include's root by its id and passes it to
 * that child binding's own bind. The result therefore holds nested child bindings rather than bare
 * views.
 */
package com.ixlevio.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import com.ixlevio.R;

public final class FastagBenefitsBinding {
  private final ConstraintLayout rootView;

  public final BannerBinding fastagBanner;

  public final BuyFastagBinding fastagBenefits;

  public final NestedScrollView scrollableLayout;

  private FastagBenefitsBinding(ConstraintLayout rootView,
      BannerBinding fastagBanner, BuyFastagBinding fastagBenefits,
      NestedScrollView scrollableLayout) {
    this.rootView = rootView;
    this.fastagBanner = fastagBanner;
    this.fastagBenefits = fastagBenefits;
    this.scrollableLayout = scrollableLayout;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static FastagBenefitsBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.fastag_banner_layout;
      View fastagBannerLayout = rootView.findViewById(id);
      if (fastagBannerLayout == null) {
        break missingId;
      }
      // The child bind runs its own lookups and throws its own missing-view error, so a fault
      // inside the banner layout surfaces from there, not from the outer message.
      BannerBinding binding_fastagBannerLayout = BannerBinding.bind(fastagBannerLayout);

      id = R.id.layout_fastag_benefits;
      View layoutFastagBenefits = rootView.findViewById(id);
      if (layoutFastagBenefits == null) {
        break missingId;
      }
      BuyFastagBinding binding_layoutFastagBenefits = BuyFastagBinding.bind(layoutFastagBenefits);

      // Looked up last. If it is missing, the two child bindings already built are discarded along
      // with the exception.
      id = R.id.scrollable_layout;
      NestedScrollView scrollableLayout = rootView.findViewById(id);
      if (scrollableLayout == null) {
        break missingId;
      }

      return new FastagBenefitsBinding((ConstraintLayout) rootView, binding_fastagBannerLayout,
          binding_layoutFastagBenefits, scrollableLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
