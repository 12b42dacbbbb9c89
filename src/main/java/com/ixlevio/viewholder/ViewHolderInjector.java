package com.ixlevio.viewholder;

import com.ixlevio.initialiser.RatingManager;

import f.b_2;

public final class ViewHolderInjector implements b_2<RateViewModel> {
  public static void injectHolderField(RateViewModel rateViewModel, RatingManager holderField) {
    rateViewModel.ratingManager = holderField;
  }
}
