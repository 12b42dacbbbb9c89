/*
 * Defines prepaid card manager event codes: a UI update code and success and failure pairs for
 * single-card and batch updates. Each constructor hands its code to BaseError as the message,
 * optionally with a data object. Values include prepaid, which keeps them apart from
 * CardManagerNotifier's otherwise matching codes.
 */
package com.ixlevio.initlializer.notify;

import com.ixlevio.errors.BaseError;

public class PrepaidCardManagerNotifier extends BaseError {

    public static final String UPDATE_PREPAID_CARD_UI = "update_prepaid_card_ui";

    // SINGLE CARD UPDATE
    public static final String NOTIFY_SINGLE_PREPAID_CARD_UPDATED_SUCCESS =
            "notify_single_prepaid_card_updated_success";
    public static final String NOTIFY_SINGLE_PREPAID_CARD_UPDATED_FAILURE =
            "notify_single_prepaid_card_updated_failure";
    // CARD BATCH UPDATE
    public static final String NOTIFY_PREPAID_CARD_BATCH_UPDATED_FAILURE =
            "notify_prepaid_card_batch_updated_failure";
    public static final String NOTIFY_PREPAID_CARD_BATCH_UPDATED_SUCCESS =
            "notify_prepaid_card_batch_updated_success";

    public PrepaidCardManagerNotifier(String errorMessage, Object dataObject) {
        super(errorMessage, dataObject);
    }

    public PrepaidCardManagerNotifier(String errorMessage) {
        super(errorMessage);
    }
}
