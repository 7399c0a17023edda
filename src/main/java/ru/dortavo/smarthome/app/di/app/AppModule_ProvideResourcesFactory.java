/*
 * On each get, a Context is taken from its provider and passed to AppModule.provideResources. The
 * module builds the ResourcesProvider from that Context.
 */
package ru.dortavo.smarthome.app.di.app;

import android.content.Context;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import ru.dortavo.smarthome.core.ui.resources.ResourcesProvider;

/**
 * Supplies ResourcesProvider through AppModule.provideResources; scoping is left to the component.
 */
public final class AppModule_ProvideResourcesFactory implements Factory<ResourcesProvider> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  public AppModule_ProvideResourcesFactory(AppModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public ResourcesProvider get() {
    // The Context provider is asked again on every get; how often a new Context is produced
    // depends on that provider.
    return provideResources(module, contextProvider.get());
  }

  public static AppModule_ProvideResourcesFactory create(AppModule module, Provider<Context> contextProvider) {
    return new AppModule_ProvideResourcesFactory(module, contextProvider);
  }

  public static ResourcesProvider provideResources(AppModule instance, Context context) {
    // Callable directly with any Context; a null result from the module throws
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideResources(context));
  }
}
