/*
 * Supplies ProductViewModel objects to the injection graph. create stores providers for a
 * ProductRepository and a LocalRepository. get resolves both providers and passes them to
 * newInstance, which calls the ViewModel constructor with the remote repository first.
 */
package com.example.nutritionapp.viewmodel;

import com.example.nutritionapp.data.database.LocalRepository;
import com.example.nutritionapp.rest.ProductRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProductViewModel_Factory implements Factory<ProductViewModel> {
  private final Provider<ProductRepository> repoProvider;

  private final Provider<LocalRepository> localRepositoryProvider;

  public ProductViewModel_Factory(Provider<ProductRepository> repoProvider,
      Provider<LocalRepository> localRepositoryProvider) {
    this.repoProvider = repoProvider;
    this.localRepositoryProvider = localRepositoryProvider;
  }

  @Override
  public ProductViewModel get() {
    // Every call builds a fresh ProductViewModel, so whether two view models share a repository
    // depends only on what the providers return.
    return newInstance(repoProvider.get(), localRepositoryProvider.get());
  }

  public static ProductViewModel_Factory create(Provider<ProductRepository> repoProvider,
      Provider<LocalRepository> localRepositoryProvider) {
    return new ProductViewModel_Factory(repoProvider, localRepositoryProvider);
  }

  public static ProductViewModel newInstance(ProductRepository repo,
      LocalRepository localRepository) {
    return new ProductViewModel(repo, localRepository);
  }
}
