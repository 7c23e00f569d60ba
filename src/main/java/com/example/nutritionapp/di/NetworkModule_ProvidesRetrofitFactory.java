/*
 * Builds the Retrofit binding from two upstream providers. On each get it fetches an OkHttpClient
 * and then a Gson, in that order, and hands both to NetworkModule's providesRetrofit. Retrofit is
 * the input type that NetworkModule_ProvidesServiceApiFactory requires.
 */
package com.example.nutritionapp.di;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class NetworkModule_ProvidesRetrofitFactory implements Factory<Retrofit> {
  private final NetworkModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<Gson> gsonProvider;

  public NetworkModule_ProvidesRetrofitFactory(NetworkModule module,
      Provider<OkHttpClient> okHttpClientProvider, Provider<Gson> gsonProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public Retrofit get() {
    // Both providers are invoked on each call, so unscoped upstream bindings yield a new client
    // and a new Gson every time.
    return providesRetrofit(module, okHttpClientProvider.get(), gsonProvider.get());
  }

  public static NetworkModule_ProvidesRetrofitFactory create(NetworkModule module,
      Provider<OkHttpClient> okHttpClientProvider, Provider<Gson> gsonProvider) {
    return new NetworkModule_ProvidesRetrofitFactory(module, okHttpClientProvider, gsonProvider);
  }

  public static Retrofit providesRetrofit(NetworkModule instance, OkHttpClient okHttpClient,
      Gson gson) {
    // If the module returns a null Retrofit, a NullPointerException is thrown here instead of the
    // null being injected.
    return Preconditions.checkNotNullFromProvides(instance.providesRetrofit(okHttpClient, gson));
  }
}
