/*
 * Puts the ApiService into EtaFetcher's etaService field, which fetchEta calls, so this must run
 * before fetching.
 */
package com.ixlevio.vehicle1.etamap;

import com.ixlevio.network.api.ApiService;

import dagger.MembersInjector;

public final class EtaFetcherMembersInjector implements MembersInjector<EtaFetcher> {
  public static void injectEtaService(EtaFetcher instance, ApiService etaService) {
    instance.etaService = etaService;
  }
}
