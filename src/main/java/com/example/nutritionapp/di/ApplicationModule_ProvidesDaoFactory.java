/*
 * Supplies the ProductDao binding: get fetches a ProductsDatabase from the injected provider on
 * each call and passes it through the static providesDao helper to the module's own providesDao
 * method. Nothing is cached in this class, so repeated get calls return whatever the module builds
 * from each freshly fetched database.
 */
package com.example.nutritionapp.di;

import com.example.nutritionapp.data.database.ProductDao;
import com.example.nutritionapp.data.database.ProductsDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvidesDaoFactory implements Factory<ProductDao> {
  private final ApplicationModule module;

  private final Provider<ProductsDatabase> productDatabaseProvider;

  public ApplicationModule_ProvidesDaoFactory(ApplicationModule module,
      Provider<ProductsDatabase> productDatabaseProvider) {
    this.module = module;
    this.productDatabaseProvider = productDatabaseProvider;
  }

  @Override
  public ProductDao get() {
    return providesDao(module, productDatabaseProvider.get());
  }

  public static ApplicationModule_ProvidesDaoFactory create(ApplicationModule module,
      Provider<ProductsDatabase> productDatabaseProvider) {
    return new ApplicationModule_ProvidesDaoFactory(module, productDatabaseProvider);
  }

  public static ProductDao providesDao(ApplicationModule instance,
      ProductsDatabase productDatabase) {
    // checkNotNullFromProvides throws a NullPointerException when the module method returns null,
    // so a null DAO fails here at creation time instead of later at first use.
    return Preconditions.checkNotNullFromProvides(instance.providesDao(productDatabase));
  }
}
