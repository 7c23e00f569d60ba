/*
 * Builds ProductRepositoryImpl objects for dependency injection by taking an OpenFoodAPI and a
 * CoroutineDispatcher from two Providers and passing them to the constructor. The static create
 * method wraps the providers in a factory. get resolves both providers and hands the results to
 * newInstance, which does the construction.
 */
package com.example.nutritionapp.rest;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class ProductRepositoryImpl_Factory implements Factory<ProductRepositoryImpl> {
  private final Provider<OpenFoodAPI> apiProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public ProductRepositoryImpl_Factory(Provider<OpenFoodAPI> apiProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.apiProvider = apiProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public ProductRepositoryImpl get() {
    // Each call asks both providers again, API first and then dispatcher, and returns a new
    // repository rather than a cached one.
    return newInstance(apiProvider.get(), ioDispatcherProvider.get());
  }

  public static ProductRepositoryImpl_Factory create(Provider<OpenFoodAPI> apiProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new ProductRepositoryImpl_Factory(apiProvider, ioDispatcherProvider);
  }

  public static ProductRepositoryImpl newInstance(OpenFoodAPI api,
      CoroutineDispatcher ioDispatcher) {
    return new ProductRepositoryImpl(api, ioDispatcher);
  }
}
