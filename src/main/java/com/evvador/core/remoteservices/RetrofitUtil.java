/*
 * Builds the Retrofit client with a fixed base URL and a Gson converter. Each createRetrofit call
 * builds a new instance and overwrites the public static field.
 */
package com.evvador.core.remoteservices;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitUtil {
    public static Retrofit retrofit;

    public static Retrofit createRetrofit() {
        retrofit = new Retrofit.Builder()
                .baseUrl("http://api.vod.example:4000/")
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        return retrofit;
    }
}
