/*
 * Adapts NetworkModule.providesLoggingInterceptor to Dagger's Factory; the binding's @Singleton
 * scope keeps one interceptor for the OkHttpClient.
 */
package com.example.nutritionapp.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.logging.HttpLoggingInterceptor;

/**
 * Hands out the HttpLoggingInterceptor from NetworkModule, calling the module again on each get().
 */
public final class NetworkModule_ProvidesLoggingInterceptorFactory implements Factory<HttpLoggingInterceptor> {
  private final NetworkModule module;

  public NetworkModule_ProvidesLoggingInterceptorFactory(NetworkModule module) {
    this.module = module;
  }

  @Override
  public HttpLoggingInterceptor get() {
    return providesLoggingInterceptor(module);
  }

  public static NetworkModule_ProvidesLoggingInterceptorFactory create(NetworkModule module) {
    return new NetworkModule_ProvidesLoggingInterceptorFactory(module);
  }

  /**
   * Static, so the module can be called without allocating a factory.
   */
  public static HttpLoggingInterceptor providesLoggingInterceptor(NetworkModule instance) {
    // Throws if the module returns null, since this binding is not marked nullable.
    return Preconditions.checkNotNullFromProvides(instance.providesLoggingInterceptor());
  }
}
