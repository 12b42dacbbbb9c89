/*
 * Defines data-layer event codes for vehicles, drivers, fastags and prepaid cards. Each
 * constructor passes a code to BaseError, and the second form also carries a payload object. Most
 * values begin with data_, while the notifier classes use notify_, so the two sets of codes do not
 * clash. A few values break that prefix pattern, as noted on each.
 */
package com.ixlevio.initlializer.notify;

import com.ixlevio.errors.BaseError;

public class DataManagerEvent extends BaseError {

    /**
     * This code stands alone, without a failure counterpart.
     */
    public static final String VEHICLE_INDEX_UPDATED_SUCCESS =
            "data_vehicle_index_updated_success";

    public static final String SINGLE_VEHICLE_UPDATED_SUCCESS =
            "data_single_vehicle_updated_success";
    public static final String SINGLE_VEHICLE_UPDATED_FAILURE =
            "data_single_vehicle_updated_failure";

    public static final String FASTAG_BATCH_UPDATED_SUCCESS = "data_fastag_batch_updated_success";
    /**
     * The value reads data_card_batch_updated_failure, not a fastag form, so code that compares
     * strings must use this constant rather than a literal built from its name.
     */
    public static final String FASTAG_BATCH_UPDATED_FAILURE = "data_card_batch_updated_failure";

    public static final String DRIVER_MANAGER_REFRESHED_SUCCESS =
            "data_driver_manager_refreshed_success";
    public static final String DRIVER_MANAGER_REFRESHED_FAILURE =
            "data_driver_manager_refreshed_failure";

    public static final String SINGLE_DRIVER_UPDATED_SUCCESS =
            "data_single_driver_updated_success";
    public static final String SINGLE_DRIVER_UPDATED_FAILURE =
            "data_single_driver_updated_failure";
    public static final String DRIVER_BATCH_UPDATED_SUCCESS =
            "data_driver_batch_updated_success";
    public static final String DRIVER_BATCH_UPDATED_FAILURE =
            "data_driver_batch_updated_failure";

    // SINGLE FASTAG UPDATED
    public static final String SINGLE_FASTAG_UPDATED_SUCCESS =
            "data_single_fastag_updated_success";
    public static final String SINGLE_FASTAG_UPDATED_FAILURE =
            "data_single_fastag_updated_failure";

    // VEHICLE BATCH UPDATE
    public static final String VEHICLE_BATCH_UPDATED_SUCCESS =
            "data_vehicle_batch_updated_success";
    public static final String VEHICLE_BATCH_UPDATED_FAILURE =
            "data_vehicle_batch_updated_failure";

    // VEHICLE_LIST_UPDATED
    public static final String VEHICLE_LIST_UPDATED = "VEHICLE_LIST_UPDATED";

    // VEHICLE WITH UPDATED LOCATION
    public static final String VEHICLE_WITH_UPDATED_LOCATION =
            "VEHICLE_WITH_UPDATED_LOCATION";

    // SINGLE FASTAG CONFIRMED
    public static final String SINGLE_FASTAG_CONFIRM_SUCCESS =
            "data_single_fastag_confirm_success";
    public static final String SINGLE_FASTAG_CONFIRM_FAILURE =
            "data_single_fastag_confirm_failure";

    // PREPAID CARD BATCH UPDATE
    public static final String PREPAID_CARD_BATCH_UPDATED_SUCCESS =
            "prepaid_data_card_batch_updated_success";
    /**
     * Both prepaid batch codes begin with prepaid_data_ rather than data_, unlike the single
     * prepaid card codes below.
     */
    public static final String PREPAID_CARD_BATCH_UPDATED_FAILURE =
            "prepaid_data_card_batch_updated_failure";

    // SINGLE PREPAID CARD UPDATE
    public static final String SINGLE_PREPAID_CARD_UPDATED_SUCCESS =
            "data_single_prepaid_card_updated_success";
    public static final String SINGLE_PREPAID_CARD_UPDATED_FAILURE =
            "data_single_prepaid_card_updated_failure";

    // FASTAG BULK REQUEST
    public static final String FASTAG_BULK_REQUEST_SUCCESS =
            "fastag_bulk_request_success";

    /**
     * The bulk request codes carry no data_ prefix.
     */
    public static final String FASTAG_BULK_REQUEST_FAILURE =
            "fastag_bulk_request_failure";

    /**
     * This is a single event with no success or failure pair and no data_ prefix.
     */
    public static final String SINGLE_VEHICLE_SENSOR_UPDATE = "single_vehicle_sensor_update";

    /**
     * Passes the code to BaseError without a payload.
     */
    public DataManagerEvent(String errorMessage) {
        super(errorMessage);
    }

    public DataManagerEvent(String errorMessage, Object dataObject) {
        super(errorMessage, dataObject);
    }
}
