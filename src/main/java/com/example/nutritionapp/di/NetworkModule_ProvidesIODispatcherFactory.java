/*
 * Supplies the CoroutineDispatcher binding from NetworkModule's providesIODispatcher. The factory
 * holds only the module, and get delegates to the static helper, which rejects a null result.
 */
package com.example.nutritionapp.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kotlinx.coroutines.CoroutineDispatcher;

public final class NetworkModule_ProvidesIODispatcherFactory implements Factory<CoroutineDispatcher> {
  private final NetworkModule module;

  public NetworkModule_ProvidesIODispatcherFactory(NetworkModule module) {
    this.module = module;
  }

  @Override
  public CoroutineDispatcher get() {
    return providesIODispatcher(module);
  }

  public static NetworkModule_ProvidesIODispatcherFactory create(NetworkModule module) {
    return new NetworkModule_ProvidesIODispatcherFactory(module);
  }

  /**
   * This static form lets a caller obtain the dispatcher from a module instance without building a
   * factory.
   */
  public static CoroutineDispatcher providesIODispatcher(NetworkModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providesIODispatcher());
  }
}
