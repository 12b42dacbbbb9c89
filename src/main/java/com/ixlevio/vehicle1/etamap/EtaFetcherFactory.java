/*
 * Builds an EtaFetcher whose etaService stays unset until it is injected.
 */
package com.ixlevio.vehicle1.etamap;

import javax.inject.Provider;

public final class EtaFetcherFactory implements Provider {
  public static EtaFetcher newInstance() {
    return new EtaFetcher();
  }
}
