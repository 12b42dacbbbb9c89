/*
 * Requests a vehicle's ETA to a map point and passes the outcome to listeners over the default
 * EventBus rather than returning it. Both outcomes arrive as an EtaEvent, told apart by the
 * message key, with the response body or an error text as payload.
 */
package com.ixlevio.vehicle1.etamap;

import javax.inject.Inject;

import com.google.android.gms.maps.model.LatLng;
import com.ixlevio.network.retrofit.RetrofitCallback;
import com.ixlevio.network.api.ApiService;
import com.ixlevio.vehicle1.eta.model.ETAResponse;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Response;

public class EtaFetcher {
    @Inject
    ApiService etaService;

    @Inject EtaFetcher() {

    }

    /**
     * Returns at once because the call is only queued. etaService must already be injected and
     * latLng must be non-null.
     */
    public void fetchEta(Long vehicleId, LatLng latLng) {
        etaService.getVehicleEta(vehicleId, latLng.latitude, latLng.longitude)
                .enqueue(new RetrofitCallback<ETAResponse>() {
                    @Override
                    public void handleFailure(Call<ETAResponse> call, Throwable t) {
                        // If the throwable's message is null, toString is used instead, so the
                        // payload is never a null string.
                        EventBus.getDefault().post(new EtaEvent("on_nal_response_failure", t.getMessage() != null ? t.getMessage() : t.toString()));
                    }

                    @Override
                    public void handleSuccess(Call<ETAResponse> call, Response<ETAResponse> response) {
                        EventBus.getDefault().post(new EtaEvent("on_nal_response_success", response.body()));

                    }
                });
    }
}
