/*
 * Transaction states, each tied to a fixed integer code.
 */
package com.ixlevio.paymentgateway

enum class TxnStatus(val enumValue: Int) {
    INITIATED(0),
    SUCCEEDED(3),
    FAILED(6),
    DELAYED(9),
}
