/*
 * Requests version information from the API and passes the outcome to an UpdateCallback.
 */
package com.ixlevio.landing.updater;

import com.ixlevio.landing.updater.model.UpdateResponse;
import com.ixlevio.network.retrofit.RetrofitCallback;
import com.ixlevio.network.api.ApiService;

import javax.inject.Inject;

import retrofit2.Call;
import retrofit2.Response;

public class UpdateRepository {
    @Inject
    ApiService api;

    @Inject
    UpdateRepository() {
    }

    /**
     * Asynchronous: enqueue returns at once and the callback fires later. The body is forwarded as
     * is, null included, and a failure is reduced to the throwable's message.
     */
    public void fetchUpdate(int versionCode, UpdateCallback<UpdateResponse> callback) {
        api.getVersionInfo(versionCode).enqueue(new RetrofitCallback<UpdateResponse>() {
            @Override
            public void handleSuccess(Call<UpdateResponse> call, Response<UpdateResponse> response) {
                callback.onSuccess(response.body());
            }

            @Override
            public void handleFailure(Call<UpdateResponse> call, Throwable throwable) {
                callback.onError(throwable.getMessage());
            }
        });
    }
}
