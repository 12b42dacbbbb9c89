package com.ixlevio.vehicle1.etamap;

import com.google.android.gms.maps.model.LatLng;
import com.ixlevio.network.retrofit.RetrofitCallback;
import com.ixlevio.network.api.ApiService;
import com.ixlevio.vehicle1.eta.model.ETAResponse;

import org.greenrobot.eventbus.c_2;

import retrofit2.d_2;
import retrofit2.s;

public class EtaFetcher {
    ApiService etaService;

    EtaFetcher() {

    }

    public void fetchEta(Long vehicleId, LatLng latLng) {
        etaService.getVehicleEta(vehicleId, latLng.o, latLng.p)
                .m0(new RetrofitCallback<ETAResponse>() {
                    @Override
                    public void handleFailure(d_2<ETAResponse> call, Throwable t) {
                        c_2.c().m(new EtaEvent("on_nal_response_failure", t.getMessage()));
                    }

                    @Override
                    public void handleSuccess(d_2<ETAResponse> call, s<ETAResponse> response) {
                        c_2.c().m(new EtaEvent("on_nal_response_success", response.a()));

                    }
                });
    }
}
