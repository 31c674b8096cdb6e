package com.allalio.ist.data.remote;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiProvider {

    /**
     * One Retrofit for the whole process. The base URL must end in a slash so that relative
     * endpoint paths resolve under it. The system property ist.api.base.url, when set, points the
     * app at another server, such as a local stand-in.
     */
    private static final Retrofit retrofit = new Retrofit.Builder()
            .baseUrl(System.getProperty("ist.api.base.url", "https://backend.example/api/"))
        .addConverterFactory(GsonConverterFactory.create())
        .client(new OkHttpClient.Builder().connectTimeout(1, TimeUnit.MINUTES)
                .build())
        .build();

    public<S> S createService(Class<S> serviceClass) {
        return retrofit.create(serviceClass);
    }

}
