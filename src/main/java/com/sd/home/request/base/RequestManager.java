/*
 * Builds a Retrofit Api whose OkHttp interceptor rewrites the scheme, host and port of every
 * outgoing request to those of the base url, keeping path and query. getInstance reads the url
 * from a JVM system property on each call, adds a trailing slash, and replaces the shared instance
 * only when the result differs from the url it was built with.
 */
package com.sd.home.request.base;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * Sends every request to the server named by the "home.api" setting (scheme, host and port of
 * absolute urls included), and is rebuilt when the setting changes.
 */
public class RequestManager {
    public static final String API_SETTING = "home.api";
    public static final String DEFAULT_API = "https://api.app.example/";

    private static RequestManager instance;

    public final Api getApi;
    private final String baseUrl;

    private RequestManager(String baseUrl) {
        this.baseUrl = baseUrl;
        HttpUrl base = HttpUrl.get(baseUrl);
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(chain -> chain.proceed(chain.request().newBuilder()
                        .url(chain.request().url().newBuilder()
                                .scheme(base.scheme())
                                .host(base.host())
                                .port(base.port())
                                .build())
                        .build()))
                .build();
        // Scalars comes before Gson, so methods returning String get the raw body text and other
        // types fall through to Gson.
        getApi = new Retrofit.Builder()
                .baseUrl(base)
                .client(client)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(Api.class);
    }

    public static synchronized RequestManager getInstance() {
        String url = System.getProperty(API_SETTING, DEFAULT_API);
        // Retrofit rejects a base url without a trailing slash; the same step makes "x" and "x/"
        // compare equal, so no needless rebuild happens.
        if (!url.endsWith("/")) {
            url += "/";
        }
        if (instance == null || !instance.baseUrl.equals(url)) {
            instance = new RequestManager(url);
        }
        return instance;
    }
}
