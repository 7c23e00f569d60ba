/*
 * Registers ProductViewModel with Hilt's ViewModel lookup. BindsModule puts the instance into a
 * map keyed by the class's fully qualified name, and KeyModule adds that same name to the key set.
 */
package com.example.nutritionapp.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ProductViewModel_HiltModules {
  private ProductViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.example.nutritionapp.viewmodel.ProductViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(ProductViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      // This string is identical to the StringKey on binds, so the key-set entry and the map entry
      // name the same ViewModel.
      return "com.example.nutritionapp.viewmodel.ProductViewModel";
    }
  }
}
