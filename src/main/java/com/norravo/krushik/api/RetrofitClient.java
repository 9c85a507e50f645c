package com.norravo.krushik.api;

import android.content.Context;

import com.norravo.krushik.R;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The one Retrofit instance KrushikApi is created from: replies parsed by Gson, calls returned as
 * RxJava 2 Observables. The base URL is the folder that holds Service1.asmx and GetData.asmx
 * (setting R.string.url_retrofit).
 */
public class RetrofitClient {

    private static Retrofit retrofit;

    public static synchronized Retrofit getClient(Context context) {
        if (retrofit == null) {
            retrofit = new Retrofit.Builder()
                    .baseUrl(context.getString(R.string.url_retrofit))
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build();
        }
        return retrofit;
    }

    public static Retrofit getInstance(Context context) {
        return getClient(context);
    }
}
