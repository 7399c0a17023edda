/*
 * On each get, a Context is taken from its provider and passed to AppModule.provideImageSaver. The
 * module builds the saver from that Context.
 */
package ru.dortavo.smarthome.app.di.app;

import android.content.Context;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import ru.dortavo.smarthome.core.utils.android.ImageSaver;

/**
 * Supplies ImageSaver through AppModule.provideImageSaver; scoping is left to the component.
 */
public final class AppModule_ProvideImageSaverFactory implements Factory<ImageSaver> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  public AppModule_ProvideImageSaverFactory(AppModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public ImageSaver get() {
    // The Context is requested on each get rather than held, so this factory keeps only providers.
    return provideImageSaver(module, contextProvider.get());
  }

  public static AppModule_ProvideImageSaverFactory create(AppModule module, Provider<Context> contextProvider) {
    return new AppModule_ProvideImageSaverFactory(module, contextProvider);
  }

  public static ImageSaver provideImageSaver(AppModule instance, Context context) {
    // Usable directly with a Context already in hand; a null result throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideImageSaver(context));
  }
}
