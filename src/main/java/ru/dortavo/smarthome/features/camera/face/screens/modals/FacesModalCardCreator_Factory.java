/*
 * Builds FacesModalCardCreator objects for Dagger from a Context and an ImageLoader, both taken
 * from providers at the moment an instance is requested.
 */
package ru.dortavo.smarthome.features.camera.face.screens.modals;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.dortavo.smarthome.core.ui.image.ImageLoader;

public final class FacesModalCardCreator_Factory implements Factory<FacesModalCardCreator> {
  private final Provider<Context> contextProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  public FacesModalCardCreator_Factory(Provider<Context> contextProvider,
      Provider<ImageLoader> imageLoaderProvider) {
    this.contextProvider = contextProvider;
    this.imageLoaderProvider = imageLoaderProvider;
  }

  @Override
  public FacesModalCardCreator get() {
    // Each call asks both providers again and constructs a new creator, so whether creators share
    // a Context or ImageLoader depends only on what those providers return.
    return newInstance(contextProvider.get(), imageLoaderProvider.get());
  }

  public static FacesModalCardCreator_Factory create(Provider<Context> contextProvider,
      Provider<ImageLoader> imageLoaderProvider) {
    return new FacesModalCardCreator_Factory(contextProvider, imageLoaderProvider);
  }

  public static FacesModalCardCreator newInstance(Context context, ImageLoader imageLoader) {
    return new FacesModalCardCreator(context, imageLoader);
  }
}
