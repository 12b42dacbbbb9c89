package com.ixlevio.common.base;

public interface SearchStateProvider {
    boolean doesSearchPresent(String query);
}
