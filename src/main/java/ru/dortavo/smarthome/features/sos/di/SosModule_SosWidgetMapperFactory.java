/*
 * Supplies a SosWidgetMapper built by SosModule.sosWidgetMapper from a ResourcesProvider, the only
 * dependency this factory stores and resolves in get.
 */
package ru.dortavo.smarthome.features.sos.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.dortavo.smarthome.core.ui.resources.ResourcesProvider;
import ru.dortavo.smarthome.features.sos.ui.appwidget.content.SosWidgetMapper;

public final class SosModule_SosWidgetMapperFactory implements Factory<SosWidgetMapper> {
  private final SosModule module;

  private final Provider<ResourcesProvider> resourcesProvider;

  public SosModule_SosWidgetMapperFactory(SosModule module,
      Provider<ResourcesProvider> resourcesProvider) {
    this.module = module;
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public SosWidgetMapper get() {
    // The ResourcesProvider is fetched on every call and the module is asked again, so this class
    // keeps no mapper of its own.
    return sosWidgetMapper(module, resourcesProvider.get());
  }

  public static SosModule_SosWidgetMapperFactory create(SosModule module,
      Provider<ResourcesProvider> resourcesProvider) {
    return new SosModule_SosWidgetMapperFactory(module, resourcesProvider);
  }

  public static SosWidgetMapper sosWidgetMapper(SosModule module,
      ResourcesProvider resourcesProvider) {
    // Throws NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(module.sosWidgetMapper(resourcesProvider));
  }
}
