package com.ixlevio;

public class BR {
  public static final int _all = 0;

  public static final int Constants = 1;

  public static final int callback = 2;

  public static final int viewModel = 3;

  public static final int viewmodel = 4;
}
