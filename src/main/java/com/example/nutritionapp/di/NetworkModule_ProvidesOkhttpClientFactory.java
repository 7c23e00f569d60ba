/*
 * Supplies the OkHttpClient binding. On each get, the factory pulls an HttpLoggingInterceptor from
 * its provider and passes it to NetworkModule's providesOkhttpClient, then returns the client
 * after a non-null check. The interceptor is fetched before the module method runs, so a failure
 * in that provider surfaces before any client is built.
 */
package com.example.nutritionapp.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

public final class NetworkModule_ProvidesOkhttpClientFactory implements Factory<OkHttpClient> {
  private final NetworkModule module;

  private final Provider<HttpLoggingInterceptor> loggingInterceptorProvider;

  public NetworkModule_ProvidesOkhttpClientFactory(NetworkModule module,
      Provider<HttpLoggingInterceptor> loggingInterceptorProvider) {
    this.module = module;
    this.loggingInterceptorProvider = loggingInterceptorProvider;
  }

  @Override
  public OkHttpClient get() {
    // The provider is asked again on every call, so whether the same interceptor comes back
    // depends on that provider.
    return providesOkhttpClient(module, loggingInterceptorProvider.get());
  }

  public static NetworkModule_ProvidesOkhttpClientFactory create(NetworkModule module,
      Provider<HttpLoggingInterceptor> loggingInterceptorProvider) {
    return new NetworkModule_ProvidesOkhttpClientFactory(module, loggingInterceptorProvider);
  }

  public static OkHttpClient providesOkhttpClient(NetworkModule instance,
      HttpLoggingInterceptor loggingInterceptor) {
    return Preconditions.checkNotNullFromProvides(instance.providesOkhttpClient(loggingInterceptor));
  }
}
