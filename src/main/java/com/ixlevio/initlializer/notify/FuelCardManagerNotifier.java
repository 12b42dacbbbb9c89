/*
 * Defines fuel card manager event codes: a UI update code plus success and failure pairs for
 * single-card and batch updates. The constructors pass the code to BaseError as its message, one
 * with a data object payload and one without. The constructors are declared with the payload form
 * first.
 */
package com.ixlevio.initlializer.notify;

import com.ixlevio.errors.BaseError;

public class FuelCardManagerNotifier extends BaseError {

    public static final String UPDATE_FUEL_CARD_UI = "update_fuel_card_ui";

    // SINGLE FUEL CARD UPDATE
    public static final String NOTIFY_SINGLE_FUEL_CARD_UPDATED_SUCCESS =
            "notify_single_fuel_card_updated_success";
    public static final String NOTIFY_SINGLE_FUEL_CARD_UPDATED_FAILURE =
            "notify_single_fuel_card_updated_failure";
    // FUEL CARD BATCH UPDATE
    public static final String NOTIFY_FUEL_CARD_BATCH_UPDATED_FAILURE =
            "notify_fuel_card_batch_updated_failure";
    public static final String NOTIFY_FUEL_CARD_BATCH_UPDATED_SUCCESS =
            "notify_fuel_card_batch_updated_success";

    public FuelCardManagerNotifier(String errorMessage, Object dataObject) {
        super(errorMessage, dataObject);
    }

    public FuelCardManagerNotifier(String errorMessage) {
        super(errorMessage);
    }
}
