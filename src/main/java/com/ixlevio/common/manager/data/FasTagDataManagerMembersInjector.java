package com.ixlevio.common.manager.data;

import com.ixlevio.fastag.FastagHttpApiService;

public final class FasTagDataManagerMembersInjector implements f.b_2<FasTagDataManager> {
  public static void injectFields(FasTagDataManager instance, FastagHttpApiService fastagHttpApiService
      ) {
    instance.fastagHttpApiService = fastagHttpApiService;
  }
}
