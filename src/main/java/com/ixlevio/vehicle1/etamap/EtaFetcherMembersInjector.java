package com.ixlevio.vehicle1.etamap;

import com.ixlevio.network.api.ApiService;

import f.b_2;

public final class EtaFetcherMembersInjector implements b_2<EtaFetcher> {
  public static void injectEtaService(EtaFetcher instance, ApiService etaService) {
    instance.etaService = etaService;
  }
}
