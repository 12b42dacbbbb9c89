/*
 * Injects a RatingManager into RateViewModel's holderField. injectMembers fetches a value from the
 * provider on each call and passes it to the static setter, which other injection code can also
 * call directly.
 */
package com.ixlevio.viewholder;

import com.ixlevio.initialiser.RatingManager;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class ViewHolderInjector implements MembersInjector<RateViewModel> {
  private final Provider<RatingManager> holderFieldProvider;

  public ViewHolderInjector(Provider<RatingManager> holderFieldProvider) {
    this.holderFieldProvider = holderFieldProvider;
  }

  @Override
  public void injectMembers(RateViewModel instance) {
    injectHolderField(instance, holderFieldProvider.get());
  }

  public static void injectHolderField(RateViewModel rateViewModel, RatingManager holderField) {
    rateViewModel.holderField = holderField;
  }
}
