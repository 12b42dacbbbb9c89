/*
 * Dagger field injector that sets WalletDataManager.walletApi, the repository that getAndFetch
 * uses to request a wallet.
 */
package com.ixlevio.common.manager.data;

import com.ixlevio.api.repository.FastagPaymentRepository;

public final class WalletDataManagerMembersInjector implements dagger.MembersInjector<WalletDataManager> {
  public static void injectFields(WalletDataManager instance,
      FastagPaymentRepository walletApi) {
    instance.walletApi = walletApi;
  }
}
