/*
 * Defines vehicle manager event codes: a UI update code, a manager-refreshed code and success and
 * failure pairs for single-vehicle and batch updates. The constructors pass the code to BaseError
 * as its message, with an optional payload object. Unlike the driver refresh, the vehicle refresh
 * has a single code with no failure variant.
 */
package com.ixlevio.initlializer.notify;

import com.ixlevio.errors.BaseError;

public class VehicleManagerNotifier extends BaseError {


    public static final String UPDATE_VEHICLE_UI = "update_vehicle_ui";
    public static final String NOTIFY_VEHICLE_MANAGER_REFRESHED =
            "notify_vehicle_manager_refreshed";

    // SINGLE VEHICLE UPDATED OPERATION
    public static final String NOTIFY_SINGLE_VEHICLE_UPDATED_SUCCESS =
            "notify_single_vehicle_updated_success";
    public static final String NOTIFY_SINGLE_VEHICLE_UPDATED_FAILURE =
            "notify_single_vehicle_updated_failure";
    // BATCH UPDATE
    public static final String NOTIFY_VEHICLE_BATCH_UPDATED_FAILURE =
            "notify_vehicle_batch_updated_failure";
    public static final String NOTIFY_VEHICLE_BATCH_UPDATED_SUCCESS =
            "notify_vehicle_batch_updated_success";

    public VehicleManagerNotifier(String errorMessage) {
        super(errorMessage);
    }

    public VehicleManagerNotifier(String errorMessage, Object dataObject) {
        super(errorMessage, dataObject);
    }

}
