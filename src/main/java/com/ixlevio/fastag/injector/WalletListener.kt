/*
 * Callbacks that receive a Wallet when one is added or removed.
 */
package com.ixlevio.fastag.injector

import com.ixlevio.landing.dashboard.model.wallet.Wallet

interface WalletListener {
    fun onWalletAdded(wallet: Wallet)
    fun onWalletRemoved(wallet: Wallet)
}
