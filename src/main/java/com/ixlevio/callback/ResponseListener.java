/*
 * Receives one value of type T and returns nothing; BaseDao uses it with cursors.
 */
package com.ixlevio.callback;

@FunctionalInterface
public interface ResponseListener<T> {
  void onResponse(T response);
}
