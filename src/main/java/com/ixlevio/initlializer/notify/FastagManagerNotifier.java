/*
 * Defines fastag event codes handed to BaseError as the message, with an optional data object.
 * Besides success and failure outcomes for updates, applications, block, unblock, bulk requests,
 * certificates and transaction fetches, the class also holds action codes for opening screens,
 * closing the bulk request fragment, block or unblock choices, storage permission and fastag id
 * changes. Most values are lowercase, but the certificate codes are uppercase, so exact string
 * matching matters.
 */
package com.ixlevio.initlializer.notify;

import com.ixlevio.errors.BaseError;

public class FastagManagerNotifier extends BaseError {

    /**
     * These navigation and UI codes have no success or failure pair.
     */
    public static final String OPEN_FASTAG_CARDS_SCREEN = "open_fastag_cards_screen";

    public static final String UPDATE_FASTAG_UI = "update_fastag_ui";

    // FASTAG BANNER AND CAMPAIGN
    public static final String FETCH_FASTAG_BANNER_AND_CAMPAIGN =
            "fetch_fastag_banner_and_campaign_data";

    // SINGLE FASTAG UPDATED
    public static final String NOTIFY_SINGLE_FASTAG_UPDATED_SUCCESS =
            "notify_single_fastag_updated_success";
    public static final String NOTIFY_SINGLE_FASTAG_UPDATED_FAILURE =
            "notify_single_fastag_updated_failure";

    // FASTAG BATCH UPDATED
    public static final String NOTIFY_FASTAG_BATCH_UPDATED_SUCCESS =
            "notify_fastag_batch_updated_success";
    public static final String NOTIFY_FASTAG_BATCH_UPDATED_FAILURE =
            "notify_fastag_batch_updated_failure";

    // FASTAG APPLICATION
    public static final String FASTAG_APPLICATION_SENT_SUCCESS =
            "fastag_application_sent_success";
    public static final String FASTAG_APPLICATION_SENT_FAILURE =
            "fastag_application_sent_failure";

    // FASTAG BLOCK
    public static final String FASTAG_BLOCK_SUCCESS =
            "fastag_block_success";
    public static final String FASTAG_BLOCK_FAILURE =
            "fastag_block_failure";

    // FASTAG UNBLOCK
    public static final String FASTAG_UNBLOCK_SUCCESS =
            "fastag_unblock_success";
    public static final String FASTAG_UNBLOCK_FAILURE =
            "fastag_unblock_failure";

    // BULK REQUEST
    public static final String BULK_REQUEST_SUCCESSFUL =
            "bulk_request_successful";

    public static final String BULK_REQUEST_UNSUCCESSFUL =
            "bulk_request_unsuccessful";

    /**
     * Each certificate code's value is its own uppercase constant name. String comparison is
     * case-sensitive, so these never equal lowercase codes of the same words.
     */
    public static final String FASTAG_CERTI_GENERATE_SUCCESS = "FASTAG_CERTI_GENERATE_SUCCESS";
    public static final String FASTAG_CERTI_GENERATE_FAILURE = "FASTAG_CERTI_GENERATE_FAILURE";


    public static final String FASTAG_CERTI_DOWNLOAD_SUCCESS = "FASTAG_CERTI_DOWNLOAD_SUCCESS";
    public static final String FASTAG_CERTI_DOWNLOAD_FAILURE = "FASTAG_CERTI_DOWNLOAD_FAILURE";


    public static final String FASTAG_CERTI_EXISTS_SUCCESS = "FASTAG_CERTI_EXISTS_SUCCESS";
    public static final String FASTAG_CERTI_EXISTS_FAILURE = "FASTAG_CERTI_EXISTS_FAILURE";


    /**
     * The download URL pair is separate from the download pair above, so a listener has to handle
     * both.
     */
    public static final String FASTAG_CERTI_DOWNLOAD_URL_SUCCESS = "FASTAG_CERTI_DOWNLOAD_URL_SUCCESS";
    public static final String FASTAG_CERTI_DOWNLOAD_URL_FAILURE = "FASTAG_CERTI_DOWNLOAD_URL_FAILURE";


    public static final String FASTAG_CERTI_USER_SUCCESS = "FASTAG_CERTI_USER_SUCCESS";
    public static final String FASTAG_CERTI_USER_FAILURE = "FASTAG_CERTI_USER_FAILURE";

    // BLOCK
    public static final String BLOCK_FATSAG = "block_fastag";
    /**
     * Block and unblock each have an action code and a cancel code, separate from the FASTAG_BLOCK
     * and FASTAG_UNBLOCK outcome codes above.
     */
    public static final String BLOCK_CANCEL = "block_cancel";

    // UNBLOCK
    public static final String UNBLOCK_FASTAG = "unblock_fastag";
    public static final String UNBLOCK_CANCEL = "unblock_cancel";


    // FASTAG TRANSACTION FETCH
    public static final String FASTAG_TRANSACTION_FETCH_SUCCESS =
            "fastag_transaction_fetch_success";
    public static final String FASTAG_TRANSACTION_FETCH_FAILURE =
            "fastag_transaction_fetch_failure";

    public static final String SEND_BULK_REQUEST = "send_bulk_request";

    /**
     * The value has a space between about_to and close, so any literal compared with it must match
     * exactly.
     */
    public static final String ABOUT_TO_CLOSE_BULK_REQUEST = "about_to close_bulk_request";

    public static final String CLOSE_BULK_REQUEST_FRAGMENT = "close_bulk_request_fragment";

    /**
     * The value is open_fastag_list, spelled differently from the constant name.
     */
    public static final String OPEN_FASATAGS_LIST = "open_fastag_list";

    public static final String CHECK_STORAGE_PERMISSION = "check_storage_permission";

    /**
     * This code is paired with CHECK_STORAGE_PERMISSION above, as the request and its granted
     * result; no denied code exists.
     */
    public static final String EXTERNAL_STORAGE_PERMISSION_GRANTED = "external_storage_permission_granted";

    public static final String FASTAG_ID_CHANGED = "fastag_id_changed";

    /**
     * Carries the code alone; the other constructor also attaches a payload.
     */
    public FastagManagerNotifier(String errorMessage) {
        super(errorMessage);
    }

    public FastagManagerNotifier(String errorMessage, Object dataObject) {
        super(errorMessage, dataObject);
    }
}
