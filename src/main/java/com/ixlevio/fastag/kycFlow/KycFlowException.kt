package com.ixlevio.fastag.kycFlow

import com.ixlevio.errors.BaseError

/**
 * Kyc flow error class.
 */

class KycFlowException(message: String) : BaseError(message) {
    /**
     * The empty companion lets extension functions be declared on KycFlowException.Companion.
     */
    companion object
}
