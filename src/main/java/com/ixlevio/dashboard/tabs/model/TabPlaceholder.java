/*
 * Declares a Dagger module with no provider methods, so it adds no bindings.
 */
package com.ixlevio.dashboard.tabs.model;

@dagger.Module
public class TabPlaceholder {
}
