package com.ixlevio.initialiser;

import com.ixlevio.api.repository.FastagPaymentRepository;
import com.ixlevio.network.api.ApiService;

import dagger.MembersInjector;

public final class DataFetcherInjector implements MembersInjector<DataFetcher> {
  public static void injectDataRepository(DataFetcher instance,
      FastagPaymentRepository dataRepository) {
    instance.dataRepository = dataRepository;
  }

  public static void injectApiService(DataFetcher instance, ApiService apiService) {
    instance.apiService = apiService;
  }
}
