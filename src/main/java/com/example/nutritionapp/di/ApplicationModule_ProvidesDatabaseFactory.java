/*
 * Adapts ApplicationModule.providesDatabase to Dagger's Factory, so the database can be built
 * through a provider.
 */
package com.example.nutritionapp.di;

import android.content.Context;

import com.example.nutritionapp.data.database.ProductsDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies ProductsDatabase by asking the application context provider on every get() and handing
 * the result to ApplicationModule.providesDatabase. Reuse comes from the component's scoping.
 */
public final class ApplicationModule_ProvidesDatabaseFactory implements Factory<ProductsDatabase> {
  private final ApplicationModule module;

  private final Provider<Context> contextProvider;

  public ApplicationModule_ProvidesDatabaseFactory(ApplicationModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public ProductsDatabase get() {
    return providesDatabase(module, contextProvider.get());
  }

  /**
   * Only stores the arguments; nothing is built until get() is called.
   */
  public static ApplicationModule_ProvidesDatabaseFactory create(ApplicationModule module,
      Provider<Context> contextProvider) {
    return new ApplicationModule_ProvidesDatabaseFactory(module, contextProvider);
  }

  /**
   * Static, so the module can be called without a factory instance; the context is passed in
   * already resolved.
   */
  public static ProductsDatabase providesDatabase(ApplicationModule instance, Context context) {
    // Throws if the module returns null, because this binding is not marked nullable.
    return Preconditions.checkNotNullFromProvides(instance.providesDatabase(context));
  }
}
