package com.ixlevio.vehicle1.etamap;

import g.a.a;

public final class EtaFetcherFactory implements a {
  public static EtaFetcher newInstance() {
    return new EtaFetcher();
  }
}
