/*
 * Dagger Factory producing an ImageLoader from PushModule and a GlideApi; each get() reads the
 * GlideApi provider again and calls the module anew.
 */
package ru.dortavo.smarthome.features.push.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.dortavo.smarthome.core.ui.glide.GlideApi;
import ru.dortavo.smarthome.core.ui.image.ImageLoader;

public final class PushModule_GetImageLoaderFactory implements Factory<ImageLoader> {
  private final PushModule module;

  private final Provider<GlideApi> glideApiProvider;

  public PushModule_GetImageLoaderFactory(PushModule module,
      Provider<GlideApi> glideApiProvider) {
    this.module = module;
    this.glideApiProvider = glideApiProvider;
  }

  @Override
  public ImageLoader get() {
    return getImageLoader(module, glideApiProvider.get());
  }

  public static PushModule_GetImageLoaderFactory create(PushModule module,
      Provider<GlideApi> glideApiProvider) {
    return new PushModule_GetImageLoaderFactory(module, glideApiProvider);
  }

  /**
   * A null ImageLoader from the module is rejected with a NullPointerException, so callers never
   * receive null.
   */
  public static ImageLoader getImageLoader(PushModule instance, GlideApi glide) {
    return Preconditions.checkNotNullFromProvides(instance.getImageLoader(glide));
  }
}
