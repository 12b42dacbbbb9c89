/*
 * Fetches fuel prices through the injected ApiService and reports the outcome on the default
 * EventBus instead of returning it. The request is enqueued and runs asynchronously. On success a
 * FuelEvent named on_fuel_response_backend_success carries the response body, a map of keys to
 * lists of FuelPriceData; on failure a FuelEvent carries the error message. Subscribers tell the
 * two results apart by the event name.
 */
package com.ixlevio.fuel.widget;

import javax.inject.Inject;

import com.google.gson.internal.LinkedTreeMap;
import com.ixlevio.database.dao.AppRepositories;
import com.ixlevio.fuel.widget.prices.FuelPriceData;
import com.ixlevio.network.retrofit.RetrofitCallback;
import com.ixlevio.network.api.ApiService;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class FuelCardLoader {

    @Inject
    ApiService api;

    @Inject
    AppRepositories repository;

    /**
     * api and repository are filled by member injection after construction, so fetchFuelCards must
     * not run before that has happened.
     */
    @Inject FuelCardLoader() {

    }

    public void fetchFuelCards() {
        api.getFuelPrices().enqueue(new RetrofitCallback<LinkedTreeMap<String, List<FuelPriceData>>>() {
            @Override
            public void handleFailure(Call<LinkedTreeMap<String, List<FuelPriceData>>> call, Throwable t) {
                // Only the throwable's message is posted, and that message can be null.
                EventBus.getDefault().post(new FuelEvent("on_fuel_response__backend_failure", t.getMessage()));
                t.getMessage();
            }

            @Override
            public void handleSuccess(Call<LinkedTreeMap<String, List<FuelPriceData>>> call, Response<LinkedTreeMap<String, List<FuelPriceData>>> response) {
                EventBus.getDefault().post(new FuelEvent("on_fuel_response_backend_success", response.body()));
                String id = "" + response.body().size();
            }
        });
    }
}
