/*
 * Sets the two injected fields of an IxlevioAccountDetailController, dashboardHttpService and
 * handler, from their Providers. injectMembers calls get() on each provider per injected instance
 * and passes the values to the static setters. Those setters assign the fields directly, so the
 * fields must be visible within this package. Either setter can also be called alone to set just
 * one field.
 */
package com.ixlevio.dashboard.moneyrequest.fragment;

import android.os.Handler;

import com.ixlevio.api.repository.FastagPaymentRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class IxlevioAccountDetailController_MembersInjector implements MembersInjector<IxlevioAccountDetailController> {
  private final Provider<FastagPaymentRepository> dashboardHttpServiceProvider;

  private final Provider<Handler> handlerProvider;

  public IxlevioAccountDetailController_MembersInjector(
      Provider<FastagPaymentRepository> dashboardHttpServiceProvider,
      Provider<Handler> handlerProvider) {
    this.dashboardHttpServiceProvider = dashboardHttpServiceProvider;
    this.handlerProvider = handlerProvider;
  }

  public static MembersInjector<IxlevioAccountDetailController> create(
      Provider<FastagPaymentRepository> dashboardHttpServiceProvider,
      Provider<Handler> handlerProvider) {
    return new IxlevioAccountDetailController_MembersInjector(dashboardHttpServiceProvider, handlerProvider);
  }

  @Override
  public void injectMembers(IxlevioAccountDetailController instance) {
    injectDashboardHttpService(instance, dashboardHttpServiceProvider.get());
    injectHandler(instance, handlerProvider.get());
  }

  public static void injectDashboardHttpService(IxlevioAccountDetailController instance,
      FastagPaymentRepository dashboardHttpService) {
    instance.dashboardHttpService = dashboardHttpService;
  }

  public static void injectHandler(IxlevioAccountDetailController instance, Handler handler) {
    instance.handler = handler;
  }
}
