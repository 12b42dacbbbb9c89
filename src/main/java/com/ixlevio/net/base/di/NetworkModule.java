package com.ixlevio.net.base.di;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;


import javax.inject.Named;
import javax.inject.Singleton;

import dagger.Module;
import dagger.Provides;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The server the app talks to. Base URL, client id and user agent are settings: the system properties
 * ixlevio.base_url, ixlevio.client_id and http.agent (a run points the app at a server on this machine with
 * -Dixlevio.base_url=http://127.0.0.1:PORT/).
 */
@Module
public class NetworkModule {
    public static final String DEFAULT_BASE_URL = "https://fleetapp.example/";

    @Provides
    @Singleton
    @Named("base_url")
    public String provideBaseUrl() {
        return System.getProperty("ixlevio.base_url", DEFAULT_BASE_URL);
    }

    @Provides
    @Singleton
    @Named("client_id")
    public String provideClientId() {
        return System.getProperty("ixlevio.client_id", "android");
    }

    @Provides
    @Singleton
    @Named("user_agent")
    public String provideUserAgent() {
        return System.getProperty("http.agent", "com.ixlevio");
    }

    @Provides
    @Singleton
    public OkHttpClient provideOkHttpClient(Context context, @Named("client_id") String clientId, @Named("user_agent") String userAgent) {
        return new OkHttpClient.Builder()
                .addInterceptor(chain -> {
                    Request.Builder request = chain.request().newBuilder()
                            .header("client_id", clientId)
                            .header("User-Agent", userAgent);
                    String token = context.getSharedPreferences("MyPrefs", Context.MODE_PRIVATE)
                            .getString("authentication_token", null);
                    if (token != null && !token.isEmpty()) request.header("Authorization", token);
                    return chain.proceed(request.build());
                })
                .build();
    }

    @Provides
    @Singleton
    public Retrofit provideRetrofit(@Named("base_url") String baseUrl, OkHttpClient okHttpClient) {
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(okHttpClient)
                .addConverterFactory(GsonConverterFactory.create())
                // answers on the main thread, as Retrofit does on a device
                .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                .build();
    }
}
