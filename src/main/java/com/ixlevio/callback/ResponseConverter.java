/*
 * Maps a value of type V to a result of type T.
 */
package com.ixlevio.callback;

@FunctionalInterface
public interface ResponseConverter<T, V> {
  T onResponse(V data);
}
