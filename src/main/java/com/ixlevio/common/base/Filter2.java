package com.ixlevio.common.base;

public interface Filter2<T> {
    boolean matches(T item);
}
