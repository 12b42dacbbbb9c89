package com.ixlevio.network.retrofit;

import java.io.IOException;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Retrofit callback of the app: a 2xx response goes to handleSuccess; any other response (a 401 as well) and a
 * failed call go to handleFailure. For a response, the error's message is the server's "message" (else the HTTP
 * status) and its cause a StatusError (toString() is the HTTP code, getMessage() the HTTP reason). With retry on,
 * a failed call is sent again up to maxRetries times before it is handed on.
 */
public abstract class RetrofitCallback<T> implements Callback<T> {
    private final boolean retry;
    private final int maxRetries;
    private int retries;

    public RetrofitCallback() {
        this(false, 0);
    }

    public RetrofitCallback(boolean retry, int maxRetries) {
        this.retry = retry;
        this.maxRetries = maxRetries;
    }

    public abstract void handleSuccess(Call<T> call, Response<T> response);

    public abstract void handleFailure(Call<T> call, Throwable throwable);

    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        if (response.isSuccessful()) {
            handleSuccess(call, response);
        } else {
            handleFailure(call, new Exception(errorMessage(response), new StatusError(response.code(), response.message())));
        }
    }

    @Override
    public void onFailure(Call<T> call, Throwable throwable) {
        if (retry && retries < maxRetries && !call.isCanceled()) {
            retries++;
            call.clone().enqueue(this);
        } else {
            handleFailure(call, throwable);
        }
    }

    private static String errorMessage(Response<?> response) {
        try {
            if (response.errorBody() != null) {
                String message = new JSONObject(response.errorBody().string()).optString("message");
                if (!message.isEmpty()) return message;
            }
        } catch (IOException | org.json.JSONException ignored) {
        }
        return "HTTP " + response.code() + " " + response.message();
    }

    /** The HTTP status of a failed response. */
    public static class StatusError extends Exception {
        public final int code;

        public StatusError(int code, String reason) {
            super(reason);
            this.code = code;
        }

        @Override
        public String toString() {
            return String.valueOf(code);
        }
    }
}
