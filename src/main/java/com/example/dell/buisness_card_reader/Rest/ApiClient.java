package com.example.dell.buisness_card_reader.Rest;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The one Retrofit instance. Its base URL is the system property "api.base.url", so a run can
 * point the app at its server; it must end with a slash.
 */
public class ApiClient {
    private static Retrofit retrofit;
    private static String baseUrl;

    public static Retrofit getClient() {
        // Read on every call, so a changed property takes effect at the next getClient.
        String url = System.getProperty("api.base.url", "http://127.0.0.1:8080/");
        // Rebuilds only on first use or when the URL changed. Otherwise the cached instance is
        // returned.
        if (retrofit == null || !url.equals(baseUrl)) {
            baseUrl = url;
            retrofit = new Retrofit.Builder()
                    .baseUrl(url)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
        }
        return retrofit;
    }
}
