package com.ixlevio.viewholder;

import com.ixlevio.initialiser.RatingManager;

import dagger.MembersInjector;

public final class ViewHolderInjector implements MembersInjector<RateViewModel> {
  public static void injectHolderField(RateViewModel rateViewModel, RatingManager holderField) {
    rateViewModel.ratingManager = holderField;
  }
}
