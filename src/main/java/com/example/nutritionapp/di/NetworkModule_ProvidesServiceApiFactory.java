/*
 * Supplies the OpenFoodAPI binding: get fetches a Retrofit from its provider and hands it to
 * NetworkModule's providesServiceApi, which returns the API object built from that Retrofit.
 */
package com.example.nutritionapp.di;

import com.example.nutritionapp.rest.OpenFoodAPI;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class NetworkModule_ProvidesServiceApiFactory implements Factory<OpenFoodAPI> {
  private final NetworkModule module;

  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvidesServiceApiFactory(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public OpenFoodAPI get() {
    return providesServiceApi(module, retrofitProvider.get());
  }

  public static NetworkModule_ProvidesServiceApiFactory create(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvidesServiceApiFactory(module, retrofitProvider);
  }

  /**
   * Checked for null like the other provides helpers, so a module that returns null fails when the
   * API is created.
   */
  public static OpenFoodAPI providesServiceApi(NetworkModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.providesServiceApi(retrofit));
  }
}
