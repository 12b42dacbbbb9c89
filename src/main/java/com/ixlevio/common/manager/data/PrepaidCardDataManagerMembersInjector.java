/*
 * Dagger field injector that sets PrepaidCardDataManager.apiService, the field that the manager's
 * fetch calls go through.
 */
package com.ixlevio.common.manager.data;

import com.ixlevio.prepaid.PrepaidCardApi;

public final class PrepaidCardDataManagerMembersInjector implements dagger.MembersInjector<PrepaidCardDataManager> {
  public static void injectFields(PrepaidCardDataManager instance, PrepaidCardApi apiService) {
    instance.apiService = apiService;
  }
}
