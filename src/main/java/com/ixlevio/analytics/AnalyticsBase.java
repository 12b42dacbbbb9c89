/*
 * Empty base class that AnalyticsLogger extends, with no state or behavior.
 */
package com.ixlevio.analytics;

public class AnalyticsBase {

  public AnalyticsBase() {}
}
