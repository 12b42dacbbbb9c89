/*
 * Dagger members injector that fills the view model's fastagHttpApiService field from a provider;
 * injectMembers draws one value from the provider on each call and passes it to the static setter,
 * which callers can also use directly with an instance they already hold.
 */
package com.ixlevio.landing.cardfragment.viewModels;

import com.ixlevio.fastag.FastagHttpApiService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CardListFragmentViewModel_MembersInjector implements MembersInjector<CardListFragmentViewModel> {
  private final Provider<FastagHttpApiService> fastagHttpApiServiceProvider;

  public CardListFragmentViewModel_MembersInjector(
      Provider<FastagHttpApiService> fastagHttpApiServiceProvider) {
    this.fastagHttpApiServiceProvider = fastagHttpApiServiceProvider;
  }

  public static MembersInjector<CardListFragmentViewModel> create(
      Provider<FastagHttpApiService> fastagHttpApiServiceProvider) {
    return new CardListFragmentViewModel_MembersInjector(fastagHttpApiServiceProvider);
  }

  @Override
  public void injectMembers(CardListFragmentViewModel instance) {
    injectFastagHttpApiService(instance, fastagHttpApiServiceProvider.get());
  }

  public static void injectFastagHttpApiService(CardListFragmentViewModel instance,
      FastagHttpApiService fastagHttpApiService) {
    // The field is assigned directly, so it must stay visible to this package.
    instance.fastagHttpApiService = fastagHttpApiService;
  }
}
