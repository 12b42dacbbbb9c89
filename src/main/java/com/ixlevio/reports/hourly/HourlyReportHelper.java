/*
 * Empty class with no fields or methods, so its instances carry no state or behaviour.
 */
package com.ixlevio.reports.hourly;

public class HourlyReportHelper {
}
