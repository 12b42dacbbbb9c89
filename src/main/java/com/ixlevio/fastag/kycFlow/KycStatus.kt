/*
 * Gives each KYC state an integer code; the codes do not follow declaration order.
 */
package com.ixlevio.fastag.kycFlow

enum class KycStatus(val statusValue: Int) {
    PENDING(0), IN_REVIEW(10), VERIFIED(15), REJECTED(5)
}
