/*
 * Sets the controller's two injected fields: injectMembers takes a value from each provider and
 * hands it to a static setter that writes the package-visible field directly.
 */
package com.ixlevio.landing.dashboard.wallet;

import com.ixlevio.api.repository.FastagPaymentRepository;
import com.ixlevio.dashboard.timestamps.RelativeTimeFormatter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseWalletViewControllerMembersInjector
    implements MembersInjector<BaseWalletViewController> {
  /**
   * The repository is set first, then the formatter; each provider is queried once per injected
   * instance.
   */
  @Override public void injectMembers(BaseWalletViewController instance) {
    injectWalletPresenter(instance, walletPresenterProvider.get());
    injectDateFormatter(instance, dateFormatterProvider.get());
  }

  private final Provider<FastagPaymentRepository> walletPresenterProvider;

  private final Provider<RelativeTimeFormatter> dateFormatterProvider;

  public BaseWalletViewControllerMembersInjector(
      Provider<FastagPaymentRepository> walletPresenterProvider,
      Provider<RelativeTimeFormatter> dateFormatterProvider) {
    this.walletPresenterProvider = walletPresenterProvider;
    this.dateFormatterProvider = dateFormatterProvider;
  }

  public static void injectWalletPresenter(BaseWalletViewController instance,
      FastagPaymentRepository walletPresenter) {
    instance.walletPresenter = walletPresenter;
  }

  public static void injectDateFormatter(BaseWalletViewController instance,
      RelativeTimeFormatter dateFormatter) {
    instance.dateFormatter = dateFormatter;
  }
}
