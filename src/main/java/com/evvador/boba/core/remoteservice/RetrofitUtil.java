/*
 * Builds the shared Retrofit client used for IRemoteService2 and keeps it in a public static
 * field.
 */
package com.evvador.boba.core.remoteservice;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.evvador.boba.core.remoteservice.TypeAdapter.FlexPageTypeAdapter;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitUtil {
    public static Retrofit retrofit;
    /**
     * Each call creates a new Gson with FlexPageTypeAdapter registered, builds a fresh client and
     * replaces the stored one. The field stays null until the first call, and services created
     * from an earlier instance keep using that instance.
     */
    public static Retrofit buildRetrofit(){
        GsonBuilder gsonBuilder = new GsonBuilder();
        gsonBuilder.registerTypeAdapterFactory(new FlexPageTypeAdapter());
        Gson gson = gsonBuilder.create();
        // Retrofit requires the base URL to end in "/", and relative paths such as movies/getAllV2
        // resolve against it. The RxJava factory lets interface methods return Observable types as
        // well as Call.
        retrofit = new Retrofit.Builder()
                .baseUrl("http://api.movies.example:4000/")
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
        return retrofit;
    }
}
