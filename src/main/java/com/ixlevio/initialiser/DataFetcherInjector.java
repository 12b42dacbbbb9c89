package com.ixlevio.initialiser;

import com.ixlevio.api.repository.FastagPaymentRepository;
import com.ixlevio.network.api.ApiService;

import f.b_2;

public final class DataFetcherInjector implements b_2<DataFetcher> {
  public static void injectDataRepository(DataFetcher instance,
      FastagPaymentRepository dataRepository) {
    instance.dataRepository = dataRepository;
  }

  public static void injectApiService(DataFetcher instance, ApiService apiService) {
    instance.apiService = apiService;
  }
}
