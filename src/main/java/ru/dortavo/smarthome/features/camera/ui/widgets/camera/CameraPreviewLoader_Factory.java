/*
 * Builds CameraPreviewLoader instances for Dagger: the constructor or create stores three
 * providers, and each get call resolves them and hands the image loader, data source and coroutine
 * scope to newInstance, which calls the loader's constructor.
 */
package ru.dortavo.smarthome.features.camera.ui.widgets.camera;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

import ru.dortavo.smarthome.core.ui.image.ImageLoader;
import ru.dortavo.smarthome.features.camera.data.remote.zentarix.ZentarixDataSource;

public final class CameraPreviewLoader_Factory implements Factory<CameraPreviewLoader> {
  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<ZentarixDataSource> zentarixDataSourceProvider;

  private final Provider<CoroutineScope> dataScopeProvider;

  /**
   * Only stores the providers; none is resolved here, so nothing is fetched until get runs.
   */
  public CameraPreviewLoader_Factory(Provider<ImageLoader> imageLoaderProvider,
      Provider<ZentarixDataSource> zentarixDataSourceProvider,
      Provider<CoroutineScope> dataScopeProvider) {
    this.imageLoaderProvider = imageLoaderProvider;
    this.zentarixDataSourceProvider = zentarixDataSourceProvider;
    this.dataScopeProvider = dataScopeProvider;
  }

  @Override
  public CameraPreviewLoader get() {
    // Java evaluates arguments left to right, so the image loader is resolved first and the scope
    // last, and every call resolves all three again.
    return newInstance(imageLoaderProvider.get(), zentarixDataSourceProvider.get(), dataScopeProvider.get());
  }

  public static CameraPreviewLoader_Factory create(Provider<ImageLoader> imageLoaderProvider,
      Provider<ZentarixDataSource> zentarixDataSourceProvider,
      Provider<CoroutineScope> dataScopeProvider) {
    return new CameraPreviewLoader_Factory(imageLoaderProvider, zentarixDataSourceProvider, dataScopeProvider);
  }

  public static CameraPreviewLoader newInstance(ImageLoader imageLoader,
      ZentarixDataSource zentarixDataSource, CoroutineScope dataScope) {
    return new CameraPreviewLoader(imageLoader, zentarixDataSource, dataScope);
  }
}
