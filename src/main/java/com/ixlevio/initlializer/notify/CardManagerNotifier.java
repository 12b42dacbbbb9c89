/*
 * Defines card manager event codes. Each constant is a string that the constructors pass to
 * BaseError as its message, with an optional data object as payload. The codes cover success and
 * failure of single-card and batch updates, plus a UI update signal and a manager-refreshed
 * signal, all with lowercase values starting with notify_ or update_.
 */
package com.ixlevio.initlializer.notify;

import com.ixlevio.errors.BaseError;

public class CardManagerNotifier extends BaseError {

    public static final String UPDATE_CARD_UI = "update_card_ui";
    public static final String NOTIFY_CARD_MANAGER_REFRESHED = "notify_card_manager_refreshed";

    // SINGLE CARD UPDATE
    public static final String NOTIFY_SINGLE_CARD_UPDATED_SUCCESS =
            "notify_single_card_updated_success";
    public static final String NOTIFY_SINGLE_CARD_UPDATED_FAILURE =
            "notify_single_card_updated_failure";
    // CARD BATCH UPDATE
    public static final String NOTIFY_CARD_BATCH_UPDATED_FAILURE =
            "notify_card_batch_updated_failure";
    public static final String NOTIFY_CARD_BATCH_UPDATED_SUCCESS =
            "notify_card_batch_updated_success";

    public CardManagerNotifier(String errorMessage) {
        super(errorMessage);
    }

    public CardManagerNotifier(String errorMessage, Object dataObject) {
        super(errorMessage, dataObject);
    }

}
