/*
 * Filter choices for the passbook list: all entries, moving, stopped or alerts.
 */
package com.ixlevio.vehicle1.passbook

enum class PassbookFilter {
    All,
    MOVING,
    STOPPED,
    ALERTS
}
