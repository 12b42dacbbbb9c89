/*
 * Defines driver manager event codes: a UI update code plus success and failure pairs for a
 * manager refresh, a single-driver update and a batch update. The constructors pass the code to
 * BaseError as its message, with an optional data object. Values are lowercase and start with
 * notify_ or update_, which keeps them apart from the data_ codes in DataManagerEvent.
 */
package com.ixlevio.initlializer.notify;

import com.ixlevio.errors.BaseError;

public class DriverManagerNotifier extends BaseError {

    public static final String UPDATE_DRIVER_UI = "update_driver_ui";

    // REFRESHED
    public static final String NOTIFY_DRIVER_MANAGER_REFRESHED_SUCCESS =
            "notify_driver_manager_refreshed_success";
    public static final String NOTIFY_DRIVER_MANAGER_REFRESHED_FAILURE =
            "notify_driver_manager_refreshed_failure";

    // DRIVER UPDATE
    public static final String NOTIFY_SINGLE_DRIVER_UPDATED_SUCCESS =
            "notify_single_driver_updated_success";
    public static final String NOTIFY_SINGLE_DRIVER_UPDATED_FAILURE =
            "notify_single_driver_updated_failure";

    // DRIVER BATCH UPDATE
    public static final String NOTIFY_DRIVER_BATCH_UPDATED_FAILURE =
            "notify_driver_batch_updated_failure";
    public static final String NOTIFY_DRIVER_BATCH_UPDATED_SUCCESS =
            "notify_driver_batch_updated_success";

    /**
     * Carries the code alone; the other constructor also attaches a payload.
     */
    public DriverManagerNotifier(String errorMessage) {
        super(errorMessage);
    }

    public DriverManagerNotifier(String errorMessage, Object dataObject) {
        super(errorMessage, dataObject);
    }
}
