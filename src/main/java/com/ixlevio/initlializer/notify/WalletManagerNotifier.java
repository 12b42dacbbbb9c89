/*
 * Defines two wallet manager codes, a UI update and a manager refresh, with no success or failure
 * variants. Constructors pass the code and an optional payload to BaseError.
 */
package com.ixlevio.initlializer.notify;

import com.ixlevio.errors.BaseError;

public class WalletManagerNotifier extends BaseError {


    public static final String UPDATE_WALLET_UI = "update_wallet_ui";
    public static final String NOTIFY_WALLET_MANAGER_REFRESHED =
            "notify_wallet_manager_refreshed";


    public WalletManagerNotifier(String errorMessage) {
        super(errorMessage);
    }

    public WalletManagerNotifier(String errorMessage, Object dataObject) {
        super(errorMessage, dataObject);
    }
}
