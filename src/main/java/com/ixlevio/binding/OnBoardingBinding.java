/*
 * Binds the onboarding screen: a ViewPager2 of pages, a TabLayout, a skip text view, and an
 * included continue-button layout wrapped in its own ContinueButtonBinding. inflate builds the
 * tree from the layout and calls bind. bind resolves the four children in order and throws on the
 * first one missing.
 */
package com.ixlevio.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.ixlevio.R;

public final class OnBoardingBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the nested binding built from the included view, so the button layout's inner views are
   * reached through it.
   */
  @NonNull
  public final ContinueButtonBinding nextButtonLayout;

  @NonNull
  public final ViewPager2 photosViewpager;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView tvSkip;

  private OnBoardingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ContinueButtonBinding nextButtonLayout, @NonNull ViewPager2 photosViewpager,
      @NonNull TabLayout tabLayout, @NonNull TextView tvSkip) {
    this.rootView = rootView;
    this.nextButtonLayout = nextButtonLayout;
    this.photosViewpager = photosViewpager;
    this.tabLayout = tabLayout;
    this.tvSkip = tvSkip;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnBoardingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnBoardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_on_boarding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnBoardingBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.next_button_layout;
      View nextButtonLayout = rootView.findViewById(id);
      // The include's root is checked before ContinueButtonBinding.bind runs, so a missing include
      // is reported by its id in this binding.
      if (nextButtonLayout == null) {
        break missingId;
      }
      ContinueButtonBinding binding_nextButtonLayout = ContinueButtonBinding.bind(nextButtonLayout);

      id = R.id.photos_viewpager;
      ViewPager2 photosViewpager = rootView.findViewById(id);
      if (photosViewpager == null) {
        break missingId;
      }

      id = com.boxbash.R.id.tab_layout;
      TabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tv_skip;
      TextView tvSkip = rootView.findViewById(id);
      if (tvSkip == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout; any other root class raises ClassCastException.
      return new OnBoardingBinding((ConstraintLayout) rootView, binding_nextButtonLayout,
          photosViewpager, tabLayout, tvSkip);
    }
    // Example: with the include and the pager present but the tab layout absent, id holds the tab
    // layout's id and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
