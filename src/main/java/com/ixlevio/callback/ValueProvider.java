/*
 * Supplies a value on demand; BaseDao.runInTransaction calls it inside a transaction.
 */
package com.ixlevio.callback;

@FunctionalInterface
public interface ValueProvider<T> {
  T get();
}
