/*
 * Action with no arguments and no result, usable as a lambda.
 */
package com.ixlevio.callback;

@FunctionalInterface
public interface Callback {
  void run();
}
