/*
 * Turns a V into a T; BaseDao uses it to read values from a Cursor.
 */
package com.ixlevio.callback;

@FunctionalInterface
public interface ResponseTransformer<T, V> {
  T onResponse(V data);
}
