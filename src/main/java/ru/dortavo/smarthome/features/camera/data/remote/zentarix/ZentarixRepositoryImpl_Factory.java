/*
 * Builds ZentarixRepositoryImpl objects from a ZentarixDataSource, a CoroutineScope and a
 * ZentarixMapper, each pulled from its own provider. get() resolves the three providers and
 * forwards them to newInstance, which alone calls the constructor. create() just stores the
 * providers.
 */
package ru.dortavo.smarthome.features.camera.data.remote.zentarix;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

import ru.dortavo.smarthome.features.camera.ui.screens.mtscamera.archive.zentarix.ZentarixMapper;

/**
 * Every get() yields a new ZentarixRepositoryImpl; the source, scope and mapper are not kept
 * between calls.
 */
public final class ZentarixRepositoryImpl_Factory implements Factory<ZentarixRepositoryImpl> {
  /**
   * Resolved on every get(), so whether repositories share one data source depends on the
   * provider's scope.
   */
  private final Provider<ZentarixDataSource> sourceProvider;

  private final Provider<CoroutineScope> dataScopeProvider;

  private final Provider<ZentarixMapper> mapperProvider;

  public ZentarixRepositoryImpl_Factory(Provider<ZentarixDataSource> sourceProvider,
      Provider<CoroutineScope> dataScopeProvider, Provider<ZentarixMapper> mapperProvider) {
    this.sourceProvider = sourceProvider;
    this.dataScopeProvider = dataScopeProvider;
    this.mapperProvider = mapperProvider;
  }

  @Override
  public ZentarixRepositoryImpl get() {
    // Resolution order is source, then scope, then mapper. A failure in an earlier provider means
    // the later ones are never asked.
    return newInstance(sourceProvider.get(), dataScopeProvider.get(), mapperProvider.get());
  }

  public static ZentarixRepositoryImpl_Factory create(Provider<ZentarixDataSource> sourceProvider,
      Provider<CoroutineScope> dataScopeProvider, Provider<ZentarixMapper> mapperProvider) {
    return new ZentarixRepositoryImpl_Factory(sourceProvider, dataScopeProvider, mapperProvider);
  }

  public static ZentarixRepositoryImpl newInstance(ZentarixDataSource source,
      CoroutineScope dataScope, ZentarixMapper mapper) {
    return new ZentarixRepositoryImpl(source, dataScope, mapper);
  }
}
