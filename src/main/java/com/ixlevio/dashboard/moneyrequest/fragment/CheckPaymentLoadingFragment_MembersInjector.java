/*
 * Fills the httpService field of a CheckPaymentLoadingFragment with a FastagPaymentRepository
 * taken from a Provider. On each call, injectMembers calls get() and passes the result to the
 * static injectHttpService. That method assigns the field directly, so the field must be visible
 * within this package.
 */
package com.ixlevio.dashboard.moneyrequest.fragment;

import com.ixlevio.api.repository.FastagPaymentRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CheckPaymentLoadingFragment_MembersInjector implements MembersInjector<CheckPaymentLoadingFragment> {
  private final Provider<FastagPaymentRepository> httpServiceProvider;

  public CheckPaymentLoadingFragment_MembersInjector(Provider<FastagPaymentRepository> httpServiceProvider) {
    this.httpServiceProvider = httpServiceProvider;
  }

  public static MembersInjector<CheckPaymentLoadingFragment> create(
      Provider<FastagPaymentRepository> httpServiceProvider) {
    return new CheckPaymentLoadingFragment_MembersInjector(httpServiceProvider);
  }

  @Override
  public void injectMembers(CheckPaymentLoadingFragment instance) {
    injectHttpService(instance, httpServiceProvider.get());
  }

  public static void injectHttpService(CheckPaymentLoadingFragment instance,
      FastagPaymentRepository httpService) {
    instance.httpService = httpService;
  }
}
