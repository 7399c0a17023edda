package ru.dortavo.smarthome.features.camera.ui.screens.mtscamera.archive.zentarix;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.dortavo.smarthome.core.ui.image.ImageLoader;

/**
 * Supplies ZentarixMapper built from an ImageLoader. Every get() constructs a new mapper, and the
 * factory keeps no instance of its own.
 */
public final class ZentarixMapper_Factory implements Factory<ZentarixMapper> {
  private final Provider<ImageLoader> imageLoaderProvider;

  public ZentarixMapper_Factory(Provider<ImageLoader> imageLoaderProvider) {
    this.imageLoaderProvider = imageLoaderProvider;
  }

  @Override
  public ZentarixMapper get() {
    return newInstance(imageLoaderProvider.get());
  }

  public static ZentarixMapper_Factory create(Provider<ImageLoader> imageLoaderProvider) {
    return new ZentarixMapper_Factory(imageLoaderProvider);
  }

  public static ZentarixMapper newInstance(ImageLoader imageLoader) {
    return new ZentarixMapper(imageLoader);
  }
}
