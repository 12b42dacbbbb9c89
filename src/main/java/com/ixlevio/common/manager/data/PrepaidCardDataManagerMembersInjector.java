package com.ixlevio.common.manager.data;

import com.ixlevio.prepaid.PrepaidCardApi;

public final class PrepaidCardDataManagerMembersInjector implements f.b_2<PrepaidCardDataManager> {
  public static void injectFields(PrepaidCardDataManager instance, PrepaidCardApi apiService) {
    instance.apiService = apiService;
  }
}
