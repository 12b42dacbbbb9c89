package com.ixlevio.i.m.cachedata;

public final class QueryFactory implements g.a.a {
  public static GsonHolder create() {
    return new GsonHolder();
  }
}
