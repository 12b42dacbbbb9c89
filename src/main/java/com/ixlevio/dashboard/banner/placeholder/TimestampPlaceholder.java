/*
 * Declares a Dagger module with no provider methods, so it adds no bindings.
 */
package com.ixlevio.dashboard.banner.placeholder;

@dagger.Module
public class TimestampPlaceholder {
}
