/*
 * Dagger field injector that stores the given FastagHttpApiService in a FasTagDataManager's
 * fastagHttpApiService field.
 */
package com.ixlevio.common.manager.data;

import com.ixlevio.fastag.FastagHttpApiService;

public final class FasTagDataManagerMembersInjector implements dagger.MembersInjector<FasTagDataManager> {
  public static void injectFields(FasTagDataManager instance, FastagHttpApiService fastagHttpApiService
      ) {
    instance.fastagHttpApiService = fastagHttpApiService;
  }
}
